/*
 * Runs the second step of the onboarding electrode conductivity test. When the view is created, it
 * wires the toolbar skip action and back handling, asks the view model to start the electrode
 * test, and then watches view-model LiveData to decide where to go next. A treatment end reason of
 * AUTO_COMPLETE leads to the good-result screen. A no-load end reason or a disconnection leads to
 * the bad-result screen with matching text. The incoming actionItem and actionRoot arguments are
 * passed on to whichever result screen is opened.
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
import app.renrario.ble.BleConnectivityStatus
import app.renrario.databinding.FragmentOnBoardingElectrodeConductivityTestStep2Binding
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.model.EndTreatmentReason
import app.renrario.utils.ToolbarUtils
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingElectrodeConductivityTestStep2Fragment : Fragment() {

  private lateinit var navController: NavController
  private val args: OnBoardingElectrodeConductivityTestStep2FragmentArgs by navArgs()
  private var _binding: FragmentOnBoardingElectrodeConductivityTestStep2Binding? = null

  /**
   * This throws if read before onCreateView or after onDestroyView. The observers use
   * viewLifecycleOwner, so they stop before the backing field is cleared.
   */
  private val binding get() = _binding!!

  private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentOnBoardingElectrodeConductivityTestStep2Binding.inflate(inflater,
        container,
        false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // This must be assigned before the toolbar, back-press and observer lambdas are set up,
    // because each of them uses navController.
    navController = view.findNavController()

    // The lambda runs when the single action item is clicked and only asks the view model to stop
    // the treatment. Any other effect of the click is left to ToolbarUtils.
    ToolbarUtils.addSingleActionItem(binding.toolbar,
        navController,
        args.actionItem,
        args.actionRoot) {
      logD(LogCategory.UI, "onViewCreated: skip clicked so send stop command")
      bleDeviceViewModel.notifyStopTreatmentClicked()
    }


    // Back leaves the onboarding flow for main rather than returning to the previous step.
    initBackPress(navController) {
      navController.navigate(NavOnboardingDirections.navToMain())
    }

    // The start request is sent on every view creation, including when the screen is shown again
    // from the back stack. The observers are attached right after it, and LiveData hands a new
    // observer its current value, so a result posted before that point is still delivered.
    bleDeviceViewModel.notifyStartElectrodeTestClicked()

    initObservers()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    _binding = null
  }


  private fun initObservers() {

    // The start success and failure signals are only logged. Navigation depends solely on the end
    // reason and the connection status below.
    bleDeviceViewModel.deviceStartElectrodeTestSucceedLiveData.observe(viewLifecycleOwner) {
      logI(LogCategory.UI, "Start electrode test succeeded")
    }

    bleDeviceViewModel.deviceStartElectrodeTestFailedLiveData.observe(viewLifecycleOwner) {
      logI(LogCategory.UI, "Start electrode test failed")
    }

    bleDeviceViewModel.lastTreatmentReasonLiveData.observe(viewLifecycleOwner) { reason ->
      logD(LogCategory.UI, "last treatment end reason detected")
      // Only AUTO_COMPLETE opens the good screen, and only AUTO_COMPLETE_AFTER_NO_LOAD opens the
      // bad screen. Any other reason is logged and the user stays on this step.
      when (reason) {
        EndTreatmentReason.AUTO_COMPLETE -> {
          logD(LogCategory.UI, "electrode test succeed navigate to test good screen")
          navController.navigate(OnBoardingElectrodeConductivityTestStep2FragmentDirections.actionOnBoardingElectrodeConductivityTestStep2FragmentToOnBoardingElectrodeConductivityTestResultGoodFragment(
              args.actionItem,
              args.actionRoot))
        } else -> {
          logD(LogCategory.UI, "electrode test failed reason : $reason")
          if (reason == EndTreatmentReason.AUTO_COMPLETE_AFTER_NO_LOAD) {
            val title = getString(R.string.infinity_onboarding_electrode_conductivity_test_result_bad_title)
            val subTitle = getString(R.string.infinity_onboarding_electrode_conductivity_test_result_bad_message)
            navigateToBadTestResult(title, subTitle)
          }
        }
      }
    }

    // A Disconnected status at any point during this step opens the bad-result screen with the
    // general connection error text. Every other status is ignored.
    bleDeviceViewModel.connectStatusLiveData.observe(viewLifecycleOwner) { connectStatus ->
      when (connectStatus) {
        is BleConnectivityStatus.Disconnected -> {
          logD(LogCategory.UI, "on boarding electrode test disconnect from device")
          val title = getString(R.string.infinity_general_connection_error_title)
          val message = getString(R.string.infinity_general_connection_error_subtitle)
          navigateToBadTestResult(title, message)
        }
        else -> {}
      }
    }
  }


  /**
   * Title and message are resolved strings, so the same bad-result screen serves both the
   * electrode failure and the connection error.
   */
  private fun navigateToBadTestResult(title: String, message: String) {
    navController.navigate(OnBoardingElectrodeConductivityTestStep2FragmentDirections.actionOnBoardingElectrodeConductivityTestStep2FragmentToOnBoardingElectrodeConductivityTestResultBadFragment(
            title,
            message,
            args.actionItem,
            args.actionRoot))
  }
}
