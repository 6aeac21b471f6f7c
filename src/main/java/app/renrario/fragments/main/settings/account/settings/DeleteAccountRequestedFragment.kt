/*
 * Shows a confirmation screen after an account deletion request, where the toolbar back arrow and
 * the OK button both pop the navigation back stack. The view binding lives only between
 * onCreateView and onDestroyView. onViewCreated resolves the NavController before it wires the
 * listeners and the back-press handler.
 */
package app.renrario.fragments.main.settings.account.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.databinding.FragmentDeleteAccountRequestBinding
import app.renrario.extensions.initBackPress

class DeleteAccountRequestedFragment : Fragment() {

    private var _binding: FragmentDeleteAccountRequestBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then.
     */
    private val binding: FragmentDeleteAccountRequestBinding
        get() = _binding!!

    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentDeleteAccountRequestBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        initBackPress(navController)
    }

    private fun initViews() {
        binding.toolbar.setNavigationOnClickListener {
            navController.popBackStack()
        }
        binding.actionBtnOk.setOnClickListener {
            navController.popBackStack()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy alive
        // while it sits on the back stack.
        _binding = null
    }
}
