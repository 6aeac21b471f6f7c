/*
 * Shows the first screen of the onboarding electrode conductivity test. It inflates a view
 * binding, puts one toolbar action from the navigation arguments on the toolbar, and forwards
 * those same arguments to step two when the start button is tapped. Pressing back goes to the main
 * destination.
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
import app.renrario.databinding.FragmentOnBoardingElectrodeConductivityTestBinding
import app.renrario.extensions.initBackPress
import app.renrario.utils.ToolbarUtils

class OnBoardingElectrodeConductivityTestFragment : Fragment() {


    private var _binding: FragmentOnBoardingElectrodeConductivityTestBinding? = null
    lateinit var navController: NavController


    private val args: OnBoardingElectrodeConductivityTestFragmentArgs by navArgs()
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException from the non-null assertion.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            FragmentOnBoardingElectrodeConductivityTestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initViews and initBackPress, because both lambdas read this
        // lateinit field.
        navController = view.findNavController()
        val toolbar = binding.toolbar
        ToolbarUtils.addSingleActionItem(toolbar, navController, args.actionItem, args.actionRoot)

        initViews()
        initBackPress(navController) {
            navController.navigate(
                NavOnboardingDirections.navToMain()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the old view hierarchy be collected while the fragment stays
        // on the back stack.
        _binding = null
    }


    private fun initViews() {
        binding.btnStartTrial.setOnClickListener {
            // Passes actionItem and actionRoot through unchanged, so the next step can show the
            // same toolbar action.
            navController.navigate(
                OnBoardingElectrodeConductivityTestFragmentDirections.actionOnBoardingElectrodeConductivityTestFragmentToOnBoardingElectrodeConductivityStep2Test(
                    args.actionItem,
                    args.actionRoot
                )
            )
        }

    }
}
