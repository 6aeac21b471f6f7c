// Stand-in for CardStackView (com.yuyakaido.android:card-stack-view), which no registry here
// serves: the directions, durations, stack positions and swipe animation settings the card stack
// takes.
package com.yuyakaido.android.cardstackview

enum class Direction { Left, Right, Top, Bottom }

/** Animation lengths in milliseconds. */
enum class Duration(val duration: Int) { Fast(100), Normal(200), Slow(500) }

/** The side the cards below the top card peek out from. */
enum class StackFrom { None, Top }

/** How swipe() moves the top card away: the direction and the animation's length in ms. */
class SwipeAnimationSetting private constructor(val direction: Direction, val duration: Int) {
    class Builder {
        private var direction = Direction.Right
        private var duration = Duration.Normal.duration

        fun setDirection(direction: Direction) = apply { this.direction = direction }

        fun setDuration(duration: Int) = apply { this.duration = duration }

        fun build() = SwipeAnimationSetting(direction, duration)
    }
}
