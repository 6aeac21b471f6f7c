/*
 * Shows a static layout, and its lifecycle switches player full-screen mode on the activity-scoped
 * GierViewModel. Resume turns the mode on and pause turns it off, so the mode stays on while the
 * fragment is in the foreground. The back press is set up with the nav controller found from the
 * view.
 */
package app.renrario.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.renrario.databinding.FragmentNoLoadBinding
import app.renrario.extensions.initBackPress
import app.renrario.viewmodels.GierViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class NoLoadFragment : Fragment() {
    private lateinit var binding: FragmentNoLoadBinding
    private lateinit var navController: NavController
    // Scoped to the hosting activity
    private val gierViewModel: GierViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentNoLoadBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = view.findNavController()

        // An empty block is passed here, whereas MandatoryDataPrivacyFragment passes only the
        // controller.
        initBackPress(navController) { }
    }

    override fun onPause() {
        super.onPause()

        // Pairs with onResume below, so each enter call is matched by an exit call when the
        // fragment leaves the foreground.
        gierViewModel.notifyExitPlayerFullScreenMode()
    }

    override fun onResume() {
        super.onResume()

        gierViewModel.notifyEnterPlayerFullScreenMode()
    }
}
