/*
 * An abstract base for error dialogs that share one layout with an OK button and a contact-support
 * button, and that close when touched outside. The OK button only dismisses the dialog. Contact
 * support dismisses it, picks a support address from the user's country code, and passes that
 * address to the email extension.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.View
import app.renrario.constants.Constants
import app.renrario.databinding.DialogFragmentErrorBinding
import app.renrario.extensions.email
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.viewmodels.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

abstract class ErrorDialogFragment : BaseDialogFragment<DialogFragmentErrorBinding>() {

    override val isTouchableOutSide: Boolean
        get() = true

    override val binding: DialogFragmentErrorBinding by lazy {
        DialogFragmentErrorBinding.inflate(layoutInflater)
    }

    /**
     * Protected so subclasses can reach the same user view model from their own handlers.
     */
    protected val userViewModel: UserViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Subclasses that override this should call super, or both button handlers are never attached.
     */
    protected open fun initViews() {
        with(binding) {
            btnOk.setOnClickListener {
                logI(LogCategory.UI, "OK clicked")
                this@ErrorDialogFragment.dismiss()
            }

            btnContactSupport.setOnClickListener {
                logI(LogCategory.UI, "Contact support clicked")
                this@ErrorDialogFragment.dismiss()

                val countryCode = userViewModel.user.countryCode()
                // The address comes from the country code alone, so users from different countries
                // may be sent to different support addresses.
                val supportEmail = Constants.getSupportEmail(countryCode)
                this@ErrorDialogFragment.email(supportEmail)
            }
        }
    }
}
