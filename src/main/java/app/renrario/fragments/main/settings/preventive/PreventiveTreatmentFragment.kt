/*
 * Runs the preventive treatment reminder screen, with a switch that enables the reminder and a
 * setting view for its time and mode, both filled from the view model's view state. User actions
 * become PreventiveTreatmentEvents sent to the view model, and values from a failure LiveData are
 * shown as one-button dialogs. When scheduling is not allowed, the user is sent to the system
 * exact-alarm settings, and a flag records this so onResume can report a granted permission. The
 * setting view's listener is attached only between onResume and onPause, and the current values
 * are sent as NavigatedOut before the binding is released.
 */
package app.renrario.fragments.main.settings.preventive

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.renrario.R
import app.renrario.databinding.FragmentPreventiveTreatmentBinding
import app.renrario.extensions.ProgressBarDisplay
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.show
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.ReminderMode
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.reminders.showRequestReminderPermissionDialog
import app.renrario.utils.reminders.timeValues24HoursToTimeString
import app.renrario.views.reminder.ReminderSettingListener

import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat

import org.koin.androidx.viewmodel.ext.android.viewModel

class PreventiveTreatmentFragment: Fragment() {
    lateinit var navController: NavController
    private val preventiveTreatmentViewModel: PreventiveTreatmentViewModel by viewModel()
    /**
     * Set only when the exact-alarm settings screen was opened from here, and cleared in onResume,
     * so the view model is told about a manual grant only once per request.
     */
    private var isReminderPermissionRequested: Boolean = false

    /**
     * Attached in onResume and detached in onPause, so its callbacks run only while the fragment
     * is resumed and the binding is set.
     */
    private val reminderSettingListener = object : ReminderSettingListener {
        override fun onPickTimeClicked() {
            // Without a network the picker is not shown, and the no-internet dialog appears
            // instead.
            val isConnected = preventiveTreatmentViewModel.isNetworkAvailable(requireContext())
            if (!isConnected) {
                showFailedDialog(
                    OneButtonDialogModel(
                        R.string.dialog_error_title_no_internet,
                        R.string.dialog_error_body_no_internet
                    )
                )
            } else {
                showReminderTimePicker()
            }
        }

        override fun onSettingChanged(mode: ReminderMode, time: String) {
            preventiveTreatmentViewModel.onEvent(
                PreventiveTreatmentEvents.ReminderSettingsChanged(
                    isEnabled = binding.swGetTreatmentReminder.isChecked(),
                    time = time,
                    mode = mode
                )
            )
        }
    }

    private fun showReminderTimePicker() {
        // The picker opens on the time currently shown, and only a positive click writes a new
        // time back, so dismissing it changes nothing.
        val (hour, minute) = binding.reminderSettingView.getTime()

        val timePicker = MaterialTimePicker.Builder()
            .setTimeFormat(TimeFormat.CLOCK_24H)
            .setInputMode(MaterialTimePicker.INPUT_MODE_CLOCK)
            .setHour(hour)
            .setMinute(minute)
            .build()

        timePicker.show(childFragmentManager, "TAG")
        timePicker.addOnPositiveButtonClickListener {
            // The hour and minute come from the 24-hour picker, for example 7 and 5, and are
            // formatted through the shared helper before being shown.
            val timeStr = timeValues24HoursToTimeString(timePicker.hour, timePicker.minute)
            binding.reminderSettingView.setTimeText(timeStr)
        }
    }


    private var _binding: FragmentPreventiveTreatmentBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPreventiveTreatmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        initBackPress(navController)

        preventiveTreatmentViewModel.viewState.observe(viewLifecycleOwner) {
            logD(LogCategory.UI, "view state changed update")
            // Each state update rewrites the switch, the time text and the mode, shows or hides
            // the settings to match the switch, and hides the activity's progress bar if the
            // activity provides one.
            binding.swGetTreatmentReminder.setChecked(it.isTreatmentReminderEnabled)
            binding.reminderSettingView.initTimeText(it.treatmentReminderTime)
            binding.reminderSettingView.setSelectedReminderMode(it.treatmentReminderMode)
            showTreatmentReminderSettings(show = it.isTreatmentReminderEnabled)
            (requireActivity() as? ProgressBarDisplay)?.hideProgressBar()
        }

        preventiveTreatmentViewModel.viewStateChangedFailedLiveData.observe(viewLifecycleOwner) { dialogModel ->
            (requireActivity() as? ProgressBarDisplay)?.hideProgressBar()
            dialogModel?.let {
                showFailedDialog(it)
            }
        }
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        // Stays hidden until a view state says the reminder is enabled.
        showTreatmentReminderSettings(show = false)

        binding.swGetTreatmentReminder.setOnCheckedChangeListener { _, isChecked ->
            logD(LogCategory.UI, "Treatment reminder switch isChecked: $isChecked")

            preventiveTreatmentViewModel.onEvent(
                PreventiveTreatmentEvents.ReminderEnabledChanged(
                    isChecked = isChecked,
                    onSchedulingReminderNotAllowed = {
                        showRequestReminderPermissionDialog(requireContext()) { dialogInterface, _: Int ->
                            dialogInterface.dismiss()
                            openSettings()
                        }
                    }
                )
            )
        }
    }

    private fun showTreatmentReminderSettings(show: Boolean) {
        logD(
            LogCategory.UI,
            "showTreatmentReminderSettings show = $show"
        )
        if (show) {
            binding.reminderSettingView.show()
        } else {
            binding.reminderSettingView.hide()
        }
    }

    private fun openSettings() {
        // The exact-alarm settings action needs Android 12 (API 31) or newer; on older versions
        // nothing opens and the flag stays false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            logD(LogCategory.UI, "openSettings for reminder permission")
            isReminderPermissionRequested = true
            Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM).apply {
                // The package URI points the settings screen at this app.
                data = Uri.parse("package:" + requireContext().packageName)
            }.also {
                startActivity(it)
            }
        }
     }

    private fun showFailedDialog(dialogModel: OneButtonDialogModel) {
        createOneButtonMaterialDialog(requireContext(), dialogModel.title, dialogModel.message).show()
    }

    override fun onResume() {
        super.onResume()
        logD(LogCategory.UI, "onResume")
        binding.reminderSettingView.reminderSettingListener = reminderSettingListener
        // Both conditions are needed, so the grant is reported only when the permission is now
        // allowed and this fragment sent the user to settings.
        if (preventiveTreatmentViewModel.isReminderPermissionAllowed() && isReminderPermissionRequested) {
            isReminderPermissionRequested = false
            preventiveTreatmentViewModel.onUserPermissionGrantedManually()
        }
    }

    override fun onPause() {
        super.onPause()
        binding.reminderSettingView.reminderSettingListener = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logD(LogCategory.UI, "onDestroyView")
        // Sends the values still shown in the views as the final state, which has to happen before
        // _binding is cleared below.
        preventiveTreatmentViewModel.onEvent(
            PreventiveTreatmentEvents.NavigatedOut(
                isRemainderEnabledChecked = binding.swGetTreatmentReminder.isChecked(),
                reminderTime = binding.reminderSettingView.getTimeString(),
                reminderMode = binding.reminderSettingView.getReminderMode()
            )
        )
        // Clearing the binding releases the views, which the fragment instance can outlive.
        _binding = null
    }

}
