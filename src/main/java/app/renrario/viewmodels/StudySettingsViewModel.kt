/*
 * Backs the study settings screen: it checks, joins and leaves study registration through
 * StudySettingsRepository and publishes every outcome as a single-use LiveData event. Each
 * repository call runs in viewModelScope on Dispatchers.IO, so results go out with postValue
 * rather than setValue. A success carries a userState string that is matched to a
 * StudySettingsUserState constant, and an error becomes a OneButtonDialogModel. Joining first
 * validates the form locally, and only a valid form reaches the network. studyCode is the shared
 * state here, refreshed by both the entry check and a successful join.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import app.renrario.R
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.logs.logV
import app.renrario.model.OneButtonDialogModel
import app.renrario.model.StudySettingsForm
import app.renrario.model.StudySettingsUserState
import app.renrario.repositories.StudySettingsRepository
import app.renrario.repositories.responses.JoinStudyRepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.extensions.getString

import io.konform.validation.Valid
import io.konform.validation.Validation
import io.konform.validation.ValidationResult
import io.konform.validation.jsonschema.minLength

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent

class StudySettingsViewModel(private val studySettingsRepository: StudySettingsRepository) : ViewModel(), KoinComponent {

    /**
     * Holds the last userCode returned by a successful registration check or join, and stays null
     * until one of them succeeds.
     */
    var studyCode: String? = null

    /**
     * Each event is kept as a pair: a private mutable SingleLiveEvent that this class posts to,
     * and a public read-only LiveData view that observers subscribe to.
     */
    private val userStateSucceededMutableLiveData = SingleLiveEvent<StudySettingsUserState>()
    val userStateSucceededLiveData: LiveData<StudySettingsUserState> = userStateSucceededMutableLiveData

    private val userStateFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val userStateFailedLiveData: LiveData<OneButtonDialogModel> = userStateFailedMutableLiveData

    private val validFormMutableLiveData = SingleLiveEvent<Unit>()
    val validFormLiveData: LiveData<Unit> = validFormMutableLiveData

    private val invalidStudySettingsIdMutableLiveData = SingleLiveEvent<String>()
    val invalidStudySettingsIdLiveData: LiveData<String> = invalidStudySettingsIdMutableLiveData

    private val sendStudyIdFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val sendStudyIdFailedLiveData: LiveData<OneButtonDialogModel> = sendStudyIdFailedMutableLiveData

    private val sendStudyIdSucceededMutableLiveData = SingleLiveEvent<StudySettingsUserState>()
    val sendStudyIdSucceededLiveData: LiveData<StudySettingsUserState> = sendStudyIdSucceededMutableLiveData

    private val unregisterStudySucceededMutableLiveData = SingleLiveEvent<Unit>()
    val unregisterStudySucceededLiveData: LiveData<Unit> = unregisterStudySucceededMutableLiveData

    private val unregisterStudyFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val unregisterStudyFailedLiveData: LiveData<OneButtonDialogModel> = unregisterStudyFailedMutableLiveData

    /**
     * Asks the repository for the current registration state and posts either the resolved user
     * state or an error dialog.
     */
    fun notifyEnteredStudyScreen() {
        viewModelScope.launch(Dispatchers.IO) {
            val registrationState = studySettingsRepository.checkStudyRegistrationState()
            when (registrationState) {
                is RepositoryResponse.Success -> {
                    studyCode = registrationState.data.userCode
                    userStateSucceededMutableLiveData.postValue(
                        StudySettingsUserState.values().firstOrNull {
                            it.name == registrationState.data.userState
                        }
                    )
                }

                is RepositoryResponse.Error -> {
                    // Only this error path writes to the error log; the join and leave failures
                    // map the error straight to a dialog.
                    logE(LogCategory.UI, registrationState.error.toString())
                    // A missing connection gets the two-argument dialog, and any other error falls
                    // to the generic three-argument dialog with a dismiss button.
                    val errorMessage = when (registrationState.error) {
                        is RepositoryErrorResponse.NoInternetConnection -> {
                            OneButtonDialogModel(
                                R.string.dialog_error_title_no_internet,
                                R.string.dialog_error_body_no_internet
                            )
                        }
                        else -> {
                            OneButtonDialogModel(
                                R.string.something_went_wrong,
                                R.string.try_again,
                                R.string.dismiss
                            )
                        }
                    }
                    userStateFailedMutableLiveData.postValue(errorMessage)
                }
            }
        }
    }


    /**
     * Validation runs synchronously on the caller's thread, and validForm is posted before the
     * request starts, so it fires even if the join later fails.
     */
    fun notifySendStudyIdClicked(studySettingsForm: StudySettingsForm) {
        validateStudySettingsForm(studySettingsForm).also {
            if (it is Valid) {
                validFormMutableLiveData.postValue(Unit)
                sendStudyId(studySettingsForm.id)
            } else {
                postInvalidFields(it)
            }
        }
    }

    private fun sendStudyId(id: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // The when branches are tried in order, so NoInternetConnection takes precedence and
            // CodeAlreadyUsed is the only join-specific error with its own dialog.
            when (val response = studySettingsRepository.sendStudyId(id)) {
                is RepositoryResponse.Success -> {
                    // Updates studyCode only on success, so a failed join keeps the previous code.
                    studyCode = response.data.userCode
                    sendStudyIdSucceededMutableLiveData.postValue(
                        StudySettingsUserState.values().firstOrNull {
                            it.name == response.data.userState
                        }
                    )
                }

                is RepositoryResponse.Error -> {
                    val errorMessage = when (response.error) {
                        is RepositoryErrorResponse.NoInternetConnection -> {
                            OneButtonDialogModel(
                                R.string.dialog_error_title_no_internet,
                                R.string.dialog_error_body_no_internet
                            )
                        }
                        is JoinStudyRepositoryErrorResponse.CodeAlreadyUsed -> {
                            OneButtonDialogModel(
                                R.string.study_settings_dialog_code_already_used_error_title,
                                R.string.study_settings_dialog_code_already_used_message,
                                R.string.dismiss
                            )
                        }
                        else -> {
                            OneButtonDialogModel(
                                R.string.something_went_wrong,
                                R.string.try_again,
                                R.string.dismiss
                            )
                        }
                    }
                    sendStudyIdFailedMutableLiveData.postValue(errorMessage)
                }
            }
        }
    }

    /**
     * Unregisters from the study; a success posts only Unit, and studyCode is left as it was.
     */
    fun notifyLeaveStudyClicked() {
        viewModelScope.launch(Dispatchers.IO) {
            val unregisterResponse = studySettingsRepository.unregisterFromStudy()
            when (unregisterResponse) {
                is RepositoryResponse.Success -> {
                    unregisterStudySucceededMutableLiveData.postValue(Unit)
                }

                is RepositoryResponse.Error -> {
                    // Uses the same error mapping as the entry check, except that nothing is
                    // logged.
                    val errorMessage = when (unregisterResponse.error) {
                        is RepositoryErrorResponse.NoInternetConnection -> {
                            OneButtonDialogModel(
                                R.string.dialog_error_title_no_internet,
                                R.string.dialog_error_body_no_internet
                            )
                        }
                        else -> {
                            OneButtonDialogModel(
                                R.string.something_went_wrong,
                                R.string.try_again,
                                R.string.dismiss
                            )
                        }
                    }
                    unregisterStudyFailedMutableLiveData.postValue(errorMessage)
                }
            }
        }
    }

    /**
     * Repeats the registration check but only logs the response, without posting an event or
     * updating studyCode.
     */
    fun checkSilentlyUserRegistration() {
        viewModelScope.launch(Dispatchers.IO) {
            val response = studySettingsRepository.checkStudyRegistrationState()
            logV(LogCategory.UI, "checkSilentlyUserRegistration returned with {$response}")
        }
    }

    /**
     * Builds a Konform validation for each call that requires the id to be at least ten
     * characters, so a nine-character id fails with the hint and a ten-character id passes.
     */
    private fun validateStudySettingsForm(studySettingsForm: StudySettingsForm): ValidationResult<StudySettingsForm> {
        return Validation<StudySettingsForm> {
            StudySettingsForm::id {
                // The hint text is resolved through the getString extension at validation time and
                // becomes the error message reported for the id field.
                minLength(10) hint getString(R.string.study_settings_error_code_validation)
            }
        }(studySettingsForm)
    }

    private fun postInvalidFields(validationResult: ValidationResult<StudySettingsForm>) {
        // Takes the first error message recorded for the id field; with a single constraint there
        // is at most one message, and if the field has no entry, null is posted.
        val studyIdInvalidMessage = validationResult.get(StudySettingsForm::id)?.first()
        invalidStudySettingsIdMutableLiveData.postValue(studyIdInvalidMessage)
    }
}
