/*
 * Wraps callback-style work in cancellable suspensions capped by a timeout in milliseconds.
 */
package app.renrario.extensions

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.withTimeoutOrNull

/**
 * Gives null both on timeout and when block resumes with null, so callers cannot tell the two
 * apart.
 */
suspend inline fun <T> suspendCoroutineWithTimeoutWithValue(timeout: Long, crossinline block: (CancellableContinuation<T?>) -> Unit): T? {
    var result: T? = null
    withTimeoutOrNull(timeout) {
        result = suspendCancellableCoroutine<T?> {
            block.invoke(it)
        }
    }
    return result
}

/**
 * Throws TimeoutCancellationException if block has not resumed the continuation in time.
 */
suspend inline fun <T> suspendCoroutineWithTimeout(timeout: Long, crossinline block: (CancellableContinuation<T>) -> Unit) {
    withTimeout(timeout) {
        suspendCancellableCoroutine<T> (block)
    }
}
