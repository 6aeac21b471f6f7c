// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry here
// serves: a RecyclerView that shows its adapter's cards one at a time through a
// CardStackLayoutManager. swipe() and rewind() move through the cards; a finger can drag the top
// card away.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView

/**
 * Unlike the library's CardStackView, this stub has no constructor that takes a defStyle. Without
 * a CardStackLayoutManager, swipe(), rewind() and finger drags do nothing, and touches go to
 * RecyclerView's own handling.
 */
class CardStackView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : RecyclerView(context, attrs) {

    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    private val cardManager get() = layoutManager as? CardStackLayoutManager

    fun swipe() {
        cardManager?.swipe()
    }

    fun rewind() {
        cardManager?.rewind()
    }

    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
                dragging = false
            }
            MotionEvent.ACTION_MOVE ->
                dragging = dragging || cardManager?.canDrag(e.x - downX, e.y - downY, touchSlop) == true
        }
        return dragging
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        val manager = cardManager ?: return super.onTouchEvent(e)
        when (e.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = e.x
                downY = e.y
            }
            MotionEvent.ACTION_MOVE -> {
                dragging = dragging || manager.canDrag(e.x - downX, e.y - downY, touchSlop)
                if (dragging) manager.drag(e.x - downX, e.y - downY)
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (dragging) {
                dragging = false
                manager.release()
            }
        }
        return true
    }
}
