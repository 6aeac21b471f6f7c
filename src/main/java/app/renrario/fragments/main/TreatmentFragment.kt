/*
 * Keeps a nested navigation graph in step with the Bluetooth LE connection state of the treatment
 * device, and shows refill and Gier controls around it. Status and error LiveData from
 * AssociatedBleDeviceViewModel, plus Bluetooth adapter broadcasts, each map to a handler that
 * usually pops the nested back stack to its root and navigates to one destination. While
 * isGierOnLiveData is true or not yet set, all of this BLE-driven navigation is skipped. A
 * disconnected timer kept in GierViewModel is started on disconnect and cancelled on connect, and
 * a Balloon tooltip built for each view is shared through GierViewModel so that timer can dismiss
 * it. onCreate must run before onViewCreated, which sets the nested graph before any observer or
 * click handler can navigate with navController.
 */
package app.renrario.fragments.main

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.ble.BleConnectivityError
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.ble.PrerequisitesChecker
import app.renrario.ble.SearchingType
import app.renrario.ble.enums.BleErrorType
import app.renrario.ble.models.BleDevice
import app.renrario.databinding.FragmentTreatmentBinding
import app.renrario.extensions.hide
import app.renrario.extensions.isOnline
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.recognizeDeviceType
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.ui.refill.RefillViewModel
import app.renrario.ui.refill.events.RefillEvents
import app.renrario.ui.refill.view_state.RefillViewState
import app.renrario.uimodels.BleDeviceFoundUIModel
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.utils.Event
import app.renrario.utils.UserCountry
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.GierViewModel
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.UserViewModel
import com.bumptech.glide.Glide
import com.skydoves.balloon.ArrowPositionRules
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Fragment whose screens change with the BLE connection state; its view state lives in the view
 * models below and in the nested NavController.
 */
class TreatmentFragment : Fragment() {

    /**
     * Koin viewModel() scopes this instance to the fragment, while sharedViewModel() below gives
     * the activity-scoped instances that other fragments see too.
     */
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val refillViewModel: RefillViewModel by sharedViewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private val gierViewModel: GierViewModel by sharedViewModel()
    private val userViewModel: UserViewModel by viewModel()
    /**
     * Built in initGierPopup for each new view and cleared in onDestroyView; the same instance is
     * also published to gierViewModel.
     */
    private var gierPopUpWindow: Balloon? = null

    private var _binding: FragmentTreatmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * The nested controller of nav_host_treatment, assigned in initNavGraph; every handle* method
     * relies on it being set.
     */
    lateinit var navController: NavController
    private lateinit var prerequisiteChecker: PrerequisitesChecker

    /**
     * Registered in onStart and unregistered in onStop, so adapter changes are only seen while the
     * fragment is started.
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // A null value counts as "on", so the receiver only reacts once isGierOnLiveData is
            // explicitly false.
            if (mainActivityViewModel.isGierOnLiveData.value != false) return
            val action = intent.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // Int.MIN_VALUE is the default when the extra is missing; it matches no adapter
                // state, so such intents fall to the else branch.
                when (intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, Int.MIN_VALUE)) {
                    // Turning off shows the Bluetooth-required screen and starts the Gier
                    // disconnected timer if time remains.
                    BluetoothAdapter.STATE_OFF, BluetoothAdapter.STATE_TURNING_OFF -> {
                        handleBluetoothRequired()
                        setGierDisconnectedTimer()
                    }

                    // Turning on shows the disconnected screen and cancels the Gier timer.
                    BluetoothAdapter.STATE_TURNING_ON, BluetoothAdapter.STATE_ON -> {
                        handleDisconnected()
                        cancelGierDisconnectedTimer()
                    }

                    else -> Unit
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Needs a Context, so it is created here rather than at construction time.
        prerequisiteChecker = PrerequisitesChecker(requireContext())
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets navController before the observers and click listeners that navigate with it are
        // installed.
        initNavGraph()
        initRefillViews()
        initObservers()
        initGierPopup()
        binding.refillBtn.setOnClickListener {
            logI(LogCategory.UI, "Refill clicked")
            refillViewModel.onRefillButtonClicked()
            AppSyncUserEvent(AppSyncUserEventContent.refillScreen).reportEvent()
        }
        binding.deviceDisconnectedTooltip.setOnClickListener {
            logI(LogCategory.UI, "Device disconnected tooltip clicked")
            // Hides the tooltip and stops the view model's dismiss timer, so that timer's later
            // timeout has nothing left to hide.
            CoroutineScope(Dispatchers.Main).launch {
                binding.deviceDisconnectedTooltip.visibility = View.INVISIBLE
            }
            bleDeviceViewModel.cancelDismissTimer()
        }
        binding.gierVideoBtn.setDebounceOnClickListener {
            // Online: resets the button state, marks the treatment controller connected, opens the
            // Gier screen in the nested graph, sets the session tooltip flag and closes any
            // showing tooltip. Offline: shows only a dialog.
            if (isOnline(requireContext())) {
                gierViewModel.notifyGierButtonStateChange(GierButtonState())
                gierViewModel.notifyIsTreatmentControllerConnected(true)
                navController.navigate(R.id.gierFragment)
                gierViewModel.didTooltipAppearInCurrentSession = true
                AppSyncUserEvent(AppSyncUserEventContent.gierButtonClickedEvent).reportEvent()
                gierPopUpWindow?.let {
                    if (it.isShowing) it.dismiss()
                }
            } else {
                createOneButtonMaterialDialog(
                    requireContext(),
                    R.string.daily_offline_title,
                    R.string.daily_offline_message
                ).show()
            }
        }
        // Requested after the observers are registered, so any change it makes to the shared Gier
        // LiveData reaches them.
        mainActivityViewModel.getGierConfiguration()
    }

    private fun initGierPopup() {
        // A full-width tooltip with its arrow aligned to the anchor, bound to the view lifecycle;
        // outside touches do not dismiss it, so only its own buttons or the timer callback close
        // it.
        gierPopUpWindow = Balloon.Builder(requireContext())
            .setLayout(R.layout.view_gier_tooltip)
            .setWidthRatio(1.0F)
            .setWidth(BalloonSizeSpec.WRAP)
            .setHeight(BalloonSizeSpec.WRAP)
            .setArrowPositionRules(ArrowPositionRules.ALIGN_ANCHOR)
            .setCornerRadius(16f)
            .setAlpha(1f)
            .setMarginHorizontal(16)
            .setBackgroundColorResource(R.color.solid_black_3)
            .setBalloonAnimation(BalloonAnimation.ELASTIC)
            .setLifecycleOwner(viewLifecycleOwner)
            .setDismissWhenTouchOutside(false)
            .also { it.build() }
            .build()
        // Published so that the disconnected timer callback in setGierDisconnectedTimer and the
        // shouldTooltipAppear observer can reach the popup.
        gierViewModel.gierPopUpWindow = gierPopUpWindow
    }

    private fun initRefillViews() {
        // For Europe users the refill controls are disabled and hidden; initObservers also stops
        // before the refill observers, so render never shows them again.
        if (!isRefillAllow()) {
            binding.refillBtn.isEnabled = false
            binding.refillBtn.hide()
            binding.refillTv.hide()
            binding.refillProgressBar.hide()
        }
    }

    private fun isRefillAllow(): Boolean {
        val user = userViewModel.user
        // Refill is allowed for every country code except Europe's; a user with the Europe code
        // gets false.
        return user.countryCode() != UserCountry.Europe.code
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; container only supplies layout parameters.
        _binding = FragmentTreatmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Skipped when the fragment has no activity; onStop applies the same null check when
        // unregistering.
        activity?.registerReceiver(bluetoothReceiver, IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED))
    }

    override fun onStop() {
        super.onStop()
        activity?.unregisterReceiver(bluetoothReceiver)
    }

    override fun onResume() {
        super.onResume()
        // Reapplied on every resume, so this screen always shows the grey gradient window
        // background.
        activity?.window?.setBackgroundDrawableResource(R.drawable.gradient_grey)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view binding; later binding access fails until onCreateView runs again.
        _binding = null
        // Clears the shared reference only if it still points to this view's popup, so a popup
        // published by another instance is kept.
        if (gierViewModel.gierPopUpWindow === gierPopUpWindow) gierViewModel.gierPopUpWindow = null
        gierPopUpWindow = null
    }

    private fun initNavGraph() {
        // The layout must hold a NavHostFragment with id nav_host_treatment, or this cast throws.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_treatment) as NavHostFragment

        navController = navHostFragment.navController
        val graph = navController.navInflater.inflate(R.navigation.nav_treatment)

        logD(
            LogCategory.UI,
            "initNavGraph - Connection status [${bleDeviceViewModel.connectStatusLiveData.value}]"
        )
        // The graph always starts at the disconnected screen whatever the logged status is; the
        // status observer then moves it to the matching screen.
        graph.setStartDestination(R.id.treatmentDeviceDisconnected)
        navController.graph = graph
    }

    private fun initObservers() {
        // Maps each status to a screen: Initial and Disconnected to disconnected, Searching and
        // WaitingForConnection to searching, the four connected-but-unconfigured states to
        // connecting, and Configured to connected.
        bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner, {
            logD(
                LogCategory.UI,
                "initObservers - Connection status [${bleDeviceViewModel.connectStatusLiveData.value?.javaClass?.simpleName}]"
            )
            // While Gier is on or unknown, status updates are ignored; the isGierOnLiveData
            // observer applies the latest status when Gier turns off.
            if (mainActivityViewModel.isGierOnLiveData.value != false) return@observe
            when {
                // Checked first, so Bluetooth being off overrides whatever status is reported.
                !prerequisiteChecker.isBluetoothOn() -> {
                    handleBluetoothRequired()
                }

                it is BleConnectivityStatus.Initial -> {
                    handleDisconnected()
                }

                it is BleConnectivityStatus.Disconnected -> {
                    handleDisconnected()
                }

                it is BleConnectivityStatus.Searching -> {
                    handleSearching()
                }

                it is BleConnectivityStatus.WaitingForConnection -> {
                    handleSearching()
                }

                it is BleConnectivityStatus.Connected -> {
                    handleConnecting()
                }

                it is BleConnectivityStatus.Connecting -> {
                    handleConnecting()
                }

                it is BleConnectivityStatus.ConnectedAndBonded -> {
                    handleConnecting()
                }

                it is BleConnectivityStatus.ConnectedAndAuthenticated -> {
                    handleConnecting()
                }

                it is BleConnectivityStatus.Configured -> {
                    handleConnected(it.currentDeviceInitiator)
                }
            }
        })

        // SearchingTimedOut goes to the not-found handling, bonding and authentication failures
        // show error dialogs, and three BleError types return to the disconnected screen. Other
        // BleError types are only logged, and error classes with no branch are ignored.
        bleDeviceViewModel.connectErrorLiveData.observe(viewLifecycleOwner, {
            logD(
                LogCategory.UI,
                "initObservers - Error status [${bleDeviceViewModel.connectErrorLiveData.value?.javaClass?.simpleName}]"
            )
            if (mainActivityViewModel.isGierOnLiveData.value != false) return@observe
            when {
                !prerequisiteChecker.isBluetoothOn() -> {
                    handleBluetoothRequired()
                }

                it is BleConnectivityError.SearchingTimedOut -> {
                    handleNotFound(it.searchingType, it.deviceList)
                }

                it is BleConnectivityError.AuthenticationFailed -> {
                    handleFailure(it)
                }

                it is BleConnectivityError.BondingFailed -> {
                    handleFailure(it)
                }

                it is BleConnectivityError.BleError -> {
                    when (it.bleError.bleErrorType) {
                        BleErrorType.BLE_SCAN_ERROR,
                        BleErrorType.BLE_LOCATION_PERMISSION_DENIED,
                        BleErrorType.BLE_BLUETOOTH_DISABLED -> {
                            handleDisconnected()
                        }

                        else -> {
                            logE(
                                LogCategory.UI,
                                "Unhandled type [${it.bleError.bleErrorType.name}]"
                            )
                        }
                    }
                }
            }
        })

        // When the view model's tooltip timeout fires, the disconnected tooltip is hidden.
        bleDeviceViewModel.deviceDisconnectTooltipTimeoutLiveData.observe(
            viewLifecycleOwner,
            {
                CoroutineScope(Dispatchers.Main).launch {
                    binding.deviceDisconnectedTooltip.visibility = View.INVISIBLE
                }
            })

        // Every observer below, including the Gier ones, is registered only when refill is
        // allowed.
        if (!isRefillAllow()) return

        refillViewModel.events.observe(viewLifecycleOwner, ::onEvent)
        refillViewModel.viewState.observe(viewLifecycleOwner, ::render)

        // Gier on hides the refill button and label; Gier off shows them and restarts the
        // disconnected timer if one is already pending.
        mainActivityViewModel.isGierOnLiveData.observe(viewLifecycleOwner, {
            if (it) {
                binding.refillBtn.hide()
                binding.refillTv.hide()
            } else {
                binding.refillBtn.show()
                binding.refillTv.show()
                if (gierViewModel.timer != null) {
                    setGierDisconnectedTimer()
                }
            }

            if (!it) {
                // BLE updates were ignored while Gier was on, so the current status is reapplied
                // when it turns off. Only Disconnected and Configured are handled.
                when (val connectionState = bleDeviceViewModel.connectStatusLiveData.value) {
                    is BleConnectivityStatus.Disconnected -> {
                        // Already on the disconnected screen, so nothing is redone.
                        if (navController.currentDestination?.id == R.id.treatmentDeviceDisconnected) {
                            return@observe
                        }
                        if (!prerequisiteChecker.isBluetoothOn()) {
                            handleBluetoothRequired()
                        } else {
                            handleDisconnected()
                        }
                    }

                    is BleConnectivityStatus.Configured -> {
                        // The connected, completed and run-out screens all belong to a configured
                        // device, so none of them is replaced by the connected screen.
                        if (navController.currentDestination?.id == R.id.treatmentDeviceConnected) {
                            return@observe
                        }
                        if (navController.currentDestination?.id == R.id.treatmentCompleted) {
                            return@observe
                        }
                        if (navController.currentDestination?.id == R.id.treatmentRunOut) {
                            return@observe
                        }
                        handleConnected(connectionState.currentDeviceInitiator)
                    }

                    else -> {}
                }
            }
        })

        // Visibility also drives gierStateTv, the anchor that showGierPopUp aligns the tooltip to.
        gierViewModel.gierButtonStateLiveData.observe(viewLifecycleOwner, {
            binding.gierVideoBtn.isEnabled = it.isEnabled
            binding.gierVideoBtn.visibility = if (it.isVisible) View.VISIBLE else View.GONE
            binding.gierStateTv.visibility = if (it.isVisible) View.VISIBLE else View.GONE
        })

        gierViewModel.shouldTooltipAppearLiveData.observe(viewLifecycleOwner, {
            val popupWindow = gierViewModel.gierPopUpWindow
            // Shows the tooltip only when one exists and is not already showing, so repeated
            // emissions never stack it.
            if (popupWindow != null && !popupWindow.isShowing) showGierPopUp()
        })
    }

    private fun handleFailure(failure: BleConnectivityError) {
        // Resets to the disconnected screen before showing the dialog for the failure.
        handleDisconnected()
        when (failure) {
            is BleConnectivityError.BondingFailed -> {
                val title = R.string.bonding_failure_title
                showNativeErrorDialog(title)
            }
            is BleConnectivityError.AuthenticationFailed -> {
                showAuthErrorDialog()
            }
            else -> {
                val title = R.string.connecting_failure_title
                showNativeErrorDialog(title)
            }
        }
    }

    private fun showAuthErrorDialog() {
        logI(LogCategory.UI, "Showing auth failed dialog")
        // Uses the controller found from this fragment's own view, which belongs to the host this
        // fragment sits in, not the nested navController.
        view?.findNavController()?.navigateSafe(
            TreatmentFragmentDirections.navigateToAuthFailureDialogFragment()
        )
    }

    private fun showNativeErrorDialog(title: Int) {
        logI(LogCategory.UI, "Showing native error dialog")
        createOneButtonMaterialDialog(
            requireContext(),
            title,
            R.string.failure_content,
            android.R.string.ok
        ).show()
    }

    private fun popupToTop() {
        logD(LogCategory.UI, "Pop to top")
        // Pops the nested back stack down to the graph entry, so the following navigate replaces
        // the current screen instead of stacking on it.
        navController.popBackStack(R.id.nav_treatment, inclusive = false)
    }

    private fun handleNotFound(
        searchingType: SearchingType,
        deviceList: List<BleDevice>
    ) {
        // Only a Proximity search opens a dialog: the device picker when devices were found,
        // mapped to UI models, otherwise the not-found screen. Every search type then ends on the
        // disconnected screen.
        if (searchingType == SearchingType.Proximity) {
            if (deviceList.isNotEmpty()) {
                logI(LogCategory.UI, "Showing multiple devices dialog")
                view?.findNavController()?.navigateSafe(
                    TreatmentFragmentDirections.navigateToMultipleDeviceDialogFragment(
                        deviceList.map {
                            BleDeviceFoundUIModel(
                                it.address,
                                it.name,
                                it.recognizeDeviceType()
                            )
                        }.toTypedArray()
                    )
                )
            } else {
                view?.findNavController()?.navigateSafe(
                    TreatmentFragmentDirections.navigateToDeviceNotFoundFragment()
                )
            }
        }
        handleDisconnected()
    }

    private fun handleDisconnected() {
        // Unlike handleSearching and handleConnecting there is no early return, so each call pops,
        // navigates again and restarts the Gier timer.
        popupToTop()
        navController.navigate(R.id.treatmentDeviceDisconnected)
        handleDeviceDisconnectedTooltip()
        setGierDisconnectedTimer()
    }

    private fun handleBluetoothRequired() {
        // Avoids pushing a second Bluetooth-required screen; unlike other handlers it does not pop
        // first, so it sits on top of the current screen.
        if (navController.currentDestination?.id == R.id.treatmentBluetoothRequired) {
            return
        }
        navController.navigate(R.id.treatmentBluetoothRequired)
        handleDeviceDisconnectedTooltip()
    }

    private fun handleDeviceDisconnectedTooltip() {
        // The disconnected tooltip is considered only while the view model reports that treatment
        // is in progress.
        if (!bleDeviceViewModel.isAtTreatment()) {
            return
        }

        // The check runs on the IO dispatcher, and the view change is posted back to Main; the
        // coroutine is cancelled with the view lifecycle.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
            if (bleDeviceViewModel.shouldShowDeviceDisconnectedDuringTreatment()) {
                launch(Dispatchers.Main) {
                    binding.deviceDisconnectedTooltip.visibility = View.VISIBLE
                }
                // Records the display so the view model can decide later calls.
                bleDeviceViewModel.didShowDeviceDisconnectedTooltip()
                logI(LogCategory.UI, "Showing device disconnected tooltip")
            } else {
                logI(LogCategory.UI, "Not showing device disconnected tooltip")
            }
        }
    }

    private fun handleSearching() {
        if (navController.currentDestination?.id == R.id.treatmentSearching) {
            return
        }
        popupToTop()
        logD(LogCategory.UI, "TreatmentFragment searching state")
        navController.navigate(R.id.treatmentSearching)
    }

    private fun handleConnecting() {
        if (navController.currentDestination?.id == R.id.treatmentDeviceConnecting) {
            return
        }
        popupToTop()
        logD(LogCategory.UI, "TreatmentFragment connecting state")
        navController.navigate(R.id.treatmentDeviceConnecting)
    }

    private fun handleConnected(deviceInitiator: ConnectToDeviceInitiator) {
        logI(LogCategory.UI, "Connected with initiator = {$deviceInitiator}")

        // Stops the tooltip timer, then hides the tooltip after 3000 ms if the fragment is still
        // added; the coroutine dies with the view.
        bleDeviceViewModel.cancelDismissTimer()
        viewLifecycleOwner.lifecycleScope.launch {
            delay(3000)
            if (isAdded) {
                binding.deviceDisconnectedTooltip.visibility = View.INVISIBLE
            }
        }

        popupToTop()
        logD(LogCategory.UI, "TreatmentFragment connected state")
        navController.navigate(R.id.treatmentDeviceConnected)
        // A configured device ends the Gier disconnected countdown.
        cancelGierDisconnectedTimer()
    }

    private fun showRefillConfirmation() {
        // Uses the activity-level nav_host_fragment, so the refill dialog opens above the whole
        // screen rather than inside the nested graph.
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment)
            .navigate(R.id.refillDialogFragment)
    }

    private fun render(viewState: RefillViewState) {
        requireContext()
        logD(LogCategory.Device, "isRefillStatus = $viewState")
        // While loading, the progress bar replaces the refill button and label; otherwise the
        // reverse.
        if (viewState.isLoading) {
            binding.refillBtn.visibility = View.GONE
            binding.refillTv.visibility = View.GONE
            binding.refillProgressBar.visibility = View.VISIBLE
        } else {
            binding.refillBtn.visibility = View.VISIBLE
            binding.refillTv.visibility = View.VISIBLE
            binding.refillProgressBar.visibility = View.GONE
        }
    }

    private fun onEvent(event: Event) {
        // Only ShowRefillDialog is acted on; any other Event is ignored.
        when (event) {
            is RefillEvents.ShowRefillDialog -> {
                showRefillConfirmation()
            }
        }
    }

    private fun cancelGierDisconnectedTimer() {
        gierViewModel.timer?.cancel()
        // Set to null as well, so the isGierOnLiveData observer's null check sees no pending
        // timer.
        gierViewModel.timer = null
    }

    private fun setGierDisconnectedTimer() {
        // No timer starts when remainingTime is null; otherwise its minutes and seconds go in as
        // Ints, e.g. minutes 2 and seconds 30 pass 2 and 30.
        gierViewModel.remainingTime?.let {
            gierViewModel.setUpDisconnectedTimer(
                it.minutes.toInt(),
                it.seconds.toInt(),
                {
                    // On expiry the button returns to a default GierButtonState and the shared
                    // tooltip is dismissed.
                    gierViewModel.notifyGierButtonStateChange(
                     GierButtonState()
                    )
                    gierViewModel.gierPopUpWindow?.dismiss()
                }
            )
        }
    }

    private fun showGierPopUp() {
        // Shown below gierStateTv; the listeners below are set on the content view after every
        // show.
        gierPopUpWindow?.showAlignBottom(binding.gierStateTv)
        val popupRootView = gierPopUpWindow?.getContentView()
        val closeButton = popupRootView?.findViewById<AppCompatImageView>(R.id.ivTooltipClose)
        closeButton?.setOnClickListener {
            gierViewModel.didTooltipAppearInCurrentSession = true
            gierPopUpWindow?.dismiss()
        }
        val exploreButton = popupRootView?.findViewById<AppCompatButton>(R.id.btnTooltipExplore)
        exploreButton?.setOnClickListener{
            // Explore and play navigate only when online, but all three tooltip buttons set the
            // session flag and dismiss the tooltip either way.
            if (isOnline(requireContext())) {
                navController.navigate(R.id.gierFragment)
                gierViewModel.notifyIsTreatmentControllerConnected(true)
                AppSyncUserEvent(AppSyncUserEventContent.gierButtonClickedEvent).reportEvent()
                gierViewModel.notifyGierButtonStateChange(GierButtonState())
            }
            gierViewModel.didTooltipAppearInCurrentSession = true
            gierPopUpWindow?.dismiss()
        }
        val playButton = popupRootView?.findViewById<AppCompatButton>(R.id.btnToolTipPlayVideo)
        playButton?.setOnClickListener {
            if (isOnline(requireContext())) {
                // Play differs from explore only by passing isFirstTimePlay = true to the Gier
                // screen.
                val bundle = bundleOf().apply { putBoolean("isFirstTimePlay", true) }
                navController.navigate(R.id.gierFragment, bundle)
                gierViewModel.notifyIsTreatmentControllerConnected(true)
                AppSyncUserEvent(AppSyncUserEventContent.gierButtonClickedEvent).reportEvent()
                gierViewModel.notifyGierButtonStateChange(GierButtonState())
            }
            gierViewModel.didTooltipAppearInCurrentSession = true
            gierPopUpWindow?.dismiss()
        }

        val imageView = popupRootView?.findViewById<AppCompatImageView>(R.id.ivTooltip)

        imageView?.let {
            // Loads the tooltip image from localGierTooltipImageUrl, showing card_bg until it is
            // ready.
            Glide.with(requireContext())
                .load(gierViewModel.localGierTooltipImageUrl)
                .placeholder(R.drawable.card_bg)
                .into(it)
        }
    }
}
