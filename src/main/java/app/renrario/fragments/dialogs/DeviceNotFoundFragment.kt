/*
 * Full-screen dialog for when a device search finds nothing: it lists three instructions, lets the
 * user search again or email support, and closes itself once the connection becomes configured. On
 * dismissal it restarts a search unless Search again already started one.
 * shouldStartSearchWhenDismissed carries that choice from the click handler to onDismiss. The
 * binding exists only between onCreateView and onDestroyView.
 */
package app.renrario.fragments.dialogs

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.renrario.R
import app.renrario.adapters.OnBoardingDeviceNotFoundInstructionsAdapter
import app.renrario.ble.BleConnectivityStatus
import app.renrario.ble.ConnectToDeviceInitiator
import app.renrario.ble.SearchingType
import app.renrario.constants.Constants
import app.renrario.databinding.FragmentDeviceNotFoundBinding
import app.renrario.extensions.email
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.uimodels.DeviceNotFoundInstructionUIModel
import app.renrario.utils.AndroidJob
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.UserViewModel
import app.renrario.views.list.HorizontalMarginItemDecoration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import splitties.init.appCtx
import splitties.toast.createToast

class DeviceNotFoundFragment : DialogFragment() {

    private var _binding: FragmentDeviceNotFoundBinding? = null

    /**
     * Built from the fragment lifecycle; the auto-dismiss coroutine runs under this job.
     */
    val job = AndroidJob(lifecycle)

    /**
     * Only valid between onCreateView and onDestroyView; reading it at any other time throws
     * NullPointerException.
     */
    private val binding get() = _binding!!

    private val bleDeviceViewModel: AssociatedBleDeviceViewModel by viewModel()

    /**
     * Cleared only by Search again; onDismiss reads it.
     */
    private var shouldStartSearchWhenDismissed = true

    private val userViewModel : UserViewModel by viewModel()

    private val instructionsModel = listOf(
        DeviceNotFoundInstructionUIModel(
            R.string.onboarding_device_not_found_instruction_1, R.drawable.find_device_infinity
        ), DeviceNotFoundInstructionUIModel(
            R.string.onboarding_device_not_found_instruction_2, R.drawable.find_phone
        ), DeviceNotFoundInstructionUIModel(
            R.string.onboarding_device_not_found_instruction_3, R.drawable.find_place_infinity
        )
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleNotFound)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentDeviceNotFoundBinding.inflate(inflater, container, false)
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

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }

        binding.btnSearchAgain.setOnClickListener {
            logI(LogCategory.UI, "Search again clicked")
            // Cleared before dismiss so onDismiss does not start a second search alongside this
            // proximity search.
            shouldStartSearchWhenDismissed = false
            bleDeviceViewModel.connectToDevice(ConnectToDeviceInitiator.ByUser, SearchingType.Proximity)
            dismiss()
        }

        binding.btnContactSupport.setOnClickListener {
            logI(LogCategory.UI, "Contact support clicked")
            // The support address is chosen by the user's country code.
            val supportEmail  = Constants.getSupportEmail(userViewModel.user.countryCode())
            email(supportEmail)
        }

        initRecyclerView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // True for every dismissal except Search again, so the toolbar close and the auto-dismiss
        // after Configured also start a search, this time without a searching type.
        if (shouldStartSearchWhenDismissed) {
            // Return back to the search
            bleDeviceViewModel.connectToDevice(ConnectToDeviceInitiator.ByUser)
        }
    }

    private fun initRecyclerView() {
        binding.instructions.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = OnBoardingDeviceNotFoundInstructionsAdapter(instructionsModel)
            addItemDecoration(HorizontalMarginItemDecoration(resources.getDimension(R.dimen.on_boarding_rv_margin).toInt()))
        }
    }

    private fun initObservers() {
        bleDeviceViewModel.apply {

            connectStatusLiveData.observe(viewLifecycleOwner) {
                logD(LogCategory.UI, "initObservers - Connection status [${connectStatusLiveData.value}]")
                // Only Configured triggers any action; every other status is just logged.
                if (it is BleConnectivityStatus.Configured) {
                    // Runs on the main thread: toast, wait one second, then dismiss.
                    CoroutineScope(Dispatchers.Main + job).launch {
                        // context is null once the fragment is detached, so the application
                        // context is the fallback for the toast.
                        createToast(context ?: appCtx, getString(R.string.reconnected), Toast.LENGTH_SHORT).show()
                        delay(1000L)
                        dismiss()
                    }
                }
            }
        }
    }

}
