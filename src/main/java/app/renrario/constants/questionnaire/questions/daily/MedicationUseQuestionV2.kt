/*
 * Defines daily question 60, a multiple-choice question about medication whose answer list depends
 * on the country of the cached user. The answers getter picks one of four prebuilt lists by
 * country code. questionModel wraps whichever list it returns in a multiple-choice UI model.
 * dailyQuestionModel converts that UI model into a daily model that is paired with answer 0 of
 * question 51 and carries a yes/no follow-up question. All three are getters, so every read checks
 * the user's country again, and a change to the cached user's country shows up on the next read.
 */
package app.renrario.constants.questionnaire.questions.daily

import app.renrario.R
import app.renrario.constants.questionnaire.questions.DailyUiQuestion
import app.renrario.model.daily.DailyQuestion
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.model.daily.DailyQuestionnaireType
import app.renrario.repositories.UserRepository
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.utils.UserCountry
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

/**
 * Implements KoinComponent so that the inject() delegate below can resolve UserRepository from the
 * Koin container. Koin has to be started before answers is first read, because that is where the
 * repository is first touched.
 */
class MedicationUseQuestionV2 : DailyUiQuestion, KoinComponent {
    companion object {
        /**
         * Question ID 60, passed as the id of the UI model that dailyQuestionModel is also built
         * from.
         */
        const val ID = 60
    }

    /**
     * Resolved lazily by the Koin delegate on first access, which happens only inside the answers
     * getter. Constructing this object fetches nothing.
     */
    private val userRepository: UserRepository by inject()

    /**
     * Fallback list for any country code other than India, South Africa or UK. Value 0 is the none
     * answer, and every other value is a distinct power of two, so any set of choices has a unique
     * sum. For example, the entries with values 1 and 64 give 65, and all eleven flags together
     * give 17407. The entries keep the order written here, not numeric order, with 16384 placed
     * right after 8, so a new entry needs a power of two not already used in this list.
     */
    private val medicationUseAnswers = listOf(
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                    value = 0,
                    cardRepresentation = R.string.digit_1,
                    answerRepresentation = R.string.none
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                    value = 1,
                    cardRepresentation = R.string.digit_2,
                    answerRepresentation = R.string.over_the_counter_with_examples
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                    value = 2,
                    cardRepresentation = R.string.digit_3,
                    answerRepresentation = R.string.triptan_and_other
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                    value = 4,
                    cardRepresentation = R.string.digit_4,
                    answerRepresentation = R.string.nurtec
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                    value = 8,
                    cardRepresentation = R.string.digit_5,
                    answerRepresentation = R.string.ubrelvy
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                    value = 16384,
                    cardRepresentation = R.string.digit_6,
                    answerRepresentation = R.string.zavzpret_nasal_spray
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 16,
                cardRepresentation = R.string.digit_6,
                answerRepresentation = R.string.nasal_or_injectable
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 32,
                cardRepresentation = R.string.digit_6,
                answerRepresentation = R.string.reyvow
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 64,
                cardRepresentation = R.string.digit_6,
                answerRepresentation = R.string.daily_nerivio
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 512,
                cardRepresentation = R.string.digit_6,
                answerRepresentation = R.string.other_devices
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 128,
                cardRepresentation = R.string.digit_6,
                answerRepresentation = R.string.nausea_med
            ),
            QuestionnaireAnswer.QuestionnaireEnumAnswer(
                value = 256,
                cardRepresentation = R.string.digit_6,
                answerRepresentation = R.string.other_medications
            ))

    /**
     * India list. It shares values 0, 2, 64 and 256 with the fallback list and adds 1024, 2048,
     * 4096 and 8192, which none of the other three lists use. Among these four lists, a value such
     * as 1024 can only come from this one. Its flags sum to 15682.
     */
    private val medicationUseIndiaAnswers = listOf(
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 0,
            cardRepresentation = R.string.digit_1,
            answerRepresentation = R.string.none
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 1024,
            cardRepresentation = R.string.digit_2,
            answerRepresentation = R.string.diclofenac_potassium
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 2,
            cardRepresentation = R.string.digit_3,
            answerRepresentation = R.string.oral_triptans_rizatriptan
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 2048,
            cardRepresentation = R.string.digit_4,
            answerRepresentation = R.string.oral_triptans_combination
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 4096,
            cardRepresentation = R.string.digit_5,
            answerRepresentation = R.string.nasal_spray
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 8192,
            cardRepresentation = R.string.digit_6,
            answerRepresentation = R.string.injections_erenumab
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 64,
            cardRepresentation = R.string.digit_6,
            answerRepresentation = R.string.daily_nerivio
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 256, cardRepresentation = R.string.digit_6,
            answerRepresentation = R.string.other_medications
        )
    )

    /**
     * South Africa list: seven entries that use only values 0, 1, 2, 64, 128, 256 and 512, all of
     * which the fallback list also uses. Its flags sum to 963, for example 1 + 2 + 64 + 128 + 256
     * + 512.
     */
    private val medicationUseSouthAfricaAnswers = listOf(
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 0,
            cardRepresentation = R.string.digit_1,
            answerRepresentation = R.string.none
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 1,
            cardRepresentation = R.string.digit_2,
            answerRepresentation = R.string.over_the_counter_with_examples_south_africa
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 2,
            cardRepresentation = R.string.digit_3,
            answerRepresentation = R.string.triptan_and_other_south_africa
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 64,
            cardRepresentation = R.string.digit_3,
            answerRepresentation = R.string.daily_nerivio
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 512,
            cardRepresentation = R.string.digit_4,
            answerRepresentation = R.string.other_devices
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 128,
            cardRepresentation = R.string.digit_5,
            answerRepresentation = R.string.nausea_med_south_africa
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 256,
            cardRepresentation = R.string.digit_6,
            answerRepresentation = R.string.other_medications_common
        )
    )

    /**
     * United Kingdom list: nine entries on values 0, 1, 2, 4, 16, 64, 128, 256 and 512, a subset
     * of the fallback list's values. Its flags sum to 983. Value 64 maps to the same daily_nerivio
     * string in all four lists.
     */
    private val medicationUseUKAnswers = listOf(
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 0,
            cardRepresentation = R.string.digit_1,
            answerRepresentation = R.string.none
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 1,
            cardRepresentation = R.string.digit_2,
            answerRepresentation = R.string.over_the_counter_with_examples_united_kingdom
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 2,
            cardRepresentation = R.string.digit_3,
            answerRepresentation = R.string.triptan_and_other_united_kingdom
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 4,
            cardRepresentation = R.string.digit_4,
            answerRepresentation = R.string.rimegepant_united_kingdom
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 16,
            cardRepresentation = R.string.digit_5,
            answerRepresentation = R.string.nasal_or_injectable_united_kingdom
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 64,
            cardRepresentation = R.string.digit_6,
            answerRepresentation = R.string.daily_nerivio
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 512,
            cardRepresentation = R.string.digit_6,
            answerRepresentation = R.string.other_devices
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 128,
            cardRepresentation = R.string.digit_6,
            answerRepresentation = R.string.nausea_med_united_kindom
        ),
        QuestionnaireAnswer.QuestionnaireEnumAnswer(
            value = 256,
            cardRepresentation = R.string.digit_6,
            answerRepresentation = R.string.other_medications_common
        )
    )
    /**
     * Builds a new UI model on each read and reads answers, so the user's country is looked up
     * every time this model is requested.
     */
    override val questionModel: UIQuestionnaire get() {
        return UIQuestionnaire.MultipleChoiceAnswersQuestionnaire(
                id = ID,
                question = R.string.daily_medication_use_title,
                questionInAnswer = R.string.daily_medication_use_question,
                answers = answers
        )
    }

    /**
     * Derived from questionModel rather than built separately, so it carries the same
     * country-specific answers. The map pairs question ID 51 with answer value 0, the same pair
     * OnSetQuestion passes. MultiWithAddition attaches a second question whose answers map 0 to no
     * and 1 to yes, with a null last argument.
     */
    override val dailyQuestionModel: DailyQuestionnaireModel get() {
        return questionModel.toDaily(
                mapOf(51 to 0),
                DailyQuestionnaireType.MultiWithAddition(
                        DailyQuestion(
                                R.string.daily_headache_relief_title,
                                R.string.daily_headache_relief_question,
                                mapOf(0 to R.string.no, 1 to R.string.yes),
                                null
                        )
                )
        )
    }

    /**
     * Compares the cached user's country code with the India, SouthAfrica and UK codes in that
     * order, and any other code falls to the fallback list. The chosen stored list is returned as
     * is on every read.
     */
    override val answers: List<QuestionnaireAnswer.QuestionnaireEnumAnswer> get() {
        return when (userRepository.cachedUser.countryCode()) {
            UserCountry.India.code -> medicationUseIndiaAnswers
            UserCountry.SouthAfrica.code -> medicationUseSouthAfricaAnswers
            UserCountry.UK.code -> medicationUseUKAnswers
            else -> medicationUseAnswers
        }
    }
}
