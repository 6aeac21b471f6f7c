package app.renrario.uimodels

/**
 * DiaryListener extends this, so these two callbacks also reach every diary listener.
 */
internal interface DiaryInfoListener {
    fun onEventInfoClicked(eventModel: UiDiaryEventModel)
    fun onEventEditClicked(eventModel: UiDiaryEventModel)
}
