// Stand-in for Koin 1.0 (org.koin:koin-core), which no registry here serves: the logger setting
// and the context that holds the loaded definitions and the open scopes.
package org.koin.core

import android.util.Log
import org.koin.core.instance.InstanceRegistry
import org.koin.core.scope.Scope
import org.koin.log.Logger

object Koin {
    /** Receives Koin's own messages; the default writes them to the Android log. */
    @JvmStatic
    var logger: Logger = object : Logger {
        override fun log(msg: String) {
            Log.i("KOIN", msg)
        }
    }
}

/**
 * One started Koin: its definitions and instances (instanceRegistry) and its open scopes by id.
 */
class KoinContext {
    val instanceRegistry = InstanceRegistry(this)

    internal val scopes = HashMap<String, Scope>()

    /** The open scope with this id, or a new one opened under it. */
    fun getOrCreateScope(id: String): Scope = synchronized(scopes) {
        scopes.getOrPut(id) {
            Koin.logger.log("[Koin] open scope '$id'")
            Scope(id, this)
        }
    }
}
