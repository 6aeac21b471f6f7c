/*
 * Runs the onboarding version of the patch instructions screen. It reads the toolbar item and root
 * from its navigation arguments, puts that item on the toolbar and sends back presses to exitFlow.
 * Continuing hands the same arguments to the electrode test step through the view model, and
 * commands from the view model's navigation LiveData run on this fragment's NavController.
 */
package app.renrario.fragments.onboarding

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.renrario.NavOnboardingDirections
import app.renrario.R
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.utils.ToolbarUtils
import app.renrario.viewmodels.NavigationCommand

open class OnBoardingPatchInstructionsFragment : PatchInstructionsFragment() {

    private val args by navArgs<OnBoardingPatchInstructionsFragmentArgs>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Assigned before the toolbar and back-press setup, since both use it.
        navController = view.findNavController()

        val toolbar = binding.toolbar
        ToolbarUtils.addSingleActionItem(toolbar, navController, args.actionItem, args.actionRoot)

        initBackPress(navController) {
            exitFlow()
        }
        initNavigationObserver()

    }

    private fun initNavigationObserver() {
        val navigationCommandLiveData = onBoardingViewModel.navigationCommandLiveData
        // Tied to the view lifecycle, so commands are no longer handled once the view is
        // destroyed; error commands are only logged.
        navigationCommandLiveData.observe(viewLifecycleOwner) { command ->
            when (command) {
                is NavigationCommand.NavigateTo -> navController.navigate(command.resId)
                is NavigationCommand.NavigateWithDirections -> navController.navigate(command.directions)
                is NavigationCommand.HandleError -> logD(LogCategory.UI, command.message)
            }
        }
    }

    override fun continueFlow() {
        logI(LogCategory.UI, "Navigate continue")
        val directions =
            OnBoardingPatchInstructionsFragmentDirections.actionToElectrodeTest(
                actionItem = args.actionItem,
                actionRoot = args.actionRoot
            )
        onBoardingViewModel.proceedToNextPhaseWithDirections(directions)
    }

    override fun exitFlow() {
        logI(LogCategory.UI, "Navigate next")
        // With inclusive set to false, the order-device destination stays on top; popBackStack
        // returns false when that destination is not on the back stack.
        if (!navController.popBackStack(R.id.orderDeviceFragment, false)) {
            // Nothing to pop back to, so go to the main graph instead
            val mainGraphDirections = NavOnboardingDirections.navToMain()
            navController.navigate(mainGraphDirections)
        }


        // Runs after either branch, whether the back stack was popped or the main graph was
        // opened.
        onBoardingViewModel.shouldHandlingInfinityPostOnBoarding()
    }
}
