/*
 * Lists the three outcomes of the mobile-data checks: warn, don't warn, or no network at all.
 */
package app.renrario.utils

enum class DownloadMobileStatus {
    NEED_INFORM_USER, NO_NEED_INFORM_USER, NO_NETWORK
}
