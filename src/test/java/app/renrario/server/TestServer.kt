package app.renrario.server

import stubserver.StubServer
import java.net.BindException

/** The server stand-in on the app's server_url port; another run on this machine may hold it for a while. */
internal fun startStubServer(): StubServer {
    val end = System.currentTimeMillis() + 120_000
    while (true) {
        try {
            return StubServer(8765, null).start()
        } catch (busy: BindException) {
            if (System.currentTimeMillis() > end) throw busy
            Thread.sleep(500)
        }
    }
}
