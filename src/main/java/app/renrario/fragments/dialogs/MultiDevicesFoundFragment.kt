/*
 * Full-screen dialog that lists the BLE devices passed in its navigation arguments. From it the
 * user can pick one device, rescan by proximity or email support. Every way out goes through
 * dismissal, and onDismiss starts a user-initiated connect unless a button handler has already
 * started one. The shouldStartSearchWhenDismissed flag carries that decision from the click
 * handlers to onDismiss. The view binding exists only between onCreateView and onDestroyView.
 */
package app.renrario.fragments.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import app.renrario.R
import app.renrario.adapters.OnBoardingMultiDevicesFoundAdapter
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.ble.SearchingType
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentTreatmentMultiDevicesFoundBinding
import app.renrario.extensions.email
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.uimodels.BleDeviceFoundUIModel
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.UserViewModel
import app.renrario.views.list.HorizontalMarginItemDecoration
import app.renrario.views.list.OnItemClickListener

import org.koin.androidx.viewmodel.ext.android.viewModel

class MultiDevicesFoundFragment : DialogFragment() {

    /**
     * This is assigned in onCreateView and cleared in onDestroyView, so the fragment does not keep
     * the destroyed view hierarchy alive.
     */
    private var _binding: FragmentTreatmentMultiDevicesFoundBinding? = null

    /**
     * The accessor throws NullPointerException if it is read before onCreateView or after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val args: MultiDevicesFoundFragmentArgs by navArgs()

    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()

    private val userViewModel: UserViewModel by viewModel()

    /**
     * The flag starts true, so closing through the toolbar or any other plain dismissal falls back
     * to a default connect. Handlers that already connected set it false first so that only one
     * connect call is made.
     */
    private var shouldStartSearchWhenDismissed = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate because DialogFragment applies it when the dialog is
        // created, which is too late for onCreateView.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleNotFound)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTreatmentMultiDevicesFoundBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // For example, after the toolbar's navigation tap the flag is still true, so
        // connectToDevice runs with only ByUser and no searching type or address.
        if (shouldStartSearchWhenDismissed) {
            bleDeviceViewModel.connectToDevice(ConnectToDeviceInitiator.ByUser)
        }
    }

    private fun initViews() {
        binding.apply {
            toolbar.setNavigationOnClickListener {
                dismiss()
            }
            btnSearchAgain.setOnClickListener {
                logI(LogCategory.UI, "Search again clicked")
                // The flag is cleared before dismiss() because dismissing triggers onDismiss,
                // which would otherwise start a second connect.
                shouldStartSearchWhenDismissed = false
                bleDeviceViewModel.connectToDevice(
                    ConnectToDeviceInitiator.ByUser,
                    SearchingType.Proximity
                )
                dismiss()
            }
            btnContactSupport.setOnClickListener {
                logI(LogCategory.UI, "Contact support clicked")
                // The support address is chosen from the current user's country code.
                val countryCode = userViewModel.user.countryCode()
                email(Constants.getSupportEmail(countryCode))
            }
            createRecyclerView()
        }
    }

    private fun createRecyclerView() {
        with(binding) {
            devices.layoutManager = LinearLayoutManager(activity)
            // The adapter receives the argument list as given, and each row tap is routed to
            // onDeviceSelected.
            devices.adapter = OnBoardingMultiDevicesFoundAdapter(
                args.devices,
                object : OnItemClickListener<BleDeviceFoundUIModel> {
                    override fun onItemClick(item: BleDeviceFoundUIModel) {
                        logI(LogCategory.UI, "Item click")
                        logD(LogCategory.UI, item.name)
                        onDeviceSelected(item)
                    }
                })
            // The margin dimension is converted to whole pixels by toInt(), which drops any
            // fractional part.
            devices.addItemDecoration(
                HorizontalMarginItemDecoration(
                    resources.getDimension(
                        R.dimen.on_boarding_rv_margin
                    ).toInt()
                )
            )
        }
    }

    private fun onDeviceSelected(device: BleDeviceFoundUIModel) {
        logI(LogCategory.UI, "device selected $device")
        // The flag is cleared first so that the dismiss() below does not trigger the default
        // connect in addition to this one.
        shouldStartSearchWhenDismissed = false
        // Connecting with the tapped row's address targets that specific device instead of
        // starting a new search.
        bleDeviceViewModel.connectToDevice(
            ConnectToDeviceInitiator.ByUser,
            address = device.address
        )
        dismiss()
    }
}
