/*
 * Declares relaxation-video operations: downloading and switching videos, reading or resetting a
 * RelaxationModel, sending playback events with a current time, and storing video state, tooltip
 * flag and position.
 */
package app.renrario.repositories

import androidx.lifecycle.LiveData

import app.renrario.uimodels.RelaxationModel

private const val SHOWN_TO_USER = "shownToUser"

interface RelaxationRepository {
    fun downloadLatestVideoFromUserAction(forceMobileDownload: Boolean)
    fun updateToPreventiveVideo()
    fun resetRelaxationData()
    fun getRelaxationData(): RelaxationModel?
    fun sendRelaxationStartedEvent()
    fun sendRelaxationPauseEvent(currentTime: Long)
    fun sendRelaxationResumeEvent(currentTime: Long)
    fun sendRelaxationSoundOnlyEvent(currentTime: Long)
    fun checkForVideos()
    fun storeVideoState(stateState: RelaxationVideoState)
    fun storeTooltipState(shouldShowTooltip: Boolean)
    fun isPaused(): Boolean
    fun storeVideoPosition(videoPosition: Long)
    /**
     * A LiveData of Unit carries only a signal to observers, with no payload.
     */
    fun getDownloadOnNotWifi(): LiveData<Unit>
}
