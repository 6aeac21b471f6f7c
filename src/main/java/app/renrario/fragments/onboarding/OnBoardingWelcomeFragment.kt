/*
 * Shows the onboarding welcome screen and greets the user by first name. The Continue button asks
 * PrerequisitesViewModel to check prerequisites, and the outcome comes back through two LiveData
 * streams. If everything is in place, the screen moves on to turn-on-device; otherwise it opens
 * the prerequisites screen. onViewCreated must set navController before initViews and
 * initObservers run, because both use it. A navigation result always leads to turn-on-device,
 * whatever the result Bundle holds.
 */
package app.renrario.fragments.onboarding

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentOnBoardingWelcomeBinding
import app.renrario.extensions.launchUrlContent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.navigation.NavigationResult
import app.renrario.uimodels.ToolbarActionItem
import app.renrario.utils.ToolbarUtils
import app.renrario.viewmodels.PrerequisitesViewModel
import app.renrario.viewmodels.UserViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingWelcomeFragment : Fragment(), NavigationResult {

    private var _binding: FragmentOnBoardingWelcomeBinding? = null
    /**
     * This throws a NullPointerException if it is used before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * sharedViewModel gives this screen the activity's UserViewModel instance, while the
     * prerequisites model belongs to this fragment alone.
     */
    private val userViewModel: UserViewModel by sharedViewModel()
    private val prerequisitesViewModel by viewModel<PrerequisitesViewModel>()

    /**
     * This is set in onViewCreated, and any use before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentOnBoardingWelcomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun initObservers() {
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed.
        // The value sent is ignored, because each emission is only a signal to navigate.
        prerequisitesViewModel.allPrerequisitesOKLiveData.observe(viewLifecycleOwner) {
            navController.navigate(
                OnBoardingWelcomeFragmentDirections.actionToTurnOnDevice(
                    ToolbarActionItem.Skip, "Main"
                )
            )
        }
        prerequisitesViewModel.prerequisitesRequiredLiveData.observe(viewLifecycleOwner) {
            navController.navigate(
                NavGraphDirections.navigateToOnBoardingPrerequisites(
                    ToolbarActionItem.Skip
                )
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This must run first, because initViews and initObservers both use navController.
        navController = view.findNavController()
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding here lets the destroyed view hierarchy be released while the
        // fragment itself stays alive.
        _binding = null
    }

    private fun initViews() = with(binding) {
        val context: Context = requireContext()
        ToolbarUtils.addSingleActionItem(context, ToolbarActionItem.Skip, toolbar, navController)

        val name = userViewModel.user.firstName()
        tvTitle.text = getString(R.string.onboarding_welcome_title, name)

        btnContinue.setOnClickListener {
            logI(LogCategory.UI, "Continue clicked")
            // This call returns nothing useful, and the result arrives through the two observers
            // registered in initObservers.
            prerequisitesViewModel.checkPrerequisites()
        }

        btnDontHaveDevice.setOnClickListener {
            logI(LogCategory.UI, "Don't have device clicked")
            launchUrlContent(Constants.getLocalizedBuyNerivioLink())
        }
    }

    /**
     * The result is only logged, and every call navigates to turn-on-device with Skip and "Main",
     * the same as the all-prerequisites-OK path.
     */
    override fun onNavigationResult(result: Bundle?) {
        logD(LogCategory.UI, "onNavigationResult called with data[$result]")

        navController.navigate(
            OnBoardingWelcomeFragmentDirections.actionToTurnOnDevice(
                ToolbarActionItem.Skip, "Main"
            )
        )
    }

}
