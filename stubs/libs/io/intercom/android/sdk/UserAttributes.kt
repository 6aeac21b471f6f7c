// Stand-in for the Intercom chat SDK (io.intercom.android:intercom-sdk-base), whose Compose
// dependencies no registry here serves; the chat service itself is not rebuilt: attributes to add to
// the logged-in user. Null values are kept as given.
package io.intercom.android.sdk

class UserAttributes private constructor(val attributes: Map<String, Any?>) {
    class Builder {
        private val attributes = linkedMapOf<String, Any?>()

        fun withName(name: String?) = apply { attributes["name"] = name }

        fun withPhone(phone: String?) = apply { attributes["phone"] = phone }

        fun withLanguageOverride(language: String?) = apply { attributes["language_override"] = language }

        fun withCustomAttribute(key: String, value: Any?) = apply { attributes[key] = value }

        fun build() = UserAttributes(attributes.toMap())
    }
}
