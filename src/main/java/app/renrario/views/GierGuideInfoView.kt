/*
 * Shows a guide image with uneven rounded corners and a description that toggles between a short
 * and a full text when the show-more label is tapped, animating the size change. Callers supply
 * both texts through the public properties; the view itself sets no initial text.
 */
package app.renrario.views

import android.content.Context
import android.transition.ChangeBounds
import android.transition.TransitionManager
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.renrario.R
import app.renrario.databinding.ViewGierGuideInfoBinding
import app.renrario.extensions.getString
import com.google.android.material.shape.ShapeAppearanceModel

class GierGuideInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    val binding = ViewGierGuideInfoBinding.inflate(LayoutInflater.from(context),this, true)

    init {
        initViews()
        setupListeners()
    }

    private fun initViews()  = with(binding) {
        // Each corner gets its own absolute size, giving the image an uneven rounded outline.
        ivGuideImage.shapeAppearanceModel = ShapeAppearanceModel()
            .toBuilder().setTopLeftCornerSize(150.0F)
            .setTopRightCornerSize(90.0F)
            .setBottomLeftCornerSize(170.0F)
            .setBottomRightCornerSize(150.0F)
            .build()
    }

    private fun setupListeners() = with(binding) {
        tvShowMore.setOnClickListener {
            animateExpansion()
        }
    }

    /**
     * A true shouldShowMore means the short text is showing, so a tap switches to the full text
     * and flips the flag; ChangeBounds on the root animates the resulting size change.
     */
    fun animateExpansion() = with(binding) {
        TransitionManager.beginDelayedTransition(root, ChangeBounds())
        tvGuideInfo.apply {
            if (shouldShowMore) {
                text = fullDescription
                tvShowMore.text = getString(R.string.gier_show_less_button)
                shouldShowMore = false
            } else {
                text = shortDescription
                tvShowMore.text = getString(R.string.gier_show_more_button)
                shouldShowMore = true

            }
        }
    }

    /**
     * These are initialized after the init block runs, so they must not be read during
     * construction; the first tap shows fullDescription.
     */
    var shouldShowMore = true
    var shortDescription = ""
    var fullDescription = ""

}
