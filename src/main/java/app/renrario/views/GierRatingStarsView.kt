/*
 * Draws a row of five star images and turns a tap on the Nth star into a rating of N. The binding
 * is inflated in the property initializer, so every star exists before init calls initViews, which
 * dims all five, and then attaches click handlers unless the styled attribute turns them off. Each
 * handler repaints the row through setStarsColors, stores the rating and only then fires
 * onSelectRating, so the callback can read the new value.
 */
package app.renrario.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R
import app.renrario.databinding.ViewGierRatingStarsBinding

class GierRatingStarsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewGierRatingStarsBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    /**
     * Called with no arguments after every star tap, including a repeat tap on the star already
     * chosen; read rating to learn the value.
     */
    var onSelectRating: (() -> Unit)? = null
    /**
     * Stays 0 until a star is tapped, and for good when listeners are off. Assigning it from
     * outside does not repaint the stars; only the click handlers change the images.
     */
    var rating = 0

    init {

        // First styleable attribute decides whether the stars react to clicks
        val enableListeners = attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.GierRatingStarsView)
                .run {
                    val value = getBoolean(
                        0,
                        true
                    )
                    // The value is read before recycle, since the typed array must not be used
                    // afterwards.
                    recycle()
                    value
                }
        } ?: true

        initViews()

        if (enableListeners) {
            setupListeners()
        }
    }

    private fun initViews() {
            setStarsColors(
                R.drawable.ic_star_white_10_alpha,
                R.drawable.ic_star_white_10_alpha,
                R.drawable.ic_star_white_10_alpha,
                R.drawable.ic_star_white_10_alpha,
                R.drawable.ic_star_white_10_alpha)
    }

    /**
     * Each star fills itself and every star before it and dims the rest; tapping the third star,
     * for example, gives filled, filled, filled, dim, dim and rating 3. Taps can never bring the
     * rating back to 0.
     */
    private fun setupListeners() {
        with(binding) {
            ivStar1.setOnClickListener {
                setStarsColors(
                    R.drawable.ic_star,
                    R.drawable.ic_star_white_10_alpha,
                    R.drawable.ic_star_white_10_alpha,
                    R.drawable.ic_star_white_10_alpha,
                    R.drawable.ic_star_white_10_alpha)
                rating = 1
                onSelectRating?.invoke()
            }

            ivStar2.setOnClickListener {
                setStarsColors(
                    R.drawable.ic_star,
                    R.drawable.ic_star,
                    R.drawable.ic_star_white_10_alpha,
                    R.drawable.ic_star_white_10_alpha,
                    R.drawable.ic_star_white_10_alpha)
                rating = 2
                onSelectRating?.invoke()
            }

            ivStar3.setOnClickListener {
                setStarsColors(
                    R.drawable.ic_star,
                    R.drawable.ic_star,
                    R.drawable.ic_star,
                    R.drawable.ic_star_white_10_alpha,
                    R.drawable.ic_star_white_10_alpha)
                rating = 3
                onSelectRating?.invoke()
            }

            ivStar4.setOnClickListener {
                setStarsColors(
                    R.drawable.ic_star,
                    R.drawable.ic_star,
                    R.drawable.ic_star,
                    R.drawable.ic_star,
                    R.drawable.ic_star_white_10_alpha)
                rating = 4
                onSelectRating?.invoke()
            }

            ivStar5.setOnClickListener {
                setStarsColors(
                    R.drawable.ic_star,
                    R.drawable.ic_star,
                    R.drawable.ic_star,
                    R.drawable.ic_star,
                    R.drawable.ic_star
                )
                rating = 5
                onSelectRating?.invoke()
            }
        }
    }

    /**
     * Arguments go in order to stars one to five, so every caller passes a full five-star pattern.
     */
    private fun setStarsColors(
        @DrawableRes star1: Int,
        @DrawableRes star2: Int,
        @DrawableRes star3: Int,
        @DrawableRes star4: Int,
        @DrawableRes star5: Int
    ) {
        with(binding) {
            ivStar1.setImageResource(star1)
            ivStar2.setImageResource(star2)
            ivStar3.setImageResource(star3)
            ivStar4.setImageResource(star4)
            ivStar5.setImageResource(star5)
        }
    }
}
