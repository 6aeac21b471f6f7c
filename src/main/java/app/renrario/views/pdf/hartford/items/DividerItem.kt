/*
 * Groupie row that only inflates the divider layout; bind sets nothing, so every divider looks the
 * same at any position.
 */
package app.renrario.views.pdf.hartford.items

import android.view.View
import app.renrario.R
import app.renrario.databinding.DividerItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class DividerItem : BindableItem<DividerItemBinding>() {
    override fun bind(binding: DividerItemBinding, position: Int) {
    }

    override fun getLayout() = R.layout.divider_item

    override fun initializeViewBinding(view: View): DividerItemBinding =
        DividerItemBinding.bind(view)
}
