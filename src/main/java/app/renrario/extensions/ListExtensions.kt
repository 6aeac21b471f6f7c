package app.renrario.extensions

/**
 * Returns the list size, or 1 if the list is empty
 */
fun List<*>.countOr1(): Int = if (size > 0) size else 1
