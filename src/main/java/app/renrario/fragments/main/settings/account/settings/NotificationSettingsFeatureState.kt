/*
 * Models which notification kinds are switched off as a list of integer codes, and converts
 * between each state and its comma-joined text form.
 */
package app.renrario.fragments.main.settings.account.settings

sealed class NotificationSettingsFeatureState(private vararg val codeValueParams: Int) {
    object AllEnabled : NotificationSettingsFeatureState()

    /**
     * diary enabled
     * */
    object DiaryEnabledTreatmentDisabled : NotificationSettingsFeatureState(2)

    /**
     * diary disabled
     * */
    object DiaryDisabledTreatmentEnabled : NotificationSettingsFeatureState(1)

    /**
     * both disabled
     * */
    object DiaryDisabledTreatmentDisabled : NotificationSettingsFeatureState(
        1, 2
    )

    companion object {
        const val paramsSeparator: String = ","

        fun featureCodeToState(codeValue: String): NotificationSettingsFeatureState {
            // Matches by the comma-joined codes, so order counts: "1,2" gives
            // DiaryDisabledTreatmentDisabled, while "2,1" or any unknown text falls back to
            // AllEnabled.
            return allFeatureValues.find { it.toString() == codeValue } ?: AllEnabled
        }

        /**
         * AllEnabled is left out of this list, so it is reached only as the fallback.
         */
        private val allFeatureValues: List<NotificationSettingsFeatureState> = listOf(
            DiaryDisabledTreatmentEnabled,
            DiaryEnabledTreatmentDisabled,
            DiaryDisabledTreatmentDisabled,
        )
    }

    fun toArrayString(): Array<String> = codeValueParams.map { "$it" }.toTypedArray()

    override fun toString(): String = codeValueParams.joinToString(separator = paramsSeparator)
}
