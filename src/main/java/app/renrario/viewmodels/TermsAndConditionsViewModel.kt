/*
 * Fetches a download URL for a confirmed consent and hands it to observers through LiveData.
 * Loading runs on the IO dispatcher in two steps: it fetches all confirmed consents, then requests
 * the consent whose id comes first in that list. Success posts the URL string, while any failure
 * posts Unit to the error LiveData, including when no id is found.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.network.responses.GetAllUserConfirmedConsentsResponse
import app.renrario.repositories.UserRepository
import app.renrario.repositories.responses.RepositoryResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class TermsAndConditionsViewModel(
    private val userRepository: UserRepository
) : ViewModel() {

    private val receivedUrlSuccessMutableLiveData = MutableLiveData<String>()
    val receivedUrlSuccessLiveData: LiveData<String> = receivedUrlSuccessMutableLiveData

    /**
     * Carries no data; an emitted Unit only signals that some step of the load failed, whatever
     * the cause.
     */
    private val receivedUrlErrorMutableLiveData = MutableLiveData<Unit>()
    val receivedUrlErrorLiveData: LiveData<Unit> = receivedUrlErrorMutableLiveData

    /**
     * Loading begins as soon as the view model is constructed, and each later call to tryToLoadUrl
     * repeats the whole chain.
     */
    init {
        tryToLoadUrl()
    }

    fun tryToLoadUrl() {
        // Work runs off the main thread, so results go out with postValue rather than being set
        // directly.
        viewModelScope.launch(Dispatchers.IO) {
            val result = userRepository.getConfirmedConsents()
            when (result) {
                is RepositoryResponse.Success -> {
                    logD(LogCategory.UI, "getConfirmedConsents success: result[$result]")
                    getLastConfirmedConsent(result)
                }
                is RepositoryResponse.Error -> {
                    logE(LogCategory.UI, "getConfirmedConsents error: ${result.error::class.java.simpleName}")
                    receivedUrlErrorMutableLiveData.postValue(Unit)
                }
            }
        }
    }

    private suspend fun getLastConfirmedConsent(allConfirmedConsents: RepositoryResponse.Success<GetAllUserConfirmedConsentsResponse>) {
        // Only the entry at index 0 is used; a null list, an empty list or a null id all lead to
        // the error branch below.
        val lastConsent = allConfirmedConsents.data.consents?.getOrNull(0)?.id
        if (lastConsent == null) {
            logE(
                LogCategory.UI,
                "getLastConfirmedConsent : null pointer error"
            )
            receivedUrlErrorMutableLiveData.postValue(Unit)
            return
        }
        val result = userRepository.getLastConfirmedConsent(lastConsent)
        when (result) {
            is RepositoryResponse.Success -> {
                logD(LogCategory.UI, "getLastConfirmedConsent success: result[$result]")
                receivedUrlSuccessMutableLiveData.postValue(result.data.downloadUrl)
            }
            is RepositoryResponse.Error -> {
                logE(
                    LogCategory.UI,
                    "getLastConfirmedConsent error: ${result.error::class.java.simpleName}"
                )
                receivedUrlErrorMutableLiveData.postValue(Unit)
            }
        }
    }
}
