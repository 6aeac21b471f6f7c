// Stand-in for the Intercom chat SDK (io.intercom.android:intercom-sdk-base), whose Compose
// dependencies no registry here serves; the chat service itself is not rebuilt: the part of the
// messenger that present() opens.
package io.intercom.android.sdk

enum class IntercomSpace { Home, Messages }
