/*
 * Shows the end-of-treatment screen. It marks the device view as connected and wires the Done
 * button to pop the back stack. It fills the description with the remaining-treatment count from
 * the navigation arguments, or hides it for INFINITY devices, and resets the shared button state
 * to its defaults. It then observes the remaining-treatment count and, for INFINITY devices only,
 * the battery level, pushing both into the device status view.
 */
package app.renrario.fragments.main.treatment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.navArgs

import app.renrario.R
import app.renrario.ble.enums.DeviceType
import app.renrario.databinding.FragmentTreatmentCompletedBinding
import app.renrario.extensions.getString
import app.renrario.extensions.hide
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.uimodels.gier.GierButtonState
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.GierViewModel

import okhttp3.internal.format

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class TreatmentCompletedFragment : AutoDismissingFragment() {

    private var _binding: FragmentTreatmentCompletedBinding? = null
    private val binding get() = _binding!!

    private val args: TreatmentCompletedFragmentArgs by navArgs()
    private val bleDeviceViewModel by viewModel<AssociatedBleDeviceViewModel>()
    private val gierViewModel by sharedViewModel<GierViewModel>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentTreatmentCompletedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
        initObservers()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initObservers() {
        bleDeviceViewModel.treatmentRemainingLiveData.observe(viewLifecycleOwner) { treatmentsLeft ->
            logI(LogCategory.UI, "$treatmentsLeft Treatments left")
            // The non-null assertion throws if the LiveData ever emits null.
            binding.deviceStatusView.setTreatmentsLeft(treatmentsLeft!!)
        }
        // Battery data is observed only for INFINITY devices, matching the same check that hides
        // the description in initViews.
        if (bleDeviceViewModel.deviceInfo.deviceType == DeviceType.INFINITY) {
            bleDeviceViewModel.batteryPercentageLiveData.observe(viewLifecycleOwner) { batteryData ->
                logI(LogCategory.UI, "${batteryData.percentage} Battery Percentage")
                binding.deviceStatusView.showBatteryData(batteryData!!)
            }
        }
    }

    private fun initViews() {
        binding.deviceStatusView.setConnected()

        binding.btnAction.apply {
            setText(R.string.treatment_completed_action_button)
            setOnClickListener {
                logI(LogCategory.UI, "Done clicked")
                navController.popBackStack()
            }
        }
        if (bleDeviceViewModel.deviceInfo.deviceType == DeviceType.INFINITY) {
            binding.tvDescription.hide()
        } else {
            // Any count other than 1 uses the plural string: 3 gives treatments_left filled with
            // 3, and 0 also takes this branch; exactly 1 uses one_treatment_left.
            binding.tvDescription.text = if (args.treatmentsLeft != 1) {
                format(R.string.treatments_left.getString(args.treatmentsLeft))
            } else {
                getString(R.string.one_treatment_left)
            }
        }
        // Sends a default-constructed GierButtonState, unlike the Bluetooth screen, which sends
        // GierButtonState(true, true).
        gierViewModel.notifyGierButtonStateChange(GierButtonState())
    }
}
