/*
 * Supplies dialog fragments with a frameless BaseDialog style, a view taken from the subclass's
 * binding, and a back press that always dismisses. Subclasses provide binding and may override
 * isTouchableOutSide.
 */
package app.renrario.fragments.dialogs

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import app.renrario.R

abstract class BaseDialogFragment<B : ViewBinding> : DialogFragment() {

    open val isTouchableOutSide: Boolean = false

    abstract val binding: B

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if called before the dialog is created, which is why it runs
        // in onCreate.
        setStyle(STYLE_NO_FRAME, R.style.BaseDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // dialog can be null here. Subclasses change outside-touch cancelling by overriding
        // isTouchableOutSide.
        dialog?.setCanceledOnTouchOutside(isTouchableOutSide)
        // The subclass binding must be usable here; subclasses may create it lazily on this first
        // access.
        return binding.root
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return object : Dialog(requireActivity(), theme) {
            /**
             * Dismisses even when the dialog is not cancelable, and no cancel listener fires,
             * unlike the default cancel path.
             */
            override fun onBackPressed() {
                dismiss()
            }
        }
    }

}
