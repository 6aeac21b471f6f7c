/*
 * Shows the good conductivity test result screen and, when its button is tapped, moves on to the
 * patch instructions completion screen, forwarding the actionItem and actionRoot received as
 * navigation arguments. The click does not navigate itself. It hands directions to
 * OnBoardingViewModel, and the observer registered in onViewCreated turns the resulting
 * NavigationCommand into a NavController call. The view binding exists only from onCreateView to
 * onDestroyView. navController is assigned in onViewCreated before the back handler, click
 * listener and observer are set up, since all three use it.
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
import app.renrario.R
import app.renrario.databinding.FragmentOnBoardingElectrodeConductivityTestResultGoodBinding
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.viewmodels.NavigationCommand
import app.renrario.viewmodels.OnBoardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingElectrodeConductivityTestResultGoodFragment : Fragment() {

    private var _binding: FragmentOnBoardingElectrodeConductivityTestResultGoodBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    /**
     * The arguments are parsed lazily from the fragment's arguments bundle on first access. Here
     * that happens in the click handler, so a missing argument only throws when the button is
     * tapped.
     */
    private val args: OnBoardingElectrodeConductivityTestResultGoodFragmentArgs by navArgs()

    private val onBoardingViewModel: OnBoardingViewModel by viewModel()

    /**
     * Any use before onViewCreated throws UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentOnBoardingElectrodeConductivityTestResultGoodBinding.inflate(
                inflater,
                container,
                false
            )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        // Back pops to the conductivity test screen with inclusive false, which keeps that screen
        // and removes everything above it, including this result.
        initBackPress(navController) {
            navController.popBackStack(R.id.onBoardingElectrodeConductivityTestFragment, false)
        }
        initViews()
        initObservers()
    }

    private fun initObservers() {
        // Binding to viewLifecycleOwner removes the observer when the view is destroyed, so a
        // recreated view does not get a second observer. HandleError is only logged, and any other
        // command type is ignored.
        onBoardingViewModel.navigationCommandLiveData.observe(viewLifecycleOwner, { command ->
            when (command) {
                is NavigationCommand.NavigateTo -> navController.navigate(command.resId)
                is NavigationCommand.NavigateWithDirections ->
                    navController.navigate(command.directions)
                is NavigationCommand.HandleError -> logD(LogCategory.UI, command.message)
                else -> {

                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy. Any later access through binding
        // throws NullPointerException.
        _binding = null
    }

    private fun initViews() {
        binding.btnOkTestResultGood.setOnClickListener {
            logI(LogCategory.UI, "Setup complete clicked")
            // Directions are passed through the view model rather than used directly, so
            // navigation happens only when the observed command arrives.
            onBoardingViewModel.proceedToNextPhaseWithDirections(
                    OnBoardingElectrodeConductivityTestResultGoodFragmentDirections
                            .actionOnBoardingElectrodeConductivityTestResultGoodFragmentToOnBoardingPatchInstructionsCompletionFragment(
                                    args.actionItem,
                                    args.actionRoot
                            )
            )
        }
    }
}
