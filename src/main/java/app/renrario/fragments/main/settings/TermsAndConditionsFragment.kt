/*
 * Shows the terms of use in the WebView screen by asking the view model for the address and
 * loading it once it arrives.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.view.View
import app.renrario.R
import app.renrario.viewmodels.TermsAndConditionsViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TermsAndConditionsFragment : WebViewFragment() {

    private val termsAndConditionsViewModel by viewModel<TermsAndConditionsViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed.
        // A success loads the address, and an error goes to the base class handler.
        termsAndConditionsViewModel.receivedUrlSuccessLiveData.observe(viewLifecycleOwner) { url ->
            loadUrl(url)
        }

        termsAndConditionsViewModel.receivedUrlErrorLiveData.observe(viewLifecycleOwner) {
            handleReceivedUrlError()
        }
    }

    override fun tryToLoadUrl() {
        termsAndConditionsViewModel.tryToLoadUrl()
    }

    override val titleStringResource: Int
        get() = R.string.terms_of_use_title
}
