/*
 * Models the result of a file download: one shared failure object, or a success carrying the
 * target file path.
 */
package app.renrario.utils

sealed class FileDownloadStatus {
    object FileDownloadFailure : FileDownloadStatus()
    class FileDownloadSuccess(val targetFilePath: String) : FileDownloadStatus()
}
