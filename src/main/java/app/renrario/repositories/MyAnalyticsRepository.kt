/*
 * Declares analytics data as a stream of Result values with a separately observable progress
 * float; implementations start loading, push results through emit and release the load on dispose.
 */
package app.renrario.repositories

import app.renrario.model.MyAnalyticsDataModel
import app.renrario.utils.Result

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * responsible for MyAnalytics data
 */

interface MyAnalyticsRepository {

    val myAnalytics: Observable<Result<MyAnalyticsDataModel?>>
    fun getLoadingStep(): Result<MyAnalyticsDataModel?>
    val progressSubject: BehaviorSubject<Float>
    fun emit(emit: Result<MyAnalyticsDataModel?>)
    fun disposeMyAnalytics()
    fun startLoadMyAnalytics(forceNetwork: Boolean = true)
}
