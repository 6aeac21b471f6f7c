/*
 * Drives an insurance edit screen: it validates an insurance form, sends it to the authenticated
 * service, and caches the user's insurance details in shared preferences. refreshUser fetches user
 * details and writes each insurance field into the preferences, and getCurrentInsuranceData reads
 * them back into a form, so a read reflects server data only after a refresh has finished.
 * updateClicked and doneClicked both validate first, but only updateClicked sends a request.
 * Results reach the UI through single-shot events for a valid form, a success, and a failure
 * dialog built by postError.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renrario.R
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.InsuranceForm
import app.renrario.model.OneButtonDialogModel
import app.renrario.network.api.AuthenticatedService
import app.renrario.network.requests.UpdateInsuranceInfoRequest
import app.renrario.persistence.UserInsuranceSharedPreferences
import app.renrario.repositories.responses.UserProfileUpdateResponseError
import app.renrario.utils.validation.FormValidatorCommon
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.konform.validation.Valid
import java.net.UnknownHostException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.HttpException

class InsuranceViewModel(
    private val validator: FormValidatorCommon<InsuranceForm>,
    private val authService: AuthenticatedService,
    private val insuranceSharedPreferences: UserInsuranceSharedPreferences
) : ViewModel() {

    /**
     * Posted as soon as validation passes and before any request starts, so observers see it even
     * if the update later fails.
     */
    private val validFormMutableLiveData = SingleLiveEvent<Unit>()
    val validFormLiveData: LiveData<Unit> get() = validFormMutableLiveData

    private val submitSucceededMutableLiveData = SingleLiveEvent<Unit>()
    val submitSucceededLiveData: LiveData<Unit> get() = submitSucceededMutableLiveData

    private val submitFailedMutableLiveData = SingleLiveEvent<OneButtonDialogModel>()
    val submitFailedLiveData: LiveData<OneButtonDialogModel> get() = submitFailedMutableLiveData
    /**
     * Passed through from the validator; this class never posts to it.
     */
    val invalidInsuranceTypeLiveData: LiveData<String> = validator.invalidInsuranceTypeLiveData

    fun refreshUser(completion: (() -> Unit)?) {
        // Runs on the IO dispatcher, so the completion callback is also invoked off the main
        // thread.
        viewModelScope.launch(Dispatchers.IO) {
            try {
                val userData = authService.getUserDetails()

                // With no insurance data in the response, each code becomes -1 and each text
                // becomes empty, so the cache is overwritten rather than left with the previous
                // user's values.
                insuranceSharedPreferences.insuranceTypeCode = userData.insuranceData?.insuranceTypeCode ?: -1
                insuranceSharedPreferences.insuranceTypeText = userData.insuranceData?.insuranceTypeText ?: ""
                insuranceSharedPreferences.commercialHealthInstanceCode = userData.insuranceData?.commercialHealthInstanceCode ?: -1
                insuranceSharedPreferences.commercialHealthInstanceText = userData.insuranceData?.commercialHealthInstanceText ?: ""
                insuranceSharedPreferences.memberID = userData.insuranceData?.memberID ?: ""
                insuranceSharedPreferences.groupNumber = userData.insuranceData?.groupNumber ?: ""
                insuranceSharedPreferences.primaryPlanName = userData.insuranceData?.primaryPlanName ?: ""

            } catch(t: Throwable) {
                logE(LogCategory.Network, "Failed to get insurance info")
                // Fetch failures use the same dialog mapping as update failures.
                postError(t)
            } finally {
                // Runs after both success and failure, so a caller waiting on the refresh is
                // always released.
                completion?.invoke()
            }
        }
    }

    /**
     * An invalid result goes to validator.postInvalidFields and sends no request.
     */
    fun updateClicked(insuranceForm: InsuranceForm) {
        val validationResult = validator.validateForm(insuranceForm)

        when(validationResult) {
            is Valid -> {
                validFormMutableLiveData.postValue(Unit)
                executeUpdate(insuranceForm)
            }
            else -> validator.postInvalidFields(validationResult)
        }
    }

    /**
     * Uses the same validation as updateClicked, but reports success without sending anything.
     */
    fun doneClicked(insuranceForm: InsuranceForm) {
        val validationResult = validator.validateForm(insuranceForm)

        when(validationResult) {
            is Valid -> {
                validFormMutableLiveData.postValue(Unit)
                submitSucceededMutableLiveData.postValue(Unit)
            }
            else -> validator.postInvalidFields(validationResult)
        }
    }

    private fun executeUpdate(form: InsuranceForm) {
        // Started in a fresh scope rather than viewModelScope, so clearing the ViewModel does not
        // cancel the request.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                authService.updateInsuranceInfo(
                    UpdateInsuranceInfoRequest(form)
                )
                // Reached only if updateInsuranceInfo returns without throwing.
                submitSucceededMutableLiveData.postValue(Unit)
            } catch(t: Throwable) {
                logE(LogCategory.Network, t.localizedMessage)
                postError(t)
            }
        }
    }

    private fun postError(t: Throwable) {
        // Maps the error to a dialog. UnknownHostException gives the no-internet dialog. An HTTP
        // 400 whose body has data.phone equal to "Phone is invalid" gives the phone-format
        // message. Every other case gives the generic timeout body.
        val errorModel = when (t) {
            is UnknownHostException -> {
                OneButtonDialogModel(
                    R.string.dialog_error_title_no_internet,
                    R.string.dialog_error_body_no_internet
                )
            }

            is HttpException -> {
                when (t.code()) {
                    400 -> {
                        val type = object : TypeToken<UserProfileUpdateResponseError>() {}.type
                        val errorResponse: UserProfileUpdateResponseError? = try {
                            // A missing response or body makes the !! throw, and that lands in the
                            // catch like a parse failure, giving null.
                            Gson().fromJson(t.response()!!.errorBody()!!.charStream(), type)
                        } catch (e: Exception) {
                            null
                        }

                        // If errorResponse is null, the comparison is false, so the 400 falls
                        // through to the generic dialog.
                        if(errorResponse?.data?.phone.equals("Phone is invalid")) {
                            OneButtonDialogModel(
                                R.string.dialog_title_error,
                                R.string.user_phone_error_format
                            )
                        } else {
                            OneButtonDialogModel(
                                R.string.dialog_title_error,
                                R.string.dialog_error_body_timeout
                            )
                        }
                    }
                    else -> {
                        OneButtonDialogModel(
                            R.string.dialog_title_error,
                            R.string.dialog_error_body_timeout
                        )
                    }
                }
            }

            else -> {
                OneButtonDialogModel(
                    R.string.dialog_title_error,
                    R.string.dialog_error_body_timeout
                )
            }
        }

        // posted rather than set, because this runs on IO threads.
        submitFailedMutableLiveData.postValue(errorModel)
    }

    /**
     * Reads whatever the preferences hold. After refreshing a user with no insurance data, this
     * gives -1 codes and empty strings.
     */
    fun getCurrentInsuranceData() = InsuranceForm(
        insuranceTypeCode = insuranceSharedPreferences.insuranceTypeCode,
        insuranceTypeText = insuranceSharedPreferences.insuranceTypeText,
        commercialHealthInstanceCode = insuranceSharedPreferences.commercialHealthInstanceCode,
        commercialHealthInstanceText = insuranceSharedPreferences.commercialHealthInstanceText,
        memberID = insuranceSharedPreferences.memberID,
        groupNumber = insuranceSharedPreferences.groupNumber,
        primaryPlanName = insuranceSharedPreferences.primaryPlanName,
    )
}
