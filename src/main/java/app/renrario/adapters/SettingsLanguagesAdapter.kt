/*
 * Lists language choices, showing each language's name and a mark on the selected one, and reports
 * a tapped row to the listener as its LanguageUIModel.
 */
package app.renrario.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.renrario.databinding.LayoutSettingLanguageItemBinding
import app.renrario.extensions.hide
import app.renrario.extensions.show
import app.renrario.uimodels.LanguageUIModel
import app.renrario.views.list.OnItemClickListener
import app.renrario.views.list.listen

class SettingsLanguagesAdapter(
    private val languages: List<LanguageUIModel>,
    private val onItemClickListener: OnItemClickListener<LanguageUIModel>
): RecyclerView.Adapter<SettingsLanguagesViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SettingsLanguagesViewHolder {
        val viewHolder = SettingsLanguagesViewHolder(
            LayoutSettingLanguageItemBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        )
        // The lambda passed to listen looks up the model by the position it receives, so the
        // listener gets the LanguageUIModel itself rather than an index.
        return viewHolder.listen { position, _ ->
            onItemClickListener.onItemClick(languages[position])
        }
    }

    override fun onBindViewHolder(holder: SettingsLanguagesViewHolder, position: Int) {
        holder.language.text = languages[position].language
        // Both branches set the icon's visibility on every bind. Holders are reused, so setting it
        // only when selected would let a recycled row keep an earlier check mark.
        when(languages[position].isSelected) {
            true -> holder.isSelected.show()
            false -> holder.isSelected.hide()
        }
    }

    override fun getItemCount() = languages.size
}
