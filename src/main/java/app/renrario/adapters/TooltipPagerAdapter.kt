/*
 * Renders a fixed list of tooltip pages, one item per TooltipPageData. Each page shows an icon and
 * a description, both resolved from resource ids when the page is bound.
 */
package app.renrario.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.renrario.databinding.LayoutIntensityTooltipPageBinding

class TooltipPagerAdapter(
    private val pages: List<TooltipPageData>
) : RecyclerView.Adapter<TooltipPagerAdapter.PageViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        val binding = LayoutIntensityTooltipPageBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return PageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.bind(pages[position])
    }

    override fun getItemCount(): Int = pages.size

    inner class PageViewHolder(
        private val binding: LayoutIntensityTooltipPageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(pageData: TooltipPageData) {
            val context = binding.root.context

            binding.iconPageNumImageView.setImageResource(pageData.iconResId)
            // The string is resolved through the item view's context at bind time, so the
            // resources of that context decide the text shown.
            binding.descriptionTextView.text = context.getString(pageData.descriptionResId)
        }
    }
}
