package app.renrario.utils.collections

/**
 * A first-in first-out list of at most maxSize items: adding to a full queue drops the oldest
 * item. Index 0 is the oldest.
 */
class CircularFifoQueue<E>(private val maxSize: Int) : ArrayList<E>(maxSize) {

    override fun add(element: E): Boolean {
        if (size == maxSize) removeAt(0)
        return super.add(element)
    }

    fun isAtFullCapacity(): Boolean = size == maxSize

    fun maxSize(): Int = maxSize
}
