/*
 * Holds the account settings screen state and applies the user's toggle changes to it. On creation
 * it seeds the view state from the cached user and from the special-code and notification-settings
 * repositories. Each toggle event updates the state at once on the main thread, then writes the
 * change through its repository on an IO coroutine. On error it posts the previous value back and
 * emits an error dialog model. Account deletion sends an AppSync event and reports success or
 * failure through one-shot events.
 */
package app.renrario.fragments.main.settings.account.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.renrario.R
import app.renrario.aws.events.AppSyncDeleteAccountRequestEvent
import app.renrario.extensions.requireValue
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.NotificationSettingsMask
import app.renrario.model.OneButtonDialogModel
import app.renrario.repositories.NotificationSettingsRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.utils.Event
import app.renrario.viewmodels.AutoDisposableViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AccountSettingsViewModel(
    private val userRepository: UserRepository,
    private val specialCodeRepository: SpecialCodeRepository,
    private val notificationSettingsRepository: NotificationSettingsRepository
) : AutoDisposableViewModel() {
    /**
     * Starts with a default AccountSettingsViewState, so the state is non-null before init and the
     * handlers copy it.
     */
    val viewState =
        MutableLiveData(AccountSettingsViewState())

    /**
     * One-shot event that fires a dialog model when a toggle's repository write fails, after that
     * toggle has been rolled back.
     */
    private val viewStateChangedFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val viewStateChangedFailedLiveData: LiveData<OneButtonDialogModel> =
        viewStateChangedFailedMutableLiveData

    private val accountDeletedRequestedSucceedMutableLiveData = SingleLiveEvent<Unit>()
    val accountDeletedRequestedSucceedLiveData: LiveData<Unit> =
        accountDeletedRequestedSucceedMutableLiveData

    private val accountDeletedRequestedFailedMutableLiveData =
        SingleLiveEvent<OneButtonDialogModel>()
    val accountDeletedRequestedFailedLiveData: LiveData<OneButtonDialogModel> =
        accountDeletedRequestedFailedMutableLiveData

    init {
        logD(LogCategory.UI, "AccountSettingsViewModel init")

        val user = userRepository.cachedUser
        val isShowPersonalInfoInDiaryEnabled =
            specialCodeRepository.isUserInfoInPdfEnabled()
        // Both user-derived flags are computed once at creation and are not recomputed if the
        // cached user changes later.
        val isSignedByUSAndNotMinor = user.isUSA() && !user.isMinor
        val notificationsEnabled =
            NotificationSettingsFeatureState.featureCodeToState(notificationSettingsRepository.getNotificationSettings())

        val isShowSettingsInDiaryEnabled = !user.isMinor
        viewState.value = viewState.requireValue().copy(
            isShowPersonalInfoInDiaryEnabled = isShowPersonalInfoInDiaryEnabled,
            isShowSettingsInDiaryEnabled = isShowSettingsInDiaryEnabled,
            isSignedByUSAndNotMinor = isSignedByUSAndNotMinor,
            notificationSettingState = notificationsEnabled.toNotificationViewState()
        )
    }

    override fun onCleared() {
        super.onCleared()
        logD(LogCategory.UI, "AccountSettingsViewModel onCleared")
    }

    /**
     * Events of any other type match no branch and are ignored.
     */
    fun onEvent(event: Event) {
        when (event) {
            is AccountSettingsEvents.PersonalInfoInDiaryChanged -> onPersonalInfoInDiaryChanged(
                event.isChecked
            )
            is AccountSettingsEvents.NotificationsSettingChanged -> onNotificationSettingsStateChanged(
                event.notificationState
            )
            is AccountSettingsEvents.DeleteAccountConfirmed -> onDeletedAccountConfirmed()
        }
    }

    private fun onDeletedAccountConfirmed() {
        logD(LogCategory.UI, "onDeletedAccountConfirmed event")

        val appSyncEvent = AppSyncDeleteAccountRequestEvent()
        // This runs on a new CoroutineScope rather than viewModelScope, so clearing the ViewModel
        // does not cancel the request. Results are delivered with postValue because this code runs
        // off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            val eventResult = appSyncEvent.reportEventWithResult(10000L)
            // Only a result of exactly true counts as success; false or null both lead to the
            // timeout error dialog.
            if (eventResult == true)
                accountDeletedRequestedSucceedMutableLiveData.postValue(Unit)
            else {
                accountDeletedRequestedFailedMutableLiveData.postValue(
                    OneButtonDialogModel(
                        R.string.dialog_title_error,
                        R.string.dialog_error_body_timeout
                    )
                )
            }
        }
    }

    private fun onPersonalInfoInDiaryChanged(isEnabled: Boolean) {
        // If the state already holds this value, the handler returns early and makes no repository
        // call.
        if (viewState.value?.isShowPersonalInfoInDiaryEnabled == isEnabled) return

        // This is an optimistic update: the switch shows the new value before the repository
        // answers.
        viewState.value = viewState.requireValue().copy(isShowPersonalInfoInDiaryEnabled = isEnabled)
        viewModelScope.launch(Dispatchers.IO) {
            when (val viewStateChangeResponse = specialCodeRepository.setUserInfoInPdfEnabled(
                isEnabled = isEnabled
            )) {
                is RepositoryResponse.Error -> {
                    // The rollback copies the current state and reverts only this field, so other
                    // fields changed in the meantime are kept.
                    viewState.postValue(
                        viewState.requireValue()
                            .copy(isShowPersonalInfoInDiaryEnabled = !isEnabled)
                    )
                    viewStateChangedFailedMutableLiveData.postValue(
                        handleViewStateChangeError(
                            viewStateChangeResponse.error
                        )
                    )
                }
                is RepositoryResponse.Success -> Unit
            }
        }
    }

    private fun onNotificationSettingsStateChanged(notificationState: NotificationSettingsViewState) {
        if (viewState.value?.notificationSettingState == notificationState) return
        // The old value is captured before the optimistic update so it can be restored exactly on
        // failure. The !! relies on the state having been non-null since construction.
        val previousViewState = viewState.value!!.notificationSettingState
        viewState.value =
            viewState.requireValue().copy(notificationSettingState = notificationState)
        viewModelScope.launch(Dispatchers.IO) {
            // The new view state is converted to a feature state, then to a string, and that
            // string's characters become the mask entries.
            val mask = NotificationSettingsMask(
                notificationState.toNotificationFeatureState().toArrayString().toList()
            )

            when (val response =
                notificationSettingsRepository.updateNotificationSettings(mask)) {
                is RepositoryResponse.Error -> {
                    // Unlike the diary toggle, this restores the captured previous state rather
                    // than an inverted value, because the notification state is not a simple
                    // boolean.
                    viewState.postValue(
                        viewState.requireValue().copy(
                            notificationSettingState = previousViewState
                        )
                    )
                    viewStateChangedFailedMutableLiveData.postValue(
                        handleViewStateChangeError(
                            response.error
                        )
                    )
                }
                is RepositoryResponse.Success -> Unit
            }
        }
    }

    /**
     * Only NoInternetConnection gets its own dialog; every other repository error shows the
     * generic error title with the timeout body.
     */
    private fun handleViewStateChangeError(error: RepositoryErrorResponse): OneButtonDialogModel {
        return if (error is RepositoryErrorResponse.NoInternetConnection)
            noInternetConnectionButtonDialog()
        else OneButtonDialogModel(
            R.string.dialog_title_error,
            R.string.dialog_error_body_timeout
        )
    }

    private fun noInternetConnectionButtonDialog() = OneButtonDialogModel(
        R.string.dialog_error_title_no_internet,
        R.string.dialog_error_body_no_internet
    )
}
