/*
 * Fetches a pending log request from the authenticated service and, for a given request id, merges
 * the local .txt log files into one file and uploads it as a multipart form part.
 * checkSendLogRequest publishes the response body through sendLogData, and sendLogToServer takes a
 * request id that names the merged file. Both methods launch on their own IO coroutine scopes and
 * catch every Throwable, logging it rather than rethrowing.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.network.api.AuthenticatedService
import app.renrario.repositories.responses.RepositoryErrorResponse
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.utils.LogUtils
import java.io.File
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.io.appendText
import kotlin.io.readText
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class LogsViewModel(private val authService: AuthenticatedService) : ViewModel() {
    /**
     * Written only by checkSendLogRequest with the response body text; observers see it through
     * the read-only sendLogData.
     */
    internal val sendLogMutableLiveData = SingleLiveEvent<String>()

    val sendLogData: LiveData<String> = sendLogMutableLiveData

    fun checkSendLogRequest() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                authService.getLogRequest().let {
                    // A reported length of zero, or a negative one when the length is unknown,
                    // takes the error branch and posts nothing.
                    if (it.contentLength() > 0) {
                        withContext(Dispatchers.IO) {
                            it.string().apply {
                                logI(LogCategory.Network, "GetLogRequest response =  $this")
                                sendLogMutableLiveData.postValue(this)
                            }
                        }
                    } else {
                        logE(LogCategory.Network, "GetLogRequest Received error on get log request")
                    }
                }
                RepositoryResponse.Success(Unit)
            } catch (e: Throwable) {
                RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
                logE(LogCategory.Network, "GetLogRequest failed: ${e.message}")
            }
        }
    }

    fun sendLogToServer(requestId: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                // Null means there are no log files, or the id would place the file outside the
                // log directory; the coroutine then ends without any upload.
                val logFileList = createLogFileList(requestId) ?: return@launch

                logI(LogCategory.UI, "Last log file data = ${logFileList.readText()}")

                val byteValue = "multipart/form-data".toMediaTypeOrNull()
                val requestBody = logFileList.asRequestBody(byteValue)

                val file = MultipartBody.Part.createFormData("file", logFileList.name, requestBody)
                authService.sendLogFile(file)

                // Deletion runs only after sendLogFile returns normally; if the upload throws, the
                // merged file stays on disk and the catch block only logs.
                logFileList.delete()
            } catch (e: Throwable) {
                RepositoryResponse.Error(RepositoryErrorResponse.fromThrowable(e))
                logE(LogCategory.Network, "Last log file sent Error")
            }
        }
    }

    @Throws(IOException::class)
    private fun createLogFileList(requestId: String): File? {
        return if (LogUtils.logFileList().isNotEmpty()) {
            val outputFile = File("${LogUtils.logDirectory()}/$requestId.txt")
            val logDir = File("${LogUtils.logDirectory()}/").canonicalFile
            // Comparing canonical parents rejects ids with path segments: "abc" gives
            // <logDir>/abc.txt and passes, while "../abc" or "x/abc" resolves to another directory
            // and returns null.
            if (outputFile.canonicalFile.parentFile != logDir) {
                logE(LogCategory.Network, "Invalid log request id")
                return null
            }
            for (fileName in LogUtils.logFileList()) {
                if (fileName.name.endsWith(".txt")) {
                    logI(LogCategory.UI, "data from file = ${fileName.readText()}")
                    // appendText adds to whatever the output file already holds; a newline follows
                    // each source file so adjacent logs stay separated.
                    outputFile.appendText(fileName.readText())
                    outputFile.appendText("\n")
                }
            }
            outputFile
        } else {
            null
        }
    }

}
