package app.renrario.fragments.main.settings.account

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import app.renrario.R
import app.renrario.fragments.MandatoryDataPrivacyFragment

/**
 * The mandatory data-privacy consent given for a ward: the flags of the ward named by the userId
 * argument are set, and accepting leads on to the ward's non-mandatory consent.
 */
class WardMandatoryDataPrivacyFragment : MandatoryDataPrivacyFragment() {

    override val userId: String get() = requireArguments().getString("userId")!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.btnLeave.visibility = View.VISIBLE
    }

    override fun onAccepted() {
        mainActivityViewModel.notifyAPICallReturned()
        navController.navigate(R.id.navigateToNonMandatoryDataPrivacy, bundleOf("userId" to userId))
    }

    /**
     * A ward's refusal signs nobody out; the flow goes back to the ward list.
     */
    override fun onDenied() {
        navController.popBackStack(R.id.wardsFragment, false)
    }
}
