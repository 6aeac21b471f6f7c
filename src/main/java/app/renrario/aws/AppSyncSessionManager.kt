package app.renrario.aws

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import org.koin.core.scope.Scope
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

/**
 * Tracks a single Koin scope with the fixed id APP_SYNC_SESSION.
 */
class AppSyncSessionManager() : KoinComponent {

    private var appSyncSession: Scope? = null

    fun startSession() {
        // A non-null but detached scope is treated as ended, so a new one is created.
        if(appSyncSession != null && appSyncSession?.isDetached == false){
            logD(LogCategory.AppSync,message = "Session already started")
            return
        }
        logD(LogCategory.AppSync,message = "Starting session")
        appSyncSession = getKoin().getOrCreateScope("APP_SYNC_SESSION")
    }

    fun stopSession() {
        logD(LogCategory.AppSync,message = "Stop session")
        try {
            // Any Throwable from resolving or disposing AppSync is swallowed so that the scope is
            // still closed and cleared.
            get<AppSync>().dispose()
        } catch (appSyncNotInitalized: Throwable) {}

        appSyncSession?.close()
        appSyncSession = null
    }
}
