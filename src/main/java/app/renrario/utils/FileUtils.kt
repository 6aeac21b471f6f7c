package app.renrario.utils

import android.net.Uri

import app.renrario.application.MainApplication

object FileUtils {

    /**
     * Example: a URL ending in /v/intro.mp4 with folder videos gives <filesDir>/videos/intro.mp4.
     */
    fun generateTargetFileUrl(videoUrl: String,folderName:String): String {
        val userDataPath: String = getSaveDirInternal()
        val savedVideoName: String? = getNameFromUrl(videoUrl)
        // A URL with no path segment yields a file named "null".
        val mediaFile = userDataPath + "/$folderName/" + savedVideoName
        return mediaFile
    }
  fun getSaveDirInternal(): String {
        val path = MainApplication.appContext().filesDir.toString()
        return path
    }
 fun getNameFromUrl(url: String): String? {
        val uri = Uri.parse(url)
        return (uri.lastPathSegment)
    }

}
