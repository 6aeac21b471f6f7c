package app.renrario.fragments.main.settings.account

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.findNavController

import app.renrario.R
import app.renrario.extensions.initBackPress
import app.renrario.extensions.setDebounceOnClickListener

/**
 * Last step of a ward's sign-up: the ward's invitation e-mail has been sent. Done and back both
 * return to the ward list.
 */
class WardCompletionFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.fragment_ward_completion, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val navController = view.findNavController()
        val backToWards = { navController.popBackStack(R.id.wardsFragment, false); Unit }
        view.findViewById<View>(R.id.btnDone).setDebounceOnClickListener { backToWards() }
        initBackPress(navController, backToWards)
    }
}
