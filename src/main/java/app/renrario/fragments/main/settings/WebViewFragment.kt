/*
 * Base screen that shows a web page under a toolbar, with a progress bar and an error dialog.
 * Subclasses supply the toolbar title and tryToLoadUrl, which the dialog's retry button calls.
 * loadUrl shows the bar and starts the load. The AdvancedWebViewClient joins the fragment
 * lifecycle in onCreate and is set on the web view in onViewCreated. A finished page hides the
 * bar, while a load error hides it and offers a retry or leaving the screen.
 */
package app.renrario.fragments.main.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.databinding.FragmentWebViewBinding
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.show
import app.renrario.utils.createTwoButtonsMaterialDialog
import app.renrario.views.AdvancedWebViewClient
import com.yariksoffice.lingver.Lingver

abstract class WebViewFragment : Fragment() {

    private var _binding: FragmentWebViewBinding? = null
    private val binding
        get() = checkNotNull(_binding)

    protected lateinit var navController: NavController

    /**
     * One client per fragment instance: its error callback opens the retry dialog and its finish
     * callback hides the progress bar.
     */
    private val advancedWebViewClient: AdvancedWebViewClient = AdvancedWebViewClient().apply {
        onReceivedError = { handleReceivedUrlError() }
        onPageFinished = { binding.progressBar.hide() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate, before any view exists, so the client follows the fragment's
        // lifecycle rather than the view's.
        lifecycle.addObserver(advancedWebViewClient)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentWebViewBinding.inflate(inflater, container, false).also { _binding = it }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Re-applies the locale Lingver already holds to the context before the views are set up.
        setWorkaroundLocale()
        // Assigned before initViews and initBackPress, which both use it to leave the screen.
        navController = view.findNavController()
        initViews()
        initBackPress(navController)
    }

    private fun setWorkaroundLocale() {
        Lingver.getInstance().setLocale(requireContext(), Lingver.getInstance().getLocale())
    }

    private fun initViews() = binding.run {
        toolbar.run {
            setTitle(titleStringResource)
            setNavigationOnClickListener { navController.popBackStack() }
        }
        webView.run {
            webViewClient = advancedWebViewClient
            // JavaScript is enabled for every page loaded through this base class.
            settings.javaScriptEnabled = true
        }
    }

    protected fun handleReceivedUrlError() {
        binding.progressBar.hide()
        // The listener handles both buttons by checking
        // which. Try again shows the progress bar and reloads; cancel closes the screen.
        requireContext().createTwoButtonsMaterialDialog(
            titleId = R.string.dialog_title_error,
            messageId = R.string.eula_dialog_error_body_webview,
            positiveButtonTextId = R.string.dialog_button_try_again,
            negativeButtonTextId = R.string.dialog_button_cancel,
            listener = { dialog, which ->
                when (which) {
                    DialogInterface.BUTTON_POSITIVE -> {
                        binding.progressBar.show()
                        tryToLoadUrl()
                    }
                    DialogInterface.BUTTON_NEGATIVE -> {
                        dialog.dismiss()
                        navController.popBackStack()
                    }
                }
            }
        ).show()
    }

    /**
     * Shows the bar first; the client's finish or error callback hides it again.
     */
    protected fun loadUrl(url: String) {
        binding.progressBar.show()
        binding.webView.loadUrl(url)
    }

    /**
     * Also called by the error dialog's retry button after the progress bar is shown again.
     */
    abstract fun tryToLoadUrl()

    /**
     * String resource id that initViews sets as the toolbar title.
     */
    @get:StringRes
    abstract val titleStringResource: Int
}
