/*
 * Shows progress while connecting to a Bluetooth device during onboarding, then sends the user to
 * the authenticated screen or the pairing-failed screen. When the view is created, it restarts the
 * BLE session for the device ID from the navigation args and asks the device view model to connect
 * as a user-initiated connection. Three LiveData observers drive the rest. Connection status
 * updates the title or, on Configured, asks the onboarding view model to post the association.
 * Errors and user-initiated disconnects go to the failure screen, and a successful association
 * moves onward.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import app.renrario.R
import app.renrario.ble.BleConnectivityError
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.BleSessionManager
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.databinding.FragmentOnBoardingDeviceConnectionStatusBinding
import app.renrario.extensions.initBackPress
import app.renrario.extensions.navigateSafe
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.uimodels.UIScreenTexts
import app.renrario.utils.ToolbarUtils
import app.renrario.viewmodels.BleDeviceViewModel
import app.renrario.viewmodels.OnBoardingViewModel
import app.renrario.viewmodels.UserViewModel

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingDeviceConnectionStatusFragment : Fragment() {

    private val bleSessionManager: BleSessionManager by inject()

    private var _binding: FragmentOnBoardingDeviceConnectionStatusBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding: FragmentOnBoardingDeviceConnectionStatusBinding
        get() = _binding!!
    private val args: OnBoardingDeviceConnectionStatusFragmentArgs by navArgs()
    /**
     * Koin's viewModel() scopes these view models to this fragment, so they are shared by the
     * observers and the connect call below.
     */
    private val bleDeviceViewModel: BleDeviceViewModel by viewModel()
    private val onBoardingViewModel: OnBoardingViewModel by viewModel()
    private val userViewModel: UserViewModel by viewModel()

    private lateinit var navController: NavController


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardingDeviceConnectionStatusBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        ToolbarUtils.addSingleActionItem(requireContext(), args.actionItem, binding.toolbar, navController, false)
        initBackPress(navController) {}
        // Observers are registered before the session restart and connect call, so status and
        // error emissions from this attempt are received by this view's observers.
        initObservers()
        // Ends any session still open before starting one for the device in the args, so only one
        // session is active.
        bleSessionManager.stopSession()
        bleSessionManager.startSession(args.deviceBluetoothID)
        // The ByUser initiator matters later: the Disconnected branch navigates to failure only
        // when the current connection was started ByUser.
        bleDeviceViewModel.connectToDevice(ConnectToDeviceInitiator.ByUser, address = args.deviceBluetoothID)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding so destroyed views are not held. The observers use
        // viewLifecycleOwner, so they stop receiving updates when the view is destroyed.
        _binding = null
    }

    private fun initObservers() {
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "Got status = ${it.javaClass.simpleName}")
            when (it) {
                is BleConnectivityStatus.Connecting, is BleConnectivityStatus.Searching -> {
                    binding.tvTitle.setText(R.string.onboarding_device_connection_status_connecting)
                }

                is BleConnectivityStatus.ConnectedAndBonded -> {
                    binding.tvTitle.setText(R.string.onboarding_device_connection_status_authenticating)
                }

                is BleConnectivityStatus.Configured -> {
                    // Configured does not navigate by itself. Navigation waits until
                    // postAssociationSucceededLiveData emits.
                    onBoardingViewModel.notifyAssociatedToDevice()
                }

                is BleConnectivityStatus.Connected -> {
                    logD(LogCategory.UI, "Connected state")
                }

                is BleConnectivityStatus.Initial -> {
                    logD(LogCategory.UI, "Initial state")
                }

                is BleConnectivityStatus.Disconnected -> {
                    logD(LogCategory.UI, "Disconnected state")
                    // only a disconnection of a user-initiated connection counts as a pairing failure
                    if (it.currentConnectionInitiator != ConnectToDeviceInitiator.ByUser) {
                        // Ignores disconnects of connections not started by the user, so they
                        // leave this screen unchanged.
                        return@observe
                    }
                    // Passes null texts, so the failure screen gets no custom wording, unlike the
                    // AuthenticationFailed case.
                    navController.navigateSafe(
                        OnBoardingDeviceConnectionStatusFragmentDirections.actionPairingFailed(null, args.actionItem)
                    )
                }

                else -> {}
            }
        }
        bleDeviceViewModel.connectErrorLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "Got error = ${it.javaClass.simpleName}}")
            when (it) {
                is BleConnectivityError.AuthenticationFailed -> {
                    // Only authentication failures get custom texts. The subtitle depends on the
                    // user: isUSA() true selects the USA description, and anything else selects
                    // the general one.
                    val uiScreenTexts = UIScreenTexts(
                        title = getString(R.string.onboarding_device_not_paired_authentication_title),
                        subtitle = if (userViewModel.user.isUSA()) {
                            getString(R.string.onboarding_device_not_paired_description_usa)
                        } else {
                            getString(R.string.onboarding_device_not_paired_description)
                        },
                        actionButton = getString(R.string.onboarding_device_not_paired_action_button),
                    )
                    navController.navigateSafe(OnBoardingDeviceConnectionStatusFragmentDirections.actionPairingFailed(uiScreenTexts, args.actionItem))
                }

                is BleConnectivityError.ConfigurationFailed,
                is BleConnectivityError.BleError,
                BleConnectivityError.BondingFailed,
                is BleConnectivityError.ConnectionTimedOut,
                is BleConnectivityError.SearchingTimedOut -> {
                    // Every other listed error shares the generic failure route with null texts
                    // and the same actionItem.
                    navController.navigateSafe(
                        OnBoardingDeviceConnectionStatusFragmentDirections.actionPairingFailed(null, args.actionItem)
                    )
                }
            }
        }
        // Fires after the association posted on Configured succeeds. It forwards both actionItem
        // and actionRoot from the args to the next screen.
        onBoardingViewModel.postAssociationSucceededLiveData.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "Post association to device succeeded")
            // Post association then navigate
            navController.navigateSafe(
                OnBoardingDeviceConnectionStatusFragmentDirections.actionAuthenticated(
                    actionItem = args.actionItem,
                    actionRoot = args.actionRoot,
                )
            )
        }
    }

}
