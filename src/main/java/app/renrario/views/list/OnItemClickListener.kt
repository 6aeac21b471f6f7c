/*
 * Contract for receiving the item a user tapped in a list.
 */
package app.renrario.views.list

interface OnItemClickListener<T> {
    fun onItemClick(item: T)
}
