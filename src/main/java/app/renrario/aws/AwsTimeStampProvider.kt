package app.renrario.aws

import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * Hands out millisecond timestamps, serialized by a mutex so that back-to-back callers normally
 * get distinct values.
 */
class AwsTimeStampProvider {
    private val mutex = Mutex()
    private var lastTimeStamp: Long = -1

    suspend fun acquireUniqueTimeStamp(): Long {
        mutex.withLock {
            var now = System.currentTimeMillis()

            // Starting at -1 means the first call never waits; a repeat millisecond causes a 1 ms
            // suspend and a fresh clock read.
            if (now == lastTimeStamp) {
                delay(1)
                now = System.currentTimeMillis()
            }

            lastTimeStamp = now

            return lastTimeStamp
        }
    }
}
