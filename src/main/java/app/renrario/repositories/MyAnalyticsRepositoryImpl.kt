/*
 * Keeps the latest analytics load state and a separate load-progress percentage in two
 * BehaviorSubjects. startLoadMyAnalytics starts a fetch only while the state is Empty or Error. It
 * emits InProgress, fetches diary sessions with a per-item progress callback, sorts them newest
 * first and builds a MyAnalyticsDataModel. It then emits Success or Error and disposes the fetch.
 * disposeMyAnalytics puts the state back to Empty and clears the cached flag, so the next start
 * loads again.
 */
package app.renrario.repositories

import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.MyAnalyticsDataModel
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.utils.DateUtils
import app.renrario.utils.DiarySessionFetcher
import app.renrario.utils.Result
import app.renrario.utils.schedulersIoToMain
import app.renrario.utils.language.LanguageRepository

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.Locale

/**
 * This repository holds states of a calculated [MyAnalyticsDataModel]
 */
class MyAnalyticsRepositoryImpl(private val myAnalyticsSharedPreferences: AnalyticsSharedPreferences, private val userRepository: UserRepository, private val languageRepository: LanguageRepository) : MyAnalyticsRepository {

    /**
     * Kept so that both subscribe callbacks and disposeMyAnalytics can cancel the running fetch.
     */
    private var myAnalyticsDisposable: Disposable? = null
    private var progressDisposable: Disposable? = null
    /**
     * Holds a percentage that grows with each fetched item; -1f marks a failed load or one with no
     * data.
     */
    override val progressSubject: BehaviorSubject<Float> = BehaviorSubject.create()

    /**
     * A BehaviorSubject, so getLoadingStep and late subscribers read the most recent Result rather
     * than waiting for the next one.
     */
    private val myAnalyticsObservable = BehaviorSubject.create<Result<MyAnalyticsDataModel?>>()

    init {
        myAnalyticsObservable.subscribe()
        // Seeding Empty lets the first startLoadMyAnalytics pass its Empty-or-Error check.
        emit(Result.Empty())
        progressSubject.subscribe()
    }

    override fun disposeMyAnalytics() {
        // Resetting to Empty is what lets a later startLoadMyAnalytics run a new fetch.
        emit(Result.Empty())
        myAnalyticsSharedPreferences.myAnalyticsWasCached = false
        myAnalyticsDisposable?.dispose()
        progressDisposable?.dispose()
    }

    override fun emit(emit: Result<MyAnalyticsDataModel?>) {
        myAnalyticsObservable.onNext(emit)
    }

    override val myAnalytics: Observable<Result<MyAnalyticsDataModel?>>
            get() = myAnalyticsObservable

    override fun getLoadingStep(): Result<MyAnalyticsDataModel?> =
            myAnalyticsObservable.value ?: Result.Empty()

    override fun startLoadMyAnalytics(forceNetwork: Boolean) {
        if (!myAnalyticsObservable.hasObservers())
            myAnalyticsObservable.subscribe()
        // A forced network load marks the stored analytics as not cached before fetching.
        if (forceNetwork && myAnalyticsSharedPreferences.myAnalyticsWasCached)
            myAnalyticsSharedPreferences.myAnalyticsWasCached = false
        val myAnalyticsFrom = DateUtils.timeWhenMyAnalyticsRecordingsStart
        val myAnalyticsTo = DateUtils.nextDay
        val deviceLocale = languageRepository.getLocale() ?: Locale.getDefault()

        // A load that is InProgress or has already succeeded is not restarted, so a caller must
        // call disposeMyAnalytics first to reload after a success.
        if (myAnalyticsObservable.value is Result.Empty || myAnalyticsObservable.value is Result.Error) {
            emit(Result.InProgress())
            progressSubject.onNext(0f)
            myAnalyticsDisposable =
                    DiarySessionFetcher(
                            myAnalyticsFrom,
                            myAnalyticsTo,
                            forceNetwork,
                            userRepository.cachedUser.countryCode
                    )
                            .fetch { updateProgress(it) }
                            .map { it.sortedByDescending { module -> module.data.startTime } }
                            .map {
                                // DateUtils.nextDay is read again when this map runs, not taken
                                // from myAnalyticsTo.
                                Result.Success(MyAnalyticsDataModel.fromSessions(
                                        it,
                                        DateUtils.nextDay,
                                        deviceLocale
                                ))
                            }
                            .schedulersIoToMain()
                            .subscribe({
                                myAnalyticsSharedPreferences.myAnalyticsWasCached = true
                                // A Success without data still sets progress to -1f, the same
                                // value the error path uses.
                                if (it.data == null) progressSubject.onNext(-1f)
                                emit(it)
                                myAnalyticsDisposable?.dispose()
                                progressDisposable?.dispose()
                            }, {
                                // On failure the state becomes Error, so the next
                                // startLoadMyAnalytics retries.
                                logE(LogCategory.Network, it.localizedMessage)
                                progressSubject.onNext(-1f)
                                emit(Result.Error(it))
                                myAnalyticsDisposable?.dispose()
                                progressDisposable?.dispose()
                            })
        }
    }

    /**
     * Adds 100 / treatmentsCount to the current value, or to 0 if unset. With treatmentsCount 4,
     * four calls give 25, 50, 75 and 100. A count of 0 adds Float Infinity.
     */
    private fun updateProgress(treatmentsCount: Int) =
            progressSubject.onNext((progressSubject.value ?: 0f)
                    .plus(100f.div(treatmentsCount)))

}
