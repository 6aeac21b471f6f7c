/*
 * Shows a screen with a single continue button whose tap navigates to the action the coordinator
 * view model picks next. The view binding is created in onCreateView, used in onViewCreated to
 * wire the button, and cleared in onDestroyView. Code must only read binding between those calls,
 * because the getter throws once the field is null.
 */
package app.renrario.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.renrario.databinding.FragmentEmailVerifiedBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.viewmodels.NavCoordinatorViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class EmailVerifiedFragment : Fragment() {

    private var _binding: FragmentEmailVerifiedBinding? = null

    // this property is only valid between onCreateView and
    // onDestroyView.
    private val binding
        get() = _binding!!

    /**
     * Set from the created view in onViewCreated; reading it earlier throws because it is
     * lateinit.
     */
    lateinit var navController: NavController

    private val navCoordinatorViewModel: NavCoordinatorViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEmailVerifiedBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = view.findNavController()

        binding.btnContinue.setOnClickListener {
            logI(LogCategory.UI, "Continue clicked")
            // The action id is requested at click time, so each tap uses the view model's current
            // answer.
            navController.navigate(navCoordinatorViewModel.getNextScreenActionId())
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
