/*
 * Screen shown after a relaxation code is verified. It inflates its own view binding and exposes
 * it to the base class through the overridden binding property. Tapping either the toolbar's
 * navigation icon or the Done button returns to the previous destination.
 */
package app.renrario.fragments.main.settings.relaxationCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.renrario.databinding.FragmentRelaxationCodeVerifiedBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI

class RelaxationCodeVerifiedFragment : BaseRelaxationCodeVerifiedFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView, so reading binding outside that window
     * throws.
     */
    private var _binding: FragmentRelaxationCodeVerifiedBinding? = null
    override val binding: FragmentRelaxationCodeVerifiedBinding
        get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentRelaxationCodeVerifiedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun initViews() {
        super.initViews()

        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }
        binding.btnDone.setOnClickListener {
            logI(LogCategory.UI, "Done clicked")
            navController.popBackStack()
        }
    }
}
