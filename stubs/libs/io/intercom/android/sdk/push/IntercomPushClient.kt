// Stand-in for the Intercom chat SDK (io.intercom.android:intercom-sdk-base), whose Compose
// dependencies no registry here serves; the chat service itself is not rebuilt: push messages. A
// push is the chat's when its data names it as receiver ("receiver" = "intercom_sdk"); handling
// one counts an unread conversation. The device's push token is kept by the client.
package io.intercom.android.sdk.push

import android.app.Application
import io.intercom.android.sdk.Intercom

class IntercomPushClient {
    fun sendTokenToIntercom(application: Application, token: String) {
        Intercom.clientOrNull()?.pushToken = token
    }

    fun isIntercomPush(message: Map<String, String>) = message[RECEIVER] == INTERCOM_RECEIVER

    fun handlePush(application: Application, message: Map<String, String>) {
        if (isIntercomPush(message)) {
            Intercom.clientOrNull()?.onMessagePushed()
        }
    }

    private companion object {
        const val RECEIVER = "receiver"
        const val INTERCOM_RECEIVER = "intercom_sdk"
    }
}
