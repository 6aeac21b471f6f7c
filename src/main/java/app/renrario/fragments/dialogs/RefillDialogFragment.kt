/*
 * Hosts the refill flow as a full-screen dialog. The layout is inflated into a nullable binding,
 * and once the view exists, RefillMainFragment is placed into its container through the child
 * fragment manager, so that screen lives inside this dialog and shares its lifetime.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.renrario.R
import app.renrario.databinding.DialogFragmentRefillBinding
import app.renrario.fragments.main.RefillMainFragment

class RefillDialogFragment : DialogFragment() {


    private var _binding: DialogFragmentRefillBinding? = null
    private val binding: DialogFragmentRefillBinding
        get() {
            // Throws if read before onCreateView or after onDestroyView, because the backing field
            // is null then.
            return _binding!!
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style goes in onCreate because DialogFragment needs it before the dialog window is
        // built.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentRefillBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // R.id.container must exist in the refill layout, or the transaction fails when it runs.
        childFragmentManager.beginTransaction()
            .replace(R.id.container, RefillMainFragment())
            .commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here keeps the fragment from holding the destroyed view tree.
        _binding = null
    }
}
