/*
 * Lets a session dialog emit one-shot enter-no-load signals through a LiveEvent exposed as
 * read-only LiveData.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import com.hadilq.liveevent.LiveEvent

class SessionDialogViewModel : ViewModel() {
    private val enterNoLoadMutableLiveData = LiveEvent<Unit>()
    val enterNoLoadMutableData: LiveData<Unit> = enterNoLoadMutableLiveData

    fun notifyEnterNoLoad() {
        enterNoLoadMutableLiveData.postValue(Unit)
    }
}
