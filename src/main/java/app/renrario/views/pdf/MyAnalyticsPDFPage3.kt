/*
 * Fills the third analytics PDF page: two treatment counts, three title labels with their leading
 * part in bold, three star ratings chosen from percentages, and two advice texts shown when a
 * percentage is under 60. loadData writes the counts first. setRatingViews then clears all star
 * images before setting each one, so a percentage outside 0 to 100 leaves its image blank rather
 * than showing an earlier value.
 */
package app.renrario.views.pdf

import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat

import app.renrario.R
import app.renrario.databinding.MyanalyticsPdfPage3Binding
import app.renrario.model.MyAnalyticsDataModel

class MyAnalyticsPDFPage3 @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : MyAnalyticsPDFPage(context, attrs) {
    private val binding: MyanalyticsPdfPage3Binding = MyanalyticsPdfPage3Binding.inflate(LayoutInflater.from(context), this, true)

    fun loadData(dataModel: MyAnalyticsDataModel) {
        setTotalValues(
            dataModel.treatmentsWithNerivio,
            dataModel.treatmentsPerMonth
        )
        setRatingViews(dataModel)
    }

    private fun setTotalValues(numTreatWithNerivio: Int, numTreatsPerMonth: Int) {
        binding.tvTreatmentsWithNerivio.text = numTreatWithNerivio.toString()
        binding.tvTreatmentsPerMonth.text = numTreatsPerMonth.toString()
    }

    private fun setRatingViews(dataModel: MyAnalyticsDataModel) {
        val ratingViews: List<TextView> = listOf(
            binding.tvPercentAttackTitle,
            binding.tvPercentDurationEndTreatmentTitle,
            binding.tvPercentIntensityTitle)
        for (ratingView in ratingViews) {
            formatRatingText(ratingView, ':')
        }
        // Clearing first matters because showRatingStars sets nothing for a value outside every
        // band.
        disableAllStars()
        showRatingStars(percentage = dataModel.startedWithin60minutesPercentage, ratingView = binding.ivStarsTiming)
        showRatingStars(percentage = dataModel.treatmentWithAllDurationPercentage, ratingView = binding.ivStarsDuration)
        showRatingStars(percentage = dataModel.intensityInSuggestedRangePercentage, ratingView = binding.ivStarsIntensity)
        // Both advice texts use the same cutoff of 60. A value of 59 shows the text and 60 hides
        // it, which is also where the stars move from three to four.
        binding.tvStartTreatmentRecommendation.visibility = if (dataModel.startedWithin60minutesPercentage < 60) View.VISIBLE else View.GONE
        binding.tvBadIntensityRecommendation.visibility = if (dataModel.intensityInSuggestedRangePercentage >= 60) View.GONE else View.VISIBLE
    }

    /**
     * Maps a percentage to one of six star images in bands of 20. For example, 45 falls in 40..59
     * and shows three stars, and only 0 gives zero stars. The view must be an AppCompatImageView
     * for the cast to succeed.
     */
    private fun showRatingStars(percentage: Int, ratingView: View) {
        val starView: AppCompatImageView = ratingView as AppCompatImageView
        when (percentage) {
            0 -> {
                starView.setImageDrawable(ContextCompat.getDrawable(starView.context, R.drawable.ic_stars_0))
            }
            in 1..19 -> {
                starView.setImageDrawable(ContextCompat.getDrawable(starView.context, R.drawable.ic_stars_1))
            }
            in 20..39 -> {
                starView.setImageDrawable(ContextCompat.getDrawable(starView.context, R.drawable.ic_stars_2))
            }
            in 40..59 -> {
                starView.setImageDrawable(ContextCompat.getDrawable(starView.context, R.drawable.ic_stars_3))
            }
            in 60..79 -> {
                starView.setImageDrawable(ContextCompat.getDrawable(starView.context, R.drawable.ic_stars_4))
            }
            in 80..100 -> {
                starView.setImageDrawable(ContextCompat.getDrawable(starView.context, R.drawable.ic_stars_5))
            }
        }
    }

    private fun disableAllStars() {
        binding.ivStarsTiming.setImageDrawable(null)
        binding.ivStarsDuration.setImageDrawable(null)
        binding.ivStarsIntensity.setImageDrawable(null)
    }

    /**
     * Bolds the text before the first occurrence of charToMatch and leaves the separator and the
     * rest plain; with the colon at index 6, characters 0 to 5 become bold. Empty text, no
     * separator, or a separator at index 0 leaves the text unchanged.
     */
    private fun formatRatingText(textView: TextView, charToMatch: Char) {
        val text: CharSequence = textView.text
        if (TextUtils.isEmpty(text)) {
            return
        }
        val sepIndex: Int = text.indexOf(charToMatch)
        if (sepIndex > 0) {
            val spanBuilder: SpannableStringBuilder = SpannableStringBuilder(text)
            spanBuilder.setSpan(StyleSpan(Typeface.BOLD), 0, sepIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
            (textView as AppCompatTextView).text = SpannableString(spanBuilder)
        }
    }
}
