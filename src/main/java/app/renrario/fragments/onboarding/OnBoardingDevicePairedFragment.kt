/*
 * Shows the onboarding screen that confirms a device was paired. It fills the screen's texts
 * according to the paired device's type and routes the user's choices onward. onViewCreated first
 * stores the NavController, then sets up the views, the back handler and the observers, since all
 * three rely on it. The "learn how to place" button does not navigate by itself. It hands
 * directions to OnBoardingViewModel, and any actual navigation happens when that view model's
 * navigationCommandLiveData emits a command, which initObservers passes to the NavController.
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
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.ble.enums.DeviceType
import app.renrario.databinding.FragmentOnBoardingDevicePairedBinding
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.NavigationCommand
import app.renrario.viewmodels.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingDevicePairedFragment : Fragment() {

    /**
     * Resolved lazily from the fragment arguments on first use, which is the learn-button click. A
     * missing or null argument therefore throws only at that moment.
     */
    private val args: OnBoardingDevicePairedFragmentArgs by navArgs()
    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()
    private val onBoardingViewModel: OnBoardingViewModel by viewModel()
    private lateinit var navController: NavController

    /**
     * Non-null only between onCreateView and onDestroyView, so the binding getter throws a
     * NullPointerException if it is used outside that window.
     */
    private var _binding: FragmentOnBoardingDevicePairedBinding? = null
    private val binding: FragmentOnBoardingDevicePairedBinding
        get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardingDevicePairedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the three calls below, because each of them uses navController and it is
        // lateinit.
        navController = view.findNavController()

        initViews()
        // Back press leads to the main destination instead of returning to the previous onboarding
        // step.
        initBackPress(navController) {
            navController.navigate(NavOnboardingDirections.navToMain())
        }
        initObservers()
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner, so the observer stops once the view is destroyed and never
        // navigates with a released binding or controller.
        onBoardingViewModel.navigationCommandLiveData.observe(viewLifecycleOwner) { command ->
            when (command) {
                is NavigationCommand.NavigateTo -> {
                    navController.navigate(command.resId)
                }

                is NavigationCommand.NavigateWithDirections -> {
                    navController.navigate(command.directions)
                }

                is NavigationCommand.HandleError -> {
                    // Errors are only logged, and the user sees no change on screen.
                    logD(LogCategory.UI, command.message)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not keep the destroyed view hierarchy
        // alive.
        _binding = null
    }

    private fun initViews() {
        val deviceInfo = bleDeviceViewModel.deviceInfo
        logD(LogCategory.UI, "initViews deviceInfo: $deviceInfo")
        deviceInfo.let {
            // NERIVIO and UNKNOWN share the default texts and INFINITY gets its own. Any other
            // type leaves whatever texts the layout defines.
            when (it.deviceType) {
                DeviceType.NERIVIO, DeviceType.UNKNOWN -> {
                    binding.tvTitle.text = getString(R.string.onboarding_device_paired_title)
                    binding.tvDescription.text =
                        getString(R.string.onboarding_device_paired_description)
                    binding.btnLearnHowToPlace.text =
                        getString(R.string.onboarding_device_paired_action_button)
                    binding.tvTip.text = getString(R.string.onboarding_device_paired_tip)
                }
                DeviceType.INFINITY -> {
                    binding.tvTitle.text = getString(R.string.infinity_onboarding_device_paired_title)
                    binding.tvDescription.text = getString(R.string.infinity_onboarding_device_paired_description)
                    binding.btnLearnHowToPlace.text = getString(R.string.infinity_onboarding_device_paired_action_button)
                    binding.tvTip.text = getString(R.string.infinity_onboarding_device_paired_tip)
                }
                else -> { }
            }
        }

        // set listeners
        binding.btnLearnHowToPlace.setOnClickListener {
            logI(LogCategory.UI, "Learn how to place clicked")
            // Both navigation arguments are forwarded unchanged to the patch-instructions
            // destination.
            val directions =
                OnBoardingDevicePairedFragmentDirections.actionToPatchInstructions(
                    args.actionItem,
                    args.actionRoot
                )
            onBoardingViewModel.proceedToNextPhaseWithDirections(directions)
        }

        binding.btnDoItLater.setOnClickListener {
            logI(LogCategory.UI, "I'll do it later clicked")
            // With inclusive = false, orderDeviceFragment stays on top. If it is on the back stack
            // the user returns there. If it is absent, popBackStack returns false and the user
            // goes to main instead.
            if (!navController.popBackStack(R.id.orderDeviceFragment, false)) {
                navController.navigate(NavOnboardingDirections.navToMain())
            }
        }
    }
}
