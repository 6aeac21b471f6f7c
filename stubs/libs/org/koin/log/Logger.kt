// Stand-in for Koin 1.0 (org.koin:koin-core), which no registry here serves: where Koin's own
// messages go (org.koin.core.Koin.logger).
package org.koin.log

interface Logger {
    fun log(msg: String)
}

/** Drops every message. */
class EmptyLogger : Logger {
    override fun log(msg: String) = Unit
}
