/*
 * Shows a category title in the header layout, used as the first cell of CategoryHeader rows. The
 * view binding is created by initializeViewBinding and filled in bind.
 */
package app.renrario.views.pdf.hartford.items

import android.view.View

import app.renrario.R
import app.renrario.databinding.TitleItemHeaderBinding

import com.xwray.groupie.viewbinding.BindableItem

class SymptomHeaderItem(private val title: String) : BindableItem<TitleItemHeaderBinding>() {
    override fun bind(binding: TitleItemHeaderBinding, position: Int) {

        with(binding) {
            headerTitle.text = title
        }
    }

    override fun getLayout(): Int = R.layout.title_item_header

    override fun initializeViewBinding(view: View): TitleItemHeaderBinding =
         TitleItemHeaderBinding.bind(view)
}
