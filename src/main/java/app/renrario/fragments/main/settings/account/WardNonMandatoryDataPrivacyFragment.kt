package app.renrario.fragments.main.settings.account

import android.os.Bundle
import android.view.View

import androidx.core.os.bundleOf

import app.renrario.R
import app.renrario.fragments.MandatoryDataPrivacyFragment
import app.renrario.viewmodels.GdprType

/**
 * The non-mandatory data-privacy consent given for a ward (userId argument). Agreeing or declining
 * both lead on to the ward's terms of use.
 */
class WardNonMandatoryDataPrivacyFragment : MandatoryDataPrivacyFragment() {

    override val type = GdprType.NONMANDATORY

    override val userId: String get() = requireArguments().getString("userId")!!

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.title.setText(R.string.nonmandatory_title)
        binding.btnAgree.setText(R.string.nonmandatory_agree_title)
        binding.btnDisagree.setText(R.string.nonmandatory_dont_contact_title)
        binding.btnLeave.visibility = View.VISIBLE
    }

    override fun onAccepted() {
        mainActivityViewModel.notifyAPICallReturned()
        navController.navigate(R.id.navigateToTermsAndConditions, bundleOf("userId" to userId))
    }
}
