/*
 * Shows a fixed list of troubleshooting instructions, one image and one text per row, using the
 * shared InstructionsViewHolder. Holders are created in onCreateViewHolder and filled in
 * onBindViewHolder from the entry at their position.
 */
package app.renrario.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.databinding.LayoutOnboardingNoDeviceFoundItemBinding
import app.renrario.uimodels.DeviceNotFoundInstructionUIModel

class OnBoardingDeviceNotFoundInstructionsAdapter(private val instructions:
                                                  List<DeviceNotFoundInstructionUIModel>) : RecyclerView.Adapter<InstructionsViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InstructionsViewHolder {
        val binding = LayoutOnboardingNoDeviceFoundItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return InstructionsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: InstructionsViewHolder, position: Int) {
        // Both views are rewritten on every bind, so a recycled holder never keeps the previous
        // row's image or text.
        with(instructions[position]) {
            holder.instructionsImage.setImageResource(imageResource)
            holder.instructionsText.setText(description)
        }
    }

    override fun getItemCount(): Int {
        return instructions.size
    }
}
