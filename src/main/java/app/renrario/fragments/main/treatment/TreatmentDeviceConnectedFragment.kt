/*
 * Runs the treatment screen while a BLE stimulation device is connected. It relays device,
 * battery, report-code, questionnaire and firmware events from several view models into
 * DeviceConnectedStateMachine, which drives the views, and sends the state machine's user actions
 * back to AssociatedBleDeviceViewModel. Many events open dialog destinations through the
 * navigation controller. initViews builds the state machine before initObservers registers
 * observers, because almost every observer calls into it. The companion flag, the two dialog
 * fields and the pause/resume hooks work together to hide the firmware dialog while the fragment
 * is paused and reopen it afterwards.
 */
package app.renrario.fragments.main.treatment

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.ble.BleConnectivitySession
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.PrerequisitesChecker
import app.renrario.ble.enums.DeviceType
import app.renrario.ble.status_handlers.BatteryRangeStatus
import app.renrario.databinding.FragmentTreatmentDeviceConnectedBinding
import app.renrario.extensions.hide
import app.renrario.extensions.navigateIfCurrentFragment
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.show
import app.renrario.fragments.MainFragmentDirections
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.logs.logW
import app.renrario.model.DeviceState
import app.renrario.model.ReportCode
import app.renrario.model.ResponseCode
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.repositories.QuestionnaireStartTimeout
import app.renrario.uimodels.RelaxationUiModel
import app.renrario.uimodels.ToolbarActionItem
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.createTwoButtonsMaterialDialog
import app.renrario.utils.onboarding.OnboardingState
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.BaselineQuestionnaireViewModel
import app.renrario.viewmodels.GierViewModel
import app.renrario.viewmodels.OnBoardingViewModel
import app.renrario.viewmodels.SessionDialogViewModel
import app.renrario.viewmodels.TreatmentViewModel
import app.renrario.views.DeviceConnectedStateMachine
import app.renrario.views.TreatmentAnimationType
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentDeviceConnectedFragment : Fragment() {
    companion object {
        /**
         * Lives in the companion, so it outlives any single fragment instance.
         * showFwUpgradeAvailableDialog sets it to whether the dialog was showing just before that
         * call, and onResume reopens the dialog when it is true.
         */
        var isUpdateFwDialogShouldShow = false
    }

    private var _binding: FragmentTreatmentDeviceConnectedBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window `!!` throws, so
     * observers are tied to viewLifecycleOwner to avoid touching it later.
     */
    private val binding get() = _binding!!
    /**
     * viewModel() is scoped to this fragment. The sharedViewModel() fields below are scoped to the
     * hosting activity, so other screens see the same instances.
     */
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val questionnaireViewModel: BaselineQuestionnaireViewModel by sharedViewModel()
    private val sessionDialogViewModel: SessionDialogViewModel by sharedViewModel()
    private val treatmentViewModel: TreatmentViewModel by viewModel()
    private val onBoardingViewModel: OnBoardingViewModel by sharedViewModel()
    private val gierViewModel: GierViewModel by sharedViewModel()
    /**
     * Assigned in onViewCreated from the view, so it is the controller of the graph that hosts
     * this fragment.
     */
    private lateinit var navController: NavController

    private lateinit var deviceConnectedStateMachine: DeviceConnectedStateMachine
    private lateinit var prerequisiteChecker: PrerequisitesChecker
    /**
     * Kept in fields so later events can dismiss them, for example on disconnection, pause or
     * shutdown.
     */
    private var firstTimeConnectionDialog: AlertDialog? = null
    private var fwUpgradeAvailableDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once per fragment instance. onResume uses it to check the Bluetooth adapter
        // state.
        prerequisiteChecker = PrerequisitesChecker(requireContext())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTreatmentDeviceConnectedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // Must run before initObservers: the state machine is created inside initViews, and
        // observers that fire right away dereference it.
        initViews()
        initObservers()
    }

    override fun onPause() {
        super.onPause()
        binding.treatmentRelaxView.isViewActive = false
        // Pauses playback and stores the current video position in the treatment view model, so
        // resumePlayback can continue from it.
        pauseVideo()
        // Passing false records whether the dialog was visible, then dismisses it. If it was
        // visible, the flag ends up true and onResume shows it again.
        showFwUpgradeAvailableDialog(false)
    }

    override fun onResume() {
        super.onResume()
        binding.treatmentRelaxView.isViewActive = true
        resumePlayback()
        // On resume the dialog is not showing, so the call below first resets the flag to false
        // and then shows the dialog. The next onPause sets it back to true.
        if (isUpdateFwDialogShouldShow) {
            showFwUpgradeAvailableDialog(true)
        }

        //BLE sections for moving to bluetooth off fragment.
        if (!prerequisiteChecker.isBluetoothOn()) {
            // Navigation happens only when the current destination is not already the
            // Bluetooth-required screen, so repeated resumes don't stack that destination twice.
            val currentDestination = navController.currentDestination
            if (currentDestination == null || currentDestination.id != R.id.treatmentBluetoothRequired) {
                navController.navigate(R.id.treatmentBluetoothRequired)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Called again in onStop so playback also stops when the fragment stops without a
        // preceding onPause path.
        pauseVideo()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Saves the no-pain status while the view model is still reachable, before the view is
        // released.
        questionnaireViewModel.saveLastTreatmentNoPainReccomadationStatus()
        // Both views hold lambdas that capture this fragment. Clearing them before dropping the
        // binding keeps the views from referring to a fragment whose view is gone.
        binding.intensityControllerView.tooltipClickListener = null
        binding.intensityTooltipView.closeTooltipListener = null
        _binding = null
    }

    private fun initObservers() {
        // The view model observes the fragment's own lifecycle, not the view lifecycle. It
        // receives lifecycle callbacks from here on.
        lifecycle.addObserver(treatmentViewModel)
        initTreatmentViewModel()
        initBleViewModel()
        initQuestionnaireViewModel()
    }

    private fun initStateMachine() {
        try {
            // Throws when there is no BLE session
            get<BleConnectivitySession>()
            // The questionnaire list is passed at construction.
            // QuestionnaireListener.getQuestionnaire below reads the view model again on each
            // call, so later changes are still visible through it.
            val questionnaire = questionnaireViewModel.questionnaire
            val treatmentInstructions = bleDeviceViewModel.getTreatmentInstructions()
            // The state machine owns the binding-driven UI states. It calls ViewListener for user
            // taps, EventListener when it enters treatment, idle or pause, and
            // QuestionnaireListener for card-stack events.
            deviceConnectedStateMachine = DeviceConnectedStateMachine(
                binding,
                questionnaire,
                treatmentInstructions,
                object : DeviceConnectedStateMachine.ViewListener {
                    override fun onStartTreatmentClicked(intensity: Int) {
                        // Only INFINITY devices report battery here. A Critical range blocks the
                        // start, opens the low-battery dialog with argument true, and returns
                        // before any start command is sent. A missing battery value lets the start
                        // go ahead.
                        if (bleDeviceViewModel.deviceInfo.deviceType == DeviceType.INFINITY) {
                            bleDeviceViewModel.batteryPercentageLiveData.value?.let {
                                if (it.rangeStatus == BatteryRangeStatus.Critical) {
                                    navController.navigate(
                                        TreatmentDeviceConnectedFragmentDirections.navigateToLowBatteryDialog(
                                            true
                                        )
                                    )
                                    return
                                }
                            }
                        }
                        bleDeviceViewModel.notifyStartTreatmentClicked(intensity)
                        // Tells the gier view model that a treatment controller is active.
                        // Completion resets this to false in the treatmentCompleted observer.
                        gierViewModel.notifyIsTreatmentControllerConnected(true)
                    }

                    override fun onPauseTreatmentClicked() {
                        // The tooltip is closed first so the capsule views are restored before the
                        // pause state takes over.
                        hideIntensityTooltip()
                        bleDeviceViewModel.notifyPauseTreatmentClicked()
                    }

                    override fun onIntensityChanged(intensity: Int) {
                        bleDeviceViewModel.notifyIntensityClicked(intensity)
                        // Each intensity change restarts the questionnaire with the
                        // IntensityChanged timeout instead of StartTreatment.
                        questionnaireViewModel.startQuestionnaire(QuestionnaireStartTimeout.IntensityChanged)
                    }

                },
                object : DeviceConnectedStateMachine.EventListener {
                    override fun onTreatment() {
                        inTreatment()
                    }

                    override fun onIdle() {
                        inIdle()
                    }

                    override fun onPause() {
                        inPause()
                    }
                },
                object : DeviceConnectedStateMachine.QuestionnaireListener {
                    override fun onCardDisappeared(
                        lastItemPosition: Int,
                        userQuestionnaireFeedback: UserQuestionnaireFeedback
                    ) =
                        questionnaireViewModel.notifyCardDisappeared(
                            lastItemPosition,
                            userQuestionnaireFeedback
                        )

                    override fun getQuestionnaire(): List<UIQuestionnaire> {
                        return questionnaireViewModel.questionnaire
                    }
                },
                gierRepository = get(),
                onTooltipAppear = gierViewModel::notifyShouldTooltipAppear,
                onGierButtonStateChange = gierViewModel::notifyGierButtonStateChange,
                onTreatmentConnected = { gierViewModel.notifyIsTreatmentControllerConnected(true) }

            )
        } catch (e: Exception) {
            // Only logged: the fragment keeps running without a state machine when the session
            // lookup throws.
            logE(LogCategory.UI, e, "No ble session")
        }
    }

    private fun initTreatmentViewModel() {
        // The treatment view model decides which treatment sub-state comes next. These events just
        // select the matching state-machine method.
        treatmentViewModel.inTreatmentLiveEvent.observe(viewLifecycleOwner) { _ ->
            deviceConnectedStateMachine.inTreatment()
        }
        treatmentViewModel.inTreatmentNoRelaxationLiveEvent.observe(viewLifecycleOwner) {
            deviceConnectedStateMachine.inTreatmentNoRelaxation()
        }
        treatmentViewModel.inTreatmentNoRelaxationNoTooltipLiveEvent.observe(viewLifecycleOwner) {
            deviceConnectedStateMachine.inTreatmentNoRelaxationNoTooltip()
        }
        treatmentViewModel.inRelaxationVideoLiveEvent.observe(viewLifecycleOwner) {
            // Relaxation video or audio is started only while the device reports Treatment. Events
            // that arrive in idle, pause or other states are ignored.
            if (bleDeviceViewModel.deviceStateLiveData.value == DeviceState.Treatment) startRelaxationVideo(
                it
            )
        }

        treatmentViewModel.inRelaxationAudioLiveEvent.observe(viewLifecycleOwner) {
            if (bleDeviceViewModel.deviceStateLiveData.value == DeviceState.Treatment) startRelaxationAudio(
                it
            )
        }

        treatmentViewModel.inQuestionnaireLiveEvent.observe(viewLifecycleOwner) {
            // Starting from this event uses the StartTreatment timeout, unlike the
            // IntensityChanged start in the ViewListener.
            questionnaireViewModel.startQuestionnaire(QuestionnaireStartTimeout.StartTreatment)
        }
    }

    private fun startRelaxationAudio(data: RelaxationUiModel) {
        deviceConnectedStateMachine.inRelaxationAudio()
        // Audio and video both go through startVideo on the same view; only the state-machine
        // state differs. The paused flag is passed so a user-paused session stays paused when it
        // is restored.
        binding.treatmentRelaxView.startVideo(data, treatmentViewModel.isRelaxationPaused())
    }

    private fun startRelaxationVideo(data: RelaxationUiModel) {
        deviceConnectedStateMachine.inRelaxationVideo()
        binding.treatmentRelaxView.startVideo(data, treatmentViewModel.isRelaxationPaused())
    }

    private fun initBleViewModel() {
        bleDeviceViewModel.startTreatmentSucceededLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Start treatment succeeded")
            // Resetting the controller on success lets it reflect the new session's intensity from
            // scratch.
            binding.intensityControllerView.reset()
            questionnaireViewModel.notifyTreatmentStarted()
        }

        bleDeviceViewModel.startTreatmentFailedLiveData.observe(viewLifecycleOwner) {
            logW(
                LogCategory.UI,
                "Start treatment failed with error code = [${it.javaClass.simpleName}]"
            )
            // TreatmentIsAlreadyActive is not an error for the user. For other codes the error
            // dialog opens only when the device status flags don't report no-load. This requires a
            // Koin session and a non-null deviceStatus.
            if (it != ResponseCode.TreatmentIsAlreadyActive) {
                val bleDeviceSession = get<BleConnectivitySession>()
                if (!bleDeviceSession.deviceStatus!!.flags.isInNoLoadState) {
                    navController.navigate(R.id.treatmentErrorDialogFragment)
                }
            }
        }

        bleDeviceViewModel.pauseTreatmentSucceededLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Pause treatment succeeded")
            // Once paused, the questionnaire stops and intensity changes are disabled until
            // treatment resumes.
            questionnaireViewModel.stopQuestionnaire()
            binding.intensityControllerView.disable()
        }
        bleDeviceViewModel.pauseTreatmentFailedLiveData.observe(viewLifecycleOwner) {
            logW(
                LogCategory.UI,
                "Pause treatment failed with error code = [${it.javaClass.simpleName}]"
            )
            // Mirrors the start-failure rule: TreatmentIsAlreadyPaused is ignored, and the dialog
            // is suppressed in the no-load state.
            if (it != ResponseCode.TreatmentIsAlreadyPaused) {
                val bleDeviceSession = get<BleConnectivitySession>()
                if (!bleDeviceSession.deviceStatus!!.flags.isInNoLoadState) {
                    navController.navigate(R.id.treatmentErrorDialogFragment)
                }
            }
        }

        // peekContent logs every delivery, including LiveData redelivery after the view is
        // recreated. getContentIfNotHandled returns the content only once, so the dialog opens
        // once per event.
        bleDeviceViewModel.cleanElectrodesLiveData.observe(viewLifecycleOwner) { event ->
            logI(
                LogCategory.UI,
                "Clean electrodes called [${event.peekContent()}] "
            )
            event.getContentIfNotHandled()?.let {
                logD(LogCategory.UI, "Navigate to clean electrodes")
                navController.navigate(R.id.cleanElectrodesDialogFragment)

            }

        }

        // Each device state maps to one handler that moves the state machine. Unlisted states
        // leave the UI as it is.
        bleDeviceViewModel.deviceStateLiveData.observe(viewLifecycleOwner) {
            when (it) {
                DeviceState.Shutdown -> handleShutdown()
                DeviceState.Idle -> handleIdle()
                DeviceState.Treatment -> handleTreatment()
                DeviceState.Pause -> handlePause()
                DeviceState.Error -> handleError()
                else -> {
                    // no op
                }
            }
        }

        bleDeviceViewModel.treatmentRemainingTimeLiveData.observe(viewLifecycleOwner) {
            logV(
                LogCategory.UI,
                "InTreatment - remaining time $it"
            )
            binding.treatmentCapsuleView.updateRemainingTime(it.minutes, it.seconds)
            // The gier view model keeps the latest remaining time. The treatmentCompleted observer
            // sets it back to null.
            gierViewModel.remainingTime = it
        }

        // The device type is read once while the view is created. The battery observer exists only
        // for INFINITY devices.
        if (bleDeviceViewModel.deviceInfo.deviceType == DeviceType.INFINITY) {
            bleDeviceViewModel.batteryPercentageLiveData.observe(viewLifecycleOwner) {
                logI(
                    LogCategory.UI,
                    "${it.percentage} Battery Percentage with data: $it"
                )

                binding.deviceStatusView.showBatteryData(it)
            }
        }
        bleDeviceViewModel.deviceCriticalLowBatteryLiveData.observe(viewLifecycleOwner) {
            logI(
                LogCategory.UI,
                "Battery of device reach critical low indication"
            )
            // Fired when the device itself reports critical battery, as opposed to the start-tap
            // check in ViewListener. Both open the same dialog with argument true.
            navController.navigateSafe(
                TreatmentDeviceConnectedFragmentDirections.navigateToLowBatteryDialog(
                    true
                )
            )
        }
        bleDeviceViewModel.treatmentTimePassedLiveData.observe(viewLifecycleOwner) {
            logD(
                LogCategory.UI,
                "InTreatment - Time passed since start of treatment"
            )
            // Once the treatment has run past the questionnaire window, the questionnaire is
            // marked outdated. That leads to outdatedQuestionnaireLiveEvent below.
            questionnaireViewModel.onQuestionnaireOutdated()
        }

        bleDeviceViewModel.intensityUnchangedLiveData.observe(viewLifecycleOwner) {
            logD(
                LogCategory.UI,
                "InTreatment - intensity unchanged since start of treatment"
            )
            val bleDeviceSession = get<BleConnectivitySession>()
            // Same no-load rule as the start and pause failures: the unchanged-intensity dialog
            // stays hidden while the device status reports no-load.
            if (!bleDeviceSession.deviceStatus!!.flags.isInNoLoadState) {
                navController.navigate(R.id.treatmentIntensityUnchangedDialogFragment)
            }

        }

        bleDeviceViewModel.treatmentIntensityLiveData.observe(viewLifecycleOwner) {
            logV(
                LogCategory.UI,
                "InTreatment - intensity $it"
            )
            with(binding.intensityControllerView) {
                setIntensityStatus(it)
            }
            // The capsule animation follows the measured actual intensity, while the controller
            // view receives the whole status object.
            deviceConnectedStateMachine.lottieTreatmentAnimation.intensity = it.actual
        }

        bleDeviceViewModel.deviceTreatmentProgressLiveData.observe(viewLifecycleOwner) {
            logV(
                LogCategory.UI,
                "Treatment progress  = $it"
            )
            deviceConnectedStateMachine.lottieTreatmentAnimation.progress = it
        }

        bleDeviceViewModel.reportStatusLiveData.observe(viewLifecycleOwner) {
            // For example, DEVICE_DISCONNECTED_FROM_BODY yields (true, false) and leads to
            // handleDisconnectedFromBody. DEVICE_RECONNECTED_TO_BODY yields (true, true) and leads
            // to handleReconnectedToBody.
            val (shouldUpdateView, isInTreatment) = when (it) {
                ReportCode.DEVICE_RECONNECTED_TO_BODY -> true to true
                ReportCode.DEVICE_DISCONNECTED_FROM_BODY -> true to false
                // Other report codes leave the view unchanged.
                else -> false to false
            }
            // Body contact changes are acted on only while the device is in Treatment. In other
            // states the report is dropped.
            if (shouldUpdateView && bleDeviceViewModel.deviceStateLiveData.value == DeviceState.Treatment)
                if (isInTreatment) {
                    handleReconnectedToBody()
                } else {
                    handleDisconnectedFromBody()
                }
        }
        bleDeviceViewModel.zeroPauseLeftLiveData.observe(viewLifecycleOwner) {
            handleZeroPauseLeft()
        }

        // The treatments-left counter is shown only for NERIVIO devices. INFINITY devices show
        // battery data in the same status view.
        if (bleDeviceViewModel.deviceInfo.deviceType == DeviceType.NERIVIO) {
            bleDeviceViewModel.treatmentRemainingLiveData.observe(viewLifecycleOwner) {
                logI(LogCategory.UI, "$it Treatments left")
                binding.deviceStatusView.setTreatmentsLeft(it)
            }
        }

        // A new dialog is built on every emission and replaces the stored one. It is shown right
        // away only when isEligible is true, but the stored dialog is still what the pause/resume
        // logic operates on.
        bleDeviceViewModel.deviceAvailableFwUpgradeLiveData.observe(viewLifecycleOwner) { isEligible ->
            logI(LogCategory.UI, "firmware upgrade available detected")
            val title = getString(R.string.infinity_fota_update_available_title)
            val content = getString(R.string.infinity_fota_update_available_subtitle)
            val posButtonContent = getString(R.string.infinity_fota_approve_button)
            val negButtonContent = getString(R.string.infinity_fota_not_now_button)
            fwUpgradeAvailableDialog =
                createTwoButtonsMaterialDialog(
                    requireContext(),
                    title,
                    content,
                    posButtonContent,
                    negButtonContent,
                    false
                ) { dialogInterface, buttonID ->
                    when (buttonID) {
                        DialogInterface.BUTTON_NEGATIVE -> dialogInterface.dismiss()
                        DialogInterface.BUTTON_POSITIVE -> {
                            // OTA can begin only with the device Idle and connected. Otherwise the
                            // user gets a connection-error toast and nothing else happens.
                            if (bleDeviceViewModel.deviceStateLiveData.value == DeviceState.Idle && bleDeviceViewModel.isConnected) {
                                bleDeviceViewModel.canPerformOtaWithCurrentBatteryStage()
                            } else {
                                Toast.makeText(
                                    requireActivity(),
                                    getString(R.string.infinity_general_connection_error_title),
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }
            if (isEligible) {
                showFwUpgradeAvailableDialog(true)
            }
        }
        bleDeviceViewModel.readyForOtaWithCurrBatteryStageLiveData.observe(viewLifecycleOwner) { batteryStatus ->
            logD(
                LogCategory.UI,
                "Device infinity ready for ota with current battery stage status: $batteryStatus"
            )
            // A true status leads to the OTA destination. A false status shows a battery-low
            // dialog, and return@observe skips the navigation.
            val action = if (batteryStatus) {
                logD(LogCategory.UI, "ready for ota with current battery stage status")
                MainFragmentDirections.navigateToOta()
            } else {
                logD(LogCategory.UI, "battery low for ota")
                createOneButtonMaterialDialog(
                    requireContext(),
                    title = getString(R.string.infinity_battery_low_for_ota_alert_title),
                    message = getString(R.string.infinity_battery_low_for_ota_alert_subtitle),
                    positiveButtonTextID = R.string.dismiss
                ).show()
                return@observe
            }

            // Uses the activity's main nav host, not this fragment's controller, because the OTA
            // action comes from MainFragmentDirections.
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(action)
        }

        onBoardingViewModel.infinityPostOnBoardingHandlingLiveData.observe(viewLifecycleOwner) {
            logD(
                LogCategory.UI,
                "Device infinity PostOnBoarding Handling detected"
            )
            // Only triggers the check. The outcome arrives through shouldShowBatteryLowLiveData
            // below.
            bleDeviceViewModel.handleShouldShowBatteryLowIndication()
        }
        bleDeviceViewModel.shouldShowBatteryLowLiveData.observe(viewLifecycleOwner) {
            // Argument false here, versus true for the critical-battery paths, so the dialog can
            // tell a post-onboarding low warning from a critical block.
            navController.navigateSafe(
                TreatmentDeviceConnectedFragmentDirections.navigateToLowBatteryDialog(
                    false
                )
            )
        }
        bleDeviceViewModel.deviceZeroTreatmentLeftLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Zero Treatments left")
            handleZeroTreatmentsLeft()
        }
        bleDeviceViewModel.treatmentCompletedLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Treatment complete detected - treatments left $it")
            // Resets the gier session state, dismissing any open popup, before leaving for the
            // completion screen.
            with(gierViewModel) {
                remainingTime = null
                notifyIsTreatmentControllerConnected(false)
                didTooltipAppearInCurrentSession = false
                gierPopUpWindow?.dismiss()
            }
            handleTreatmentCompleted(it)
        }
        bleDeviceViewModel.isFirstTimeConnectionLiveData.observe(viewLifecycleOwner) { isFirstTimeConnection ->
            if (isFirstTimeConnection) {
                showFirstTimeConnectionDialog()
            }
        }
        // Only a Disconnected status has an effect. Every other status is ignored.
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) { connectionStatus ->
            logD(LogCategory.UI, "connectivity status handle")
            when (connectionStatus) {
                is BleConnectivityStatus.Disconnected -> handleDeviceDisconnection()
                else -> {
                    // no op
                }
            }
        }
    }

    private fun initQuestionnaireViewModel() {
        questionnaireViewModel.showQuestionnaireLiveData.observe(viewLifecycleOwner) {
            logI(
                LogCategory.UI,
                "Show treatment base-line questionnaire in postion: $it"
            )
            // The position is forwarded so the card stack opens at the first card that should be
            // shown.
            handleStartedQuestionnaire(it)
        }
        questionnaireViewModel.lastCardDisappearedLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Treatment Last card disappeared")
            // The done label is shown right away. Completion handling runs in lifecycleScope, so
            // it is dropped if the fragment's lifecycle is destroyed first.
            binding.tvDoneQuestionnaire.show()
            lifecycleScope.launch {
                handleCompletedQuestionnaire()
            }
        }
        questionnaireViewModel.outdatedQuestionnaireLiveEvent.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Questionnaire outdated")
            // Completion runs before the dialog, so the treatment flow continues even when the
            // dialog is suppressed or the session lookup fails.
            handleCompletedQuestionnaire()

            // Unlike the BLE observers, this lookup is guarded. A missing session or status is
            // only logged.
            try {
                val bleDeviceSession = get<BleConnectivitySession>()
                if (!bleDeviceSession.deviceStatus!!.flags.isInNoLoadState) {
                    navController.navigate(R.id.treatmentQuestionnaireOutdatedDialogFragment)
                }
            } catch (e: Exception) {
                logE(LogCategory.UI, e)
            }

        }
        questionnaireViewModel.canceledQuestionnaireLiveEvent.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Questionnaire canceled")
            handleCompletedQuestionnaire()
        }

        questionnaireViewModel.lastTreatmentNoPainStatusLiveData.observe(viewLifecycleOwner) {
            // Each stored no-pain status is passed straight back to the view model, which decides
            // whether to show the recommendation.
            questionnaireViewModel.showNoPainRecommendation(it)
        }
    }


    internal fun showFirstTimeConnectionDialog() {
        // Only NERIVIO and INFINITY have a message. Any other type returns early without building
        // a dialog.
        val messageResID = when (bleDeviceViewModel.deviceInfo.deviceType) {
            DeviceType.NERIVIO -> R.string.connected_to_new_device_nerivio
            DeviceType.INFINITY -> R.string.connected_to_new_device_nerivio_infinity
            else -> return
        }

        // The single OK button leads to onboarding. Keeping the reference lets
        // handleDeviceDisconnection dismiss the dialog.
        firstTimeConnectionDialog = requireContext().createOneButtonMaterialDialog(
            null,
            messageResID,
            R.string.dialog_button_ok,
            false
        ) { _, _ ->
            navigateToOnboarding()
        }
        firstTimeConnectionDialog?.show()
    }

    private fun navigateToOnboarding() {
        // The button callback can fire after the fragment has been detached. Without this check
        // requireActivity would throw.
        if (isAdded) {
            // The onboarding view model is set to the tutorial phase for this device type before
            // navigating, so the tutorial screen starts at that phase.
            onBoardingViewModel.startOnboardingAt(
                OnboardingState.TutorialPhase(bleDeviceViewModel.deviceInfo.deviceType)
            )

            val directions = MainFragmentDirections.navigateToOnBoardingTutorial(
                true,
                ToolbarActionItem.Skip,
                "Main"
            )
            // Goes through the activity's main nav host because the directions come from
            // MainFragmentDirections.
            requireActivity().findNavController(R.id.nav_host_fragment).navigate(directions)
        }
    }

    private fun handleDeviceDisconnection() {
        logD(LogCategory.UI, "Device handleDeviceDisconnection")
        // Disconnection only closes the first-connection dialog. Other UI changes come from the
        // device-state observers.
        firstTimeConnectionDialog?.dismiss()
    }

    private fun handleDisconnectedFromBody() {
        logI(LogCategory.UI, "Device disconnected from body")
        // Order matters: the capsule view and state machine switch to the no-contact look first.
        // Then the questionnaire stops, playback pauses with its position saved, and the session
        // dialog view model learns that no-load has begun.
        binding.treatmentCapsuleView.showReturnToInTreatmentState()
        deviceConnectedStateMachine.disconnectedFromBody()
        questionnaireViewModel.stopQuestionnaire()

        pauseVideo()
        sessionDialogViewModel.notifyEnterNoLoad()
    }

    private fun handleReconnectedToBody() {
        logI(LogCategory.UI, "Device reconnected to body")
        // Returns the state machine to treatment. The controller is re-enabled and reset because a
        // pause or no-load may have disabled it.
        deviceConnectedStateMachine.inTreatment()
        binding.intensityControllerView.apply {
            enable()
            reset()
        }
    }


    private fun handleStartedQuestionnaire(questionnaireStartPosition: Int) {
        // The state machine switches to questionnaire mode before the card stack jumps to the
        // requested position.
        deviceConnectedStateMachine.startQuestionnaire()
        binding.cardStackView.scrollToPosition(questionnaireStartPosition)
    }

    private fun handleShutdown() {
        logI(LogCategory.UI, "Shutdown state")
        binding.treatmentCapsuleView.returnToDefaultState()
        deviceConnectedStateMachine.inShutdown()
        // Passing false records whether the dialog was showing, then dismisses it.
        showFwUpgradeAvailableDialog(false)
    }

    private fun showFwUpgradeAvailableDialog(show: Boolean) {
        // Does nothing while no dialog has been built, and the flag then keeps its previous value.
        fwUpgradeAvailableDialog?.let {
            isUpdateFwDialogShouldShow = it.isShowing
            if (show) {
                it.show()
            } else {
                it.dismiss()
            }
        }
    }

    private fun handleError() {
        logI(LogCategory.UI, "Error state")
        binding.treatmentCapsuleView.returnToDefaultState()
        deviceConnectedStateMachine.inError()
    }

    private fun handleIdle() {
        logI(LogCategory.UI, "Idle state - TreatmentInstructions")
        deviceConnectedStateMachine.inIdle()
    }

    /**
     * Finishing or cancelling a questionnaire hands control back to the treatment view model, the
     * same call used when the state machine enters treatment.
     */
    internal fun handleCompletedQuestionnaire() {
        logI(LogCategory.UI, "Completed questionnaire")
        treatmentViewModel.onTreatment()
    }

    private fun handleZeroPauseLeft() {
        // Uses plain navigate, so it runs every time the zero-pause event is emitted.
        navController.navigate(R.id.treatmentZeroPauseLeftDialogFragment)
    }

    private fun handlePause() {
        logI(LogCategory.UI, "Pause state")
        deviceConnectedStateMachine.inPause()
        // Disables intensity input on entering pause; handleReconnectedToBody re-enables it.
        binding.intensityControllerView.disable()
    }

    private fun handleTreatment() {
        logI(LogCategory.UI, "Treatment state")
        // The state machine's EventListener.onTreatment then calls back into inTreatment.
        deviceConnectedStateMachine.inTreatment()
    }


    private fun initViews() {
        // Runs first because the observers registered after initViews need the state machine to
        // exist.
        initStateMachine()
        with(binding) {
            treatmentRelaxView.setMinimizeListener {
                // Minimizing switches relaxation to audio-only and passes the current position, so
                // audio continues where the video stopped.
                treatmentViewModel.onRelaxationAudioRequested(treatmentRelaxView.getVideoPosition())
            }

            treatmentRelaxView.setCloseListener {
                // Closing pauses first, which saves the position, and then tells the view model
                // the user wants no relaxation.
                pauseVideo()
                treatmentViewModel.onNoRelaxationRequested()
            }

            treatmentRelaxView.playButtonListener = {
                logD(LogCategory.UI, "Relaxation button play clicked")
                treatmentViewModel.reportPlayEvent(treatmentRelaxView.getVideoPosition())
            }

            treatmentRelaxView.pauseButtonListener = {
                logD(LogCategory.UI, "Relaxation button pause clicked")
                treatmentViewModel.reportPauseEvent(treatmentRelaxView.getVideoPosition())
            }
        }

        initIntensityToolTipListeners()
        // Starts the gier button from a default state each time the view is created.
        gierViewModel.notifyGierButtonStateChange(GierButtonState())
    }

    private fun initIntensityToolTipListeners() {
        binding.intensityControllerView.tooltipClickListener = {
            logD(LogCategory.UI, "on tooltip clicked")
            showIntensityTooltip()
        }

        binding.intensityTooltipView.closeTooltipListener = {
            logD(LogCategory.UI, "close tooltip clicked")
            hideIntensityTooltip()
        }
    }

    /**
     * Shows the tooltip: the regular capsule animations are hidden, the active-round one is shown,
     * and the Lottie animation switches to match before the tooltip pager animates in.
     */
    private fun showIntensityTooltip() = with(binding) {
        capsuleAnimationView.hide()
        capsuleAnimationViewTreatment.hide()
        capsuleAnimationViewTreatmentActiveRound.show()
        deviceConnectedStateMachine.lottieTreatmentAnimation
            .updateTreatmentAnimation(TreatmentAnimationType.CAPSULE_ACTIVE_ROUND)
        treatmentCapsuleView.showInTreatmentTooltipState()
        intensityTooltipView.setViewPager()
        intensityTooltipView.showTooltipWithAnimation()
    }

    private fun hideIntensityTooltip() = with(binding) {
        // In no-load, relaxation-video and questionnaire states the capsule views must stay
        // hidden. They are shown again only outside those states.
        if (!deviceConnectedStateMachine.isCurrentStateNoLoad() &&
            !deviceConnectedStateMachine.isCurrentStateRelaxationVideo() &&
            !deviceConnectedStateMachine.isCurrentStateQuestionnaire()
        ) {
            capsuleAnimationView.show()
            capsuleAnimationViewTreatment.show()
            treatmentCapsuleView.show()
        }
        // The active-round view and animation type are always reverted, whatever the state.
        capsuleAnimationViewTreatmentActiveRound.hide()
        deviceConnectedStateMachine.lottieTreatmentAnimation
            .updateTreatmentAnimation(TreatmentAnimationType.CAPSULE_ACTIVE_IN_TREATMENT)
        treatmentCapsuleView.showReturnToInTreatmentState()
        // The hide animation runs only when the tooltip is actually visible, because this method
        // is also called from onPauseTreatmentClicked.
        if (binding.intensityTooltipView.isToolTipShown()) {
            intensityTooltipView.hideTooltipWithAnimation()
        }
    }

    private fun inIdle() {
        // Clearing the answered positions on idle means the next treatment's questionnaire starts
        // with no cards marked answered.
        questionnaireViewModel.answeredPositionsSet.clear()
    }

    private fun inTreatment() {
        treatmentViewModel.onTreatment()
    }

    private fun inPause() {
        // Playback is paused with its position saved before the pause dialog covers the screen.
        pauseVideo()
        navController.navigate(R.id.treatmentPauseDialogFragment)
    }

    private fun handleTreatmentCompleted(treatmentsLeft: Int) {
        logD(LogCategory.UI, "Treatment left $treatmentsLeft")
        gierViewModel.notifyGierButtonStateChange(GierButtonState())
        // For example, 2 treatments left opens the run-out screen, while 3 opens the normal
        // completed screen. Negative counts also fall through to completed.
        if (treatmentsLeft in 0..2) {
            // navigateIfCurrentFragment is given this fragment's destination id, so the navigation
            // is tied to this screen being the current one.
            navController.navigateIfCurrentFragment(
                R.id.treatmentDeviceConnected,
                TreatmentDeviceConnectedFragmentDirections.navigateToTreatmentRunOut(
                    treatmentsLeft
                )
            )
        } else {
            navController.navigateIfCurrentFragment(
                R.id.treatmentDeviceConnected,
                TreatmentDeviceConnectedFragmentDirections.navigateToTreatmentCompleted(
                    treatmentsLeft
                )
            )
        }
        // The gier button state is reset again after navigation, the same as before the branch.
        gierViewModel.notifyGierButtonStateChange(
            GierButtonState()
        )
    }

    private fun handleZeroTreatmentsLeft() {
        navController.navigate(R.id.zeroTreatmentsLeftFragment)
    }

    private fun resumePlayback() {
        // Resumes only when the state machine reports audio should resume and the user had not
        // paused relaxation themselves.
        if (deviceConnectedStateMachine.shouldResumeAudio() && !treatmentViewModel.isRelaxationPaused()) {
            logI(LogCategory.UI, "Will resume playback")
            binding.treatmentRelaxView.resumePlayback()
        }
    }

    private fun pauseVideo() {
        binding.treatmentRelaxView.pausePlayback()
        // The position is read after pausing and stored in the treatment view model, which the
        // play, pause and minimize handlers also report to.
        treatmentViewModel.onRelaxationVideoPaused(binding.treatmentRelaxView.getVideoPosition())
    }

}
