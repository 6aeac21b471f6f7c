/*
 * Reuses the error dialog's views with an authentication-failure title, choosing between two
 * descriptions by whether userViewModel.user.isUSA() holds.
 */
package app.renrario.fragments.dialogs

import app.renrario.R

class AuthFailureDialogFragment : ErrorDialogFragment() {

    override fun initViews() {
        // The base setup runs first, so these texts are set after it.
        super.initViews()
        binding.tvTitle.setText(R.string.authentication_failure_title)
        if (userViewModel.user.isUSA()) {
            binding.tvDescription.setText(R.string.onboarding_device_not_paired_description_usa)
        } else {
            binding.tvDescription.setText(R.string.onboarding_device_not_paired_description)
        }
    }
}
