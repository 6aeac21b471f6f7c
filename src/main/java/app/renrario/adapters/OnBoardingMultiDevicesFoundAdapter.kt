/*
 * Lists the BLE devices found during onboarding, showing each address with an image chosen by
 * device type, and passes the tapped device to onItemClickListener. The click handler is attached
 * once per holder when it is created, while binding only refreshes the text and the image.
 */
package app.renrario.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.ble.enums.DeviceType
import app.renrario.databinding.LayoutOnboardingMultiDeviceFoundItemBinding
import app.renrario.uimodels.BleDeviceFoundUIModel
import app.renrario.views.list.OnItemClickListener

class OnBoardingMultiDevicesFoundAdapter(
    private val devices: Array<BleDeviceFoundUIModel>,
    private val onItemClickListener: OnItemClickListener<BleDeviceFoundUIModel>
) : RecyclerView.Adapter<OnBoardingMultiDeviceFoundHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): OnBoardingMultiDeviceFoundHolder {
        val binding = LayoutOnboardingMultiDeviceFoundItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )

        val holder = OnBoardingMultiDeviceFoundHolder(binding)
        holder.itemView.setOnClickListener {
            // The position is read when the click happens, not captured at bind time, so a
            // recycled holder reports its current row. During pending layout changes the position
            // is NO_POSITION, and the tap does nothing.
            val pos = holder.bindingAdapterPosition
            if (pos != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(devices[pos])
            }
        }
        return holder
    }

    override fun onBindViewHolder(holder: OnBoardingMultiDeviceFoundHolder, position: Int) {
        with(devices[position]) {
            holder.macAddress.text = address
            holder.instructionsImage.setImageResource(
                when (deviceType) {
                    DeviceType.INFINITY -> R.drawable.device_infinity
                    else -> R.drawable.device
                }
            )
        }
    }

    override fun getItemCount(): Int = devices.size
}
