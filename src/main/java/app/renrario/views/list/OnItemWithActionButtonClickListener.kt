/*
 * Adds a second callback for an item's action button to the item-tap contract.
 */
package app.renrario.views.list

interface OnItemWithActionButtonClickListener<T> : OnItemClickListener<T> {
    fun onActionButtonClick(item: T)
}
