/*
 * Holds a treatment record plus, for each questionnaire type, the ordered list of answered
 * questions ready for display, and builds that from backend query results. The two parse entry
 * points take the older query shape and the V2 shape. Both fill a map keyed by QuestionnaireType
 * and then sort it by each type's order. The V2 path rewraps baseline and 2-hour answers into the
 * older Question type so that both paths share parseResult, which matches each answer to its
 * question definition and renders text through getString. Parcel support writes the treatment
 * data, a type count, and then each type's name, answer count and answers, and Creator reads them
 * back in that same order.
 */
package app.renrario.model

import android.os.Parcel
import android.os.Parcelable
import app.renrario.constants.questionnaire.ALL_QUESTIONS
import app.renrario.constants.questionnaire.QUESTIONNAIRE_2H
import app.renrario.constants.questionnaire.QUESTIONNAIRE_2H_OLD
import app.renrario.constants.questionnaire.QUESTIONNAIRE_BASELINE
import app.renrario.constants.questionnaire.QUESTIONNAIRE_BASELINE_OLD
import app.renrario.constants.questionnaire.questions.daily.MedicationUseQuestion
import app.renrario.constants.questionnaire.questions.daily.MedicationUseQuestionV2
import app.renrario.constants.questionnaire.questions.monthly.MonthlyMedicationUseQuestion
import app.renrario.constants.questionnaire.questions.two_h.TwoHoursTypeOfMedicationQuestion
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.uimodels.UIQuestionnaire
import com.amazonaws.amplify.generated.graphql.GetQuestionnaireDataQuery
import com.amazonaws.amplify.generated.graphql.GetQuestionnaireDataV2Query

/**
 * Both properties are open, so subclasses may override them; the map's iteration order is the
 * display order that parse sets up.
 */
open class QuestionnairesData(
    open val treatmentData: TreatmentData,
    open val questionnaires: Map<QuestionnaireType, List<QuestionAnswer>>,
) : Parcelable {

    /**
     * Reads fields in exactly the order writeToParcel writes them; any change to one side must be
     * mirrored in the other or later fields read garbage.
     */
    class Creator : Parcelable.Creator<QuestionnairesData> {
        override fun createFromParcel(parcel: Parcel): QuestionnairesData {
            return QuestionnairesData(
                treatmentData = TreatmentData.CREATOR.createFromParcel(parcel),
                questionnaires = buildMap {
                    val size = parcel.readInt()
                    repeat(size) {
                        put(
                            QuestionnaireType.valueOf(parcel.readString()!!),
                            ArrayList<QuestionAnswer>().apply {
                                // Each type carries its own answer count, read before its answers.
                                repeat(parcel.readInt()) {
                                    add(QuestionAnswer.CREATOR.createFromParcel(parcel))
                                }
                            },
                        )
                    }
                },
            )
        }

        override fun newArray(size: Int): Array<QuestionnairesData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuestionnairesData> = Creator()

        /**
         * Resolves each item's type from its questionnaireId. Baseline and 2-hour items are
         * matched against current plus retired definitions, so answers to questions that are no
         * longer asked still resolve.
         */
        fun parse(
            treatmentData: TreatmentData,
            questionnaireData: GetQuestionnaireDataQuery.GetQuestionnaireData?,
        ): QuestionnairesData {
            val map = mutableMapOf<QuestionnaireType, List<QuestionAnswer>>()
            // A null response or null item list leaves the map empty, giving a QuestionnairesData
            // with no questionnaires.
            questionnaireData?.items()?.forEach { questionnaireDataItemAnswer ->
                when (val questionnaireType =
                    QuestionnaireType.getValue(questionnaireDataItemAnswer.questionnaireId())) {
                    QuestionnaireType.BASELINE -> {
                        parseResult(
                            result = questionnaireDataItemAnswer.questions(),
                            listUIQuestionnaire = QUESTIONNAIRE_BASELINE + QUESTIONNAIRE_BASELINE_OLD,
                        )?.let {
                            // parseResult returns null when no answer rendered, so such a type
                            // gets no entry at all.
                            map[questionnaireType] = it
                        }
                    }
                    QuestionnaireType.H2 -> {
                        parseResult(
                            result = questionnaireDataItemAnswer.questions(),
                            listUIQuestionnaire = QUESTIONNAIRE_2H + QUESTIONNAIRE_2H_OLD,
                        )?.let {
                            map[questionnaireType] = it
                        }
                    }
                    QuestionnaireType.DAILY -> {
                        // Unlike baseline and 2-hour, the daily entry is written even when it ends
                        // up empty.
                        map[questionnaireType] = questionnaireDataItemAnswer.questions()
                            ?.flatMap { questionItem ->
                                val questionId = questionItem.questionId()
                                // Question 56 is expanded by MedicationUseQuestion's daily model
                                // instead of the shared ALL_QUESTIONS lookup; getAnswers returns a
                                // list, hence flatMap.
                                if (questionId == 56) {
                                    MedicationUseQuestion().dailyQuestionModel.getAnswers(questionItem.answer())
                                } else {
                                    // Any other id must exist in ALL_QUESTIONS, because first
                                    // throws when nothing matches.
                                    ALL_QUESTIONS.first { it.questionId == questionId }
                                        .getAnswers(questionItem.answer())
                                }
                            }?.sortedBy { it.questionId } ?: emptyList()
                    }
                    // These types are logged and skipped, so they never appear in the result.
                    QuestionnaireType.H24,
                    QuestionnaireType.NOT_SUPPORTED,
                    -> {
                        logE(LogCategory.System, "Unsupported type")
                    }
                    else -> Unit
                }
            }
            // Keys that compare equal by order would be treated as one key by the sorted map, and
            // only one of their entries would be kept.
            val mapSortedBy = map
                .toSortedMap(compareBy { it.order })
            return QuestionnairesData(treatmentData, mapSortedBy)
        }

        /**
         * Unlike the first overload, answers arrive as one flat list and are split by
         * questionnaireId into daily, baseline and 2-hour groups; countryCode only affects the
         * 2-hour type-of-medication question.
         */
        fun parse(
            treatmentData: TreatmentData,
            questionnaireData: GetQuestionnaireDataV2Query.GetQuestionnaireDataV2?,
            countryCode: String?,
        ): QuestionnairesData {
            val map = mutableMapOf<QuestionnaireType, List<QuestionAnswer>>()

            val currentDailyAnswers = questionnaireData?.answers()
                ?.filter { it.questionnaireId() == QuestionnaireType.DAILY.type }
            val currentBaselineAnswers = questionnaireData?.answers()
                ?.filter { it.questionnaireId() == QuestionnaireType.BASELINE.type }
            val current2hAnswers = questionnaireData?.answers()
                ?.filter { it.questionnaireId() == QuestionnaireType.H2.type }

            // The first distinctBy keeps one raw answer per question id. After expansion, the
            // stable sort followed by the second distinctBy keeps the first expanded answer for
            // each resulting questionId.
            val dailyAnswers = currentDailyAnswers
                ?.distinctBy { it.questionId() }
                ?.flatMap { answerItem ->
                    when (answerItem.questionId()?.toIntOrNull()) {
                        // Ids 56, 60 and 62 each use their own medication model; an id that is not
                        // numeric or not in ALL_QUESTIONS contributes nothing.
                        56 -> {
                            MedicationUseQuestion().dailyQuestionModel.getAnswers(answerItem.answer())
                        }
                        60 -> {
                            MedicationUseQuestionV2().dailyQuestionModel.getAnswers(answerItem.answer())
                        }
                        62 -> {
                            MonthlyMedicationUseQuestion().dailyQuestionModel.getAnswers(answerItem.answer())
                        }
                        else -> {
                            ALL_QUESTIONS
                                .firstOrNull { it.questionId == answerItem.questionId()?.toIntOrNull() }
                                ?.getAnswers(answerItem.answer())
                                ?: emptyList()
                        }
                    }
                }
                ?.sortedBy { it.questionId }
                ?.distinctBy { it.questionId }
            // Daily is added only when at least one answer survived.
            if (!dailyAnswers.isNullOrEmpty()) {
                map[QuestionnaireType.DAILY] = dailyAnswers
            }

            // Baseline answers are converted to the older Question type so parseResult can be
            // reused; ids that do not parse become null and match no definition.
            val baselineAnswers = currentBaselineAnswers
                ?.map {
                    GetQuestionnaireDataQuery.Question(
                        "",
                        it.questionId()?.toIntOrNull(),
                        it.answer(),
                    )
                }
            parseResult(
                result = baselineAnswers,
                listUIQuestionnaire = QUESTIONNAIRE_BASELINE + QUESTIONNAIRE_BASELINE_OLD,
            )?.let {
                // parseResult has already sorted by id, so distinctBy keeps the first answer per
                // question.
                map[QuestionnaireType.BASELINE] = it.distinctBy { question -> question.questionId }
            }

            // The stock definition with id 14 is swapped for one built from countryCode. Retired
            // 2-hour definitions are appended after the current ones, so firstOrNull in
            // parseResult prefers a current definition when ids clash.
            val q2hQuestionnaire = QUESTIONNAIRE_2H
                .map { questionnaire ->
                    when (questionnaire.id) {
                        // the type-of-medication question (id 14) is built from the country code
                        14 ->
                            TwoHoursTypeOfMedicationQuestion(countryCode).questionModel
                        else -> questionnaire
                    }
                }
            val current2hAnswersQ = current2hAnswers
                ?.map {
                    GetQuestionnaireDataQuery.Question(
                        "",
                        it.questionId()?.toIntOrNull(),
                        it.answer(),
                    )
                }
            parseResult(
                result = current2hAnswersQ,
                listUIQuestionnaire = q2hQuestionnaire + QUESTIONNAIRE_2H_OLD,
            )?.let {
                map[QuestionnaireType.H2] = it.distinctBy { question -> question.questionId }
            }

            val mapSortedBy = map
                .toSortedMap(compareBy { it.order })
            return QuestionnairesData(treatmentData, mapSortedBy)
        }

        /**
         * Answers with no matching definition are dropped. Multiple-choice answers become their
         * option texts joined with ", ". Other answers take the last option whose stringValue
         * equals the raw answer. Either case falls back to "-". answerValue is the raw answer as
         * an Int, or -1 when it is not numeric.
         */
        private fun parseResult(
            result: List<GetQuestionnaireDataQuery.Question>?,
            listUIQuestionnaire: List<UIQuestionnaire>,
        ): List<QuestionAnswer>? {
            val questionAnswers = buildList<QuestionAnswer> {
                result?.forEach { questionItem ->
                    listUIQuestionnaire.firstOrNull { it.id == questionItem.questionId() }
                        ?.let { item ->
                            add(
                                QuestionAnswer(
                                    questionId = questionItem.questionId(),
                                    question = getString(item.questionInAnswer),
                                    answer = when (item) {
                                        is UIQuestionnaire.MultipleChoiceAnswersQuestionnaire -> {
                                            item.getAnswersFromAnswer(questionItem.answer())
                                                .map { getString(it) }
                                                .takeIf { it.isNotEmpty() }
                                                ?.joinToString()
                                                ?: "-"
                                        }
                                        else -> {
                                            item.answers
                                                .lastOrNull { answerItem ->
                                                    answerItem.stringValue == questionItem.answer()
                                                }?.let { answerItem ->
                                                    getString(answerItem.answerRepresentation)
                                                } ?: "-"
                                        }
                                    },
                                    answerValue = questionItem.answer()?.toIntOrNull() ?: -1,
                                ),
                            )
                        }
                }
            }
            // all is true for an empty list, so a null or unmatched input also yields null. For
            // example, answers rendered as "-" and "-" give null, while "-" and "Yes" give both,
            // sorted with a null questionId counted as 0.
            return if (questionAnswers.all { it.answer == "-" }) {
                null
            } else {
                questionAnswers.sortedBy { it.questionId ?: 0 }.toMutableList()
            }
        }
    }

    /**
     * The enum name is written rather than its ordinal, so Creator restores keys with valueOf. A
     * LinkedHashMap built by buildMap keeps the written order when read back.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            treatmentData.writeToParcel(this, flags)
            writeInt(questionnaires.size)
            questionnaires.forEach {
                writeString(it.key.name)
                writeInt(it.value.size)
                it.value.forEach { value ->
                    value.writeToParcel(this, flags)
                }
            }
        }
    }

    /**
     * Zero declares that the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The output includes every answer through QuestionAnswer's own toString, so it grows with the
     * data.
     */
    override fun toString(): String {
        return "QuestionnairesData(treatmentData=$treatmentData, questionnaires=$questionnaires)"
    }
}
