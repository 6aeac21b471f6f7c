/*
 * Stores every daily questionnaire answer as a single string under one key in the
 * "DailyQuestionnairePreferences" store.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "DailyQuestionnairePreferences"

class DailyQuestionnairePreferences : RemovableSharedPreferences {
    override val prefFileName = IMPLICIT_PREF_NAME

    var allAnswersValue by stringPreference("pref.PREF_DAILY_QUESTIONNAIRE", implicitPrefName = IMPLICIT_PREF_NAME)
}
