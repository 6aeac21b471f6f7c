/*
 * Selects a progress indicator: none, circular, or horizontal with a progress value that defaults
 * to 0.
 */
package app.renrario.viewmodels

sealed class ProgressBarInfo {
    object NoProgressBar : ProgressBarInfo()
    object Circular : ProgressBarInfo()
    data class Horizontal(val progress: Int = 0) : ProgressBarInfo()
}
