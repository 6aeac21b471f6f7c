// Stand-in for Fetch2 (com.tonyodev.fetch2:fetch2), which no registry here serves: the settings
// of one Fetch instance.
package com.tonyodev.fetch2

import android.content.Context
import com.tonyodev.fetch2core.Logger

class FetchConfiguration private constructor(
    val context: Context,
    val namespace: String,
    val concurrentLimit: Int,
    val logger: Logger?,
) {
    class Builder(context: Context) {
        private val context: Context = context.applicationContext ?: context
        private var namespace = "LibGlobalFetchLib"
        private var concurrentLimit = 1
        private var loggingEnabled = false
        /**
         * Left null, nothing is logged even after enableLogging(true), whereas Fetch2 falls back
         * to its own Logcat logger.
         */
        private var logger: Logger? = null

        fun setNamespace(namespace: String) = apply { this.namespace = namespace }

        fun setDownloadConcurrentLimit(limit: Int) = apply { concurrentLimit = limit.coerceAtLeast(1) }

        fun enableLogging(enabled: Boolean) = apply { loggingEnabled = enabled }

        fun setLogger(logger: Logger) = apply { this.logger = logger }

        fun build() = FetchConfiguration(context, namespace, concurrentLimit,
            logger?.also { it.enabled = loggingEnabled })
    }
}
