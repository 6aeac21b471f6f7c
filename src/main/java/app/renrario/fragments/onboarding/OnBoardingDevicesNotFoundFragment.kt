/*
 * Shows the onboarding screen for when no device was found. It holds a list of three instruction
 * cards, a search-again button and a contact-support button. Search again asks
 * PrerequisitesViewModel to check prerequisites, and two LiveData observers act on the outcome. If
 * all prerequisites are OK, the fragment pops back to the connect-device screen. If some are
 * required, it opens the prerequisites screen with a Skip action. A back press pops to the
 * turn-on-device screen, and a navigation result pops to the connect-device screen.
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
import androidx.recyclerview.widget.LinearLayoutManager
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.adapters.OnBoardingDeviceNotFoundInstructionsAdapter
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentOnBoardingNoDevicesFoundBinding
import app.renrario.extensions.email
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.navigation.NavigationResult
import app.renrario.uimodels.DeviceNotFoundInstructionUIModel
import app.renrario.uimodels.ToolbarActionItem
import app.renrario.utils.ToolbarUtils
import app.renrario.viewmodels.PrerequisitesViewModel
import app.renrario.viewmodels.UserViewModel
import app.renrario.views.list.HorizontalMarginItemDecoration
import org.koin.androidx.viewmodel.ext.android.viewModelByClass

class OnBoardingDevicesNotFoundFragment : Fragment(), NavigationResult {

    private var _binding: FragmentOnBoardingNoDevicesFoundBinding? = null
    /**
     * This is non-null only between onCreateView and onDestroyView, and reading it outside that
     * window throws NullPointerException.
     */
    private val binding get() = _binding!!

    private val args: OnBoardingDevicesNotFoundFragmentArgs by navArgs()

    /**
     * This is assigned in onViewCreated before initViews, the back-press handler and the observers
     * use it. That order has to stay.
     */
    private lateinit var navController: NavController
    private val userViewModel by viewModelByClass(UserViewModel::class)
    private val prerequisitesViewModel by viewModelByClass(PrerequisitesViewModel::class)

    /**
     * Each entry pairs an instruction string with a drawable, and the adapter shows them in this
     * list order.
     */
    private val instructionsModel = listOf(
        DeviceNotFoundInstructionUIModel(R.string.onboarding_device_not_found_instruction_1, R.drawable.find_device_infinity),
        DeviceNotFoundInstructionUIModel(R.string.onboarding_device_not_found_instruction_2, R.drawable.find_phone),
        DeviceNotFoundInstructionUIModel(R.string.onboarding_device_not_found_instruction_3, R.drawable.find_place_infinity),
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardingNoDevicesFoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        initBackPress(navController) {
            // Passing false keeps onBoardingTurnOnDeviceFragment on the stack and shows it,
            // instead of removing it as well.
            navController.popBackStack(R.id.onBoardingTurnOnDeviceFragment, false)
        }
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view hierarchy be released while the fragment
        // itself may stay on the back stack.
        _binding = null
    }

    private fun initObservers() {
        // Tying the observer to viewLifecycleOwner stops delivery once the view is destroyed. The
        // emitted value is ignored, since only the event matters.
        prerequisitesViewModel.allPrerequisitesOKLiveData.observe(viewLifecycleOwner) {
            navController.popBackStack(R.id.onBoardingConnectDeviceFragment, false)
        }
        // The prerequisites screen opens with Skip as its toolbar action, whatever item this
        // screen itself received.
        prerequisitesViewModel.prerequisitesRequiredLiveData.observe(viewLifecycleOwner) {
            navController.navigate(
                NavGraphDirections.navigateToOnBoardingPrerequisites(ToolbarActionItem.Skip)
            )
        }
    }

    private fun initViews() {
        binding.run {
            // Adds the action item from the navigation arguments to the toolbar, and hands over
            // the NavController for the item to use.
            ToolbarUtils.addSingleActionItem(requireContext(), args.actionItem, binding.toolbar, navController)
            btnSearchAgain.setOnClickListener {
                logI(LogCategory.UI, "Search other devices clicked")
                // Navigation happens only later, through the observers in initObservers, once the
                // check publishes a result.
                prerequisitesViewModel.checkPrerequisites()
            }
            btnContactSupport.setOnClickListener {
                logI(LogCategory.UI, "Contact support clicked")
                // The support address is chosen by the user's country code.
                val email: String = Constants.getSupportEmail(userViewModel.user.countryCode())
                email(email)
            }
        }
        createRecyclerView()
    }

    private fun createRecyclerView() {
        binding.run {
            instructions.layoutManager = LinearLayoutManager(activity)
            instructions.adapter = OnBoardingDeviceNotFoundInstructionsAdapter(instructionsModel)
            // The dimension is read as a float in pixels and truncated to an Int, so 16.7 becomes
            // 16.
            instructions.addItemDecoration(HorizontalMarginItemDecoration(resources.getDimension(R.dimen.on_boarding_rv_margin).toInt()))
        }
    }

    override fun onNavigationResult(data: Bundle?) {
        logD(LogCategory.UI, "onNavigationResult called with data[${data}]")
        // Every result, including null data, leads to the same pop back to the connect-device
        // screen, and that screen stays on the stack.
        navController.popBackStack(R.id.onBoardingConnectDeviceFragment, false)
    }
}
