/*
 * Shows a confirmation screen naming the email address the reset link went to, and returns the
 * user to login with that address when Done is tapped. The address arrives through
 * ResetPasswordSentFragmentArgs via navArgs. The view binding exists only between onCreateView and
 * onDestroyView. navController is set in onViewCreated before initViews attaches the click
 * listener, so both are ready before any click can happen.
 */
package app.renrario.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import app.renrario.R
import app.renrario.databinding.FragmentResetPasswordSentBinding
import app.renrario.logs.LogCategory
import app.renrario.logs.logI

class ResetPasswordSentFragment : Fragment() {
    private val args: ResetPasswordSentFragmentArgs by navArgs()
    private var _binding: FragmentResetPasswordSentBinding? = null
    /**
     * Reading binding throws a NullPointerException if _binding is null, which is the case before
     * onCreateView and after onDestroyView.
     */
    private val binding get() = _binding!!

    lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentResetPasswordSentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = view.findNavController()

        initViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Clearing the binding drops this fragment's references to the destroyed views while the
        // fragment itself can still stay on the back stack.
        _binding = null
    }

    private fun initViews() {
        // The email address fills the format argument of the reset_password_description string.
        binding.tvDescription.text =
            getString(R.string.reset_password_description, args.emailAddress)

        binding.btnDone.setOnClickListener {
            logI(LogCategory.UI, "Done clicked")

            // Passing args.emailAddress on lets the login screen receive the same address the user
            // entered earlier.
            navController.navigate(
                ResetPasswordSentFragmentDirections.navigateToLogin(
                    args.emailAddress
                )
            )
        }
    }
}
