/*
 * Callback contract for info clicks and edit clicks on a single UiDiaryEventModel.
 */
package app.renrario.uimodels

interface DiaryInfoListener {
    fun onEventInfoClicked(eventModel: UiDiaryEventModel)
    fun onEventEditClicked(eventModel: UiDiaryEventModel)
}
