// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry here
// serves: the layout manager of a CardStackView. It lays out the adapter's card at topPosition
// over the whole view, moves through the cards on swipe, rewind, drag and scrollToPosition, and
// tells the listener as a swipe goes on. Cards are only dragged away in the allowed directions;
// swipe() moves the card in the swipe animation setting's direction.
package com.yuyakaido.android.cardstackview

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

class CardStackLayoutManager(
    context: Context,
    private val listener: CardStackListener,
) : RecyclerView.LayoutManager() {

    var topPosition = 0
        private set
    private var appearedPosition = -1
    private var animating = false
    private var visibleCount = 3
    private var stackFrom = StackFrom.None
    private var directions = listOf(Direction.Left, Direction.Right)
    private var canScrollVertical = true
    internal var swipeAnimationSetting = SwipeAnimationSetting.Builder().build()
        private set

    fun setVisibleCount(count: Int) {
        visibleCount = count
    }

    fun setStackFrom(stackFrom: StackFrom) {
        this.stackFrom = stackFrom
    }

    /** The directions the top card may be dragged away in; none keeps it in place. */
    fun setDirections(directions: List<Direction>) {
        this.directions = directions
    }

    fun setCanScrollVertical(canScrollVertical: Boolean) {
        this.canScrollVertical = canScrollVertical
    }

    fun setSwipeAnimationSetting(setting: SwipeAnimationSetting) {
        swipeAnimationSetting = setting
    }

    override fun generateDefaultLayoutParams() = RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        detachAndScrapAttachedViews(recycler)
        if (topPosition >= state.itemCount) {
            return
        }
        val card = recycler.getViewForPosition(topPosition)
        addView(card)
        measureChildWithMargins(card, 0, 0)
        layoutDecoratedWithMargins(card, paddingLeft, paddingTop, width - paddingRight, height - paddingBottom)
        card.translationX = 0f
        card.translationY = 0f
        card.rotation = 0f
        if (appearedPosition != topPosition) {
            appearedPosition = topPosition
            val position = topPosition
            // Told after the layout pass, so the listener may change the adapter.
            card.post { listener.onCardAppeared(card, position) }
        }
    }

    override fun scrollToPosition(position: Int) {
        if (position >= 0) {
            topPosition = position
            requestLayout()
        }
    }

    private fun topCard(): View? = if (animating) null else findViewByPosition(topPosition)

    /** Moves the top card out of the view in the given direction, then shows the next card. */
    internal fun swipe(direction: Direction = swipeAnimationSetting.direction) {
        val card = topCard() ?: return
        animating = true
        val far = 1.5f
        card.animate()
            .translationX(if (direction == Direction.Left) -far * width else if (direction == Direction.Right) far * width else card.translationX)
            .translationY(if (direction == Direction.Top) -far * height else if (direction == Direction.Bottom) far * height else card.translationY)
            .setDuration(swipeAnimationSetting.duration.toLong())
            .setUpdateListener { listener.onCardDragging(direction, it.animatedFraction) }
            .withEndAction {
                card.animate().setUpdateListener(null)
                animating = false
                val position = topPosition
                topPosition++
                listener.onCardDisappeared(card, position)
                listener.onCardSwiped(direction)
                requestLayout()
            }
            .start()
    }

    /** Brings back the card swiped last. */
    internal fun rewind() {
        if (animating || topPosition == 0) {
            return
        }
        topPosition--
        listener.onCardRewound()
        requestLayout()
    }

    private fun directionOf(dx: Float, dy: Float) = if (abs(dx) >= abs(dy)) {
        if (dx < 0) Direction.Left else Direction.Right
    } else {
        if (dy < 0) Direction.Top else Direction.Bottom
    }

    /** 1 once the card is a third of the view away from its place. */
    private fun ratio(card: View) =
        (maxOf(abs(card.translationX) / width, abs(card.translationY) / height) / 0.3f).coerceAtMost(1f)

    /** Whether a finger moved by (dx, dy) starts dragging the top card. */
    internal fun canDrag(dx: Float, dy: Float, touchSlop: Int) =
        topCard() != null && directions.isNotEmpty() && maxOf(abs(dx), if (canScrollVertical) abs(dy) else 0f) > touchSlop

    internal fun drag(dx: Float, dy: Float) {
        val card = topCard() ?: return
        card.translationX = dx
        card.translationY = if (canScrollVertical) dy else 0f
        card.rotation = 20f * dx / width
        listener.onCardDragging(directionOf(card.translationX, card.translationY), ratio(card))
    }

    /** Swipes the card away when it went far enough in an allowed direction, else puts it back. */
    internal fun release() {
        val card = topCard() ?: return
        val direction = directionOf(card.translationX, card.translationY)
        if (ratio(card) >= 1f && direction in directions) {
            swipe(direction)
        } else {
            card.animate().translationX(0f).translationY(0f).rotation(0f)
                .setDuration(Duration.Normal.duration.toLong()).start()
            listener.onCardCanceled()
        }
    }
}
