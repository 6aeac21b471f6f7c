/*
 * Transform a LiveData's current value; update sets it synchronously, post uses postValue, and
 * both throw on null.
 */
package app.renrario.extensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<T>.update(action: (T) -> T) = let { it.value = action(it.requireValue()) }

fun <T> MutableLiveData<T>.post(action: (T) -> T) = let { it.postValue(action(it.requireValue())) }

fun <T> LiveData<T>.requireValue(): T = value!!
