/*
 * Abstract ViewModel that takes input events of type T through handleEvent and emits V values on a
 * shared PublishSubject.
 */
package app.renrario.viewmodels

import androidx.lifecycle.ViewModel

import io.reactivex.rxjava3.subjects.PublishSubject

abstract class BaseViewModel<T, V> : ViewModel() {
    val subject = PublishSubject.create<V>()

    abstract fun handleEvent(event: T)
}
