/*
 * Backs the preventive treatment reminder settings: on creation it loads the stored reminder
 * configuration into viewState, then handles screen events for toggling, editing and leaving. A
 * toggle or edit first checks for a network connection. Without one it emits a no-internet dialog
 * model and restores the controls. Otherwise it updates viewState and writes the new configuration
 * through ReminderRepository. Leaving the screen reports the configuration and starts or resets
 * the reminder only when the repository says it changed, so saving and scheduling are separate
 * steps.
 */
package app.renrario.fragments.main.settings.preventive

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.extensions.requireValue
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.ReminderInfo
import app.renrario.model.ReminderMode
import app.renrario.repositories.ReminderRepository
import app.renrario.utils.Event

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PreventiveTreatmentViewModel(
    private val reminderRepository: ReminderRepository
) : ViewModel() {

    /**
     * Starts from the view state defaults and is replaced in init, so the screen never observes a
     * null value.
     */
    val viewState = MutableLiveData(PreventiveTreatmentViewState())
    /**
     * Carries the no-internet dialog model to the screen whenever a change is rejected for lack of
     * a network.
     */
    private val viewStateChangedFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val viewStateChangedFailedLiveData: LiveData<OneButtonDialogModel> = viewStateChangedFailedMutableLiveData

    init {
        // Destructures positionally as enabled flag, time, mode, so the component order of the
        // returned configuration must match these names.
        val (isEnable, reminderTime, reminderMode) = reminderRepository.getReminderConfiguration()
        viewState.value = viewState.requireValue().copy(
            isTreatmentReminderEnabled = isEnable,
            treatmentReminderMode = reminderMode,
            treatmentReminderTime = reminderTime
        )
    }

    fun onEvent(event: Event) {
        // Used as a statement with no else branch, so event types not listed here are silently
        // ignored.
        when (event) {
            is PreventiveTreatmentEvents.NavigatedOut -> onUserNavigatedOut(event.isRemainderEnabledChecked,
                event.reminderTime, event.reminderMode)
            is PreventiveTreatmentEvents.ReminderEnabledChanged -> {
                onReminderEnabledChanged(event.isChecked, event.onSchedulingReminderNotAllowed)
            }
            is PreventiveTreatmentEvents.ReminderSettingsChanged -> {
                onRemindingSettingChanged(event.isEnabled, event.time, event.mode)
            }
        }
    }

    /**
     * Called after the user grants scheduling permission outside the app.
     */
    fun onUserPermissionGrantedManually() {
        logD(LogCategory.UI, "onUserPermissionGrantedManually")
        if (!isNetworkAvailable(MainApplication.appContext())) {
            val dialogModel = noInternetConnectionButtonDialog()
            viewStateChangedFailedMutableLiveData.value = dialogModel
            viewState.value = viewState.requireValue().copy(
                isTreatmentReminderEnabled = false
            )
            return
        }
        // The enabled flag is posted asynchronously, so the repository write below may still see
        // the old flag; it reads only time and mode and always writes isEnable = true.
        CoroutineScope(Dispatchers.Main).launch {
            viewState.postValue(
                viewState.requireValue().copy(
                    isTreatmentReminderEnabled = true
                )
            )
        }
        viewState.value?.let {
            reminderRepository.setReminderConfiguration(
                ReminderInfo(
                    isEnable = true,
                    time = it.treatmentReminderTime,
                    mode = it.treatmentReminderMode
                )
            )
        }
    }

    private fun onRemindingSettingChanged(isEnable: Boolean, time: String, mode: ReminderMode) {
        viewState.value?.let {
            // Skips the update when nothing differs, which stops the observer that fed this event
            // from looping.
            if (it.isSameReminderSetting(isEnable, time, mode)) {
                return
            }
        }
        logD(LogCategory.UI, "onRemindingSettingChanged viewState latest mode = ${viewState.value?.treatmentReminderMode}")
        if (!isNetworkAvailable(MainApplication.appContext())) {
            val dialogModel = noInternetConnectionButtonDialog()
            viewStateChangedFailedMutableLiveData.value = dialogModel
            // Reassigns the current values unchanged; setting a MutableLiveData value notifies
            // observers even when it is equal, which pushes the stored values back onto the
            // controls.
            viewState.value = viewState.requireValue().copy(
                isTreatmentReminderEnabled = viewState.requireValue().isTreatmentReminderEnabled,
                treatmentReminderMode = viewState.requireValue().treatmentReminderMode,
                treatmentReminderTime = viewState.requireValue().treatmentReminderTime
            )
            return
        }
        val reminderInfo = ReminderInfo(
            isEnable = isEnable,
            time = time,
            mode = mode
        )
        logD(LogCategory.UI, "onRemindingSettingChanged reminderInfo: $reminderInfo")
        // The state is updated before the repository write, so the screen reflects the edit even
        // though scheduling waits until the user navigates out.
        viewState.value = viewState.requireValue().copy(
            isTreatmentReminderEnabled = isEnable,
            treatmentReminderMode = mode,
            treatmentReminderTime = time
        )
        reminderRepository.setReminderConfiguration(reminderInfo)
    }

    fun isReminderPermissionAllowed(): Boolean {
        return reminderRepository.isScheduleReminderAllowed()
    }

     /**
      * Returns true only when the active network reports a cellular, Wi-Fi or Ethernet transport.
      * With no active network the capabilities are null and it returns false. The returns inside
      * apply leave this function, because apply is inline.
      */
     fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)?.apply {
            when {
                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> {
                    return true
                }
                hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> {
                    return true
                }
                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> {
                    return true
                }
            }
        }
        return false
    }

    private fun onReminderEnabledChanged(isChecked: Boolean, onSchedulingReminderNotAllowed: () -> Unit) {
        viewState.value?.let {
            if (it.isTreatmentReminderEnabled == isChecked) {
                return
            }
        }
        logD(LogCategory.UI, "onReminderEnabledChanged isChecked= $isChecked")
        logD(LogCategory.UI, "onReminderEnabledChanged view state isTreatmentReminderEnabled= ${viewState.value?.isTreatmentReminderEnabled}")
        // On failure the switch is set to the opposite of the requested value, which after the
        // early return above is the value it had before.
        if (!isNetworkAvailable(MainApplication.appContext())) {
            val dialogModel = noInternetConnectionButtonDialog()
            viewStateChangedFailedMutableLiveData.value = dialogModel
            viewState.value = viewState.requireValue().copy(
                isTreatmentReminderEnabled = !isChecked
            )
            return
        }
        // Example: checked with scheduling allowed gives true and a write; checked without
        // permission calls the callback, leaves false and skips the write; unchecked gives false
        // and writes a disabled configuration.
        var shouldEnableReminder = false
        val isScheduleReminderAllowed = reminderRepository.isScheduleReminderAllowed()
        if (isChecked) {
            if (isScheduleReminderAllowed) {
                shouldEnableReminder = true
            } else {
                onSchedulingReminderNotAllowed()
            }
        }
        var isNeedChangeConfiguration = true
        // Suppresses the write for a check that cannot take effect, so a refused permission never
        // stores an enabled reminder.
        if ((viewState.value?.isTreatmentReminderEnabled == isChecked || !isScheduleReminderAllowed) && isChecked) {
            isNeedChangeConfiguration = false
        }
        logD(LogCategory.UI, "isNeedChangeConfiguration: $isNeedChangeConfiguration")
        viewState.value = viewState.requireValue().copy(
            isTreatmentReminderEnabled = shouldEnableReminder
        )
        logD(LogCategory.UI, "onReminderEnabledChanged after update isChecked= $isChecked")
        logD(LogCategory.UI, "onReminderEnabledChanged after update view state isTreatmentReminderEnabled= ${viewState.value?.isTreatmentReminderEnabled}")
        if (isNeedChangeConfiguration) {
            logD(LogCategory.UI, "need change configuration")
            viewState.value?.let {
                reminderRepository.setReminderConfiguration(
                    ReminderInfo(
                        isEnable = shouldEnableReminder,
                        time = it.treatmentReminderTime,
                        mode = it.treatmentReminderMode
                    )
                )
            }
        }
    }

    private fun onUserNavigatedOut(isRemainderEnabledChecked: Boolean, reminderTime: String, reminderMode: ReminderMode) {
        logD(LogCategory.UI, "onUserNavigatedOut event")
        val reminderInfo = ReminderInfo(isRemainderEnabledChecked, reminderTime, reminderMode)
        // Compares against the stored configuration, so leaving without changes reports nothing
        // and leaves scheduling as it is.
        if (reminderRepository.isConfigurationUpdated(reminderInfo)) {
            executeReminderConfiguration(reminderInfo)
        }
    }

    private fun executeReminderConfiguration(reminderInfo: ReminderInfo) {
        // The change is reported before scheduling, and this happens whether the reminder ends up
        // enabled or disabled.
        reminderRepository.reportReminderConfigurationChanged(reminderInfo)
        if (reminderInfo.isEnable.not()) {
            reminderRepository.resetReminder()
            return
        }
        reminderRepository.startReminder()
    }

    private fun noInternetConnectionButtonDialog(): OneButtonDialogModel {
        return OneButtonDialogModel(
            R.string.dialog_error_title_no_internet,
            R.string.dialog_error_body_no_internet
        )
    }
}
