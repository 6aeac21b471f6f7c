/*
 * Draws a row of dot images as a page indicator with one dot highlighted. setNumDots rebuilds the
 * row and selects the first dot, then updateSelectedDot moves the highlight.
 */
package app.renrario.views.intensitytooltip

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import app.renrario.R
import app.renrario.databinding.CustomDotsViewBinding

class CustomDotsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(
    context,
    attrs,
    defStyleAttr
) {

    private val binding: CustomDotsViewBinding =
        CustomDotsViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both drawables are loaded once and the same instances are set on every dot; the !! throws
     * during construction if a resource cannot be loaded.
     */
    private val activeDotDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_active_dot)!!
    private val inactiveDotDrawable: Drawable =
        ContextCompat.getDrawable(context, R.drawable.ic_inactive_dot)!!

    /**
     * Clears the container first, so a repeat call replaces the dots instead of appending; zero or
     * a negative count leaves it empty. Each dot gets dot_margin on both sides, so with a margin
     * of m adjacent dots sit 2m apart.
     */
    fun setNumDots(numDots: Int) {
        binding.dotsContainer.removeAllViews()

        for (i in 0 until numDots) {
            val dotImageView = AppCompatImageView(context)
            dotImageView.setImageDrawable(inactiveDotDrawable)

            val dotParams = LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
            )
            dotParams.setMargins(
                resources.getDimensionPixelSize(R.dimen.dot_margin),
                0,
                resources.getDimensionPixelSize(R.dimen.dot_margin),
                0
            )
            dotImageView.layoutParams = dotParams

            binding.dotsContainer.addView(dotImageView)
        }
        updateSelectedDot(0)
    }

    /**
     * An index outside 0 until childCount leaves every dot inactive, and children that are not
     * AppCompatImageView are skipped.
     */
    fun updateSelectedDot(selectedIndex: Int) {
        val childCount = binding.dotsContainer.childCount
        for (i in 0 until childCount) {
            val dotImageView = binding.dotsContainer.getChildAt(i) as? AppCompatImageView ?: continue
            dotImageView.setImageDrawable(if (i == selectedIndex) activeDotDrawable else inactiveDotDrawable)
        }
    }
}
