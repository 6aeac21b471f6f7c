/*
 * Builds the help screen in settings. Most rows log a UI event and report an AppSync user event,
 * then open a URL, navigate through HelpFragmentDirections, or start an email or phone call. The
 * user cached in UserRepository is read once during view setup. It decides which support group is
 * visible, which regional phone and email the rows show and use, and whether the data-privacy row
 * appears. The data-privacy row asks GdprViewModel for consent flags: the LiveData result
 * navigates to the non-mandatory privacy screen, and a network failure on the view model's subject
 * shows a dialog.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentHelpBinding
import app.renrario.extensions.email
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.launchUrlContent
import app.renrario.extensions.launchUrlWithChromeTabs
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.phone
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.repositories.UserRepository
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.GdprState
import app.renrario.viewmodels.GdprViewModel
import app.renrario.viewmodels.MainActivityViewModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Contains useful link for the user such as user manual
 * FAQ and troubleshooting.
 */
class HelpFragment : Fragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView.
     */
    private var _binding: FragmentHelpBinding? = null
    /**
     * Throws if read while _binding is null, that is, before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated; listeners or observers that read it before then would throw
     * UninitializedPropertyAccessException.
     */
    lateinit var navController: NavController
    private val gdprViewModel: GdprViewModel by viewModel()
    //Only used to generate the URL for the device user manual
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    /**
     * Shared with the hosting activity through Koin's sharedViewModel; here it is used only to
     * signal that an API call returned when the GDPR request fails.
     */
    val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private val userRepository: UserRepository by inject()
    /**
     * Keeps the subscription made in initObservers so onDestroyView can dispose it.
     */
    private var gdprSubscription: Disposable? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        _binding = FragmentHelpBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initViews and initObservers, because their click handlers and
        // observers call navController.
        navController = view.findNavController()
        initBackPress(navController)
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Stops GDPR state events from reaching onNetworkFailed once the view is gone; setting it
        // to null lets a later view create a fresh subscription.
        gdprSubscription?.dispose()
        gdprSubscription = null
    }

    private fun initViews() = binding.apply {
        // Read once, so every country check below reflects the user as cached when the view was
        // created, not later changes.
        val cachedUser = userRepository.cachedUser
        toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        tvUserManual.setOnClickListener {
            logI(LogCategory.UI,"UserManual clicked")
            AppSyncUserEvent(AppSyncUserEventContent.userManual).reportEvent()
            // The view model returns a URL and a flag; when the flag is true the URL goes to
            // launchUrlWithChromeTabs, otherwise to launchUrlContent.
            val (url, hasInstructionalVideo) = bleDeviceViewModel.generateDeviceUserManualUrl()
            if(hasInstructionalVideo){
                // context is null when the fragment is detached, and in that case the tap does
                // nothing.
                context?.let {context ->
                    context.launchUrlWithChromeTabs(url)
                }
            }
            else{
                launchUrlContent(url)
            }
        }

        tvFAQ.setOnClickListener {
            logI(LogCategory.UI,"FAQ clicked")
            AppSyncUserEvent(AppSyncUserEventContent.FAQ).reportEvent()
            launchUrlContent(Constants.getLocalizedFaqLink())
        }
        tvTroubleshooting.setOnClickListener {
            logI(LogCategory.UI,"Troubleshooting clicked")
            AppSyncUserEvent(AppSyncUserEventContent.troubleshooting).reportEvent()
            launchUrlContent(Constants.getLocalizedTroubleshootingLink())
        }
        tvTerms.setDebounceOnClickListener {
            logI(LogCategory.UI,"Terms and conditions clicked")
            AppSyncUserEvent(AppSyncUserEventContent.termsAndConditions).reportEvent()
            navController.navigateSafe(
                HelpFragmentDirections.navigateToTermsAndConditionsFragment()
            )
        }
        tvCustomerSupportPhone.setOnClickListener {
            phoneTap(getString(R.string.customer_support_phone_1))
        }
        tvCustomerSupportPhone2.setOnClickListener {
            phoneTap(getString(R.string.customer_support_phone_2))
        }

        // The first matching country wins, checked in the order India, Germany, Spain, United
        // Kingdom, South Africa; any other user, Israel included, dials
        // customer_support_phone_isr. For example, a Spanish user dials
        // customer_support_phone_spain.
        tvCustomerSupportPhoneIL.setOnClickListener {
            when {
                cachedUser.isIndia() -> {
                    phoneTap(getString(R.string.customer_support_phone_india))
                }
                cachedUser.isGermany() -> {
                    phoneTap(getString(R.string.customer_support_phone_germany))
                }
                cachedUser.isSpain() -> {
                    phoneTap(getString(R.string.customer_support_phone_spain))
                }
                cachedUser.isUnitedKingdom() -> {
                    phoneTap(getString(R.string.customer_support_phone_united_kingdom))
                }
                cachedUser.isSouthAfrica() -> {
                    phoneTap(getString(R.string.customer_support_phone_south_africa))
                }
                else -> {
                    phoneTap(getString(R.string.customer_support_phone_isr))
                }
            }
        }

        tvCustomerSupportEmail.setOnClickListener {
            emailTap(getString(R.string.customer_support_email))
        }
        // Uses the same country order as the phone row, and the fallback is
        // customer_support_email_isr.
        tvCustomerSupportEmailIL.setOnClickListener {
            when {
                cachedUser.isIndia() -> {
                    emailTap(getString(R.string.customer_support_email_india))
                }
                cachedUser.isGermany() -> {
                    emailTap(getString(R.string.customer_support_email_germany))
                }
                cachedUser.isSpain() -> {
                    emailTap(getString(R.string.customer_support_email_spain))
                }
                cachedUser.isUnitedKingdom() -> {
                    emailTap(getString(R.string.customer_support_email_united_kingdom))
                }
                cachedUser.isSouthAfrica() -> {
                    emailTap(getString(R.string.customer_support_email_south_africa))
                }
                else -> {
                    emailTap(getString(R.string.customer_support_email_isr))
                }
            }
        }
        // Users in any of these six countries see the regional group and not the US group; every
        // other user sees only the US group. For example, a German user gets groupSupportInfoIL
        // with the German details set below.
        if(cachedUser.isIsrael() || cachedUser.isIndia() ||
            cachedUser.isGermany() || cachedUser.isSpain() || 
            cachedUser.isUnitedKingdom() || cachedUser.isSouthAfrica()) {
            groupSupportInfoUS.isVisible = false
            groupSupportInfoIL.isVisible = true
        } else {
            groupSupportInfoUS.isVisible = true
            groupSupportInfoIL.isVisible = false
        }
        tvInstructionalVideos.setDebounceOnClickListener {
            logI(LogCategory.UI,"Instructional videos clicked")
            navController.navigateSafe(
                HelpFragmentDirections.navigateToInstructionalVideos()
            )
        }
        tvInstructions.setDebounceOnClickListener {
            logI(LogCategory.UI,"Patch instructions clicked")
            navController.navigateSafe(HelpFragmentDirections.navigateToPatchInstructionsFragment())
        }
        tvDataPrivacy.setDebounceOnClickListener {
            logI(LogCategory.UI,"Data privacy clicked")
            // This only starts the request; navigation happens when getConsentsFlagsLiveData emits
            // in initObservers.
            gdprViewModel.getUserConsentsFlags()
        }

        // The row stays visible only when isGdpr is true and isMinor is false.
        if(!cachedUser.isGdpr || cachedUser.isMinor){
            tvDataPrivacy.hide()
        }

        // change support info to match the user's country
        if (cachedUser.isIndia()) {
            // No branch matches an Israeli user, so the regional rows keep the text the layout
            // gives them; each text set here matches the number or address the click handlers
            // above use for that country.
            tvCustomerSupportEmailIL.text = getString(R.string.customer_support_email_india)
            tvCustomerSupportPhoneIL.text = getString(R.string.customer_support_phone_india)
        }
        if (cachedUser.isGermany()) {
            tvCustomerSupportEmailIL.text = getString(R.string.customer_support_email_germany)
            tvCustomerSupportPhoneIL.text = getString(R.string.customer_support_phone_germany)
        }
        if (cachedUser.isSpain()) {
            tvCustomerSupportEmailIL.text = getString(R.string.customer_support_email_spain)
            tvCustomerSupportPhoneIL.text = getString(R.string.customer_support_phone_spain)
        }
        if (cachedUser.isUnitedKingdom()) {
            tvCustomerSupportEmailIL.text = getString(R.string.customer_support_email_united_kingdom)
            tvCustomerSupportPhoneIL.text = getString(R.string.customer_support_phone_united_kingdom)
        }
        if (cachedUser.isSouthAfrica()) {
            tvCustomerSupportEmailIL.text = getString(R.string.customer_support_email_south_africa)
            tvCustomerSupportPhoneIL.text = getString(R.string.customer_support_phone_south_africa)
        }
    }

    /**
     * Relies on navController already being set; the LiveData observer is tied to
     * viewLifecycleOwner and stops with the view, while the Rx subscription has to be disposed in
     * onDestroyView.
     */
    fun initObservers(){
        gdprViewModel.getConsentsFlagsLiveData.observe(
                viewLifecycleOwner
        ) {
            // Navigates on every emission, whatever the flag values are.
            navController.navigateSafe(
                    HelpFragmentDirections.navigateToNonMandatoryDataPrivacy()
            )
        }
        // Subscription is set up on the io scheduler and events are delivered on the main thread,
        // so onNetworkFailed can show a dialog.
        gdprSubscription = gdprViewModel.subject
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe {
                    // Only NetworkCallFailed has an effect; the other states are ignored on this
                    // screen.
                    when (it) {
                        is GdprState.ConsentLoaded -> {
                        }
                        is GdprState.NetworkCallFailed -> {
                            onNetworkFailed()
                        }
                        is GdprState.ConsentAccepted -> {
                        }
                        is GdprState.DenialConfirmed -> {
                        }
                    }
                }

    }
    private fun onNetworkFailed() {
        // The activity view model is notified before the dialog is shown; requireContext throws if
        // the fragment is no longer attached.
        mainActivityViewModel.notifyAPICallReturned()
        createOneButtonMaterialDialog(
            requireContext(),
            R.string.daily_offline_title,
            R.string.try_again,
            R.string.dismiss
        ).show()
    }

    /**
     * emailTap and phoneTap report the same contactCustomerSupport event and differ only in the
     * extension they call with the given value.
     */
    private fun emailTap(address : String) {
        logI(LogCategory.UI,"Customer support email clicked")
        AppSyncUserEvent(AppSyncUserEventContent.contactCustomerSupport).reportEvent()
        this.email(address)
    }
    private fun phoneTap(phone : String) {
        logI(LogCategory.UI,"Customer support phone clicked")
        AppSyncUserEvent(AppSyncUserEventContent.contactCustomerSupport).reportEvent()
        this.phone(phone)
    }
}
