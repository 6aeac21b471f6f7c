// Stand-in for RemoteMessage of firebase-messaging: a push message built from a Bundle of strings.
// Keys "notification.title", "notification.body" and "notification.tag" make its notification
// part; every other string is its data.
package com.google.firebase.messaging

import android.os.Bundle

class RemoteMessage(bundle: Bundle) {

    val data: MutableMap<String, String> = bundle.keySet()
        .filter { !it.startsWith(NOTIFICATION_KEY) && bundle.get(it) is String }
        .associateWithTo(mutableMapOf()) { bundle.getString(it)!! }

    val notification: Notification? = if (bundle.keySet().any { it.startsWith(NOTIFICATION_KEY) }) {
        Notification(
            bundle.getString(NOTIFICATION_KEY + "title"),
            bundle.getString(NOTIFICATION_KEY + "body"),
            bundle.getString(NOTIFICATION_KEY + "tag")
        )
    } else null

    class Notification(val title: String?, val body: String?, val tag: String?)

    private companion object {
        const val NOTIFICATION_KEY = "notification."
    }
}
