/*
 * Picks the first screen at app start by reading the extras of the Activity intent that launched
 * it. In onViewCreated it logs every extra and starts the translation check on the Activity-scoped
 * view model. If a messageType extra exists, it routes by notification type; otherwise it goes to
 * the action id that NavCoordinatorViewModel returns. Handled extras are removed from the intent,
 * so a later pass over the same intent finds them gone. An Intercom push extra is checked only
 * after navigation, and it just sets a flag. The view binding exists only between onCreateView and
 * onDestroyView.
 */
package app.renrario.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.databinding.FragmentSplashBinding
import app.renrario.extensions.log
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnaireNotification
import app.renrario.model.QuestionnaireType
import app.renrario.notifications.NotificationType
import app.renrario.repositories.ReminderRepository
import app.renrario.utils.intercom.IntercomHandler
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.NavCoordinatorViewModel
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : Fragment() {
    private var _binding: FragmentSplashBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when the backing field is null.
     */
    private val binding get() = _binding!!
    /**
     * Set in onViewCreated; every handler below uses it, so they must only run after that point.
     */
    private lateinit var navController: NavController

    private val navCoordinatorViewModel: NavCoordinatorViewModel by viewModel()
    /**
     * sharedViewModel scopes this instance to the Activity, so it is shared with other fragments
     * there, unlike the fragment-scoped one above.
     */
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSplashBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        activity?.intent?.extras?.run {
            for (key in keySet()) {
                // Writes one log line per extra key with its value.
                logI(LogCategory.System, "Extra: $key: ${get(key)}")
            }
        }


        mainActivityViewModel.checkInitialTranslationAppOrFile()

        activity?.intent?.extras?.run {
            log()
        }


        // Becomes true only when messageType is present and the Activity intent is still reachable
        // to have it removed.
        var handled = false
        activity?.intent?.extras?.run {
            if (getString("messageType") != null) {
                handleNotificationMessage(activity?.intent?.extras)
                activity?.intent?.run {
                    // Removing the key means a second read of this intent will not route from the
                    // notification again.
                    removeExtra("messageType")
                    handled = true
                }
            }
        }


        if (!handled)
            // Default route, used when no notification extra was present.
            navController.navigate(navCoordinatorViewModel.getNextScreenActionId())

        activity?.intent?.extras?.run {
            // Checked whatever route was taken above, so an Intercom push and a normal navigation
            // can both happen.
            if (getString("intercom_push_key") != null) {
                handleIntercomNotification()
                activity?.intent?.removeExtra("intercom_push_key")
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view tree.
        _binding = null
    }

    private fun handleNotificationMessage(bundle: Bundle?) {
        // Stays false if the bundle or its messageType is null, which sends the user to the main
        // screen below.
        var handled = false
        bundle?.run {
            val data = getString("messageType")
            data?.run {
                logI(LogCategory.System, "App launch from Notification")
                logV(LogCategory.Push, "Data[$bundle\")")

                val type = NotificationType.getType(data)
                logI(LogCategory.Push, "Notification type = ${type.name}")
                // Every type other than Questionnaire and CustomPush is treated as a reminder.
                when (type) {
                    NotificationType.Questionnaire -> handleQuestionnaire(bundle)
                    NotificationType.CustomPush -> handleCustomNotification()
                    else -> {
                        handleReminderNotification(bundle)
                        activity?.intent?.removeExtra("alarm_request_code_extra")
                    }
                }
                activity?.intent?.run {
                    // The payload is cleared together with messageType, so it is not parsed again.
                    removeExtra("data")
                    handled = true
                }
            }
        }
        if (!handled) {
            navController.navigate(
                    R.id.mainFragment
            )
        }
    }

    private fun handleReminderNotification(bundle: Bundle?) {
        // A missing key reads as 0; a code that does not match falls back to the main screen.
        val alarmRequestCode = bundle?.getInt("alarm_request_code_extra")
        // A treatment reminder opens main with treatmentFragment as its destination argument. The
        // inclusive pop removes any existing main entry first, so only the new one stays on the
        // back stack.
        if (alarmRequestCode == ReminderRepository.treatmentReminderCode) {
            navController.navigate(
                    R.id.mainFragment,
                    bundleOf("destination" to R.id.treatmentFragment),
                    NavOptions.Builder()
                            .setPopUpTo(R.id.mainFragment, true)
                            .build()
            )
        } else {
            navController.navigate(R.id.mainFragment)
        }
    }

    private fun handleQuestionnaire(bundle: Bundle?) {
        // A missing bundle or data string skips this block and falls through to the plain main
        // navigation at the end.
        bundle?.getString("data")?.let { notification ->
            try {
                // Any failure in parsing, building the metadata or navigating is caught below. A
                // missing treatmentId becomes an empty string.
                val questionnaireNotification = Gson().fromJson(notification, QuestionnaireNotification::class.java)
                val questionnaireMetadata = QuestionnaireMetadata(
                    questionnaireNotification.deviceId,
                    questionnaireNotification.treatmentId ?: "",
                    QuestionnaireType.getValue(questionnaireNotification.questionnaireId)
                )
                // The non-inclusive pop clears entries above an existing main entry but keeps that
                // entry, then opens main with questionnaireFragment as its destination.
                navController.navigate(
                    R.id.mainFragment,
                    bundleOf(
                        "destination" to R.id.questionnaireFragment,
                        "metadata" to questionnaireMetadata
                    ),
                    NavOptions.Builder()
                        .setPopUpTo(R.id.mainFragment, false)
                        .build()
                )
            } catch (e: Exception) {
                // Navigates first, so the user still reaches the main screen even though the
                // payload was rejected.
                navController.navigate(R.id.mainFragment)
                logE(LogCategory.Push, "One of the parameters is invalid")
                logE(LogCategory.Push, e)
            }
            // Returns early so the fallback navigation below does not run a second time after a
            // handled payload.
            return
        }
        navController.navigate(R.id.mainFragment)
    }

    private fun handleCustomNotification() {
        logI(LogCategory.Push, "Opening Notification inbox from NUDGE")
        // Report AWS event
        AppSyncUserEvent(AppSyncUserEventContent.accessInboxFromNotif).reportEvent()
        // The inclusive pop of splashFragment takes the splash screen off the back stack, so Back
        // cannot return to it.
        navController.navigate(
                R.id.mainFragment,
                bundleOf("destination" to R.id.treatmentFragment),
                NavOptions.Builder()
                        .setPopUpTo(R.id.splashFragment, true)
                        .build()
        )
    }

    private fun handleIntercomNotification() {
        logI(LogCategory.Push, "Opening Intercom inbox from push")
        // Only a flag is set here; this method does not navigate.
        IntercomHandler.isIntercomPushed = true
    }

}
