/*
 * Binds one row of a Groupie list using the info_item layout. Its only per-row work is zebra
 * striping: the info view is white at even adapter positions and gray at odd ones.
 */
package app.renrario.views.pdf.hartford.items.info

import android.view.View
import androidx.core.content.ContextCompat
import app.renrario.R
import app.renrario.databinding.InfoItemBinding
import com.xwray.groupie.viewbinding.BindableItem

class InfoItem() : BindableItem<InfoItemBinding>() {
    override fun bind(binding: InfoItemBinding, position: Int) {
        // Position 4 gives 4 % 2 == 0, so white; position 5 gives gray.
        if (position % 2 == 0) {
            binding.info.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.white))
        } else {
            binding.info.setBackgroundColor(ContextCompat.getColor(binding.root.context, R.color.gray))
        }
    }

    override fun initializeViewBinding(view: View) = InfoItemBinding.bind(view)

    override fun getLayout() = R.layout.info_item
}
