package app.renrario.livedata

/**
 * A value posted through LiveData that should be acted on once, although observers may see it
 * again (e.g. a new view observing after a configuration change).
 */
class Event<out T>(private val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time only; null afterwards. */
    fun getContentIfNotHandled(): T? =
        if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }

    /** The content whether or not it has been handled. */
    fun peekContent(): T = content
}
