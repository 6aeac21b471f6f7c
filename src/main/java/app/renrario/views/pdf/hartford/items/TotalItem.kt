/*
 * Last cell of the date row. It has no data to bind, so all of its content comes from the
 * total_item layout.
 */
package app.renrario.views.pdf.hartford.items

import android.view.View

import app.renrario.R
import app.renrario.databinding.TotalItemBinding

import com.xwray.groupie.viewbinding.BindableItem

class TotalItem : BindableItem<TotalItemBinding>() {
    override fun bind(binding: TotalItemBinding, position: Int) {

    }

    override fun getLayout(): Int = R.layout.total_item

    override fun initializeViewBinding(view: View): TotalItemBinding =
         TotalItemBinding.bind(view)
}
