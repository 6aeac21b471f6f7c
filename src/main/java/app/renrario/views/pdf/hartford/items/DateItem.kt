/*
 * Binds one calendar day into a Groupie list row: the zero-padded day of month, the locale's day
 * name with a title-cased first letter, bold text for weekends, and a gray or white background
 * chosen by adapter position.
 */
package app.renrario.views.pdf.hartford.items

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import app.renrario.R
import app.renrario.databinding.DateItemBinding
import app.renrario.views.pdf.hartford.DayNameForLocaleFactory
import com.xwray.groupie.viewbinding.BindableItem
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate

/**
 * Equality and hashCode come from date alone, since locale and the factory are body properties,
 * not constructor parameters.
 */
data class DateItem(val date: LocalDate) : BindableItem<DateItemBinding>() {

    /**
     * Read once when the item is built, so the day-name factory and the title-casing both use the
     * same locale for the item's lifetime.
     */
    private val locale: Locale = Locale.getDefault()
    private val dayNameForLocaleFactory = DayNameForLocaleFactory.create(locale)


    override fun bind(binding: DateItemBinding, position: Int) {
        // Odd positions get gray and even ones white; for example, position 3 is gray. Both
        // branches set a color because a recycled view would otherwise keep its previous
        // background.
        if (position % 2 != 0) {
            binding.dateContainer.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.gray)
            )
        } else {
            binding.dateContainer.setBackgroundColor(
                ContextCompat.getColor(binding.root.context, R.color.white)
            )
        }

        binding.dateNumber.text = getDayNumber()
        binding.dateLetter.text = upperCaseFirstLetter(
            dayNameForLocaleFactory.getDayName(date.dayOfWeek)
        )
        val dateLetterTextStyle = getDateLetterTextStyle(date.dayOfWeek.value)
        // Passing the current typeface keeps its family and changes only the style.
        binding.dateLetter.typeface = Typeface.create(binding.dateLetter.typeface, dateLetterTextStyle)
    }

    private fun getDayNumber(): String {
        // For example, day 7 becomes "07" and day 15 stays "15".
        return if (date.dayOfMonth < 10) "0" + date.dayOfMonth else date.dayOfMonth.toString()
    }

    private fun getDateLetterTextStyle(dayOfWeek: Int): Int {
        // In ISO numbering, Saturday is 6 and Sunday is 7, so only those two values return bold.
        return if (dayOfWeek == DayOfWeek.SATURDAY.value || dayOfWeek == DayOfWeek.SUNDAY.value) {
            Typeface.BOLD
        } else {
            Typeface.NORMAL
        }
    }

    private fun upperCaseFirstLetter(value: String): String {
        return if (value.isNotEmpty()) {
            value.replaceFirstChar { char ->
                if (char.isLowerCase()) {
                    char.titlecase(locale)
                } else {
                    char.toString()
                }
            }
        } else ""
    }

    override fun getLayout() = R.layout.date_item

    override fun initializeViewBinding(view: View): DateItemBinding = DateItemBinding.bind(view)
}
