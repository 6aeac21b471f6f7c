// Stand-in for the Intercom chat SDK (io.intercom.android:intercom-sdk-base), whose Compose
// dependencies no registry here serves; the chat service itself is not rebuilt: why a call failed.
package io.intercom.android.sdk

class IntercomError(val errorCode: Int, val errorMessage: String)
