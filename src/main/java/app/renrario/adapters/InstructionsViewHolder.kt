/*
 * Holds one inflated instruction row and keeps its image and text views as fields, so adapters can
 * set them without going through the binding each time.
 */
package app.renrario.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.renrario.databinding.LayoutOnboardingNoDeviceFoundItemBinding

class InstructionsViewHolder(val binding: LayoutOnboardingNoDeviceFoundItemBinding) :
    RecyclerView.ViewHolder(binding.root) {
    val instructionsImage: ImageView = binding.instructionsImage
    val instructionsText: TextView = binding.instructionsText

}
