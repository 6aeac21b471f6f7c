/*
 * Base for fragments that react to the result of unregistering a relaxation code. Once the view
 * exists, it stores the nav controller, lets subclasses set up their views, observes two results
 * from the shared relaxation-code view model, then sets up back handling. Success resets the
 * shared questionnaire, reports that the API call returned and pops the back stack. Failure
 * reports the return and shows a one-button dialog built from the failure model.
 */
package app.renrario.fragments.main.settings.relaxationCode

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.renrario.extensions.initBackPress
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.BaselineQuestionnaireViewModel
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.RelaxationCodeViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

abstract class BaseRelaxationCodeVerifiedFragment : Fragment() {
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    private val relaxationCodeViewModel: RelaxationCodeViewModel by sharedViewModel()

    private val questionnaireViewModel: BaselineQuestionnaireViewModel by sharedViewModel()

    protected lateinit var navController: NavController

    protected abstract val binding: ViewBinding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set first because subclass initViews, the observers and back handling all read this
        // lateinit field.
        navController = view.findNavController()
        initViews()
        initObservers()
        initBackPress(navController)
    }

    open fun initViews() {}

    private fun initObservers() {
        // Using viewLifecycleOwner scopes the observer to the view, so a recreated view does not
        // stack duplicate observers.
        relaxationCodeViewModel.unregisterRelaxationCodeSucceededLiveData.observe(viewLifecycleOwner) {
            questionnaireViewModel.resetQuestionnaire()
            mainActivityViewModel.notifyAPICallReturned()
            navController.popBackStack()
        }

        relaxationCodeViewModel.unregisterRelaxationCodeFailedLiveData.observe(viewLifecycleOwner) { model ->

            mainActivityViewModel.notifyAPICallReturned()
            createOneButtonMaterialDialog(
                requireContext(),
                model.title,
                model.message,
                model.buttonText
            ).show()
        }
    }

}
