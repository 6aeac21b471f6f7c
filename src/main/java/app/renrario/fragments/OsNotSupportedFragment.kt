/*
 * Shows a screen stating that the device's OS is not supported. It logs the visit as an error and
 * writes the running SDK level into a formatted message.
 */
package app.renrario.fragments

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.renrario.R
import app.renrario.databinding.FragmentOsNotSupportedBinding
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logE

class OsNotSupportedFragment : Fragment() {

    private var _binding: FragmentOsNotSupportedBinding? = null
    /**
     * This accessor throws NullPointerException if it is used before onCreateView assigns
     * _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOsNotSupportedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        logE(LogCategory.UI, "OsNotSupportedFragment called")

        // The format string receives Build.VERSION.SDK_INT first and the fixed value 34 second. On
        // an SDK 30 device, for example, the placeholders become 30 and 34.
        binding.tvOsCurrent.text = String.format(getString(R.string.os_not_supported_current),
            Build.VERSION.SDK_INT,
            34
        )
    }
}
