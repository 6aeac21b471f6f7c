/*
 * Builds the settings menu screen: it fills in the user's name, gives each menu row a debounced
 * click handler that logs the tap and navigates, and shows or hides a badge from a view model
 * shared with the activity. The binding exists only between onCreateView and onDestroyView, and
 * navController is set in onViewCreated, so initViews and initObservers must run after both. While
 * the fragment is resumed, a destination listener switches the window's soft input mode. Each
 * resume also asks the shared view model to recheck the badge.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.databinding.FragmentSettingsMainBinding
import app.renrario.extensions.hide
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.PendingQuestionnaireViewModel
import app.renrario.viewmodels.ReviewEvent
import app.renrario.viewmodels.ReviewViewModel
import app.renrario.viewmodels.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class MoreMainFragment : Fragment() {

    private var _binding: FragmentSettingsMainBinding? = null
    /**
     * Non-null accessor that throws if read before onCreateView or after onDestroyView; the
     * observers use viewLifecycleOwner so they stop before the binding is cleared.
     */
    private val binding get() = _binding!!
    private lateinit var navController: NavController
    private val userViewModel: UserViewModel by viewModel()
    /**
     * sharedViewModel ties this instance to the activity, so badge state is shared with other
     * fragments of that activity, while the viewModel instances belong to this fragment alone.
     */
    private val pendingQuestionnaireViewModel: PendingQuestionnaireViewModel by sharedViewModel()
    private val reviewViewModel: ReviewViewModel by viewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private lateinit var onNavigatedListener: NavController.OnDestinationChangedListener
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Created once in onCreate so the same instance is added in onResume and removed in
        // onPause; a new lambda could not be removed. Pan mode applies only on
        // specialCodesFragment, and resize applies on every other destination.
        onNavigatedListener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.specialCodesFragment) {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            } else {
                activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsMainBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        initObservers()
    }

    override fun onResume() {
        super.onResume()
        // NavController calls a newly added listener at once with the current destination, so the
        // soft input mode is set as soon as the fragment resumes. Pairing this with removal in
        // onPause keeps the listener attached only while the fragment is resumed.
        navController.addOnDestinationChangedListener(onNavigatedListener)
        pendingQuestionnaireViewModel.checkBadgeNecessity()
    }


    override fun onPause() {
        super.onPause()
        navController.removeOnDestinationChangedListener(onNavigatedListener)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the old view hierarchy be released while the fragment
        // instance itself stays on the back stack.
        _binding = null
    }

    private fun initObservers() {
        pendingQuestionnaireViewModel.showBadgeForPendingQuestionnairesLiveData
            .observe(viewLifecycleOwner) { show ->
                if (show) {
                    binding.tvPostTreatmentNotificationBadge.show()
                } else {
                    binding.tvPostTreatmentNotificationBadge.hide()
                }
            }
        // Any emission, whatever its value, first navigates up from the current destination and
        // then opens reviewDialogFragment from the destination that is left.
        pendingQuestionnaireViewModel.showreviewDialogLiveData
            .observe(viewLifecycleOwner) { _ ->
                navController.navigateUp()
                navController.navigate(R.id.reviewDialogFragment)
            }
    }

    private fun initViews() {
        // Joins first and last name with a single space; the text is set once when the view is
        // built, so later changes to the user do not update it.
        binding.tvUserName.text =
            userViewModel.user.firstName() + " " + userViewModel.user.lastName()
        binding.profileContainer.setDebounceOnClickListener {
            logI(LogCategory.UI, "Profile clicked")
                navController.navigateSafe(MoreMainFragmentDirections.navigateToProfileFragment())
        }
        binding.tvAccountSettings.setDebounceOnClickListener {
            logI(LogCategory.UI, "Account settings clicked")
            navController.navigateSafe(MoreMainFragmentDirections.navigateToAccountSetings())
        }
        binding.tvPreventiveTreatment.setDebounceOnClickListener {
            logI(LogCategory.UI, "Preventive treatment clicked")
            navController.navigateSafe(MoreMainFragmentDirections.navigateToPreventiveTreatment())
        }
        binding.tvDevice.setDebounceOnClickListener {
            logI(LogCategory.UI, "Device clicked")
            navController.navigateSafe(MoreMainFragmentDirections.navigateToOrderDeviceFragment())
        }
        binding.tvHelp.setDebounceOnClickListener {
            logI(LogCategory.UI, "Help clicked")
            navController.navigateSafe(MoreMainFragmentDirections.navigateToHelpFragment())
        }
        binding.btnLanguage.setDebounceOnClickListener {
            logI(LogCategory.UI, "Language clicked")
            navController.navigateSafe(MoreMainFragmentDirections.navigateToLanguageFragment())
        }
        binding.tvPostTreatment.setDebounceOnClickListener {
            logI(LogCategory.UI, "Post treatment clicked")
            // This action comes from the top-level graph directions rather than from this
            // fragment's own directions.
            navController.navigateSafe(NavGraphDirections.navigateToQuestionnaire())
        }
        binding.tvAbout.setDebounceOnClickListener {
            logI(LogCategory.UI, "About clicked")
            AppSyncUserEvent(AppSyncUserEventContent.about).reportEvent()
            navController.navigateSafe(MoreMainFragmentDirections.navigateToAboutFragment())

        }
        binding.tvReview.setDebounceOnClickListener {
            logI(LogCategory.UI, "Review clicked")
            AppSyncUserEvent(AppSyncUserEventContent.loveNerivioWriteReview).reportEvent()
            // Unlike the other rows, this one does not navigate; it hands a review event, built
            // with the current context, to the fragment-scoped ReviewViewModel.
            reviewViewModel.handleEvent(ReviewEvent.ReviewNow(requireContext(), true))

        }
        // Chat is offered only to users in the USA
        if (!userViewModel.user.isUSA()) {
            binding.tvChat.hide()
            return
        }
        binding.tvChat.setDebounceOnClickListener {
            logI(LogCategory.UI, "Chat clicked")
            AppSyncUserEvent(AppSyncUserEventContent.chatWithUsMore).reportEvent()
            mainActivityViewModel.presentIntercom()
        }
    }
}
