/*
 * Extensions for RxJava 3 Observable and Single chains. Each type gets a subscription that ignores
 * results and errors, a scheduler pairing that runs upstream work on the IO pool and delivers
 * results on the Android main thread, and a step that writes errors to the debug log under the
 * network category.
 */
package app.renrario.utils

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

/** Shorthand extension function to subscribe without setting observers */
fun <T : Any> Observable<T>.emptySubscribe(): Disposable =  subscribe({}, {})
/**
 * subscribeOn puts subscription and upstream work on the IO scheduler, while observeOn moves only
 * the emissions below this call to the main thread.
 */
fun <T : Any> Observable<T>.schedulersIoToMain() : Observable<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
fun <T : Any> Observable<T>.logNetworkError() : Observable<T> = doOnError { logD(LogCategory.Network, it.localizedMessage) }

/**
 * The empty error callback stops RxJava from sending a failure to its global error handler, so
 * errors are dropped silently.
 */
fun <T : Any> Single<T>.emptySubscribe(): Disposable = subscribe({}, {})
fun <T : Any> Single<T>.schedulersIoToMain() : Single<T> = subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
/**
 * doOnError only logs the message and passes the error on unchanged.
 */
fun <T : Any> Single<T>.logNetworkError() : Single<T> = doOnError { logD(LogCategory.Network, it.localizedMessage) }
