/*
 * Base ViewModel that gathers RxJava subscriptions and disposes them all when the ViewModel is
 * cleared, and offers an actions LiveData for posting Action values.
 */
package app.renrario.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import app.renrario.utils.Action

import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class AutoDisposableViewModel : ViewModel() {
    private val compositeDisposables: CompositeDisposable = CompositeDisposable()

    val actions = MutableLiveData<Action>()

    override fun onCleared() {
        // clear() disposes every held subscription but leaves the container able to accept new
        // ones, unlike dispose().
        compositeDisposables.clear()
        super.onCleared()
    }

    fun disposeOnViewModelDestroy(disposable: Disposable) = compositeDisposables.add(disposable)
}
