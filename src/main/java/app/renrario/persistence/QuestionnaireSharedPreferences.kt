/*
 * Keeps questionnaire progress in its own preferences file: a recommendation flag defaulting to
 * false, and a step counter defaulting to -1, which isCleared treats as cleared.
 */
package app.renrario.persistence

private const val IMPLICIT_PREF_NAME = "CachedQuestionnairePreferences"

class QuestionnaireSharedPreferences : RemovableSharedPreferences {

    override val prefFileName = IMPLICIT_PREF_NAME

    var recommendationStep by booleanPreference(
        "noPainRecommendation", false, IMPLICIT_PREF_NAME)

    val isRecommendationStep: Boolean get() {
        return recommendationStep
    }

    var lastStep by intPreference("lastStep", -1, IMPLICIT_PREF_NAME)

    fun updateRecommendationStep(recommendationStep: Boolean) {
        this.recommendationStep = recommendationStep
    }

    fun incrementLastStep() {
        // Reads the stored value and writes it back plus one, so 0 becomes 1.
        lastStep += 1
    }

    val isCleared: Boolean get() {
        return lastStep == -1
    }

    fun initLastStep() {
        lastStep = 0
    }

}
