/*
 * Receives Firebase Cloud Messaging tokens and push messages, and turns app pushes into system
 * notifications on one shared high-importance channel. A new token always goes to Intercom, and
 * goes to the FCM repository on an IO coroutine only when a token is already stored. An incoming
 * message goes to the Intercom client when that client recognises it. Any other message is shown
 * only for a user with verified consent and email who, in a GDPR region, has also accepted the
 * mandatory terms. The messageType data value then picks the questionnaire or custom-push builder;
 * each one creates the channel before posting and opens the main screen through a navigation deep
 * link.
 */
package app.renrario.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.media.RingtoneManager
import android.os.Bundle

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder

import app.renrario.R
import app.renrario.aws.AppSyncSessionManager
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.model.QuestionnaireMetadata
import app.renrario.model.QuestionnaireNotification
import app.renrario.model.QuestionnaireType
import app.renrario.repositories.FirebaseCloudMessagingRepository
import app.renrario.repositories.PendingQuestionnaireRepository
import app.renrario.repositories.UserRepository

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson

import io.intercom.android.sdk.push.IntercomPushClient
import io.intercom.android.sdk.push.PushPayload

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.android.ext.android.get
import org.koin.android.ext.android.inject

/**
 * Shared by setupChannels and every notification builder, so the two must match; on Android 8 and
 * later, a notification posted to an id with no created channel is not shown.
 */
private const val CHANNEL_ID = "id.NERIVIO_MIGRA"
private const val CHANNEL_NAME = "name.NERIVIO_MIGRA"
/**
 * Data-payload key whose value NotificationType.getType maps to a handler in handleNotification.
 */
const val NOTIFICATION_TYPE = "messageType"

class NerivioMigraFirebaseMessagingService : FirebaseMessagingService() {

    /**
     * Injected lazily by Koin, so the repository is resolved on first use rather than when the
     * service is constructed.
     */
    private val firebaseCloudMessagingRepository by inject<FirebaseCloudMessagingRepository>()
    private val userRepository by inject<UserRepository>()

    /**
     * Decides whether a data map belongs to Intercom, and receives both new tokens and Intercom
     * pushes.
     */
    private val intercomPushClient = IntercomPushClient()

    /**
     * Firebase calls this when the device token changes.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        logD(LogCategory.Push, "New Firebase Messaging token received")
        logV(LogCategory.Push, token)
        // A blank stored token means no token was registered yet, so nothing is updated here; the
        // coroutine runs in a new unscoped IO scope and is not cancelled with the service.
        if (firebaseCloudMessagingRepository.firebaseToken.isNotBlank()) {
            CoroutineScope(Dispatchers.IO).launch {
                firebaseCloudMessagingRepository.updateToken(token)
            }
        }
        intercomPushClient.sendTokenToIntercom(application, token)
    }

    /**
     * Intercom pushes skip every user check below; any other message is dropped without notice
     * unless the cached user passes the consent, email and GDPR checks.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        logI(LogCategory.Push, "Received Push notification message")
        logV(LogCategory.Push, remoteMessage.data.toString())
        logV(LogCategory.Push, "onMessageReceived tag = ${remoteMessage.notification?.tag}")

        val data: MutableMap<String, String> = remoteMessage.data
        if (intercomPushClient.isIntercomPush(data)) {
            logI(LogCategory.Push, "This is an intercom push")
            intercomPushClient.handlePush(application, data)
        } else {
            logI(LogCategory.Push, "This is not an intercom push")
            // Do not show push notification if the user is not verified
            val cachedUser = get<UserRepository>().cachedUser
            if (cachedUser.consentVerified() && cachedUser.emailVerified()) {
                if (cachedUser.isGdpr()) {
                    // Comparing with true treats a null acceptance the same as false, so an
                    // unknown GDPR state shows nothing.
                    if (cachedUser.mandatoryGdprAccepted() == true) handleNotification(
                        remoteMessage
                    )
                    // Do not show push notification if the user did not complete GDPR
                } else {
                    // Safe to handle notification if user is not part of GDPR countries
                    handleNotification(remoteMessage)
                }
            }
        }
    }

    /**
     * A missing or unrecognised messageType falls into the else branch, and the message is
     * ignored.
     */
    private fun handleNotification(remoteMessage: RemoteMessage) {
        val type = NotificationType.getType(remoteMessage.data[NOTIFICATION_TYPE])
        when (type) {
            NotificationType.Questionnaire -> handleQuestionnaireNotification(remoteMessage)
            NotificationType.CustomPush -> handleCustomPushNotification(remoteMessage)
            else -> Unit
        }
    }

    /**
     * Posts a notification whose title and body come from the FCM notification block.
     */
    private fun handleCustomPushNotification(remoteMessage: RemoteMessage) {
        val notificationManager = NotificationManagerCompat.from(this)

        setupChannels(notificationManager)

        // The id is the current epoch milliseconds cut to its low 32 bits, which may be negative;
        // because the id differs between calls, successive custom pushes stay as separate entries
        // instead of replacing each other.
        notificationManager.notify(
            System.currentTimeMillis().toInt(),
            buildCustomNotification(remoteMessage)
        )
    }

    private fun handleIntercomPushNotification(remoteMessage: RemoteMessage) {
        val notificationManager = NotificationManagerCompat.from(this)
        setupChannels(notificationManager)
        notificationManager.notify(
            System.currentTimeMillis().toInt(),
            buildIntercomNotification(remoteMessage)
        )
    }

    private fun buildCustomNotification(remoteMessage: RemoteMessage): Notification {

        // The deep link always opens mainFragment, and the target screen travels as the
        // destination argument.
        val bundle = bundleOf("destination" to R.id.treatmentFragment)
        val pendingIntent = NavDeepLinkBuilder(this)
            .setGraph(R.navigation.nav_graph)
            .setDestination(R.id.mainFragment)
            .setArguments(bundle)
            .createPendingIntent()

        // Both can be null for data-only messages, and then the notification has no title or text.
        val title = remoteMessage.notification?.title
        val contentText = remoteMessage.notification?.body

        // DEFAULT_ALL is set along with an explicit default sound; on Android 8 and later the
        // channel's settings control sound and importance, while the priority applies on older
        // versions.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.ic_nerivio_notification)
            .setColor(getColor(R.color.hospital_green))
            .setAutoCancel(true)
            .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification?.body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .build()
    }

    private fun buildIntercomNotification(remoteMessage: RemoteMessage): Notification {

        val bundle = bundleOf("destination" to R.id.moreFragment)
        val pendingIntent = NavDeepLinkBuilder(this)
            .setGraph(R.navigation.nav_graph)
            .setDestination(R.id.mainFragment)
            .setArguments(bundle)
            .createTaskStackBuilder()
            .getPendingIntent(0, PendingIntent.FLAG_IMMUTABLE)

        val payloadFromPushDataAsStringMaps = Bundle(remoteMessage.data.size)
        for ((key, value) in remoteMessage.data) {
            payloadFromPushDataAsStringMaps.putString(key, value)
        }

        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setContentTitle(PushPayload.create(payloadFromPushDataAsStringMaps).title)
            .setContentText(PushPayload.create(payloadFromPushDataAsStringMaps).body)
            .setSmallIcon(R.drawable.ic_nerivio_notification)
            .setColor(getColor(R.color.hospital_green))
            .setAutoCancel(true)
            .setStyle(
                NotificationCompat.BigTextStyle().bigText(PushPayload.create(payloadFromPushDataAsStringMaps).body)
            )
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .build()
    }

    /**
     * Parses the JSON string under the data key and posts only when it targets the currently
     * cached user; a null cached user id never matches.
     */
    private fun handleQuestionnaireNotification(remoteMessage: RemoteMessage) {
        try {
            val questionnaireNotification = Gson().fromJson(
                remoteMessage.data["data"],
                QuestionnaireNotification::class.java
            )
            val cachedUser = userRepository.cachedUser
            if (cachedUser.userId() != null && cachedUser.userId() == questionnaireNotification.userId) {
                val notificationManager = NotificationManagerCompat.from(this)

                setupChannels(notificationManager)

                // With a fixed id of 0, the tag decides what gets replaced: a newer questionnaire
                // push with the same tag, including the default Questionnaire tag, overwrites the
                // earlier one.
                val notificationTag = remoteMessage.notification?.tag ?: "Questionnaire"

                notificationManager.notify(
                    notificationTag,
                    0,
                    buildQuestionnaireNotification(remoteMessage, questionnaireNotification)
                )
                // Runs only after a successful post for the matching user, so a session starts and
                // the pending-questionnaire state refreshes only for pushes that were shown.
                get<AppSyncSessionManager>().startSession()
                get<PendingQuestionnaireRepository>().onPendingQuestionnairePushArrived()
            }
        } catch (e: Exception) {
            // Any failure in parsing, matching or posting is logged and swallowed, so a malformed
            // payload shows nothing and does not crash the service.
            logE(LogCategory.Push, "Failed to parse questionnaire notification")
            logE(LogCategory.Push, e)
        }
    }

    private fun buildQuestionnaireNotification(
        remoteMessage: RemoteMessage,
        questionnaireNotification: QuestionnaireNotification
    ): Notification {
        // Carries the questionnaire metadata along with the destination; a missing treatmentId
        // becomes an empty string, and the questionnaireId string is mapped through
        // QuestionnaireType.getValue.
        val bundle = bundleOf(
            "destination" to R.id.questionnaireFragment,
            "metadata" to QuestionnaireMetadata(
                questionnaireNotification.deviceId,
                questionnaireNotification.treatmentId ?: "",
                QuestionnaireType.getValue(questionnaireNotification.questionnaireId)
            )
        )
        val pendingIntent = NavDeepLinkBuilder(this)
            .setGraph(R.navigation.nav_graph)
            .setDestination(R.id.mainFragment)
            .setArguments(bundle)
            .createPendingIntent()

        val title = remoteMessage.notification?.title
        val contentText = remoteMessage.notification?.body

        // The 18-hour timeout is 64,800,000 ms, after which the system removes the notification if
        // it is still showing.
        return NotificationCompat.Builder(this, CHANNEL_ID)
            .setContentIntent(pendingIntent)
            .setContentTitle(title)
            .setContentText(contentText)
            .setSmallIcon(R.drawable.ic_nerivio_notification)
            .setColor(getColor(R.color.hospital_green))
            .setAutoCancel(true)
            // Questionnaire notifications expire after 18 hours
            .setTimeoutAfter(
                TimeUnit.HOURS.toMillis(18L)
            )
            .setStyle(NotificationCompat.BigTextStyle().bigText(remoteMessage.notification?.body))
            .setPriority(NotificationCompat.PRIORITY_HIGH)
            .setDefaults(NotificationCompat.DEFAULT_ALL)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .build()
    }

    /**
     * Called before every post; creating a channel again with an existing id does not reset it,
     * and once it exists the user's choices for importance, lights and vibration take the place of
     * these values.
     */
    private fun setupChannels(notificationManager: NotificationManagerCompat) {
        val channel = NotificationChannel(
            CHANNEL_ID,
            CHANNEL_NAME,
            NotificationManager.IMPORTANCE_HIGH
        )
        channel.enableLights(true)
        channel.lockscreenVisibility = NotificationCompat.VISIBILITY_PUBLIC
        channel.enableVibration(true)
        notificationManager.createNotificationChannel(channel)
    }
}
