/*
 * Helpers that build new maps and lists without changing their receivers.
 */
package app.renrario.extensions

fun <K, V> Map<K, V>.mergeReduce(other: Map<K, V>, reduce: (V, V) -> V = { _, new -> new }): Map<K, V> =
    LinkedHashMap<K, V>(size + other.size).apply {
      putAll(this@mergeReduce)
      other.entries.forEach { (key, value) ->
        when (val existingValue = get(key)) {
          null -> put(key, value)
          else -> put(key, reduce(value, existingValue))
        }
      }
    }

fun countListItemsInsideMap(map: Map<*, List<*>>) =
    map.values.fold(0) { sum, list -> sum + list.size }

fun <T> Collection<T>.plusIf(element: T, predicate: (T) -> Boolean): List<T> =
    ArrayList<T>(size + 1).also {
      it.addAll(this)
      if (predicate(element)) {
        it.add(element)
      }
    }

fun <T> Collection<T>.containsAny(other: Collection<T>): Boolean {
  // A receiver that is already a Set is reused, not copied.
  val set = (this as? Set<T>) ?: HashSet(this)
  return other.any { set.contains(it) }
}
