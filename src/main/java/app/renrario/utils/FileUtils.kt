/*
 * Builds file paths inside the app's internal files directory, naming each file after the last
 * path segment of its URL.
 */
package app.renrario.utils

import android.net.Uri

import app.renrario.application.MainApplication

object FileUtils {

    /**
     * For example, a URL ending in /v/clip.mp4 with folder videos gives filesDir/videos/clip.mp4;
     * a URL without a path segment yields null, which concatenation writes as "null".
     */
    fun generateTargetFileUrl(videoUrl: String,folderName:String): String {
        val userDataPath: String = getSaveDirInternal()
        val savedVideoName: String? = getNameFromUrl(videoUrl)
        return userDataPath + "/$folderName/" + savedVideoName
    }
  fun getSaveDirInternal(): String {
        return MainApplication.appContext().filesDir.toString()
    }
 fun getNameFromUrl(url: String): String? {
        val uri = Uri.parse(url)
        return (uri.lastPathSegment)
    }

}
