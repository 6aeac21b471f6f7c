/*
 * Drives the screens shown after treatment. onTreatment either posts the questionnaire event or
 * posts the no-relaxation state, and each relaxation choice (video, audio, tooltip tap, none)
 * stores its state in RelaxationRepository and posts that state again. Each such post launches a
 * 30-second timer that hides the tooltip and emits its own event. The video, audio and tooltip
 * handlers, and the lifecycle onPause, first cancel pending timers by cancelling the children of
 * one shared parent job.
 */
package app.renrario.viewmodels

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

import app.renrario.ble.BleConnectivitySession
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.RelaxationRepository
import app.renrario.repositories.RelaxationVideoState
import app.renrario.uimodels.RelaxationUiModel

import com.hadilq.liveevent.LiveEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.standalone.KoinComponent
import org.koin.standalone.get

/**
 * Milliseconds (30 s) that delay() waits before the tooltip is stored as hidden.
 */
private const val DELAY_TIME_FOR_TOOLTIP_DISMISS = 30_000L

class TreatmentViewModel(
    private val questionnaireRepository: QuestionnaireRepository,
    private val relaxationRepository: RelaxationRepository,
) : ViewModel(), KoinComponent, DefaultLifecycleObserver {

    private val inTreatmentSingleLiveEvent = SingleLiveEvent<Unit>()
    val inTreatmentLiveEvent: LiveData<Unit> = inTreatmentSingleLiveEvent

    private val inTreatmentNoRelaxationSingleLiveEvent = SingleLiveEvent<Unit>()
    val inTreatmentNoRelaxationLiveEvent: LiveData<Unit> = inTreatmentNoRelaxationSingleLiveEvent

    private val inTreatmentNoRelaxationNoTooltipSingleLiveEvent = LiveEvent<Unit>()
    val inTreatmentNoRelaxationNoTooltipLiveEvent: LiveData<Unit> =
        inTreatmentNoRelaxationNoTooltipSingleLiveEvent

    private val inQuestionnaireSingleLiveEvent = SingleLiveEvent<Unit>()
    val inQuestionnaireLiveEvent: LiveData<Unit> = inQuestionnaireSingleLiveEvent

    private val inRelaxationVideoSingleLiveEvent = SingleLiveEvent<RelaxationUiModel>()
    val inRelaxationVideoLiveEvent: LiveData<RelaxationUiModel> = inRelaxationVideoSingleLiveEvent

    private val inRelaxationAudioSingleLiveEvent = SingleLiveEvent<RelaxationUiModel>()
    val inRelaxationAudioLiveEvent: LiveData<RelaxationUiModel> = inRelaxationAudioSingleLiveEvent

    /**
     * Parent of every tooltip timer coroutine; it stays active across pause() so new timers can
     * still be launched on it.
     */
    private val androidJobTooltip = AndroidInnerJob()

    fun onTreatment() {
        // When the BLE status can't be read, the elapsed time falls back to 0, so the repository
        // decides with zero seconds.
        if (questionnaireRepository.shouldStartQuestionnaire(treatmentElapsedTimeInSeconds = treatmentElapsedTime())) {
            logD(LogCategory.UI, "onTreatment it shouldStartQuestionnaire true")
            inQuestionnaireSingleLiveEvent.postValue(Unit)
        } else {
            postAfterTreatment()
        }
    }

    private fun treatmentElapsedTime(): Long {
        return try {
            // Resolved from Koin on each call; a missing binding or a null deviceStatus (the !!
            // throws) is caught below.
            val bleConnectivitySession: BleConnectivitySession = get()
            val deviceStatusMetadata = bleConnectivitySession.deviceStatus!!
            deviceStatusMetadata.treatmentElapsedTimeInSeconds
        } catch (ex: Exception) {
            0L
        }
    }

    private fun postAfterTreatment() {
        logD(LogCategory.UI, "postAfterTreatment")
        postRelaxation()
    }

    private fun postRelaxation() {
        logD(LogCategory.UI, "postRelaxation")
        logD(LogCategory.UI, "postRelaxation inTreatmentNoRelaxationSingleLiveEvent triger")
        inTreatmentNoRelaxationSingleLiveEvent.postValue(Unit)
        // Each call launches a new timer child; callers that want only one pending timer call
        // androidJobTooltip.pause() first.
        startTimerForTooltipDismiss()
    }

    private fun startTimerForTooltipDismiss() {
        // The scope is not viewModelScope, so the timer stops only when the children of
        // androidJobTooltip are cancelled; delay suspends on the main dispatcher without blocking
        // it.
        CoroutineScope(Dispatchers.Main + androidJobTooltip).launch {
            delay(DELAY_TIME_FOR_TOOLTIP_DISMISS)
            relaxationRepository.storeTooltipState(shouldShowTooltip = false)
            inTreatmentNoRelaxationNoTooltipSingleLiveEvent.postValue(Unit)
        }
    }

    fun onRelaxationVideoPaused(videoPosition: Long) {
        // A position of 0 or less is not stored, so any position saved earlier stays in place.
        if (videoPosition > 0L) {
            relaxationRepository.storeVideoPosition(videoPosition)
        }
    }

    /**
     * Toggles between Video and None: a stored Video yields None, while a stored None or Audio, or
     * no stored data, yields Video. Example: a stored None sends the started event and returns
     * Video.
     */
    fun onRelaxationVideoRequested(currentVideoPosition: Long): RelaxationVideoState {
        val relaxationModel = relaxationRepository.getRelaxationData()
        var result = RelaxationVideoState.Video
        if (relaxationModel != null) {
            if (relaxationModel.relaxationVideoState == RelaxationVideoState.None) {
                relaxationRepository.sendRelaxationStartedEvent()
            }
            if (relaxationModel.relaxationVideoState == RelaxationVideoState.Video) {
                result = RelaxationVideoState.None
            }
        }

        // The returned state is saved before pause() and postRelaxation() reset the tooltip timer.
        relaxationRepository.storeVideoState(result)
        relaxationRepository.storeTooltipState(shouldShowTooltip = false)
        androidJobTooltip.pause()
        postRelaxation()

        return result
    }

    fun onRelaxationAudioRequested(currentVideoPosition: Long) {
        relaxationRepository.storeVideoState(RelaxationVideoState.Audio)
        relaxationRepository.storeTooltipState(shouldShowTooltip = false)
        androidJobTooltip.pause()
        relaxationRepository.sendRelaxationSoundOnlyEvent(currentTime = currentVideoPosition)
        postRelaxation()
    }

    fun onTooltipClicked() {
        relaxationRepository.storeTooltipState(shouldShowTooltip = false)
        androidJobTooltip.pause()
        postRelaxation()
    }

    fun onNoRelaxationRequested() {
        relaxationRepository.storeVideoState(RelaxationVideoState.None)
        postRelaxation()
    }

    // analytics
    fun reportPlayEvent(videoPosition: Long) {
        relaxationRepository.sendRelaxationResumeEvent(currentTime = videoPosition)
    }

    fun reportPauseEvent(videoPosition: Long) {
        relaxationRepository.sendRelaxationPauseEvent(currentTime = videoPosition)
    }
    // end -> analytics

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Runs when the observed lifecycle owner pauses, so no tooltip timer fires while it is
        // paused; this needs the ViewModel to be added as an observer of that lifecycle.
        onLifeCyclePause()
    }

    private fun onLifeCyclePause() {
        androidJobTooltip.pause()
    }

    fun isRelaxationPaused(): Boolean {
        return relaxationRepository.isPaused()
    }

    // Parent job whose children can be cancelled without cancelling the job itself
    private class AndroidInnerJob : Job by Job() {
        fun pause() {
            // Cancels only the running timers; the delegated parent Job stays active, whereas
            // cancelling it would cancel every later launch on it at once.
            cancelChildren()
        }
    }
}
