/*
 * Shows the license agreement in a web view and moves on once the user accepts it. In
 * onViewCreated the web view client is installed, the view model is told the screen was entered,
 * and then LiveData observers are registered. Those observers send load results, accept results
 * and a changed-ward signal to handlers that show dialogs, load the page or navigate. The agree
 * button only becomes enabled after the loaded page is scrolled to its end. Each agree click calls
 * notifyAPICallExecuted, and the result handlers call notifyAPICallReturned, both on the
 * activity-scoped view model.
 */
package app.renrario.fragments

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.databinding.FragmentEulaBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.model.OneButtonDialogModel
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.EulaViewModel
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.NavCoordinatorViewModel
import app.renrario.views.AdvancedWebView
import app.renrario.views.AdvancedWebViewClient
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * End User License Agreement Fragment */
open class EulaFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws outside that
     * window, so anything touching views must run while the view exists.
     */
    private var _binding: FragmentEulaBinding? = null
    protected val binding: FragmentEulaBinding
        get() = _binding!!

    /**
     * Scoped to the activity through Koin, so logout and API-call notifications reach state shared
     * with other screens; the other two view models belong to this fragment.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    private val navCoordinatorViewModel: NavCoordinatorViewModel by viewModel()
    private val eulaViewModel: EulaViewModel by viewModel()

    private lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        _binding = FragmentEulaBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be set before observers are registered, because the success and ward-change
        // handlers navigate with it.
        navController = view.findNavController()
        // Installs the web view client before any page load the view model's result may trigger.
        initViews()
        eulaViewModel.notifyEnteredEulaScreen()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    open fun initObservers() {
        eulaViewModel.getEulaFailedLiveData.observe(viewLifecycleOwner) {
            onGetEulaFailed(it)
        }
        // A failed accept goes to the onAccepted overload that takes a dialog model, not to the
        // success handler below.
        eulaViewModel.userAcceptedAllAgreementsFailedLiveData.observe(viewLifecycleOwner) {
            onAccepted(it)
        }
        eulaViewModel.getEulaSucceededLiveData.observe(viewLifecycleOwner) {
            onGetEulaSucceeded(it)
        }
        eulaViewModel.userAcceptedAllAgreementsLiveData.observe(viewLifecycleOwner) {
            onAccepted()
        }
        eulaViewModel.wardEulaChangedLiveData.observe(viewLifecycleOwner) {
            onWardEulaChanged()
        }
    }

    // Shows the minor dialog; accepting it logs the user out and moves on to the next screen.
    private fun onWardEulaChanged() {
        createOneButtonMaterialDialog(
            requireContext(),
            R.string.eula_minor_dialog_title,
            null) { _, _ ->
            mainActivityViewModel.logout()
            navController.navigate(navCoordinatorViewModel.getNextScreenActionId())
        }.show()
    }

    private fun onAccepted() {
        logI(LogCategory.UI, "User accepted to all agreements")
        // Pairs with the notifyAPICallExecuted call made when the agree button is clicked.
        mainActivityViewModel.notifyAPICallReturned()
        navController.navigate(navCoordinatorViewModel.getNextScreenActionId())
    }

    private fun onGetEulaSucceeded(actualEulaUrl: String?) {
        logI(LogCategory.UI, "Get user consents succeeded. Loads eula url")
        binding.webView.load(actualEulaUrl)
    }

    private fun onAccepted(dialogModel: OneButtonDialogModel?) {
        logI(LogCategory.UI, "User accepted agreements failed")
        mainActivityViewModel.notifyAPICallReturned()
        // With a null model no dialog is shown, though the call is still reported as returned.
        dialogModel?.let { model ->
            val onClickListener: DialogInterface.OnClickListener? =
                if (model.buttonText == R.string.dialog_button_try_again) {
                    DialogInterface.OnClickListener { _, _ ->
                        binding.btnAgree.performClick()
                    }
                } else null

            createOneButtonMaterialDialog(
                requireContext(),
                model.title,
                model.message,
                model.buttonText,
                false,
                onClickListener).show()
        }
    }

    fun onGetEulaFailed(dialogModel: OneButtonDialogModel?) {
        logI(LogCategory.UI, "Get eula failed")
        mainActivityViewModel.notifyAPICallReturned()
        dialogModel?.let {
            val onClickListener: DialogInterface.OnClickListener? =
                if (it.buttonText == R.string.dialog_button_try_again) {
                    DialogInterface.OnClickListener { _, _ ->
                        eulaViewModel.notifyEnteredEulaScreen()
                    }
                } else null

            createOneButtonMaterialDialog(
                requireContext(),
                it.title,
                it.message,
                it.buttonText,
                false,
                onClickListener).show()
        }
    }

    open fun initViews() {
        initWebView()

        binding.btnAgree.setOnClickListener {
            logI(LogCategory.UI, "Agree button clicked")
            eulaViewModel.notifyAgreeToEulaClicked()
            mainActivityViewModel.notifyAPICallExecuted()
        }
    }

    private fun initWebView() {
        with(binding.webView) {
            webViewClient = AdvancedWebViewClient().apply {
                // A failed load hides the spinner and drops the scroll-end callback, so scrolling
                // an error page cannot enable the agree button; the dialog's retry reloads
                // eulaViewModel.eulaUrl.
                onReceivedError = {
                    hideProgressBar()
                    setOnScrollReachedEnd(null)

                    createOneButtonMaterialDialog(
                        context,
                        R.string.dialog_title_error,
                        R.string.eula_dialog_error_body_webview,
                        R.string.dialog_button_try_again,
                        false) { _, _ ->
                        load(eulaViewModel.eulaUrl)
                    }.show()
                }

                onPageFinished = {
                    hideProgressBar()
                }
            }
        }
    }

    private fun hideProgressBar() {
        // Fragment.isVisible is false once the view is detached, so a late web view callback
        // cannot reach a null binding here.
        if (!isVisible) return
        binding.progressBar.isVisible = false
    }

    fun AdvancedWebView.load(url: String?) {
        // A null URL is ignored: no spinner is shown and no listener is set.
        url ?: return

        binding.progressBar.isVisible = true
        // The agree button is enabled only after the user scrolls the loaded page to its end.
        setOnScrollReachedEnd {
            binding.btnAgree.isEnabled = true
        }
        loadUrl(url)
    }
}
