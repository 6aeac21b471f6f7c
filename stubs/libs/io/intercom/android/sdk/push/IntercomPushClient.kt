// Stand-in for the Intercom chat SDK (io.intercom.android:intercom-sdk-base), whose Compose
// dependencies no registry here serves; the chat service itself is not rebuilt: push messages. A
// push is the chat's when its data names it as receiver ("receiver" = "intercom_sdk"); handling
// one for the logged-in user counts an unread conversation and puts up a notification whose tap
// opens the app's launcher activity with the push's data and its key ("intercom_push_key") as
// extras. The device's push token is kept by the client.
package io.intercom.android.sdk.push

import android.app.Application
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.SystemClock
import io.intercom.android.sdk.Intercom

class IntercomPushClient {
    fun sendTokenToIntercom(application: Application, token: String) {
        Intercom.clientOrNull()?.pushToken = token
    }

    fun isIntercomPush(message: Map<String, String>) = message[RECEIVER] == INTERCOM_RECEIVER

    fun handlePush(application: Application, message: Map<String, String>) {
        val client = Intercom.clientOrNull()
        if (!isIntercomPush(message) || client?.user == null) return
        client.onMessagePushed()
        val id = SystemClock.uptimeMillis().toInt()
        val launch = application.packageManager.getLaunchIntentForPackage(application.packageName) ?: return
        launch.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        message.forEach { (key, value) -> launch.putExtra(key, value) }
        launch.putExtra(PUSH_KEY, id.toString())
        val notifications = application.getSystemService(NotificationManager::class.java)
        notifications.createNotificationChannel(NotificationChannel(CHANNEL_ID, "Messages", NotificationManager.IMPORTANCE_HIGH))
        notifications.notify(PUSH_KEY, id, Notification.Builder(application, CHANNEL_ID)
            .setSmallIcon(application.applicationInfo.icon)
            .setContentTitle(message["title"].orEmpty().ifBlank { application.applicationInfo.loadLabel(application.packageManager) })
            .setContentText(message["body"])
            .setAutoCancel(true)
            .setContentIntent(PendingIntent.getActivity(application, id, launch, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT))
            .build())
    }

    private companion object {
        const val RECEIVER = "receiver"
        const val INTERCOM_RECEIVER = "intercom_sdk"
        const val PUSH_KEY = "intercom_push_key"
        const val CHANNEL_ID = "intercom_chat"
    }
}
