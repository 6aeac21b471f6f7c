/*
 * Holds one language row's binding and exposes its name text and selection icon for the adapter to
 * set on each bind.
 */
package app.renrario.adapters

import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import app.renrario.databinding.LayoutSettingLanguageItemBinding

class SettingsLanguagesViewHolder(val binding: LayoutSettingLanguageItemBinding) : RecyclerView.ViewHolder(binding.root){
    val language: TextView = binding.tvLanguage
    val isSelected: ImageView = binding.isSelectedImage
}
