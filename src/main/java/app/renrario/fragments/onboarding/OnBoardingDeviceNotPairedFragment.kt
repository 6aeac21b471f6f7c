/*
 * Shows the onboarding screen for a device that is not paired. It inflates a view binding and sets
 * up a toolbar action from the navigation arguments. It also wires a search button that pops back
 * to the connect-device destination and a support button that emails an address picked by the
 * user's country code. A back press pops to the turn-on-device destination instead. Optional
 * screen texts override the title, description and button label. The binding only exists between
 * onCreateView and onDestroyView, and initViews must run after navController is assigned.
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
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentOnBoardingDeviceNotPairedBinding
import app.renrario.extensions.email
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.utils.ToolbarUtils
import app.renrario.viewmodels.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingDeviceNotPairedFragment : Fragment() {

    private val userViewModel: UserViewModel by viewModel()

    private var _binding: FragmentOnBoardingDeviceNotPairedBinding? = null
    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView, so touch
     * it only while the view exists.
     */
    private val binding get() = _binding!!

    /**
     * Resolved lazily from the fragment's arguments through
     * OnBoardingDeviceNotPairedFragmentArgs.fromBundle, so a missing required key throws on first
     * access.
     */
    private val args: OnBoardingDeviceNotPairedFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated; initViews and every click listener read it, so it must be set
     * before they run.
     */
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnBoardingDeviceNotPairedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must precede initViews, which hands this controller to the toolbar and captures it in
        // the button listeners.
        navController = view.findNavController()

        initViews()
        initBackPress(navController) {
            // Non-inclusive pop leaves the turn-on-device destination on top and drops every
            // screen above it, this one included.
            navController.popBackStack(R.id.onBoardingTurnOnDeviceFragment, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so a fragment kept on the back stack does not hold its destroyed
        // view hierarchy.
        _binding = null
    }

    private fun initViews() {
        ToolbarUtils.addSingleActionItem(
            requireContext(),
            args.actionItem,
            binding.toolbar,
            navController
        )

        binding.btnSearch.setOnClickListener {
            logI(LogCategory.UI, "Search other devices clicked")
            // Non-inclusive pop returns to the connect-device screen, which stays on the back
            // stack.
            navController.popBackStack(R.id.onBoardingConnectDeviceFragment, false)
        }

        binding.btnContactSupport.setOnClickListener {
            logI(LogCategory.UI, "Contact support clicked")

            // The country code is read when the button is clicked, not when the view is created,
            // so a later change in the user is reflected.
            email(Constants.getSupportEmail(userViewModel.user.countryCode()))
        }

        // With screenTexts, the title, subtitle and button label replace the layout's text. With
        // null, only the description is hidden, and the layout's own title and button text remain.
        args.screenTexts?.let {
            binding.tvDescription.apply {
                text = it.subtitle
                show()
            }
            binding.tvTitle.text = it.title
            binding.btnSearch.text = it.actionButton
        } ?: run {
            binding.tvDescription.hide()
        }
    }
}
