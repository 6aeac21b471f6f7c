/*
 * Shows the screen for a code that is already entered; its binding is inflated here and exposed
 * through the overridden property, and the toolbar icon pops the back stack.
 */
package app.renrario.fragments.main.settings.relaxationCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import app.renrario.databinding.FragmentRelaxationCodeAlreadyEnteredBinding

class RelaxationCodeAlreadyEnteredFragment : BaseRelaxationCodeVerifiedFragment() {
    private var _binding: FragmentRelaxationCodeAlreadyEnteredBinding? = null
    /**
     * The assertion throws if this is read outside the window from onCreateView to onDestroyView.
     */
    override val binding: FragmentRelaxationCodeAlreadyEnteredBinding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentRelaxationCodeAlreadyEnteredBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view alive.
        _binding = null
    }

    override fun initViews() {
        super.initViews()

        binding.toolbar.setNavigationOnClickListener { navController.popBackStack() }
    }
}
