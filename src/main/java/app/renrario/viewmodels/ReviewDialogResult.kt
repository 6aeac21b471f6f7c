/*
 * The three answers a review dialog can return, each with a string value equal to its name.
 */
package app.renrario.viewmodels

enum class ReviewDialogResult(val value: String) {
    Yes("Yes"), Later("Later"), No("No")
}
