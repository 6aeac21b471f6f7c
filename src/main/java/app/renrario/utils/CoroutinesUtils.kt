/*
 * Retries a suspending operation, waiting between tries. The wait starts at initialDelay, is
 * multiplied by factor after each wait and is capped at maxDelay. retryOperation retries when
 * block throws and lets an exception from its last attempt propagate. retryOperationWithCondition
 * retries while condition rejects the result and returns the last result without checking it.
 */
package app.renrario.utils

import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import app.renrario.logs.logW
import kotlinx.coroutines.delay

suspend fun <T> retryOperation(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 1.0,     // no increase
    block: suspend (Long) -> T): T
{
    var currentDelay = initialDelay
    // This makes times - 1 guarded attempts and then one final attempt; when times is 1 or less
    // the loop runs zero times, so only the final attempt runs.
    repeat(times - 1) {
        try {
            // block receives the delay that will follow if this attempt fails.
            return block(currentDelay)
        } catch (e: Exception) {
            logW(LogCategory.System, "Failed with exception = {${e.message}}")
        }
        delay(currentDelay)
        // For example, 100 ms with factor 2.0 gives 200, 400 and 800, then 1000 from the cap on
        // every later step.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    return block(currentDelay) // last attempt
}

suspend fun <T> retryOperationWithCondition(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100, // 0.1 second
    maxDelay: Long = 1000,    // 1 second
    factor: Double = 1.0,     // no increase
    action: suspend () -> T,
    condition: (T) -> Boolean
): T {
    var currentDelay = initialDelay
    repeat(times - 1) {
        val result = action()
        if (condition(result)) {
            return result
        }
        delay(currentDelay)
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
        logV(LogCategory.System, "retry operation number [$times]")
    }
    return action() // last attempt without condition check
}
