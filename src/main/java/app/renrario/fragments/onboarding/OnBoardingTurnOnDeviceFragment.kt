/*
 * Shows the onboarding step where the user reports whether the device light is flashing, and sends
 * them on to the next step from that answer. In onViewCreated, navController is set first, and the
 * fragment may jump straight to the tutorial instead of building its screen. A "flashing" tap asks
 * PrerequisitesViewModel to check prerequisites. The answer comes back later on one of two
 * LiveData streams, and each stream navigates to the connect screen or the prerequisites screen. A
 * "not flashing" tap opens a support email, and a navigation result always leads to the connect
 * screen.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentOnBoardingTurnOnDeviceBinding
import app.renrario.extensions.email
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory.UI
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.navigation.NavigationResult
import app.renrario.utils.ToolbarUtils
import app.renrario.viewmodels.PrerequisitesViewModel
import app.renrario.viewmodels.UserViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingTurnOnDeviceFragment : Fragment(), NavigationResult {
    private var _binding: FragmentOnBoardingTurnOnDeviceBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null there.
     */
    private val binding get() = _binding!!
    private lateinit var navController: NavController
    private val args: OnBoardingTurnOnDeviceFragmentArgs by navArgs()

    // viewModel
    private val userViewModel: UserViewModel by viewModel()
    private val prerequisitesViewModel: PrerequisitesViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnBoardingTurnOnDeviceBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before anything else because checkNewStartDestination, the back handler and the
        // observers all navigate through it.
        this.navController = view.findNavController()

        // Returning early skips views, back handling and observers, so no observer can navigate
        // again from a screen that has already been left.
        if (checkNewStartDestination()) {
            return
        }

        initViews()
        initBackPress(navController) {
            // nothing left to pop: fall back to the settings graph
            if (!navController.popBackStack()) {
                Navigation.findNavController(requireActivity(), R.id.nav_host_settings).navigate(R.id.navigateToOrderDeviceFragment)
            }
        }
        initObservers()
    }

    private fun checkNewStartDestination(): Boolean {
        // A missing arguments bundle gives null, and a missing key gives the default false; both
        // compare unequal to true, so the normal screen is shown.
        if (arguments?.getBoolean("startOnboardingAtTutorial", false) == true) {
            val direction = OnBoardingTurnOnDeviceFragmentDirections.actionDirectlyToTutorial(args.actionItem, args.actionRoot)
            navController.navigate(direction)
            return true
        }
        return false
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initObservers() {
        // Observers are tied to viewLifecycleOwner, so they stop after onDestroyView; every
        // emission triggers one navigation.
        prerequisitesViewModel.allPrerequisitesOKLiveData.observe(viewLifecycleOwner) {
            logI(UI, "All prerequisites met")
            navController.navigate(OnBoardingTurnOnDeviceFragmentDirections.actionToConnectDevice(args.actionItem, args.actionRoot))
        }
        prerequisitesViewModel.prerequisitesRequiredLiveData.observe(viewLifecycleOwner) {
            logI(UI, "Not all prerequisites met")
            // Only actionItem is passed on this route; actionRoot is not.
            navController.navigate(OnBoardingTurnOnDeviceFragmentDirections.navigateToOnBoardingPrerequisites(args.actionItem))

        }
    }

    private fun initViews() {
        ToolbarUtils.addSingleActionItem(requireContext(), args.actionItem, binding.toolbar, navController)

        binding.btnLightIsFlashing.setOnClickListener {
            logI(UI, "Light is flashing clicked")
            // The outcome is not returned here; it arrives later through one of the two LiveData
            // streams observed in initObservers.
            prerequisitesViewModel.checkPrerequisites()
            AppSyncUserEvent(AppSyncUserEventContent.connectToDeviceOnboarding).reportEvent()
        }

        binding.btnLightNotFlashing.setOnClickListener {
            logI(UI, "Light not flashing clicked")
            // The support address is chosen from the user's country code.
            email(Constants.getSupportEmail(userViewModel.user.countryCode()))
        }
    }

    override fun onNavigationResult(result: Bundle?) {
        logD(UI, "onNavigationResult called with data[$result]")
        // The contents of result are only logged; any result, even null, leads to the connect
        // screen.
        navController.navigate(OnBoardingTurnOnDeviceFragmentDirections.actionToConnectDevice(args.actionItem, args.actionRoot))
    }
}
