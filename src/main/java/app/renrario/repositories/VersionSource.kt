/*
 * Names the three sources a version value can come from.
 */
package app.renrario.repositories

enum class VersionSource {
    APP,
    FILE_SYSTEM,
    REMOTE
}
