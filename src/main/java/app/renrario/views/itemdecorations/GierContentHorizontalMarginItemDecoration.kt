package app.renrario.views.itemdecorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a horizontal row: edgeMarginPx before the first item and after the last one,
 * middleMarginPx between neighbouring items. Start and end follow the row's layout direction.
 */
class GierContentHorizontalMarginItemDecoration(
    private val edgeMarginPx: Int,
    private val middleMarginPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val start = if (position == 0) edgeMarginPx else middleMarginPx
        val end = if (position == state.itemCount - 1) edgeMarginPx else 0
        if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            outRect.set(end, 0, start, 0)
        } else {
            outRect.set(start, 0, end, 0)
        }
    }
}
