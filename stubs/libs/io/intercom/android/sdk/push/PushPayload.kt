// Stand-in for the Intercom chat SDK (io.intercom.android:intercom-sdk-base), whose Compose
// dependencies no registry here serves; the chat service itself is not rebuilt: the title and body
// of a chat push, read from its data.
package io.intercom.android.sdk.push

import android.os.Bundle

class PushPayload private constructor(val title: String, val body: String) {
    companion object {
        @JvmStatic
        fun create(data: Bundle) = PushPayload(data.getString("title", ""), data.getString("body", ""))
    }
}
