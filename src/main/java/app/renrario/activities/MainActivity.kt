/*
 * Hosts the app's navigation graph and turns MainActivityViewModel's LiveData events into UI
 * actions: showing or hiding the progress dialog, navigating after logout or a mobile-data
 * download request, and re-applying translated strings. A language change sets a flag in private
 * preferences and recreates the activity, and the next onStart reads that flag to skip the
 * language check once. The destination listener is built in onCreate, added in onStart and removed
 * in onStop. While the user is logged in, onResume refreshes user data on the IO dispatcher, then
 * syncs the BLE device type on the main thread. getDelegate wraps the AppCompat delegate so
 * inflated views and resources go through Restring.
 */
package app.renrario.activities

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.ViewPumpAppCompatDelegate
import androidx.appcompat.widget.ContentFrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.work.WorkInfo
import app.renrario.R
import app.renrario.activities.interfaces.BackNavigationSupport
import app.renrario.databinding.ActivityMainBinding
import app.renrario.extensions.ProgressBarDisplay
import app.renrario.extensions.set
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logV
import app.renrario.navigation.NavigationResult
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository
import app.renrario.utils.Dialog
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.NavCoordinatorViewModel
import dev.b3nedikt.reword.Reword
import dev.b3nedikt.restring.Restring
import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AppCompatActivity(), BackNavigationSupport, ProgressBarDisplay {

    private lateinit var binding: ActivityMainBinding

    private lateinit var navController: NavController
    private lateinit var onNavigatedListener: NavController.OnDestinationChangedListener
    private val mainActivityViewModel: MainActivityViewModel by viewModel()
    private val navCoordinatorViewModel: NavCoordinatorViewModel by viewModel()
    internal val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    /**
     * Injected progress dialog shared by showProgressBar and hideProgressBar; it also observes
     * this activity's lifecycle.
     */
    private val progressDialog: Dialog by inject()

    /**
     * Built lazily and cached by getDelegate so every call returns the same wrapper.
     */
    private var appCompatDelegate: AppCompatDelegate? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        lifecycle.addObserver(progressDialog)
        lifecycle.addObserver(mainActivityViewModel)

        // The nav host lives in the inflated layout, so this lookup must come after
        // setContentView.
        navController = findNavController(R.id.nav_host_fragment)

        val bundle = intent.extras
        logD(LogCategory.UI, "MAinactivity bundle: ${bundle?.getInt("alarm_request_code_extra")}")

        //region [ observers ]
        initObservers()
        //endregion

        onNavigatedListener = NavController.OnDestinationChangedListener { controller, destination, arguments ->
            logD(LogCategory.UI, "MainActivity navigate to " + destination.label)
            // Picks the window background per destination; any id not listed falls back to
            // login_background, the same as eulaFragment.
            when (destination.id) {
                R.id.aboutFragment,
                R.id.moreFragment,
                R.id.profileFragment,
                R.id.questionnaireFragment -> {
                    window.setBackgroundDrawableResource(R.color.charcoal_grey)
                }
                R.id.eulaFragment -> {
                    window.setBackgroundDrawableResource(R.drawable.login_background)
                }
                R.id.mainFragment, R.id.mainPrerequisitesDialogFragment -> {
                    window.setBackgroundDrawableResource(R.drawable.gradient_grey)
                }
                else -> {
                    window.setBackgroundDrawableResource(R.drawable.login_background)
                }
            }
        }

    }

    override fun onStart() {
        super.onStart()
        // The listener built in onCreate is added here and removed in onStop, so backgrounds only
        // change while the activity is started.
        navController.addOnDestinationChangedListener(onNavigatedListener)

        val sharedPref = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
        val langChangedFlag = sharedPref.getBoolean(languageChangedKey, false)

        // Example: a language change stores true and calls recreate(); the new instance's onStart
        // reads true, skips checkLanguage and stores false, so the check runs again only on a
        // later start instead of looping into another recreate.
        if(!langChangedFlag) {
            // checkLanguage runs on the IO dispatcher, off the main thread.
            CoroutineScope(Dispatchers.IO).launch() {
                if(mainActivityViewModel.checkLanguage()) {
                    mainActivityViewModel.requireLanguageChange()
                }
            }
        } else {
            val pref = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            pref[languageChangedKey] = false
        }
    }

    override fun onStop() {
        // The BLE view model is told about going to the background before the superclass stops the
        // activity.
        bleDeviceViewModel.onAppWentToBackground()
        super.onStop()
        navController.removeOnDestinationChangedListener(onNavigatedListener)
    }

    private fun initObservers()
    {
        // Each API call start shows the dialog, and each return hides it.
        mainActivityViewModel.apiCallExecutedLiveData.observe(this@MainActivity) {
            showProgressBar()
        }

        mainActivityViewModel.apiCallReturnedLiveData.observe(this@MainActivity) {
            hideProgressBar()
        }

        mainActivityViewModel.autoLogoutWorkInfoLiveData.observe(this@MainActivity) { listOfWorkInfos ->
            // If there are no matching work info, only log it
            if (listOfWorkInfos.isNullOrEmpty()) {
                logV(LogCategory.UI, "listOfWorkInfos is empty or null")
                return@observe
            }

            // Only the first work info's status is checked.
            val workInfo = listOfWorkInfos[0]

            // The worker's own sign-out cancels all work, itself included, so a work that ran
            // ends cancelled; one cancelled before it ran (the app came back in time), or still
            // pending or running, leaves the current screen unchanged.
            if (workInfo.state.isFinished && workInfo.runAttemptCount > 0) {
                logV(LogCategory.UI, "Worker finished. Navigating to next screen action id")
                // getNextScreenActionId supplies the action that leaves the current screen after
                // an auto-logout.
                navController.navigate(navCoordinatorViewModel.getNextScreenActionId())
            }
        }

        mainActivityViewModel.languageChangeLiveData.observe(this@MainActivity) {
            val pref = getSharedPreferences(prefsName, Context.MODE_PRIVATE)
            // The flag must be written before recreate() so the next instance's onStart sees it
            // and skips the language check.
            pref[languageChangedKey] = true
            recreate()
        }

        mainActivityViewModel.downloadOnNotWifi.observe(this@MainActivity) {
            logD(LogCategory.UI, "Requested download while on mobile network, will prompt the user")
            // Opens the warning screen so the user can decide about downloading over mobile data.
            navController.navigate(R.id.downloadOnMobileWarningFragment)
        }

        mainActivityViewModel.logoutDueTokenExpirationLiveData.observe(this@MainActivity) {
          // Token expiry leads to the same navigation as a finished auto-logout worker.
          logV(LogCategory.UI, "Worker finished. Navigating to next screen action id")
            navController.navigate(navCoordinatorViewModel.getNextScreenActionId())
        }

         mainActivityViewModel.readyFetchTranslationLiveData.observe(this@MainActivity) { data ->
            val (language, languageId) = data
            // The pair is unpacked as (language, languageId), but the call takes languageId first.
            mainActivityViewModel.fetchLanguageTranslation( languageId,language)

        }

        mainActivityViewModel.translationUpdatedLiveData.observe(this@MainActivity) { data ->
            logD(LogCategory.UI, "translation update triger: currLangTranslationLiveData:")
            // Existing views are re-worded first, and then the view model is asked to update the
            // non-mandatory texts.
            updateView()
            mainActivityViewModel.triggerNonMandatoryTextUpdate()
        }

    }

    private fun updateView() {
        // Reword walks the content view hierarchy and re-applies string resources to views already
        // on screen; the !! throws if the content frame is not found.
        Reword.reword(window.decorView.findViewById<ContentFrameLayout>(android.R.id.content)!!)
    }

    override fun showProgressBar() {
        progressDialog.show(this)
    }

    override fun hideProgressBar() {
        progressDialog.dismiss()
    }

    override fun navigateBackWithResult(result: Bundle) {
        // The result is delivered to the first fragment of the nav host's child fragment manager
        // once its back stack has changed.
        val fragment = supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val fragmentManager = fragment?.childFragmentManager

        // Delegates.notNull lets the lambda below refer to its own listener so it can unregister
        // itself.
        var backStackListener: FragmentManager.OnBackStackChangedListener by Delegates.notNull()
        backStackListener = FragmentManager.OnBackStackChangedListener {
            // Reads index 0 of the child manager's fragments once the pop has changed the back
            // stack, so it gets the fragment that is now showing.
            val managedFragment = fragmentManager?.fragments?.get(0)
            if (managedFragment is NavigationResult)
                managedFragment?.onNavigationResult(result)
            // Unregister after the first delivery.
            fragmentManager?.removeOnBackStackChangedListener(backStackListener)
        }
        // Registered before popBackStack so the change caused by that pop triggers delivery.
        fragmentManager?.addOnBackStackChangedListener(backStackListener)

        navController.popBackStack()
    }

    override fun dialogWithResult(result: Bundle) {
        // The result is delivered to the first fragment of the nav host that shows the onboarding:
        // More's settings host while it is shown (its graph includes nav_onboarding), else the
        // activity's.
        val fragment = findViewById<View>(R.id.nav_host_settings)?.let { FragmentManager.findFragment<Fragment>(it) }
            ?: supportFragmentManager.findFragmentById(R.id.nav_host_fragment)
        val fragmentManager = fragment?.childFragmentManager

        // Unlike navigateBackWithResult, nothing is popped, so the result goes straight to the
        // fragment currently in the host.
        val managedFragment = fragmentManager?.fragments?.get(0)
        if (managedFragment is NavigationResult)
            managedFragment?.onNavigationResult(result)
    }

    override fun onResume() {
        super.onResume()

        // Refreshes only for a logged-in user; otherwise onResume does nothing extra.
        if (mainActivityViewModel.isLoggedIn()) {
            CoroutineScope(Dispatchers.IO).launch {
                val featuresRepository = get<UserFeaturesRepository>()
                // Features, the ProCare status and the three settings checks run one after another
                // on the IO dispatcher, in this order.
                featuresRepository.refreshFeatures()
                val userRepository = get<UserRepository>()
                userRepository.updateUserProCareStatus()
                mainActivityViewModel.checkReminderSetting()
                mainActivityViewModel.checkNumOfTreatmentsSettings()
                mainActivityViewModel.checkNumOfGIERSettings()
                withContext(Dispatchers.Main) {
                    // Runs on the main thread only after all the IO refreshes above have finished.
                    bleDeviceViewModel.synchronizeLastConnectedDeviceType()
                }
            }
        }
    }

    override fun getDelegate(): AppCompatDelegate {
        if (appCompatDelegate == null) {
            // Restring.wrapContext wraps each base context so string lookups resolve through
            // Restring's translations.
            appCompatDelegate = ViewPumpAppCompatDelegate(
                super.getDelegate(),
                this,
                wrapContext = { base -> Restring.wrapContext(base) }
            )
        }
        return appCompatDelegate!!
    }

    companion object {
        /**
         * Private preferences file and key for the flag that a language-triggered recreate
         * happened.
         */
        private const val prefsName = "MainActivityPrefs"
        private const val languageChangedKey = "pref.LanguageChangedKey"
    }
}
