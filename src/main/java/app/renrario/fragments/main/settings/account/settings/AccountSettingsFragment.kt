/*
 * Shows the account settings screen: it binds the layout, turns taps into navigation actions, and
 * sends switch changes and delete-account confirmation to AccountSettingsViewModel as events. Four
 * LiveData streams come back from the view model: the view state drives the switches and the
 * adolescents row, two failure streams open a one-button dialog, and deletion success navigates
 * on. Before an event is sent, a progress bar is shown on the host activity if it implements
 * ProgressBarDisplay, and it is hidden when a result arrives. The binding only exists between
 * onCreateView and onDestroyView, and navController must be set in onViewCreated before initViews
 * runs.
 */
package app.renrario.fragments.main.settings.account.settings

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.databinding.FragmentAccountSettingsBinding
import app.renrario.extensions.ProgressBarDisplay
import app.renrario.extensions.initBackPress
import app.renrario.extensions.navigateSafe
import app.renrario.extensions.requireValue
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.model.OneButtonDialogModel
import app.renrario.repositories.UserRepository
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.utils.createTwoButtonsMaterialDialog
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class AccountSettingsFragment : Fragment() {
    /**
     * Throws if read before onCreateView or after onDestroyView; observers are tied to
     * viewLifecycleOwner, so their callbacks only run while the view exists.
     */
    private val binding get() = _binding!!
    private var _binding: FragmentAccountSettingsBinding? = null
    /**
     * Assigned in onViewCreated; initViews and onDestroyView depend on that having happened.
     */
    lateinit var navController: NavController

    private val userRepository by inject<UserRepository>()
    private val viewModel: AccountSettingsViewModel by viewModel()

    /**
     * Kept as a field so that onDestroyView can remove the very instance that initViews added; a
     * fresh lambda would not match.
     */
    private val destinationChangedListener =
            NavController.OnDestinationChangedListener { _, destination, arguments ->
                logD(LogCategory.UI, "accountsettings change destionation event destination[${destination}]")
                logV(LogCategory.UI, arguments.toString())
            }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        logD(LogCategory.UI, "onCreateView")
        _binding = FragmentAccountSettingsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logD(LogCategory.UI, "onViewCreated")
        navController = view.findNavController()

        initViews()
        initBackPress(navController)

        // Hiding the progress bar on every state emission ends the spinner started by either
        // switch once the view model publishes the resulting state.
        viewModel.viewState.observe(viewLifecycleOwner) { state ->
            logD(LogCategory.UI, "view state changed update")
            binding.tvAdolescents.isVisible = state.isAdolescentsMenuAvailable
            binding.swPersonalInfoInDiary.isChecked = state.isShowPersonalInfoInDiaryEnabled
            binding.swGetDiaryNotification.isChecked = state.notificationSettingState.isDiaryNotificationEnabled
            (requireActivity() as? ProgressBarDisplay)?.hideProgressBar()
        }

        // A null payload only hides the progress bar, with no dialog shown.
        viewModel.viewStateChangedFailedLiveData.observe(viewLifecycleOwner) { it ->
            (requireActivity() as? ProgressBarDisplay)?.hideProgressBar()
            it?.let { showFailedDialog(it) }
        }

        // The emitted value is ignored; any emission counts as success.
        viewModel.accountDeletedRequestedSucceedLiveData.observe(viewLifecycleOwner) {
            onDeleteAccountRequestedSucceed()
        }

        viewModel.accountDeletedRequestedFailedLiveData.observe(viewLifecycleOwner) { it ->
            (requireActivity() as? ProgressBarDisplay)?.hideProgressBar()
            it?.let { showFailedDialog(it) }
        }
    }

    private fun onDeleteAccountRequestedSucceed() {
        (requireActivity() as? ProgressBarDisplay)?.hideProgressBar()
        navController.navigateSafe(AccountSettingsFragmentDirections.navigateToDeleteAccountRequested())
    }

    /**
     * Title and message come straight from the model sent by the view model.
     */
    private fun showFailedDialog(dialogModel: OneButtonDialogModel) {
        val context = requireContext()
        context.createOneButtonMaterialDialog(dialogModel.title, dialogModel.message).show()
    }

    private fun showRequestDeleteAccountDialog() {
        val context = requireContext()
        context.createTwoButtonsMaterialDialog(
                R.string.settings_delete_account_dialog_title,
                R.string.settings_delete_account_dialog_message,
                R.string.settings_delete_account_dialog_confirm_button,
                R.string.dialog_button_cancel
        ) { dialog, which ->
            if (which == DialogInterface.BUTTON_NEGATIVE) {
                // Cancel only closes the dialog; no event reaches the view model.
                dialog.dismiss()
            } else if (which == DialogInterface.BUTTON_POSITIVE) {
                // The progress bar started here is hidden by whichever deletion stream, success or
                // failure, emits next.
                logD(LogCategory.UI, "click confirm delete account")
                (requireActivity() as? ProgressBarDisplay)?.showProgressBar()
                viewModel.onEvent(AccountSettingsEvents.DeleteAccountConfirmed)
            }
        }.show()
    }

    override fun onStart() {
        super.onStart()
        logD(LogCategory.UI, "onStart")
    }

    override fun onResume() {
        super.onResume()
        logD(LogCategory.UI, "onResume")
    }

    override fun onPause() {
        super.onPause()
        logD(LogCategory.UI, "onPause")
    }

    /**
     * Runs on every view creation, so listeners are attached to the new binding's views and not to
     * stale ones.
     */
    private fun initViews() = with(binding) {
        toolbar.setNavigationOnClickListener {
            // Leaves this screen by popping the back stack rather than by a named action.
            navController.popBackStack()
        }
        // Only logs destinations and arguments and does not change navigation. It is added each
        // time the view is created and removed in onDestroyView.
        navController.addOnDestinationChangedListener(destinationChangedListener)

        tvAdolescents.setDebounceOnClickListener {
            logI(LogCategory.UI, "Adolescents clicked")
            navController.navigateSafe(AccountSettingsFragmentDirections.navigateToAdolescents())
        }

        // Hidden each time the view is created, while its click listener below stays attached.
        tvInsuranceInfo.isVisible = false
        tvInsuranceInfo.setDebounceOnClickListener {
            logI(LogCategory.UI, "Insurance info clicked")
            navController.navigateSafe(AccountSettingsFragmentDirections.navigateToInsuranceInfo())
        }

        tvFeatureCode2.setDebounceOnClickListener {
            logI(LogCategory.UI, "Feature code #2 was clicked")
            navController.navigateSafe(AccountSettingsFragmentDirections.navigateToRelaxationCodeFragment())
        }

        // Same destination as the row above, with the action's argument set to true.
        tvDeleteFeatureCode2.setDebounceOnClickListener {
            navController.navigateSafe(AccountSettingsFragmentDirections
                    .navigateToRelaxationCodeFragment(true))
        }

        // Unlike the diary notification switch, this listener has no isPressed check; each call
        // shows the progress bar and sends the new checked value.
        swPersonalInfoInDiary.setOnCheckedChangeListener { buttonView, isChecked ->
            logD(LogCategory.UI, "Personal in PDF switch clicked isChecked: $isChecked")
            (requireActivity() as? ProgressBarDisplay)?.showProgressBar()
            viewModel.onEvent(AccountSettingsEvents.PersonalInfoInDiaryChanged(isChecked))
        }

        swGetDiaryNotification.setOnCheckedChangeListener { buttonView, isChecked ->
            logD(LogCategory.UI, "Diary notification clicked isChecked: $isChecked")
            // Only react to changes made by the user, not to state updates
            if (buttonView.isPressed) {
                (requireActivity() as? ProgressBarDisplay)?.showProgressBar()
                // Carries the new switch value and keeps the stored treatment setting.
                val state = viewModel.viewState.requireValue().notificationSettingState
                    .copy(isDiaryNotificationEnabled = isChecked)
                viewModel.onEvent(AccountSettingsEvents.NotificationsSettingChanged(state))
            }
        }

        // Signing out happens at the navigation destination, not in this fragment.
        tvLogOut.setDebounceOnClickListener {
            logI(LogCategory.UI, "Logout clicked")
            navController.navigateSafe(AccountSettingsFragmentDirections.navigateToSignOut())
        }

        // Deletion is never requested directly; it waits for the positive button of the
        // confirmation dialog.
        tvDeleteAccount.setDebounceOnClickListener {
            logI(LogCategory.UI, "Delete Account clicked")
            showRequestDeleteAccountDialog()
        }
    }

    /**
     * This and the other lifecycle overrides only add logging around the superclass call.
     */
    override fun onStop() {
        super.onStop()
        logD(LogCategory.UI, "onStop")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        logD(LogCategory.UI, "onDestroyView")
        // Removing the listener here means a recreated view adds a single copy again rather than
        // stacking duplicates on the same controller.
        navController.removeOnDestinationChangedListener(destinationChangedListener)
        // The fragment can outlive its view, for example on the back stack, so dropping the
        // binding releases the old view hierarchy.
        _binding = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        logD(LogCategory.UI, "onSaveInstanceState")
    }

    override fun onDestroy() {
        super.onDestroy()
        logD(LogCategory.UI, "onDestroy")
    }
}
