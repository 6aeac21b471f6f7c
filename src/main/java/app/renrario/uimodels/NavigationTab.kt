/*
 * Identifies the five top-level navigation tabs that a screen can select.
 */
package app.renrario.uimodels

enum class NavigationTab {
    TREATMENT, DIARY, ANALYTICS, MESSAGES, MORE
}
