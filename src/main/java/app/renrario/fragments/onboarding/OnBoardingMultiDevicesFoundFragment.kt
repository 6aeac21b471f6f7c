/*
 * Shows the list of Bluetooth devices handed to this screen through its navigation arguments and
 * lets the user pick one to connect to. Selecting a row navigates on with that device's address,
 * passing the toolbar action item and root string through unchanged. The two buttons either pop
 * back to the connect screen to search again or open an email to a support address picked by the
 * user's country code. The nav controller is looked up in onViewCreated before any view setup,
 * because the toolbar, the buttons, the list and the back handler all use it.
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
import app.renrario.R
import app.renrario.adapters.OnBoardingMultiDevicesFoundAdapter
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentOnBoardingMultiDevicesFoundBinding
import app.renrario.extensions.email
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.uimodels.BleDeviceFoundUIModel
import app.renrario.utils.ToolbarUtils
import app.renrario.viewmodels.UserViewModel
import app.renrario.views.list.HorizontalMarginItemDecoration
import app.renrario.views.list.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingMultiDevicesFoundFragment : Fragment() {

    private val userViewModel: UserViewModel by viewModel()
    private lateinit var navController: NavController

    private var _binding: FragmentOnBoardingMultiDevicesFoundBinding? = null
    /**
     * Non-null accessor for _binding; reading it before onCreateView or after onDestroyView
     * throws, because the backing field is null outside that window.
     */
    private val binding: FragmentOnBoardingMultiDevicesFoundBinding get() = _binding!!

    /**
     * Parsed lazily from the fragment's arguments on first access, so a missing or null required
     * argument throws IllegalArgumentException there rather than at creation.
     */
    private val args: OnBoardingMultiDevicesFoundFragmentArgs by navArgs()

    @Suppress("RedundantNullableReturnType")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentOnBoardingMultiDevicesFoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before initViews and initBackPress, since the toolbar setup, the click
        // listeners and the back handler all read this field.
        navController = view.findNavController()
        initViews()
        // System back skips any screens in between and returns to the turn-on-device destination;
        // false keeps that destination on the stack so it becomes visible.
        initBackPress(navController) {
            navController.popBackStack(R.id.onBoardingTurnOnDeviceFragment, false)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null // This property is only valid between onCreateView and onDestroyView.
    }

    private fun initViews() {
        ToolbarUtils.addSingleActionItem(
            requireContext(),
            args.actionItem,
            binding.toolbar,
            navController
        )

        binding.btnSearchAgain.setOnClickListener {
            logI(LogCategory.UI, "Search other devices clicked")
            // Drops this screen and anything above the connect destination, leaving the connect
            // screen on top so a new scan can start there.
            navController.popBackStack(R.id.onBoardingConnectDeviceFragment, false)
        }

        binding.btnContactSupport.setOnClickListener {
            logI(LogCategory.UI, "Contact support clicked")

            // The support recipient varies with the signed-in user's country code, so the address
            // is resolved on each click.
            val countryCode = userViewModel.user.countryCode()
            val emailTo = Constants.getSupportEmail(countryCode)
            email(emailTo)
        }

        createRecyclerView()
    }

    private fun createRecyclerView() {
        binding.devices.layoutManager = LinearLayoutManager(activity)
        // Rows come straight from the devices argument, and a row click is forwarded to
        // onDeviceSelected.
        binding.devices.adapter = OnBoardingMultiDevicesFoundAdapter(
            args.devices,
            object : OnItemClickListener<BleDeviceFoundUIModel> {
                override fun onItemClick(item: BleDeviceFoundUIModel) {
                    onDeviceSelected(item)
                }
            }
        )

        // The margin dimension is read as float pixels and truncated to an int, so 12.8 becomes
        // 12.
        binding.devices.addItemDecoration(
            HorizontalMarginItemDecoration(resources.getDimension(R.dimen.on_boarding_rv_margin).toInt())
        )
    }

    private fun onDeviceSelected(device: BleDeviceFoundUIModel) {
        logI(LogCategory.UI, "device selected $device")

        // Only the chosen device's address is forwarded; the toolbar action and root from this
        // screen's arguments are passed on as they are, so the next screen shows the same action.
        val action = OnBoardingMultiDevicesFoundFragmentDirections.actionConnectDevice(
            device.address,
            args.actionItem,
            args.actionRoot
        )
        navController.navigate(action)
    }
}
