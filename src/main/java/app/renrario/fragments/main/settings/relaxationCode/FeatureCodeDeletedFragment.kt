/*
 * Shows the screen reached after a code is deleted; its view binding is inflated here and exposed
 * through the overridden binding property, and both the toolbar icon and the logged Done button
 * pop the back stack.
 */
package app.renrario.fragments.main.settings.relaxationCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.renrario.databinding.FragmentFeatureCodeDeletedBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI

class FeatureCodeDeletedFragment : BaseRelaxationCodeVerifiedFragment() {
    private var _binding: FragmentFeatureCodeDeletedBinding? = null
    /**
     * The assertion throws if this is read before onCreateView or after onDestroyView.
     */
    override val binding: FragmentFeatureCodeDeletedBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentFeatureCodeDeletedBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be collected.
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
