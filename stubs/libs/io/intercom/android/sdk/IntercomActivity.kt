// Stand-in for the Intercom chat SDK (io.intercom.android:intercom-sdk-base), whose Compose
// dependencies no registry here serves; the chat service itself is not rebuilt: the screen that
// Intercom.present() opens. It shows the word "Messages".
package io.intercom.android.sdk

import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView

class IntercomActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            text = "Messages"
            textSize = 24f
            gravity = Gravity.CENTER
        })
    }

    companion object {
        const val EXTRA_SPACE = "io.intercom.android.sdk.SPACE"
    }
}
