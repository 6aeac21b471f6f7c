/*
 * Enumerates the three instructional video categories that callers can choose between.
 */
package app.renrario.uimodels

enum class InstructionalVideoType {
    HOW_TO_USE,
    KEYS_FOR_EFFECTIVE_TREATMENT,
    DIARY_AND_ANALYTICS
}
