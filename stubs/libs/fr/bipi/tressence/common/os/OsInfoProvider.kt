// Stand-in for Treessence (fr.bipi.treessence:treessence), which no registry here serves: the
// clock and thread a log line is stamped with.
package fr.bipi.tressence.common.os

interface OsInfoProvider {
    val currentThreadId: Long
    fun currentTimeMillis(): Long
}

class OsInfoProviderDefault : OsInfoProvider {
    override val currentThreadId: Long
        get() = Thread.currentThread().id

    override fun currentTimeMillis(): Long = System.currentTimeMillis()
}
