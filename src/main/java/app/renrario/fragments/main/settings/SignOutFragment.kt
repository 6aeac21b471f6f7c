/*
 * Settings screen that opens the sign-out settings or signs the user out after a confirmation
 * dialog. On confirm it stops analytics, logs the user out, forgets the associated BLE device,
 * stops the BLE session, may reset the language, and then returns to the login screen. The
 * activity-scoped MainActivityViewModel is told when this work starts and when it ends, which
 * brackets the whole sign-out sequence.
 */
package app.renrario.fragments.main.settings

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.ble.BleSessionManager
import app.renrario.databinding.FragmentSignOutBinding
import app.renrario.extensions.initBackPress
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.utils.createTwoButtonsMaterialDialog
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.UserViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignOutFragment : Fragment() {
    private var _binding: FragmentSignOutBinding? = null
    private val binding get() = _binding!!
    lateinit var navController: NavController
    private val bleSessionManager: BleSessionManager by inject()
    private val userViewModel: UserViewModel by viewModel()
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    /**
     * Activity-scoped, so the start and end notifications and the language change request reach
     * the host activity.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private val languageViewModel: LanguageViewModel by viewModel()
    private val myAnalyticsRepository: MyAnalyticsRepository by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSignOutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        initViews()

        initBackPress(navController)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }

        // Debounced so that fast repeated taps do not fire several navigations.
        binding.tvSignOutSettings.setDebounceOnClickListener {
            logI(LogCategory.UI, "Sign out settings clicked")
            navController.navigateSafe(
                SignOutFragmentDirections.navigateToSignOutSettings()
            )
        }

        binding.tvSignOut.setDebounceOnClickListener {
            logI(LogCategory.UI, "Sign out clicked")
            showLogOutDialog()
        }
    }

    private fun showLogOutDialog() {
        createTwoButtonsMaterialDialog(
            requireContext(),
            R.string.settings_log_out_dialog_title,
            R.string.settings_log_out_dialog_message,
            R.string.settings_log_out_dialog_positive_button,
            R.string.settings_log_out_dialog_negative_button,
        ) { dialog, which ->
            when (which) {
                DialogInterface.BUTTON_POSITIVE -> {
                    logI(LogCategory.UI, "Sign out confirmed")
                    // These two steps run at once on the main thread, before any of the coroutine
                    // work starts.
                    myAnalyticsRepository.disposeMyAnalytics()
                    // Paired with notifyAPICallReturned, which is called only after every step in
                    // the coroutine has run.
                    mainActivityViewModel.notifyAPICallExecuted()
                    // Captured before the coroutine, because requireActivity would throw if the
                    // fragment were detached by the time the later steps run.
                    val activity = requireActivity()
                    // This scope is not tied to the fragment lifecycle, so the sign-out steps
                    // continue even if this view is destroyed in the meantime.
                    CoroutineScope(Dispatchers.Main).launch {
                        userViewModel.logout()
                        bleDeviceViewModel.disconnectedFromDeviceAndForget()
                        bleSessionManager.stopSession()
                        // A language change is requested from the activity only when resetToUnset
                        // returns true.
                        if (languageViewModel.resetToUnset()) {
                            mainActivityViewModel.requireLanguageChange()
                        }
                        mainActivityViewModel.notifyAPICallReturned()
                        // Skipped when the activity is already destroyed. Popping first removes
                        // the current destination, and then the login screen is opened.
                        if (!activity.isDestroyed) activity.findNavController(R.id.nav_host_fragment)
                            .run {
                                popBackStack()
                                navigate(R.id.loginFragment)
                            }
                    }
                }
                DialogInterface.BUTTON_NEGATIVE -> dialog.dismiss()
            }
        }.show()
    }
}
