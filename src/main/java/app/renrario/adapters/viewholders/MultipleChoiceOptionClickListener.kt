/*
 * Receives the index of an option the user turned on or off.
 */
package app.renrario.adapters.viewholders

interface MultipleChoiceOptionClickListener {
    fun optionEnabled(index: Int)
    fun optionDisabled(index: Int)
}
