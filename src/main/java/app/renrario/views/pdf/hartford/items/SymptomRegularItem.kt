/*
 * Shows a row's title cell and sizes its text by locale and title shape. German titles of exactly
 * two space-separated words, or longer than 15 characters, get 8sp; everything else gets 9sp.
 */
package app.renrario.views.pdf.hartford.items

import android.util.TypedValue
import android.view.View

import app.renrario.R
import app.renrario.databinding.TitleItemDefaultBinding

import com.xwray.groupie.viewbinding.BindableItem

import java.util.Locale

const val maxLengthForSmallerFont = 15
class SymptomRegularItem(
    private val title: String,
    private val locale: Locale,
) : BindableItem<TitleItemDefaultBinding>() {
    override fun bind(binding: TitleItemDefaultBinding, position: Int) {
        with(binding) {
            headerText.text = title

            // split(" ").size == 2 means exactly one space. So a three-word German title of 15
            // characters or fewer stays at 9sp, while "ab cd" drops to 8sp.
            if (locale.language == Locale.GERMAN.language && (title.split(" ").size == 2 || title.length > maxLengthForSmallerFont)) {
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 8f)
            } else {
                headerText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9f)
            }
        }
    }

    override fun getLayout(): Int = R.layout.title_item_default

    override fun initializeViewBinding(view: View): TitleItemDefaultBinding =
         TitleItemDefaultBinding.bind(view)
}
