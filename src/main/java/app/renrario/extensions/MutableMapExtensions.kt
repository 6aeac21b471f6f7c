package app.renrario.extensions

/**
 * Adds the amount missing to reach 100 to the entry with the highest value
 */
fun <T> MutableMap<T, Int>.fillTo100IfNeeded() {
    // Example: values 40, 40, 15 leave 5 missing, so the first 40 becomes 45. A sum over 100
    // subtracts instead.
    val missing = 100 - values.sum()
    if (size > 0 && missing != 0) {
        val maxValue = values.maxOrNull()!!
        val maxValueKeys =
            filter { it.value == maxValue }.keys
        val maxValueKey = maxValueKeys.firstOrNull()
        if (maxValueKey != null) this[maxValueKey] = maxValue + missing
    }
}

fun <T> MutableMap<T, Int>.clearOrFill() {
    // All-zero or empty maps are cleared rather than filled.
    when (values.none { it > 0 }) {
        true -> clear()
        false -> fillTo100IfNeeded()
    }
}
