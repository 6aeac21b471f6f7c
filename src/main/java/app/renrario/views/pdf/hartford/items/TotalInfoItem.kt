/*
 * Shows a row's total count at the end of a grid row, with an optional bold style. A null count
 * shows empty text.
 */
package app.renrario.views.pdf.hartford.items

import android.graphics.Typeface
import android.view.View

import app.renrario.R
import app.renrario.databinding.TotalInfoItemBinding

import com.xwray.groupie.viewbinding.BindableItem

class TotalInfoItem(
    private val count: Int? = null,
    private val isBold: Boolean = false
) : BindableItem<TotalInfoItemBinding>() {
    override fun bind(binding: TotalInfoItemBinding, position: Int) {
        // Both branches set the style explicitly, so a recycled view never keeps bold from an
        // earlier bind.
        val style = if (isBold) Typeface.BOLD else Typeface.NORMAL

        with(binding) {
            title.text = count?.toString() ?: ""
            // Typeface.create derives the new typeface from the view's current one, changing only
            // the style.
            title.typeface = Typeface.create(title.typeface, style)
        }
    }

    override fun getLayout(): Int = R.layout.total_info_item

    override fun initializeViewBinding(view: View): TotalInfoItemBinding =
         TotalInfoItemBinding.bind(view)
}
