/*
 * Opens the relaxation-code flow: it titles the toolbar for adding or removing a code, tells the
 * activity view model an API call is underway, and waits on the code view model's LiveData. A
 * registration result navigates onward based on that result and the isDeleteCode argument, while a
 * network error shows a one-button dialog. Either outcome reports the call as returned.
 */
package app.renrario.fragments.main.settings.relaxationCode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import app.renrario.R
import app.renrario.databinding.FragmentRelaxationCodeIntroBinding
import app.renrario.extensions.initBackPress
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.RelaxationCodeViewModel

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class RelaxationCodeIntroFragment : Fragment() {
    private var _binding: FragmentRelaxationCodeIntroBinding? = null
    private val binding get() = _binding!!

    /**
     * Assigned in onViewCreated before any listener or observer can use it.
     */
    private lateinit var navController: NavController

    // View models are scoped to the parent activity.
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    private val relaxationCodeViewModel: RelaxationCodeViewModel by sharedViewModel()

    private val args: RelaxationCodeIntroFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        _binding = FragmentRelaxationCodeIntroBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        navController = view.findNavController()

        // Observers are added before the notifications below, and LiveData also replays a value it
        // already holds to a newly added observer.
        initObservers()
        initUi()

        // Balanced by notifyAPICallReturned in each observer in initObservers.
        mainActivityViewModel.notifyAPICallExecuted()
        relaxationCodeViewModel.notifyEnteredRelaxationCodeScreen()

        initBackPress(navController)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initUi() {
        val titleResId = if (args.isDeleteCode) {
            R.string.remove_special_code_title
        } else {
            R.string.special_code_title
        }
        _binding!!.toolbar.title = getString(titleResId)
        _binding!!.toolbar.setNavigationOnClickListener { navController.popBackStack() }
    }

    private fun initObservers() {
        // Tied to viewLifecycleOwner so observers are removed with the view and are not duplicated
        // when it is recreated.
        relaxationCodeViewModel.userIsRegisteredToRelaxationCodeLiveData.observe(viewLifecycleOwner, {
            mainActivityViewModel.notifyAPICallReturned()

            // A registered user with isDeleteCode true goes to the enter-code screen with true,
            // and one with isDeleteCode false goes to the verified screen. An unregistered user
            // goes to the enter-code screen carrying isDeleteCode unchanged.
            val navDirections = when (it) {
                // Removing a code still goes through the enter-code screen.
                true -> if (args.isDeleteCode) {
                    RelaxationCodeIntroFragmentDirections.navigateToEnterRelaxationCode(true)
                } else {
                    RelaxationCodeIntroFragmentDirections.navigateToRelaxationCodeIsVerified()
                }
                false -> RelaxationCodeIntroFragmentDirections.navigateToEnterRelaxationCode(args.isDeleteCode)
            }
            navController.navigate(navDirections)
        })

        relaxationCodeViewModel.networkErrorLiveData.observe(viewLifecycleOwner, {
            mainActivityViewModel.notifyAPICallReturned()

            // The emitted error supplies the dialog's title, message and button text.
            createOneButtonMaterialDialog(requireContext(), it.title, it.message, it.buttonText).show()
        })
    }
}
