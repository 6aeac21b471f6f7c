package app.renrario.background

import android.app.Application
import app.renrario.SignedInServer
import app.renrario.utils.LogUtils
import app.renrario.viewmodels.LogsViewModel
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** O9: when the server asks for the app's logs, the log files are uploaded as one file named by the request. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LogUploadJobTest : KoinComponent {
    private val session = SignedInServer()

    @After
    fun close() = session.close()

    @Test
    fun serverLogRequestUploadsTheLogFiles() {
        File(LogUtils.logDirectory(), "app.log.txt").writeText("treatment started\n")
        val requestId = session.rest("admin/users/${SignedInServer.EMAIL}/logrequest", "{}")
            .substringAfter("\"logRequest\":\"").substringBefore("\"")

        val logs = get<LogsViewModel>()
        logs.checkSendLogRequest()
        session.awaitUntil { logs.sendLogData.value != null }
        assertEquals(requestId, logs.sendLogData.value)

        logs.sendLogToServer(requestId)
        // The server forgets a request once its upload has arrived.
        session.awaitUntil { session.rest("tenant/v1/upload/userremotelog").isEmpty() }
    }
}
