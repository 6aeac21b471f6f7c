/*
 * Defines three screen contexts, each carrying its own suffix string.
 */
package app.renrario.utils

sealed class ImageContext(val suffix: String) {
    data object MainScreen : ImageContext("_main")
    data object ListScreen : ImageContext("_list")
    data object InfoScreen: ImageContext("_info")
}
