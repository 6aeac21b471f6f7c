package app.renrario.extensions

/**
 * An activity that can show a blocking progress indicator over its screens; fragments reach it
 * through a safe cast of their activity.
 */
interface ProgressBarDisplay {
    fun showProgressBar()
    fun hideProgressBar()
}
