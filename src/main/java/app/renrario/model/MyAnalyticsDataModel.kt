package app.renrario.model

/**
 * When condition is false, the receiver itself is returned unfiltered. condition is evaluated
 * once.
 */
private fun <T> List<T>.filterIf(condition: () -> Boolean, predicate: (T) -> Boolean): List<T> {
    var filteredList = this
    if (condition())
        filteredList = this.filter(predicate)
    return filteredList
}
