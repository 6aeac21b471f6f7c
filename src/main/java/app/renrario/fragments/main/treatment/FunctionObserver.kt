package app.renrario.fragments.main.treatment

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        function(t)
    }

    // Observers wrapping the same function are equal, so they can be removed again
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver && function == other.function

    /**
     * Follows the wrapped function so equal observers always produce equal hash codes.
     */
    override fun hashCode(): Int = function.hashCode()
}
