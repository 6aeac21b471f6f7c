/*
 * Offers three buttons for testing notifications by hand. The first posts a high-priority
 * notification on a local channel. The second logs whether QuestionnaireNotificationsHandler
 * reports a questionnaire notification. The third cancels that notification when one is present.
 * The binding lives from onCreateView until onDestroyView, and onViewCreated wires the buttons and
 * registers the channel.
 */
package app.renrario.fragments

import android.app.NotificationChannel
import android.app.NotificationManager
import android.media.RingtoneManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment

import app.renrario.R
import app.renrario.databinding.FragmentScannerTesterBinding
import app.renrario.extensions.getColor
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.notifications.QuestionnaireNotificationsHandler

import org.koin.standalone.KoinComponent

/**
 * setupChannels and aButtonClicked must use this same id, so that the posted notification belongs
 * to the channel that was created.
 */
private const val CHANNEL_ID = "id.NERIVIO_MIGRA"
private const val CHANNEL_NAME = "name.NERIVIO_MIGRA"

class TesterFragment : Fragment(), KoinComponent {
    private var _binding: FragmentScannerTesterBinding? = null
    /**
     * This throws NullPointerException if it is read before onCreateView or after onDestroyView,
     * while _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentScannerTesterBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.aButton.setOnClickListener { aButtonClicked() }
        binding.bButton.setOnClickListener { bButtonClicked() }
        binding.cButton.setOnClickListener { cButtonClicked() }

        val notificationManager = NotificationManagerCompat.from(requireContext())
        // The channel is registered on every view creation. Creating a channel with an existing id
        // does not add a second one.
        setupChannels(notificationManager)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference lets the view hierarchy be released while the fragment instance
        // itself survives.
        _binding = null
    }

    private fun setupChannels(notificationManager: NotificationManagerCompat) {
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        ).apply {
            enableLights(true)
            lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
            enableVibration(true)
        }
        notificationManager.createNotificationChannel(channel)
    }


    private fun aButtonClicked() {
        val notificationManager = NotificationManagerCompat.from(requireContext())

        val nBuilder = NotificationCompat.Builder(requireContext(), CHANNEL_ID)
            .setContentTitle("Title")
            .setContentText("Content + ${System.currentTimeMillis()}")
            .setSmallIcon(R.drawable.ic_nerivio_notification)
            .setColor(getColor(R.color.hospital_green))
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText("Big text + ${System.currentTimeMillis()}"))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setTimeoutAfter(2000)
            .build()

        // The fixed id replaces the previous test notification instead of stacking another.
        // Because of setTimeoutAfter(2000), it disappears after two seconds.
        notificationManager.notify(666, nBuilder)
    }

    private fun bButtonClicked() {
        val handler = QuestionnaireNotificationsHandler()

        logE(LogCategory.UI, "Has questionnaire notification = ${handler.hasQuestionnaireNotification()}")
    }

    private fun cButtonClicked() {
        val handler = QuestionnaireNotificationsHandler()
        // The check makes sure cancel runs only when a questionnaire notification is reported.
        if (handler.hasQuestionnaireNotification()) {
            handler.cancelQuestionnaireNotification()
        }
    }
}
