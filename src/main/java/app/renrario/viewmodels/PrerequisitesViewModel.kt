/*
 * Checks prerequisites on a background thread and signals the result as exactly one of two
 * single-delivery events: all prerequisites met, or some still required.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.renrario.ble.PrerequisitesChecker
import app.renrario.livedata.SingleLiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class PrerequisitesViewModel(private val prerequisitesChecker: PrerequisitesChecker) : ViewModel() {

    private val allPrerequisitesOKMutableLiveData = SingleLiveEvent<Unit>()
    /**
     * The cast exposes the event as read-only LiveData.
     */
    val allPrerequisitesOKLiveData =
        allPrerequisitesOKMutableLiveData as LiveData<Unit>

    private val prerequisitesRequiredMutableLiveData = SingleLiveEvent<Unit>()
    val prerequisitesRequiredLiveData =
        prerequisitesRequiredMutableLiveData as LiveData<Unit>

    fun checkPrerequisites() {
        // This scope is not tied to viewModelScope, so the check is not cancelled when the
        // ViewModel is cleared. postValue is used because this runs off the main thread.
        CoroutineScope(Dispatchers.IO).launch {
            if (prerequisitesChecker.areAllPrerequisitesOK()) {
                allPrerequisitesOKMutableLiveData.postValue(Unit)
            } else {
                prerequisitesRequiredMutableLiveData.postValue(Unit)
            }
        }
    }
}
