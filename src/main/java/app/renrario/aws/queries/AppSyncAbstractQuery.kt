/*
 * Runs an AppSync GraphQL query and delivers the parsed result in one of three forms: a suspending
 * call, an RxJava Single or an Observable. Subclasses supply the query, the response fetcher that
 * sets the cache or network policy, and a parser from Response to AppSyncResult. Each entry point
 * builds the call on appSync.awsAppSyncClient, enqueues it and routes the callback to its own
 * consumer. runQuery and queryCallback share the continuation field and only work as a pair.
 */
package app.renrario.aws.queries

import app.renrario.aws.AppSyncAbstractOperation
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE

import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.apollographql.apollo.fetcher.ResponseFetcher

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine

abstract class AppSyncAbstractQuery<D : Operation.Data, T, V : Operation.Variables, Result> :
    AppSyncAbstractOperation<D, T, V>() {

    /**
     * Set by runQuery before the call is enqueued and read by queryCallback. Each runQuery call
     * replaces it, so one instance should run only one suspended query at a time.
     */
    protected lateinit var continuation: CancellableContinuation<AppSyncResult<Result>>

    /**
     * One callback is reused by every runQuery call on this instance. It turns Apollo's callback
     * into a resume of whichever continuation was stored last.
     */
    private val queryCallback = object : GraphQLCall.Callback<T>() {
        override fun onResponse(response: Response<T>) {

            logD(
                LogCategory.AppSync,
                "query [${this@AppSyncAbstractQuery.javaClass.simpleName}] ended ,  errors count: ${response.errors().size}"
            )

            // Parsing happens even when the response carries GraphQL errors, so the subclass
            // decides what partial or null data becomes.
            val result = parseSpecificResult(response)

            // A cancelled or already resumed continuation reports isCompleted. Resuming it a
            // second time would throw, so late callbacks are dropped here.
            if (continuation.isCompleted.not()) {
                continuation.resumeWith(kotlin.Result.success(result))
            }
        }

        override fun onFailure(e: ApolloException) {
            logE(LogCategory.AppSync, e)

            if (continuation.isCompleted.not()) {
                // The Apollo exception itself is only logged. Callers of runQuery see
                // AppSyncQueryApolloException thrown at the suspend point.
                continuation.resumeWith(kotlin.Result.failure(AppSyncQueryApolloException()))
            }
        }
    }

    /**
     * Suspends until queryCallback fires. If getQuery returns null, the call fails at once with
     * AppSyncQueryApolloException and the client is never touched.
     */
    suspend fun runQuery(): AppSyncResult<Result> {

        return suspendCancellableCoroutine { cont ->

            continuation = cont
            getQuery()?.let { query ->
                appSync.awsAppSyncClient
                    .query(query)
                    .responseFetcher(queryResponseFetcher())
                    .enqueue(queryCallback)
            } ?: cont.resumeWith(kotlin.Result.failure(AppSyncQueryApolloException()))
        }
    }

    /**
     * Each subscription runs the query again with its own callback, so, unlike runQuery, it shares
     * no state. A null query ends in a NullPointerException error, and anything thrown while the
     * call is built is caught and logged.
     */
    fun getSingle(): Single<AppSyncResult<Result>> {

        return Single.create<AppSyncResult<Result>> { emitter ->
            try {
                getQuery()?.let { query ->
                    appSync.awsAppSyncClient.query(query)
                        .responseFetcher(queryResponseFetcher())
                        .enqueue(object : GraphQLCall.Callback<T>() {
                            override fun onResponse(response: Response<T>) {
                                val result = parseSpecificResult(response)
                                emitter.onSuccess(result)
                            }

                            override fun onFailure(e: ApolloException) {
                                logE(LogCategory.AppSync, e)
                                if (emitter.isDisposed.not()) {
                                    emitter.onError(e)
                                }
                            }
                        })
                } ?: kotlin.run {

                    // No query to run
                    emitter.onError(NullPointerException())
                }
            } catch (e: Throwable) {
                logE(LogCategory.AppSync, e)
            }
        }
    }

    /**
     * Emits one parsed result and then completes, while a null query completes without emitting
     * anything. The create block is subscribed on the io scheduler, so the call is built off the
     * subscriber's thread.
     */
    fun getObservable(): Observable<AppSyncResult<Result>> {
        return Observable.create<AppSyncResult<Result>> { emitter ->

            try {
                getQuery()?.let {
                    appSync.awsAppSyncClient.query(it)
                        .responseFetcher(queryResponseFetcher())
                        .enqueue(object : GraphQLCall.Callback<T>() {
                            override fun onResponse(response: Response<T>) {
                                val result = parseSpecificResult(response)
                                emitter.onNext(result)
                                emitter.onComplete()
                            }

                            override fun onFailure(e: ApolloException) {
                                logE(LogCategory.AppSync, e)
                                if (emitter.isDisposed.not()) {
                                    emitter.onError(e)
                                    emitter.onComplete()
                                }
                            }
                        })
                } ?: kotlin.run {

                    // No query to run
                    emitter.onComplete()
                }
            } catch (e: Throwable) {
                logE(LogCategory.AppSync, e)
            }
        }
            .subscribeOn(Schedulers.io())
    }

    /**
     * Null means there is nothing to run: runQuery then fails, getSingle signals an error and
     * getObservable completes empty.
     */
    abstract fun getQuery(): Query<D, T, V>?

    protected abstract fun parseSpecificResult(response: Response<T>): AppSyncResult<Result>

    /**
     * Decides whether Apollo answers from the cache, the network or both. It is read again on
     * every run.
     */
    protected abstract fun queryResponseFetcher(): ResponseFetcher
}
