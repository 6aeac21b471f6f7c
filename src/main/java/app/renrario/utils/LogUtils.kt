/*
 * Gathers the app's log files and builds a chooser intent that emails them with a body of user and
 * device details. sendLogs takes its text from getBody and its attachments from intentLogFile.
 * intentLogFile renames log files that lack a .txt suffix, lists them newest first and turns each
 * one into a FileProvider content URI. logDirectory creates the logs folder under internal file
 * storage on demand, so listing works even before any log has been written.
 */
package app.renrario.utils

import android.content.Intent
import android.net.Uri

import androidx.core.content.FileProvider

import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logE

import java.io.File

object LogUtils {
    fun sendLogs(
        toEmail: String,
        userId: String?,
        email: String?,
        deviceMacAddress: String?,
        fwVersion: String?,
        bootVersion: String?,
    ): Intent = Intent(Intent.ACTION_SEND_MULTIPLE).apply {
        // The message/rfc822 type steers the chooser toward email-capable apps.
        type = "message/rfc822"
        putExtra(Intent.EXTRA_EMAIL, arrayOf(toEmail))
        putExtra(Intent.EXTRA_SUBJECT, getSubject())
        putExtra(
            Intent.EXTRA_TEXT,
            getBody(
                userId = userId,
                email = email,
                deviceMacAddress = deviceMacAddress,
                fwVersion = fwVersion,
                bootVersion = bootVersion,
            )
        )

        putParcelableArrayListExtra(
            Intent.EXTRA_STREAM,
            intentLogFile(),
        )
        // The receiving app needs read access to the content URIs in EXTRA_STREAM, and without
        // this flag it cannot open the attachments.
        flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
    }.let {
        // The chooser lets the user pick the sending app each time instead of using a default.
        Intent.createChooser(it, intentChooserTitle())
    }

    private fun intentChooserTitle(): String {
        return getString(R.string.settings_send_logs_intent_chooser_title)
    }

    private fun intentLogFile(): ArrayList<Uri> {
        return arrayListOf<Uri>().apply {
            // Any failure while resolving URIs is logged, and the list stays empty because map
            // throws before addAll runs, so the email still opens without attachments.
            try {
                addAll(
                    logFileList().map { logFile ->
                        getFileUri(logFile)
                    }
                )
            } catch (ex: Exception) {
                logE(LogCategory.System, ex, "Failed to get intent for log files")
            }
        }
    }

    fun logFileList(): List<File> {
        // Files without a .txt suffix are renamed first, so app.log becomes app.log.txt. The
        // directory is then listed again, because the File objects from the first pass still carry
        // the old names. A failed rename is ignored and that file keeps its name.
        return getLogDirFiles()
            .onEach { file ->
                if (!file.name.endsWith(".txt")) file.renameTo(File(logDirectory(), file.name + ".txt"))
            }.let {
                getLogDirFiles()
            }
    }

    private fun getLogDirFiles(): List<File> {
        return File(logDirectory())
            .listFiles()
            ?.filter { file ->
                file.isFile && !file.name.endsWith("lck")
            }
            ?.sortedByDescending { it.lastModified() } ?: emptyList()
    }

    private fun getFileUri(file: File): Uri {
        return FileProvider.getUriForFile(
            MainApplication.appContext(),
            "app.renrario.neriviomigra",
            file
        )
    }

    private fun getBody(userId: String?, email: String?, deviceMacAddress: String?, fwVersion: String?, bootVersion: String?): String {
        return StringBuilder().apply {
            append("User Id: $userId").append("\n")
            append("Email: $email").append("\n")
            append("Boot Version: $bootVersion").append("\n")
            append("FW Version: $fwVersion").append("\n")
            append("Mac Address: $deviceMacAddress").append("\n")
            append("Application Version: ${DeviceInfoMetaData.applicationVersion()}").append("\n")
            append("Device Model: ${DeviceInfoMetaData.deviceManufacturer()} ${DeviceInfoMetaData.deviceModel()}").append("\n")
            append("Android SDK: ${DeviceInfoMetaData.androidSDK()} (${DeviceInfoMetaData.androidRelease()})")
        }.toString()
    }

    private fun getSubject(): String = "Nerivio feedback"

    /**
     * This runs on every listing, and mkdirs also creates any missing parent folders.
     */
    fun logDirectory(): String =
        (MainApplication.appContext().filesDir.toString() + "/logs").also {
            val logDir = File(it)
            if (!logDir.exists()) logDir.mkdirs()
        }
}
