/*
 * Shows one message's title and body, taken from the CustomNotificationData parcelable stored
 * under "customNotificationData" in the arguments. The toolbar's navigation icon and the Continue
 * button both pop the back stack. The binding exists only from onCreateView to onDestroyView.
 */
package app.renrario.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.databinding.FragmentCustomNotificationBinding
import app.renrario.extensions.initBackPress
import app.renrario.model.CustomNotificationData

/**
 * Shows one inbox message (title and body), opened from the notification list.
 */
class CustomNotificationFragment : Fragment() {

    private var _binding: FragmentCustomNotificationBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    lateinit var navController: NavController

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCustomNotificationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // With no arguments, or no entry under that key, data is null and both text views get
        // null.
        val data = arguments?.let {
            BundleCompat.getParcelable(it, "customNotificationData", CustomNotificationData::class.java)
        }
        with(binding) {
            tvTitle.text = data?.title
            tvBody.text = data?.body
            toolbar.setNavigationOnClickListener { navController.popBackStack() }
            btnContinue.setOnClickListener { navController.popBackStack() }
        }
        initBackPress(navController)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the destroyed view tree is not held while the fragment itself may stay on the
        // back stack.
        _binding = null
    }
}
