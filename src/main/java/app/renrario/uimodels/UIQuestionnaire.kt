/*
 * Defines the UI-side questionnaire variants as one sealed hierarchy, so the concrete type alone
 * tells which answer layout applies. Every variant carries an id, a question, a questionInAnswer
 * and a list of answers. The NavigationMetaDataQuestion members are delegated to a constructor
 * argument: most variants get NavigationMetaDataQuestion.DEFAULT, and three let callers pass their
 * own. The multiple-choice variant also decodes a stored bitmask string back into the selected
 * answers.
 */
package app.renrario.uimodels

/**
 * Kotlin's "by delegate" forwards every NavigationMetaDataQuestion member to the object given
 * here, so a subclass that calls UIQuestionnaire() with no argument answers those members from
 * DEFAULT.
 */
sealed class UIQuestionnaire(delegate: NavigationMetaDataQuestion = NavigationMetaDataQuestion.DEFAULT) : Questionnaire, NavigationMetaDataQuestion by delegate {

    /**
     * This variant and the ones down to TenTextualAnswersQuestionnaire have the same four fields
     * and always delegate to DEFAULT, so only their type tells them apart.
     */
    data class NoAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    data class TwoAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    data class TwoVerticalAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    data class FourNumericAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    data class ThreeNumericAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    data class ThreeTextualAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    data class FiveTextualAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    data class SevenTextualAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    data class NineTextualAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    data class TenTextualAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>
    ) : UIQuestionnaire()

    /**
     * Unlike the other variants, questionInAnswer is a var here, so it can be reassigned after
     * construction. navigationMetaDataQuestion is handed to the superclass, which makes the
     * delegated members use it, and as a data class property it also takes part in equals and
     * copy.
     */
    data class MultipleChoiceAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override var questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>,
        val navigationMetaDataQuestion: NavigationMetaDataQuestion = NavigationMetaDataQuestion.DEFAULT
    ) : UIQuestionnaire(navigationMetaDataQuestion) {

        /***
         * when listing multiple choice answers, the value is a binary number that represents the answers, the way it
         * works is by assigning to every answer a binary bit
         *   1        2         3        4
         * 0b0001   0b0010    0b0100    0b1000
         * Assume the user checks those answers: 1, 3
         * The value will be 5 => 0b0101
         *
         */
        fun getAnswersFromAnswer(answer: String?): List<Int> {
            // A null or non-numeric answer skips this block and yields an empty list. Only
            // QuestionnaireEnumAnswer entries are considered. For value 5 and entry values 1, 2, 4
            // and 8, 1 and 4 are kept because their bits are all set, while 2 and 8 are dropped.
            answer?.toIntOrNull()?.let { value ->
                val list =
                    answers.mapNotNull { questionnaireAnswer -> questionnaireAnswer as? QuestionnaireAnswer.QuestionnaireEnumAnswer }
                        .filter { questionnaireAnswer -> questionnaireAnswer.value.and(value) == questionnaireAnswer.value }
                        .toMutableList()
                // An entry with value 0 passes the bit test for any input, since 0 and x is 0. So
                // it is removed whenever another entry also matched, and it survives only when it
                // is the sole match, for example when the input is 0.
                if (list.size > 1) {
                    list.removeIf { questionnaireEnumAnswer -> questionnaireEnumAnswer.value == 0 }
                }
                // Results follow the order of the answers list, not the bit order of the input.
                return list.map { questionnaireEnumAnswer -> questionnaireEnumAnswer.answerRepresentation }
            }
            return emptyList()
        }
    }

    /**
     * Like the multiple-choice variant, this one and FourLevelsAnswersQuestionnaire take their own
     * navigation metadata, defaulting to DEFAULT.
     */
    data class FourTextualAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>,
        val navigationMetaDataQuestion: NavigationMetaDataQuestion = NavigationMetaDataQuestion.DEFAULT
    ) : UIQuestionnaire(navigationMetaDataQuestion)

    data class FourLevelsAnswersQuestionnaire(
        override val id: Int,
        override val question: Int,
        override val questionInAnswer: Int,
        override val answers: List<QuestionnaireAnswer>,
        val navigationMetaDataQuestion: NavigationMetaDataQuestion = NavigationMetaDataQuestion.DEFAULT
    ) : UIQuestionnaire(navigationMetaDataQuestion)
}
