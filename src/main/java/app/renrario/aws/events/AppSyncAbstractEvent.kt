/*
 * Base class for AppSync events that each send one GraphQL mutation and report whether it went
 * through. A subclass builds the mutation in getMutation. reportEvent starts an IO coroutine that
 * builds the mutation, enqueues it on the AppSync client with the class's single callback, then
 * calls optimisticWrite. The callback logs the response and resumes the stored continuation, if
 * one is set and not yet completed. reportEventWithResult stores that continuation before calling
 * reportEvent, so a caller can suspend until the callback fires or the timeout passes.
 */
package app.renrario.aws.events

import android.content.Context
import app.renrario.aws.AppSyncAbstractOperation
import app.renrario.aws.AwsTimeStampProvider
import app.renrario.extensions.appVersionName
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logV
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

abstract class AppSyncAbstractEvent<D : Operation.Data, T, V : Operation.Variables> :
    AppSyncAbstractOperation<D, T, V>(), KoinComponent {

    protected val awsTimeStampProvider: AwsTimeStampProvider = get()

    /**
     * Read from the Context each time it is accessed, not cached.
     */
    protected val applicationVersion: String
        get() = get<Context>().appVersionName()

    /**
     * Set only by reportEventWithResult. After a plain reportEvent it stays null, and the result
     * is only logged.
     */
    internal var continuation: CancellableContinuation<Boolean>? = null

    private val mutationCallback = object : GraphQLCall.Callback<T>() {
        override fun onResponse(response: Response<T>) {
            logD(
                LogCategory.AppSync,
                "Event [" + this@AppSyncAbstractEvent.javaClass.simpleName + "] reported, " +
                        " errors count: ${response.errors().size}"
            )
            if (response.errors().size > 0) {
                logD(
                    LogCategory.AppSync,
                    "Event [" + this@AppSyncAbstractEvent.javaClass.simpleName + "] reported, " +
                            " error ${response.errors()[0].message()}"
                )
            }

            // A response that carries GraphQL errors still resumes with true. Only a
            // transport-level ApolloException gives false.
            continuation?.let {
                // A cancelled continuation also counts as completed, so this skips resuming one
                // that already timed out. Resuming it would throw.
                if (!it.isCompleted) {
                    it.resume(true)
                }
            }
        }

        override fun onFailure(e: ApolloException) {
            logE(LogCategory.AppSync, e)
            continuation?.let {
                if (!it.isCompleted) {
                    it.resume(false)
                }
            }
        }
    }

    protected abstract suspend fun getMutation(): Mutation<D, T, V>

    /**
     * Implement if you need to persist information to disk for mutations that can occur when app is offline
     * In case the event is time sensitive, the information should be persisted only if mutation has complete successfully
     */
    protected open fun optimisticWrite(mutation: Mutation<D, T, V>) = Unit

    private fun reportWithMutationCallback(callback: GraphQLCall.Callback<T>) {
        CoroutineScope(Dispatchers.IO).launch {
            logI(
                LogCategory.AppSync,
                "Will report event [" + this@AppSyncAbstractEvent.javaClass.simpleName + "]"
            )

            // Exceptions from getMutation or enqueue are only logged. No callback fires, so a
            // pending reportEventWithResult waits out its timeout and returns null.
            try {
                val mutation = getMutation()
                appSync.awsAppSyncClient.mutate(mutation).enqueue(callback)
                // Runs right after enqueueing, before any response arrives.
                optimisticWrite(mutation)
            } catch (e: Exception) {
                logE(LogCategory.AppSync, e)
            }

            logI(
                LogCategory.AppSync,
                "Done enqueue [" + this@AppSyncAbstractEvent.javaClass.simpleName + "]"
            )
            logV(LogCategory.AppSync, "hashCode = " + this@AppSyncAbstractEvent.hashCode())
        }
    }

    open fun reportEvent() {
        reportWithMutationCallback(mutationCallback)
    }

    /**
     * Returns true on a response, false on failure, and null if nothing arrives within timeout
     * milliseconds.
     */
    suspend fun reportEventWithResult(timeout: Long): Boolean? = withTimeoutOrNull(timeout) {
        suspendCancellableCoroutine<Boolean> { c ->
            continuation = c
            reportEvent()
        }
    }
}
