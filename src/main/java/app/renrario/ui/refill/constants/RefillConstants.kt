/*
 * Defines three placeholder token strings, one each for email, first phone and second phone.
 */
package app.renrario.ui.refill.constants

/**
 * Refill screen constants
 */
object RefillConstants {

    // Replacement placeholders
    const val EMAIL_ICON_PLACEHOLDER = "{{email_icon}}"
    const val PHONE1_ICON_PLACEHOLDER = "{{phone1_icon}}"
    const val PHONE2_ICON_PLACEHOLDER = "{{phone2_icon}}"
}
