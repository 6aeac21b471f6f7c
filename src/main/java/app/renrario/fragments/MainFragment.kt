/*
 * Hosts the app's main screen: a bottom navigation bar that drives a nested navigation host, plus
 * badges, Gier timers and start-up prompts. onCreate starts a BLE session for the stored
 * peripheral address and checks registration silently. onViewCreated wires LiveData observers,
 * builds the tab navigation, installs back handling, honours a one-shot "destination" argument and
 * may ask for the exact-alarm permission. initViews must run before initBackPress, because
 * navController is only assigned inside initBottomNavigation. onStop starts a Gier disconnected
 * timer and onResume may cancel it, alongside a device reconnect and badge and log checks.
 */
package app.renrario.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.ble.BleSessionManager
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.databinding.FragmentMainBinding
import app.renrario.extensions.findNestedFragmentById
import app.renrario.extensions.getColor
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.show
import app.renrario.extensions.toNavigationTab
import app.renrario.fragments.main.QuestionnaireFragmentArgs
import app.renrario.listeners.IntercomMessageNotificationListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.model.QuestionnaireMetadata
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.ui.refill.RefillViewModel
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.utils.reminders.showRequestReminderPermissionDialog
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.BaselineQuestionnaireViewModel
import app.renrario.viewmodels.GierViewModel
import app.renrario.viewmodels.LogsViewModel
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.PendingQuestionnaireViewModel
import app.renrario.viewmodels.StudySettingsViewModel
import com.google.android.material.badge.BadgeDrawable
import io.intercom.android.sdk.IntercomSpace
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainFragment : Fragment() {

    /**
     * Assigned in initBottomNavigation from the nested nav_host_main host; reading it earlier
     * throws because it is lateinit.
     */
    private lateinit var navController: NavController

    private val peripheralSharedPreferences: PeripheralSharedPreferences by inject()
    private val bleSessionManager: BleSessionManager by inject()

    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val questionnaireViewModel: BaselineQuestionnaireViewModel by viewModel()
    /**
     * Shared view models are scoped to the hosting activity, so their state is shared with other
     * screens; the others live only as long as this fragment.
     */
    private val pendingQuestionnaireViewModel: PendingQuestionnaireViewModel by sharedViewModel()
    private val logsViewModel by viewModel<LogsViewModel>()
    private val studySettingsViewModel: StudySettingsViewModel by viewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private val refillViewModel: RefillViewModel by sharedViewModel()
    private val gierViewModel: GierViewModel by sharedViewModel()

    private var _binding: FragmentMainBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; observers use viewLifecycleOwner so they
     * stop before _binding is cleared.
     */
    private val binding get() = _binding!!

    /**
     * Empty by default; initBottomNavigation may replace it with a popUpTo rule, and every tab
     * navigation in the selection listener uses the current value.
     */
    private var options = NavOptions.Builder().build()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, not on each view recreation, using the address stored
        // in preferences.
        bleSessionManager.startSession(peripheralSharedPreferences.address)
        studySettingsViewModel.checkSilentlyUserRegistration()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logD(LogCategory.UI, "Main fragment onViewCreated")
        initObservers()
        initViews()
        checkNotificationSettings()

        refillViewModel.initPharmacyData()

        // If the default tab (diary or treatment, per the view model) is already selected, the
        // task is sent to the background instead of finishing; otherwise the default tab is
        // selected, which runs the selection listener and navigates there.
        initBackPress(navController) {
            val defaultId = if (mainActivityViewModel.isDiaryDefaultScreen()) {
                R.id.diaryFragment
            } else {
                R.id.treatmentFragment
            }
            if (binding.bottomNavigationView.selectedItemId == defaultId) {
                requireActivity().moveTaskToBack(false)
            }
            binding.bottomNavigationView.selectedItemId = defaultId
        }
        // Only a "destination" argument opens a screen; the onboarding's exit hands an empty Bundle.
        arguments?.takeIf { it.containsKey("destination") }?.let {
            val destination = it.getInt("destination")
            // The key is removed because arguments outlive the view, so a recreated view would
            // otherwise navigate to the same screen again.
            it.remove("destination")
            logD(LogCategory.UI, "Destination $destination")
            when (destination) {
                R.id.notificationListFragment -> {
                    // Checks the item on the menu and navigates directly, so the selection
                    // listener's Messages branch, which opens Intercom instead of navigating, is
                    // not run.
                    binding.bottomNavigationView.menu.findItem(destination).isChecked = true
                    navController.navigate(destination)
                }
                R.id.questionnaireFragment -> {
                    // On API 33 and above the typed getParcelable is used; older versions use the
                    // untyped call with a safe cast, so a missing or wrong-typed value yields null
                    // metadata.
                    val questionnaireMetadata = arguments?.let {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                            it.getParcelable("metadata", QuestionnaireMetadata::class.java)
                        } else {
                            @Suppress("DEPRECATION")
                            it.getParcelable("metadata") as? QuestionnaireMetadata
                        }
                    }

                    val bundle = QuestionnaireFragmentArgs(
                        questionnaireMetadata
                    ).toBundle()
                    navController.navigate(destination, bundle)
                }
                else -> navController.navigate(destination)
            }
        }

        showDialogAskForReminderPermissionIfNeed()
    }

    override fun onStop() {
        super.onStop()
        // The timer counts down while the screen is stopped; when it fires, the Gier button
        // returns to a default GierButtonState and any open Gier pop-up is dismissed.
        setGierDisconnectedTimer()
    }

    private fun showDialogAskForReminderPermissionIfNeed() {
        if (mainActivityViewModel.shouldRequestReminderPermission()) {
            // The positive action closes the dialog before opening system settings.
            showRequestReminderPermissionDialog(requireContext()) { dialog, _ ->
                dialog.dismiss()
                openExactAlarmPermissionSettings()
            }
        }
    }

    private fun openExactAlarmPermissionSettings() {
        // The exact-alarm settings action exists only from API 31; below that, the dialog simply
        // closes.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            logD(LogCategory.UI, "openExactAlarmPermissionSettings for reminder permission")
            val intent = Intent(
                Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                Uri.parse("package:" + requireContext().packageName)
            )
            startActivity(intent)
        }
    }

    private fun initObservers() {
        // Both are attached to the fragment lifecycle, not the view lifecycle, so they receive
        // events across view recreations; the listener instance comes from Koin.
        lifecycle.addObserver(questionnaireViewModel)
        lifecycle.addObserver(get<IntercomMessageNotificationListener>())
        pendingQuestionnaireViewModel.showBadgeForPendingQuestionnairesLiveData.observe(
            viewLifecycleOwner,
            {
                if (it) {
                    showMoreBadge()
                } else {
                    removeMoreBadge()
                }
            }
        )
        logsViewModel.sendLogData.observe(
            viewLifecycleOwner,
            { serialNumber ->
                if (serialNumber != "NO") {
                    logsViewModel.sendLogToServer(serialNumber)
                }
            }
        )
        // The bar is hidden while ward signup is running and shown again when it completes.
        mainActivityViewModel.wardSignupStartedLiveData.observe(
            viewLifecycleOwner,
            {
                binding.bottomNavigationView.visibility = View.GONE
            }
        )
        mainActivityViewModel.wardSignupCompletedLiveData.observe(
            viewLifecycleOwner,
            {
                binding.bottomNavigationView.visibility = View.VISIBLE
            }
        )
        mainActivityViewModel.showIntercomRedDotLiveData.observe(viewLifecycleOwner) {
            if (it) {
                showMessagesBadge()
            } else {
                removeMessagesBadge()
            }
        }
        // The bar is hidden while Gier is on and shown when it turns off.
        mainActivityViewModel.isGierOnLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.bottomNavigationView.hide()
            } else {
                binding.bottomNavigationView.show()
            }
        }
    }

    private fun checkNotificationSettings() {
        mainActivityViewModel.checkNotificationSettings()
    }

    override fun onResume() {
        logI(LogCategory.UI, "MainFragment intercom onResume")
        super.onResume()
        // Each resume retries an automatic device connection and refreshes the questionnaire
        // badge, the pending log request (whose answer arrives through sendLogData) and the
        // Intercom UI.
        bleDeviceViewModel.connectToDevice(ConnectToDeviceInitiator.Auto)
        pendingQuestionnaireViewModel.checkBadgeNecessity()
        logsViewModel.checkSendLogRequest()
        mainActivityViewModel.refreshIntercomUI()
        cancelGierDisconnectedTimer()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        initBottomNavigation()
    }

    private fun initBottomNavigation() {
        // Non-null cast: throws if the container is missing or is not a NavHostFragment.
        val navHostFragment =
            childFragmentManager.findFragmentById(R.id.nav_host_main) as NavHostFragment
        navController = navHostFragment.navController
        // Both locals are captured by the listener below and persist for the life of this view;
        // treatment is assumed to be the first tab.
        var lastSelectedId = R.id.treatmentFragment
        var shouldSelect = true

        binding.bottomNavigationView.setOnItemSelectedListener {
            logD(LogCategory.UI, "bottomNavigationView selected menu item")
            // While shouldSelect is false, a selection is accepted without navigating or reporting
            // a tab change; this covers the delayed reselection in the Messages branch.
            if (shouldSelect) {
                when (it.itemId) {
                    R.id.diaryFragment -> {
                        shouldSelect = true
                        lastSelectedId = R.id.diaryFragment
                        AppSyncUserEvent(AppSyncUserEventContent.enterDiary).reportEvent()
                    }
                    R.id.myAnalyticsFragment -> {
                        shouldSelect = true
                        lastSelectedId = R.id.myAnalyticsFragment
                        AppSyncUserEvent(AppSyncUserEventContent.accessMyAnalytics).reportEvent()
                    }
                    R.id.notificationListFragment -> {
                        // Messages open in Intercom; the previous tab is reselected afterwards
                        shouldSelect = false
                        mainActivityViewModel.presentIntercom(IntercomSpace.Messages)
                        AppSyncUserEvent(AppSyncUserEventContent.enterMessagesFromTabBar).reportEvent()
                        logD(LogCategory.UI, "lastSelectedTab: ${lastSelectedId == R.id.treatmentFragment}")
                        binding.bottomNavigationView.postDelayed(
                            {
                                binding.bottomNavigationView.selectedItemId = lastSelectedId
                                shouldSelect = true
                            },
                            50
                        )
                        // Returning true lets the Messages item appear selected until the delayed
                        // reselection; no navigation or tab change is reported.
                        return@setOnItemSelectedListener true
                    }
                    else -> {
                        shouldSelect = true
                        lastSelectedId = it.itemId
                    }
                }
                // Non-Messages tabs navigate with the current options and report the new tab to
                // the view model.
                navController.navigate(it.itemId, null, options)
                mainActivityViewModel.onTabChanged(it.itemId.toNavigationTab())
            }
            true
        }
        // The listener is already installed, so the selectedItemId assignment below runs it and
        // navigates to treatment with the new popUpTo options; the flag is cleared so the push is
        // handled once.
        if (IntercomHandler.isIntercomPushed) {
            val defaultId = R.id.treatmentFragment
            // Pops up to and including treatment, without saving state, on each later tab
            // navigation.
            options = NavOptions.Builder()
                    .setPopUpTo(defaultId, true, false)
                    .build()
            IntercomHandler.isIntercomPushed = false
            binding.bottomNavigationView.selectedItemId = defaultId
            AppSyncUserEvent(AppSyncUserEventContent.chatWithUsPushNotification).reportEvent()
            mainActivityViewModel.presentIntercom(IntercomSpace.Messages)
        } else if (mainActivityViewModel.isDiaryDefaultScreen()) {
            val defaultId = R.id.questionnaireFragment
            val diaryId = R.id.diaryFragment
            options = NavOptions.Builder()
                .setPopUpTo(defaultId, true, false)
                .build()
            binding.bottomNavigationView.selectedItemId = diaryId
        }
        // Tapping an already selected tab does not navigate; only More reacts, by popping its
        // nested settings graph back to its start destination.
        binding.bottomNavigationView.setOnItemReselectedListener {
            logI(LogCategory.UI, it.title.toString() + " selected")
            if (it.itemId == R.id.moreFragment) {
                val navigationSettingsHostFragment = findNestedFragmentById(
                    R.id.nav_host_settings
                ) ?: return@setOnItemReselectedListener
                val settingsNavController = navigationSettingsHostFragment.findNavController()

                settingsNavController.popBackStack(
                    settingsNavController.graph.findStartDestination().id,
                    false
                )
            }
        }

        navController.addOnDestinationChangedListener { _, destination, arguments ->
            logD(LogCategory.UI, "destination[$destination]")
            logV(LogCategory.UI, "$arguments")
        }
        // Reports whichever tab is selected after the branches above; when one of them selected a
        // tab, the listener has already reported it once.
        val initialTab = binding.bottomNavigationView.selectedItemId.toNavigationTab()
        mainActivityViewModel.onTabChanged(initialTab)
    }

	private fun showMoreBadge() {
		// getOrCreateBadge reuses an existing badge, so repeated calls only recolour it.
		val badge: BadgeDrawable =
			binding.bottomNavigationView.getOrCreateBadge(R.id.moreFragment)
		badge.backgroundColor = getColor(R.color.hospital_green_two)
	}

	private fun removeMoreBadge() {
		binding.bottomNavigationView.removeBadge(R.id.moreFragment)
	}

	private fun showMessagesBadge() {
		val badge: BadgeDrawable =
			binding.bottomNavigationView.getOrCreateBadge(R.id.notificationListFragment)
		badge.backgroundColor = getColor(R.color.badge_red)
	}

	private fun removeMessagesBadge() {
		binding.bottomNavigationView.removeBadge(R.id.notificationListFragment)
	}

	private fun setGierDisconnectedTimer() {
		// A null remaining time means no timer is set up.
		val remainingTime = gierViewModel.remainingTime
		if (remainingTime != null) {
			gierViewModel.setUpDisconnectedTimer(
				remainingTime.minutes.toInt(),
				remainingTime.seconds.toInt()
			) {
				gierViewModel.notifyGierButtonStateChange(
					GierButtonState()
				)
				gierViewModel.gierPopUpWindow?.dismiss()
			}
		}
	}

	private fun cancelGierDisconnectedTimer() {
		// The timer is cancelled only while the device is at treatment; otherwise it keeps running
		// after resume.
		if (bleDeviceViewModel.isAtTreatment()) {
			gierViewModel.timer?.cancel()
			gierViewModel.timer = null
		}
	}
}
