/*
 * Shows a list of special codes with a toolbar back button. Tapping the first code logs the tap
 * and navigates to the study settings screen. The binding lives from onCreateView to
 * onDestroyView. navController is taken from the view in onViewCreated before initViews runs,
 * because the click listeners read it.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.databinding.FragmentSpecialCodesBinding
import app.renrario.extensions.initBackPress
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logI

class SpecialCodesFragment : Fragment() {

    private var _binding: FragmentSpecialCodesBinding? = null
    private val binding get() = _binding!!
    /**
     * Declared lateinit, so reading it before onViewCreated throws.
     */
    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSpecialCodesBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        initBackPress(navController)
    }

    private fun initViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                navController.popBackStack()
            }
            tvSpecialCode1.setDebounceOnClickListener {
                logI(LogCategory.UI, "Special code 1 clicked")
                navController.navigate(SpecialCodesFragmentDirections.navigateToStudySettings())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the fragment does not keep the destroyed view; any later read of
        // binding would throw.
        _binding = null
    }
}
