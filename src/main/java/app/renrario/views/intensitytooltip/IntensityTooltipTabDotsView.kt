/*
 * Shows a four-page tooltip in a ViewPager2 with a dot indicator and close button, sliding up into
 * place and back down out of view. isTooltipVisible records the wanted state as soon as an
 * animated show or hide starts. Each animation's end callback checks it before changing
 * visibility, so a hide started during a show wins. setViewPager must be called after construction
 * to register the page callback and build one dot per page. Closing is handed to
 * closeTooltipListener.
 */
package app.renrario.views.intensitytooltip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.renrario.R
import app.renrario.adapters.TooltipPageData
import app.renrario.adapters.TooltipPagerAdapter
import app.renrario.databinding.IntensityTooltipTabDotsViewBinding

class IntensityTooltipTabDotsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: IntensityTooltipTabDotsViewBinding =
        IntensityTooltipTabDotsViewBinding.inflate(LayoutInflater.from(context), this, true)

    private val slideUpAnimation: Animation
    private val slideDownAnimation: Animation

    private val tooltipPagerAdapter: TooltipPagerAdapter

    init {
        // The Y offset goes from one full own height (1f relative to self) to 0 over 300 ms, so
        // the view slides up from below. fillAfter holds the end position until clearAnimation.
        val slideUpAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        slideUpAnimation.duration = 300
        slideUpAnimation.fillAfter = true
        slideUpAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            // The flag is read when the animation ends, not when it starts, so a hide requested in
            // the meantime keeps the view from being made visible.
            override fun onAnimationEnd(animation: Animation?) {
                if (isTooltipVisible) {
                    showTooltip()
                }
                // Resolves to this view, dropping the finished animation and its held transform
                // once visibility matches the end state.
                clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        this.slideUpAnimation = slideUpAnimation

        // Mirror of the slide-up: Y moves from 0 to one own height, ending fully below the resting
        // position.
        val slideDownAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f
        )
        slideDownAnimation.duration = 300
        slideDownAnimation.fillAfter = true
        slideDownAnimation.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation?) {}

            override fun onAnimationEnd(animation: Animation?) {
                // Hides only if no show was requested after this hide began.
                if (!isTooltipVisible) {
                    hideTooltip()
                }
                clearAnimation()
            }

            override fun onAnimationRepeat(animation: Animation?) {}
        })

        this.slideDownAnimation = slideDownAnimation

        // Four pages, so setViewPager later builds four dots.
        val tooltipPages = listOf(
            TooltipPageData(
                R.drawable.intensity_tooltip_tab_1,
                R.string.intensity_tooltip_tab_1_description
            ),
            TooltipPageData(
                R.drawable.intensity_tooltip_tab_2,
                R.string.intensity_tooltip_tab_2_description
            ),
            TooltipPageData(
                R.drawable.intensity_tooltip_tab_3,
                R.string.intensity_tooltip_tab_3_description
            ),
            TooltipPageData(
                R.drawable.intensity_tooltip_tab_4,
                R.string.intensity_tooltip_tab_4_description
            )
        )
        tooltipPagerAdapter = TooltipPagerAdapter(tooltipPages)
        binding.viewPager.adapter = tooltipPagerAdapter

        // The lambda reads closeTooltipListener at click time, so a listener set after
        // construction is used; with none set, the click does nothing.
        binding.closeButton.setOnClickListener {
            closeTooltipListener?.invoke()
        }
    }

    var closeTooltipListener: (() -> Unit)? = null

    /**
     * Initialized after the init block has run; it is only read by animation callbacks and show or
     * hide calls, which all come later.
     */
    private var isTooltipVisible = false

    /**
     * Each call registers one more page callback. The dot count comes from the adapter's item
     * count (4 here), and setNumDots resets the highlight to the first dot.
     */
    fun setViewPager() {

        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                binding.dotsView.updateSelectedDot(position)
            }
        })

        val adapter = binding.viewPager.adapter

        val numDots = adapter?.itemCount ?: 0
        binding.dotsView.setNumDots(numDots)
    }

    /**
     * Visibility is not changed here; the slide-up end callback makes the view VISIBLE if the flag
     * is still true then.
     */
    fun showTooltipWithAnimation() {
        startAnimation(slideUpAnimation)
        isTooltipVisible = true
    }

    fun hideTooltipWithAnimation() {
        startAnimation(slideDownAnimation)
        isTooltipVisible = false
    }

    /**
     * Re-syncs the highlighted dot to the pager's current page, since setNumDots may have reset it
     * to the first.
     */
    fun showTooltip() {
        visibility = View.VISIBLE
        binding.dotsView.updateSelectedDot(binding.viewPager.currentItem)
    }

    /**
     * Also clears the flag, so a slide-up that ends later does not make the view visible again.
     */
    fun hideTooltip() {
        visibility = View.GONE
        isTooltipVisible = false
    }

    /**
     * Reports actual visibility rather than isTooltipVisible, so during a slide-up it reflects the
     * state before the animation ends, not the requested one.
     */
    fun isToolTipShown(): Boolean {
        return visibility == View.VISIBLE
    }

}
