package app.renrario.views.itemdecorations

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: edgeMarginPx above the first item and below the last one,
 * middleMarginPx between neighbouring items.
 */
class VerticalMarginItemDecoration(
    private val edgeMarginPx: Int,
    private val middleMarginPx: Int
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        outRect.top = if (position == 0) edgeMarginPx else middleMarginPx
        outRect.bottom = if (position == state.itemCount - 1) edgeMarginPx else 0
    }
}
