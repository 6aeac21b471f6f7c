/*
 * Shows the signed-in user's name, email and country on a profile screen and opens the edit screen
 * from its button. The view binding is created in onCreateView and cleared in onDestroyView, so it
 * may only be touched between those two calls. The fields are filled in onResume rather than once
 * at creation, so the screen shows current user data each time it comes back into view, such as
 * after returning from editing.
 */
package app.renrario.fragments.main.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.databinding.FragmentProfileBinding
import app.renrario.extensions.ProgressBarDisplay
import app.renrario.extensions.initBackPress
import app.renrario.utils.CountryModel
import app.renrario.viewmodels.UserViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class ProfileFragment : Fragment() {
    private var _binding: FragmentProfileBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!
    lateinit var navController: NavController
    private val userViewModel: UserViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentProfileBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        initViews()

        initBackPress(navController)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so values changed on the edit screen appear when the user comes
        // back here.
        populateViews()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        with(binding) {
            toolbar.setNavigationOnClickListener {
                navController.popBackStack()
            }
        }
    }

    private fun populateViews() {
        with(binding) {
            val email = userViewModel.user.email.toString()
            tvFullName.text = "${userViewModel.user.firstName} ${userViewModel.user.lastName}"
            tvEmail.text = email
            val code = userViewModel.user.countryCode.toString()
            // The stored country code is turned into a readable country name before display.
            tvCountry.text = CountryModel.nameFromCode(code)
        }

        // This is set again on every resume; each call replaces the previous listener. The
        // progress bar is shown only when the host activity implements ProgressBarDisplay;
        // otherwise the safe cast gives null and that step is skipped.
        binding.btnEdit.setOnClickListener {
            (requireActivity() as? ProgressBarDisplay)?.showProgressBar()

            navController.navigate(
                ProfileFragmentDirections.navigateToEditProfile()
            )
        }
    }
}
