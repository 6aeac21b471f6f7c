/*
 * Holds one found-device row and keeps its address text and device image views as fields for
 * OnBoardingMultiDevicesFoundAdapter to fill.
 */
package app.renrario.adapters

import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.renrario.databinding.LayoutOnboardingMultiDeviceFoundItemBinding

class OnBoardingMultiDeviceFoundHolder(
    val binding: LayoutOnboardingMultiDeviceFoundItemBinding
) : RecyclerView.ViewHolder(binding.root) {
    val macAddress: TextView = binding.macAddress
    val instructionsImage: ImageView = binding.instructionsImage
}
