/*
 * Turns one diary session, its TreatmentData and its questionnaire answers grouped by
 * QuestionnaireType, into the readable strings and flags used for PDF export rows. Every read goes
 * through getQuestion, which finds the first answer with a given question ID in the BASELINE, H2
 * or DAILY group. A negative answerValue is treated as not reported. Single-choice answers map to
 * string resources, while multiple-choice answers are bitmasks matched against SessionItem lists.
 * The companion's symptom and therapy lists are shared by all instances and are rebuilt from
 * string resources by resetDiaryTreatmentSessionData, which most symptom readers call before
 * filtering.
 */
package app.renrario.model

import app.renrario.R
import app.renrario.constants.questionnaire.ALL_QUESTIONS
import app.renrario.constants.questionnaire.questions.daily.MedicationUseQuestionV2
import app.renrario.constants.questionnaire.questions.daily.ProdromeQuestion
import app.renrario.constants.questionnaire.questions.monthly.MonthlyMedicationUseQuestion
import app.renrario.extensions.getString
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.utils.converter.AnswersToSessionsConverter
import org.threeten.bp.format.DateTimeFormatter
import type.SessionTypeEnum
import java.util.Locale

data class DiaryTreatmentSession(
    val data: TreatmentData,
    val questionnaire: QuestionnairesData,
) {
    /**
     * Builds the row for a treatment session. No ninth value is passed, so that slot takes its
     * declared default.
     */
    fun getTreatmentExportItem(): DiaryPDFExportItem {
        return DiaryPDFExportItem(
            first = onset(),
            second = treatedWithin60Minutes(),
            third = calculatePainLevel(),
            fourth = baselineSymptomsString().replaceFirstChar {
                // Raises only the first character of the joined symptom list. The other names keep
                // the lowercase they were given in the companion list.
                if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
            },
            fifth = functionalDisability(),
            sixth = medication(),
            seventh = helpfulForTheHeadache(),
            eighth = helpfulForOtherSymptoms(),
            tenth = returnToDailyActivities(),
        )
    }

    /**
     * Builds the row for a daily session. The ten values are passed by position, so their order
     * decides which slot each one fills.
     */
    fun getDailyExportItem(): DiaryPDFExportItem {
        return DiaryPDFExportItem(
            onset(),
            dailyHeadacheSeverity(),
            timeOfHeadacheOnset(),
            headacheDuration(),
            aura(),
            dailyDisability(),
            medicationUseWithAdditionalAnswer(),
            prodromeSymptoms(),
            menstruating(),
            therapy(),
        )
    }


    companion object {
        /**
         * Each entry pairs the ID of a per-symptom baseline question with its bit in the combined
         * baseline question 13. The list order matters because the helpfulness checks drop its
         * first entry.
         */
        var symptoms = listOf(
            SessionItem(3, 0x00000001, getString(R.string.treatment_questionnaire_aura_answer).lowercase()),
            SessionItem(4, 0x00000002, getString(R.string.treatment_questionnaire_nausea_or_vomiting_answer).lowercase()),
            SessionItem(5, 0x00000004, getString(R.string.treatment_questionnaire_photophobia_answer).lowercase()),
            SessionItem(6, 0x00000008, getString(R.string.treatment_questionnaire_phonophobia_answer).lowercase()),
            SessionItem(7, 0x7FFFFFFF, getString(R.string.treatment_questionnaire_allodynia_answer).lowercase()),
            SessionItem(8, 0x00000010, getString(R.string.treatment_questionnaire_neck_stiffness).lowercase()),
            SessionItem(9, 0x00000020, getString(R.string.treatment_questionnaire_dizziness_answer)),
        )

        /**
         * All entries belong to daily question 58. The zero-valued entry matches any mask, and
         * getMultipleChoiceDailyAnswers removes it when another entry is selected.
         */
        private var therapyItems: List<SessionItem> = listOf(
            SessionItem(58, 0x00000001, getString(R.string.neurologist)),
            SessionItem(58, 0x00000002, getString(R.string.physician)),
            SessionItem(58, 0x00000004, getString(R.string.er_visit)),
            SessionItem(58, 0x00000008, getString(R.string.brain_imaging)),
            SessionItem(58, 0x00000010, getString(R.string.inpatient_admission)),
            SessionItem(58, 0x00000020, getString(R.string.absence)),
            SessionItem(58, 0x00000000, getString(R.string.none)),
        )

        /**
         * Has no equals override, so list membership checks on it compare instances, not contents.
         */
        class SessionItem(
            val questionId: Int,
            val hexValue: Int,
            val name: String,
        )
    }

    /**
     * Returns the start time and the session type
     */
    private fun onset() = "${
        data.startTime.format(DateTimeFormatter.ofPattern("MM/dd/yy hh:mm a"))
    }\n${data.sessionType.stringRepresentation()}"


    /**
     * Null when baseline question 11 is missing or negative. True only for answer values 0 and 1.
     */
    fun isBaselineOnSetQuestionAnswered(): Boolean? {
        val q = getQuestion(11, QuestionnaireType.BASELINE)
        return q?.run { if (answerValue < 0) null else answerValue.toString() in listOf("0", "1") }
    }

    /**
     * Returns the first treatment within 60 minutes value
     */
    fun isTreatedWithin60minutes(): Boolean? {
        // Question 1 takes precedence: when present it decides alone, with values 0 and 1 meaning
        // yes. Question 11 is read only otherwise, and there only 0 means yes.
        val baseline = questionnaire.questionnaires[QuestionnaireType.BASELINE] ?: return null

        baseline.firstOrNull { it.questionId == 1 }?.let {
            if (it.answerValue < 0) return null

            return it.answerValue.toString() in listOf("0", "1")
        }

        val answer = baseline.firstOrNull { it.questionId == 11 } ?: return null
        if (answer.answerValue < 0) {
            return null
        }
        return answer.answerValue.toString() == "0"
    }

    /**
     * Returns the value from [isTreatedWithin60minutes]
     */
    private fun treatedWithin60Minutes(defaultValue: String = getString(R.string.not_reported)): String {
        // A null from isTreatedWithin60minutes, meaning missing or negative, becomes defaultValue.
        return when (isTreatedWithin60minutes()) {
            true -> getString(R.string.treatment_questionnaire_answer_yes).uppercase()
            false -> getString(R.string.treatment_questionnaire_answer_no).uppercase()
            else -> defaultValue
        }
    }

    /**
     * Per-symptom baseline answers win when any of them reads true or Yes. Only when none does is
     * the bitmask of combined question 13 used, and a missing or negative value gives an empty
     * list.
     */
    fun baselinePresentSymptoms(): List<SessionItem> {
        resetDiaryTreatmentSessionData()
        val symptoms = symptoms.filter {
            val symptomValue = getSymptomValue(it.questionId, QuestionnaireType.BASELINE)
            symptomValue != null && (symptomValue == "true" || symptomValue == "Yes")
        }

        if (symptoms.isNotEmpty()) return symptoms

        return getQuestion(13, QuestionnaireType.BASELINE)?.let { question ->
            val hex = question.answerValue
            if (hex < 0) return emptyList()
            return@let Companion.symptoms.filter { (it.hexValue and hex) == it.hexValue }
        } ?: emptyList()
    }

    /**
     * Rebuilds both companion lists with fresh SessionItem instances and freshly resolved strings.
     * Because instances are compared by identity, items filtered before a reset will not match
     * items taken after it.
     */
    private fun resetDiaryTreatmentSessionData(){
        symptoms = listOf(
            SessionItem(3, 0x00000001, getString(R.string.treatment_questionnaire_aura_answer).lowercase()),
            SessionItem(4, 0x00000002, getString(R.string.treatment_questionnaire_nausea_or_vomiting_answer).lowercase()),
            SessionItem(5, 0x00000004, getString(R.string.treatment_questionnaire_photophobia_answer).lowercase()),
            SessionItem(6, 0x00000008, getString(R.string.treatment_questionnaire_phonophobia_answer).lowercase()),
            SessionItem(7, 0x7FFFFFFF, getString(R.string.treatment_questionnaire_allodynia_answer).lowercase()),
            SessionItem(8, 0x00000010, getString(R.string.treatment_questionnaire_neck_stiffness).lowercase()),
            SessionItem(9, 0x00000020, getString(R.string.treatment_questionnaire_dizziness_answer)),
        )

        therapyItems = listOf(
            SessionItem(58, 0x00000001, getString(R.string.neurologist)),
            SessionItem(58, 0x00000002, getString(R.string.physician)),
            SessionItem(58, 0x00000004, getString(R.string.er_visit)),
            SessionItem(58, 0x00000008, getString(R.string.brain_imaging)),
            SessionItem(58, 0x00000010, getString(R.string.inpatient_admission)),
            SessionItem(58, 0x00000020, getString(R.string.absence)),
            SessionItem(58, 0x00000000, getString(R.string.none)),
        )
    }

    /**
     * Reads daily question 60, with items converted from the MedicationUseQuestionV2 answers. The
     * companion therapy list is not used here.
     */
    fun therapyItems(): List<SessionItem> {
        return getMultipleChoiceDailyAnswers(
            questionId = 60,
            items = AnswersToSessionsConverter.convert(60, MedicationUseQuestionV2().answers)
        )
    }

    /**
     * Selected options of daily question 57, built from the ProdromeQuestion answers.
     */
    fun prodromeSymptomItems(): List<SessionItem> {
        return getMultipleChoiceDailyAnswers(
            questionId = 57,
            items = AnswersToSessionsConverter.convert(57, ProdromeQuestion().answers)
        )
    }

    /**
     * Returns the symptom strings
     */
    fun baselinePresentAssociatedSymptomsStrings(): List<String> {
        resetDiaryTreatmentSessionData()
        val painLevelAnswer = calculatePainLevel()
        logD(category = LogCategory.UI,"Pain Level = $painLevelAnswer")
        // Returns the none string when the pain level text equals the no-pain resource. Otherwise
        // question 13 decides, and a missing or negative mask gives not reported.
        if (painLevelAnswer == getString(R.string.treatment_questionnaire_level_no_pain_answer)) {
            return listOf(getString(R.string.treatment_questionnaire_level_none_answer))
        }

        val q = getQuestion(13, QuestionnaireType.BASELINE)
        val hex = q?.answerValue ?: -1
        logD(category = LogCategory.UI,"answer  = $hex")
        if (hex < 0) return listOf(getString(R.string.not_reported))

        symptoms.filter { (it.hexValue and hex) == it.hexValue }.forEach { logD(category = LogCategory.UI,"name  = ${it.name}") }
        // An entry is listed only when all its bits are set. A mask of 5 selects the entries with
        // bits 1 and 4, while a mask of 0 selects none and yields the none string.
        val symptomStrings =
            symptoms.filter { (it.hexValue and hex) == it.hexValue }.map { it.name }
        return symptomStrings.ifEmpty {
            listOf(
                getString(R.string.treatment_questionnaire_level_none_answer),
            )
        }
    }

    /**
     * Returns the baseline symptoms
     */
    private fun baselineSymptomsString(): String {
        resetDiaryTreatmentSessionData()
        // Maps every symptom to its per-symptom baseline answer. Any non-null value means that
        // form was used, so question 13 is ignored, and answers other than true or Yes count as
        // absent.
        val symptoms = Companion.symptoms.associateWith {
            getSymptomValue(it.questionId, QuestionnaireType.BASELINE)
        }
        // symptoms are answered either by one question per symptom
        // or by one combined question holding the symptoms as bits
        return if (symptoms.values.any { it != null }) {
            // for each symptom one by one reported
            if (symptoms.values.filterNotNull().isEmpty()) getString(R.string.not_reported)
            else symptoms
                .filter { it.value == "true" || it.value == "Yes" }
                .toMutableMap()
                .let { found ->
                    if (found.isEmpty()) getString(R.string.treatment_questionnaire_level_none_answer)
                    else found.keys.joinToString(", ") { it.name }
                }
        } else {
            // Falls back to the combined question. A missing question or negative mask gives not
            // reported, and a mask matching no entry gives the none string.
            getQuestion(13, QuestionnaireType.BASELINE)?.let {
                val hex = it.answerValue
                if (hex < 0) return@let getString(R.string.not_reported)
                val found =
                    Companion.symptoms.filter { s -> (s.hexValue and hex) == s.hexValue }
                if (found.isEmpty()) getString(R.string.treatment_questionnaire_level_none_answer)
                else found.joinToString(", ") { s -> s.name }
            } ?: getString(R.string.not_reported)
        }
    }

    /**
     * Returns the functional disability value
     */
    fun functionalDisability(defaultValue: String = getString(R.string.not_reported)): String {
        // When question 9 exists, its answer alone decides, and an unknown value gives
        // defaultValue without reading question 14. The elvis branch runs only when question 9 is
        // missing.
        getQuestion(9, QuestionnaireType.BASELINE)?.let {
            return when (it.answerValue.toString()) {
                "0" -> getString(R.string.treatment_questionnaire_functional_disability_no_limitation)
                "1" -> getString(R.string.treatment_questionnaire_functional_disability_some_limitation)
                "2" -> getString(R.string.treatment_questionnaire_functional_disability_moderate_limitation)
                "3" -> getString(R.string.treatment_questionnaire_functional_disability_severe_limitation)
                else -> defaultValue
            }
        } ?: getQuestion(14, QuestionnaireType.BASELINE)?.let {
            when (it.answerValue.toString()) {
                "0" -> return getString(R.string.treatment_questionnaire_functional_disability_no_limitation)
                "1" -> return getString(R.string.treatment_questionnaire_functional_disability_some_limitation)
                "2" -> return getString(R.string.treatment_questionnaire_functional_disability_moderate_limitation)
                "3" -> return getString(R.string.treatment_questionnaire_functional_disability_severe_limitation)
                else -> {}
            }
        }
        return defaultValue
    }

    /**
     * Returns the medication value
     */
    fun medication(): String {
        // An H2 question 2 answer of 0 or No means no medication. Any other non-null answer means
        // yes, and question 3 then picks the kind: values 0 and 1 both give over the counter, and
        // a missing question 3 gives yes unspecified.
        getQuestion(2, QuestionnaireType.H2)?.let { question ->
            val answer = question.answer
            if (answer == "0" || answer == "No") {
                return getString(R.string.treatment_questionnaire_level_none_answer)
            }
            if (answer != null) {
                getQuestion(3, QuestionnaireType.H2)?.let {
                    val med = it.answerValue
                    return when (med.toString()) {
                        // OTC options
                        "0", "1" -> getString(R.string.questionnaire_2h_medication_over_the_counter)
                        "2" -> getString(R.string.questionnaire_2h_medication_option_1)
                        "3" -> getString(R.string.questionnaire_2h_medication_option_3)
                        // Any other answer
                        else -> getString(R.string.yes_unspecified)
                    }
                }
                return getString(R.string.yes_unspecified)
            }
        }
        // Reached when question 2 is missing or has a null answer. Question 14's answer text is
        // returned as is, unless its value is -1 or the text is null.
        getQuestion(14, QuestionnaireType.H2)?.let {
            val value = it.answerValue
            val answer = it.answer
            return if (value == -1 || answer == null) getString(R.string.not_reported) else answer
        }
        return getString(R.string.not_reported)
    }

    /**
     * Combines the H2 medication answer [medication] with the daily medication use [medicationUseDailyAnswerItems]
     */
    fun combineMedication(): List<String> {
        // H2 question 14 adds one entry, which is the not reported string when it is -1 or null.
        // That string can therefore appear next to daily items.
        val h2QuestionAnswer = getQuestion(14, QuestionnaireType.H2)
        val answer = if (h2QuestionAnswer?.answerValue == -1 || h2QuestionAnswer?.answer == null) getString(
            R.string.not_reported
        ) else h2QuestionAnswer.answer!!

        val additionalMed = medicationUseDailyAnswerItems()

        val nerivioAddition =
            if (data.sessionType == SessionTypeEnum.DEVICE) getString(R.string.daily_nerivio) else null

        // The nerivio string is first removed from every source and then added back only for
        // DEVICE sessions. toSet drops duplicates and keeps first-seen order.
        val combinedSet = additionalMed.map { item -> item.name }
            .plus(answer)
            .filter { it != getString(R.string.daily_nerivio) }
            .plus(nerivioAddition)
            .filterNotNull()
            .toSet()
        return combinedSet.toList()
    }

    /**
     * Returns how helpful the treatment was for the headache, comparing baseline and h2 answers
     */
    fun helpfulForTheHeadache(defaultValue: String = getString(R.string.not_reported)): String {
        val baselineHeadacheHelpful =
            getQuestion(2, QuestionnaireType.BASELINE) ?: getQuestion(
                12, QuestionnaireType.BASELINE
            )
        val h2HeadacheHelpful =
            getQuestion(1, QuestionnaireType.H2) ?: getQuestion(
                11, QuestionnaireType.H2
            )

        val baselineHeadacheHelpfulValue = baselineHeadacheHelpful?.answerValue ?: -1
        val h2HeadacheHelpfulValue = h2HeadacheHelpful?.answerValue ?: -1

        // A missing or negative value on either side returns defaultValue before any comparison.
        if (baselineHeadacheHelpfulValue < 0 || h2HeadacheHelpfulValue < 0) return defaultValue

        // No drop from baseline means not helpful, a drop to a positive value means somewhat
        // helpful, and a drop to 0 means helpful. For example, baseline 3 with H2 1 gives somewhat
        // helpful, and H2 0 gives helpful.
        return when {
            h2HeadacheHelpfulValue >= baselineHeadacheHelpfulValue -> {
                getString(R.string.not_helpful)
            }

            h2HeadacheHelpfulValue < baselineHeadacheHelpfulValue && h2HeadacheHelpfulValue > 0 -> {
                getString(R.string.somewhat_helpful)
            }

            h2HeadacheHelpfulValue < baselineHeadacheHelpfulValue && h2HeadacheHelpfulValue == 0 -> {
                getString(R.string.helpful)
            }

            else -> defaultValue
        }

    }

    /**
     * Returns the helpful for other symptoms answer and its baseline and h2 symptoms
     */
    fun helpfulForOtherSymptoms(defaultValue: String = getString(R.string.not_reported)): String {
        val baselineSymptoms = getQuestion(13, QuestionnaireType.BASELINE)?.answerValue ?: -1
        val h2Symptoms = getQuestion(12, QuestionnaireType.H2)?.answerValue ?: -1
        // The bitmask comparison is used only when baseline question 13 and H2 question 12 are
        // both non-negative. Otherwise the per-symptom answers are compared.
        return if (baselineSymptoms >= 0 && h2Symptoms >= 0) {
            getHelpfulForOtherSymptomsNew(baselineSymptoms, h2Symptoms, defaultValue)
        } else {
            getHelpfulForOtherSymptomsOld(defaultValue)
        }
    }

    /**
     * Compares the combined baseline and h2 symptom answers, skipping the first symptom (aura)
     */
    private fun getHelpfulForOtherSymptomsNew(
        baselineSymptomsNew: Int,
        h2SymptomsNew: Int,
        defaultValue: String
    ): String {
        // The reset comes first and both filters read the same list, so the identity checks on
        // SessionItem below match.
        resetDiaryTreatmentSessionData()
        val baseline = symptoms.drop(1).filter { (it.hexValue and baselineSymptomsNew) == it.hexValue }
        val h2 = symptoms.drop(1).filter { (it.hexValue and h2SymptomsNew) == it.hexValue }
        // Any baseline symptom with an H2 mask of 0 counts as helpful here. The emptiness check
        // that follows would otherwise return defaultValue for it.
        if (baseline.isNotEmpty() && h2SymptomsNew == 0) {
            return getString(R.string.helpful)
        }
        if (baseline.isEmpty() || h2.isEmpty()) return defaultValue
        // Example: baseline mask 6 selects bits 2 and 4, and H2 mask 4 keeps bit 4. One of two
        // symptoms is gone, so the result is somewhat helpful.
        val gone = symptoms.filter { it in baseline && it !in h2 }
        return when {
            gone.isEmpty() -> getString(R.string.not_helpful)
            gone == baseline -> getString(R.string.helpful)
            else -> getString(R.string.somewhat_helpful)
        }
    }

    /**
     * Compares the per symptom baseline and h2 answers, skipping the first symptom (aura)
     */
    private fun getHelpfulForOtherSymptomsOld(defaultValue: String): String {
        resetDiaryTreatmentSessionData()
        val baseline = mutableMapOf<Int, String?>()
        val h2 = mutableMapOf<Int, String?>()
        // Question IDs 4 to 9, taken from the list without its first entry, are read from both
        // BASELINE and H2.
        symptoms.drop(1).map { it.questionId }.forEach { questionId ->
            baseline[questionId] = getSymptomValue(questionId, QuestionnaireType.BASELINE)
            h2[questionId] = getSymptomValue(questionId, QuestionnaireType.H2)
        }
        val baselinePresent = baseline
            .filter { it.value != null && (it.value == "true" || it.value == "Yes") }
            .filter { it.value != null }
        if (baselinePresent.isEmpty()) return defaultValue
        if (h2.filter { it.value != null }.isEmpty()) return defaultValue

        // Only H2 answers for symptoms present at baseline are kept. An improvement is a true or
        // Yes at baseline that turns into false or No, so baseline yes on 4 and 5 with H2 no on 4
        // only gives somewhat helpful.
        val h2Answered = h2.filter { baselinePresent[it.key] != null }.toMutableMap()
        val improved = h2Answered.filter {
            (baselinePresent[it.key] == "true" || baselinePresent[it.key] == "Yes") &&
                    (h2Answered[it.key] == "false" || h2Answered[it.key] == "No")
        }
        return when {
            improved.isEmpty() -> getString(R.string.not_helpful)
            improved.keys == baselinePresent.keys -> getString(R.string.helpful)
            else -> getString(R.string.somewhat_helpful)
        }
    }

    fun returnToDailyActivities(defaultValue: String = getString(R.string.not_reported)): String {
        val baseline = getQuestion(9, QuestionnaireType.BASELINE)
            ?: getQuestion(14, QuestionnaireType.BASELINE)
        val h2 = getQuestion(9, QuestionnaireType.H2)
            ?: getQuestion(13, QuestionnaireType.H2)
        val baselineValue = baseline?.answerValue ?: -1
        val h2Value = h2?.answerValue ?: -1
        if (baselineValue < 1 || h2Value < 0) return defaultValue
        // Baseline is question 9, else 14; H2 is question 9, else 13. Baseline 2 with H2 1 gives
        // partly, H2 0 gives yes, and H2 2 or 3 gives not at all, while a baseline of 0 always
        // returns defaultValue.
        return when {
            // No improvement (same as baseline): Not at all
            h2Value >= baselineValue -> getString(R.string.not_at_all)
            // If less drastic than baseline, but not completely gone, then Partly
            h2Value in 1 until baselineValue -> getString(R.string.partly)
            // If symptoms improved and symptom counter at 0: Yes
            h2Value < baselineValue && h2Value == 0 -> getString(R.string.treatment_questionnaire_yes)
            else -> defaultValue
        }
    }

    private fun getSymptomValue(questionId: Int, questionnaireType: QuestionnaireType): String? {
        return getQuestion(questionId, questionnaireType)?.answer
    }

    /**
     * Returns the first answer with the ID, or null when the questionnaire type has no answers or
     * no such ID.
     */
    private fun getQuestion(questionId: Int, questionnaireType: QuestionnaireType): QuestionAnswer? {
        return questionnaire.questionnaires[questionnaireType]?.firstOrNull { question ->
            question.questionId == questionId
        }
    }

    /**
     * Returns if there were baseline symptoms
     */
    fun baselineSymptomsNotEmpty(): Boolean {
        // True when any baseline answer exists for questions 3 to 9 or 13, whatever its value,
        // negative ones included.
        resetDiaryTreatmentSessionData()
        val baseline = questionnaire.questionnaires[QuestionnaireType.BASELINE]
        return baseline?.filter {
            (symptoms.map(SessionItem::questionId) + 13).contains(it.questionId)
        }?.isNotEmpty() == true
    }

    /**
     * Returns if there were a functional disability string
     */
    fun disabilityNotEmpty(): Boolean {
        // Checks only that an answer exists for baseline question 14 or 9, or H2 question 9 or 13,
        // not what its value is.
        val functionalDisabilityIds = listOf(14, 9)
        val baseline =
            questionnaire.questionnaires[QuestionnaireType.BASELINE]?.filter { it.questionId in functionalDisabilityIds }

        val h2FunctionalDisabilityIds =
            listOf(9, 13)
        val h2 =
            questionnaire.questionnaires[QuestionnaireType.H2]?.filter { it.questionId in h2FunctionalDisabilityIds }
        return baseline?.isNotEmpty() == true || h2?.isNotEmpty() == true
    }

    fun painLevelsNotEmpty(): Boolean {

        val baseline =
            questionnaire.questionnaires[QuestionnaireType.BASELINE]?.filter { it.questionId == 2 || it.questionId == 12 }

        val h2 =
            questionnaire.questionnaires[QuestionnaireType.H2]?.filter { it.questionId == 1 || it.questionId == 11 }
        // True when at least one baseline or H2 pain question has an answer of any value.
        return !(baseline.isNullOrEmpty() && h2.isNullOrEmpty())
    }
    fun calculatePainLevel() : String{
        // Returns the raw answer text, not a mapped resource. It tries baseline question 2, then
        // 12, then daily 51, and only then the not reported string.
        val painLevelAnswer = getQuestion(2, QuestionnaireType.BASELINE)?.answer
            ?: getQuestion(12, QuestionnaireType.BASELINE)?.answer
            ?: getQuestion(51, QuestionnaireType.DAILY)?.answer
            ?: getString(R.string.not_reported)
        logI(category = LogCategory.UI,"painLevelAnswer = $painLevelAnswer")
        return painLevelAnswer
    }
    fun medicationNotEmpty(): Boolean {
        val h2MedicationIds = listOf(2, 14)

        val h2 =
            questionnaire.questionnaires[QuestionnaireType.H2]?.filter { it.questionId in h2MedicationIds }
        return h2?.isNotEmpty() == true
    }

    /**
     * Returns if there were combined medication string
     */
    fun combineMedicationNotEmpty(): Boolean {
        val h2Medication =
            questionnaire.questionnaires[QuestionnaireType.H2]?.filter { it.questionId == 14 }
        val dailyMedication =
            questionnaire.questionnaires[QuestionnaireType.DAILY]?.filter { it.questionId == 60 }
        // DEVICE sessions count as having medication even with no answers, matching the nerivio
        // entry that combineMedication adds for them.
        return h2Medication?.isNotEmpty() == true ||
                dailyMedication?.isNotEmpty() == true ||
                data.sessionType == SessionTypeEnum.DEVICE
    }

    /**
     * Returns if the acute medication was not just nerivio or other devices
     */
    fun isAcuteMedication(): Boolean {
        // True if any daily medication item is something other than nerivio, other devices or
        // none. Also true if H2 question 14 has a value other than -1 and text other than the none
        // string.
        return medicationUseDailyAnswerItems().any {
            it.name !in listOf(
                getString(R.string.daily_nerivio),
                getString(R.string.other_devices),
                getString(R.string.none),
            )
        } || getQuestion(14, QuestionnaireType.H2)?.let {
            it.answerValue != -1 && it.answer != getString(R.string.treatment_questionnaire_level_none_answer)
        } == true
    }

    /**
     * Returns if had aura, prodrome symptoms or baseline associated symptoms
     */
    fun isOtherSymptoms(): Boolean {
        // Compares the resolved aura answer text with the yes resource, so both strings must match
        // exactly. Prodrome and baseline symptoms count when their mask is above 0.
        val aura = aura() == getString(R.string.yes)
        val prodrome =
            getQuestion(57, QuestionnaireType.DAILY)?.let { it.answerValue > 0 } == true
        val symptomsBaseline =
            getQuestion(13, QuestionnaireType.BASELINE)?.let { it.answerValue > 0 } == true
        return aura || prodrome || symptomsBaseline
    }

    /**
     * Returns the daily answer using the [id]
     */
    private fun getDailyQuestionSingleAnswer(id: Int): String {
        // Looks up the question definition in ALL_QUESTIONS, so an ID with no definition throws on
        // the !!. The answer value then indexes that question's answers, and a null from that
        // lookup gives not reported.
        val question = ALL_QUESTIONS.firstOrNull { it.questionId == id }!!
        val answerValue = getQuestion(id, QuestionnaireType.DAILY)?.answerValue ?: -1
        return if (answerValue < 0) getString(R.string.not_reported) else getString(question.question.answers[answerValue]
            ?: R.string.not_reported)
    }

    /**
     * Returns daily headache severity
     */
    fun dailyHeadacheSeverity(): String {
        return getDailyQuestionSingleAnswer(51)
    }

    /**
     * Returns time of headache onset
     */
    private fun timeOfHeadacheOnset(): String {
        return getDailyQuestionSingleAnswer(52)
    }

    /**
     * Returns daily headache duration
     */
    private fun headacheDuration(): String {
        return getDailyQuestionSingleAnswer(53)
    }

    /**
     * Returns daily aura response
     */
    fun aura(): String {
        return getDailyQuestionSingleAnswer(54)
    }

    /**
     * Returns daily disability response
     */
    fun dailyDisability(): String {
        // A missing question gives not reported. Values 0 to 3 map to limitation strings with
        // different resource IDs from those in functionalDisability, and anything else gives not
        // reported.
        val answer = getQuestion(55, QuestionnaireType.DAILY)?.answerValue?.toString()
            ?: return getString(R.string.not_reported)
        return when (answer) {
            "0" -> getString(R.string.questionnaire_2h_functional_disability_no_limitation)
            "1" -> getString(R.string.daily_mild_limitation_android)
            "2" -> getString(R.string.questionnaire_2h_functional_disability_moderate_limitation_android)
            "3" -> getString(R.string.questionnaire_2h_functional_disability_severe_limitation_android)
            else -> getString(R.string.not_reported)
        }
    }

    /**
     * Returns daily medication use response
     */
    fun medicationUseWithAdditionalAnswerValue(): List<Pair<String, Boolean>> {
        // Pairs each selected item of daily question 60 with whether its additional bit, from
        // QuestionAnswer.additionalQuestionAnswered, is fully set in the answer. A missing
        // question gives one not reported pair, and a negative value gives an empty list.
        val day2MedicationUse = getQuestion(60, QuestionnaireType.DAILY)
        return day2MedicationUse?.let {
            val answerValue = day2MedicationUse.answerValue

            val answers = getMultipleChoiceDailyAnswers(
                questionId = 60,
                items = AnswersToSessionsConverter.convert(60, MedicationUseQuestionV2().answers),
                addToguetherAdditionalInfo = true,
            )
            answers.map {
                val additional = QuestionAnswer.additionalQuestionAnswered(60, it.hexValue)
                it.name to ((answerValue and additional) == additional)
            }
        } ?: listOf(getString(R.string.not_reported) to false)
    }
    /**
     * Returns daily medication use response
     */
    private fun medicationUseWithAdditionalAnswer(): String {
        // Builds the same pairs, then appends helpful or not helpful to each item with a positive
        // hexValue, leaving zero-valued items bare. The pair is found by name, so duplicate names
        // take the first match, and a negative answer value yields an empty string.
        val day2MedicationUse = getQuestion(60, QuestionnaireType.DAILY)
        return day2MedicationUse?.let {
            val answerValue = day2MedicationUse.answerValue

            val answers = getMultipleChoiceDailyAnswers(
                questionId = 60,
                items = AnswersToSessionsConverter.convert(60, MedicationUseQuestionV2().answers),
                addToguetherAdditionalInfo = true,
            )
            val answerValues = answers.map {
                val additional = QuestionAnswer.additionalQuestionAnswered(60, it.hexValue)
                it.name to ((answerValue and additional) == additional)
            }
            answers.joinToString(", ") {
                (if (it.hexValue > 0) it.name + when {
                    answerValues.first { aa -> aa.first == it.name }.second -> " (${
                        getString(
                            R.string.helpful
                        )
                    })"
                    else -> " (${getString(R.string.not_helpful)})"
                }
                else it.name)
            }
        } ?: getString(R.string.not_reported)
    }

    private fun medicationUseDailyAnswerItems(): List<SessionItem> {
        return getMultipleChoiceDailyAnswers(
            questionId = 60,
            items = AnswersToSessionsConverter.convert(60, MedicationUseQuestionV2().answers)
        )
    }

    /**
     * Returns daily prodrome symptoms response
     */
    fun prodromeSymptoms(): String {
        return getMultipleChoiceDailyAnswersStrings(
            questionId = 57,
            items = AnswersToSessionsConverter.convert(57, ProdromeQuestion().answers)
        )
    }

    /**
     * Returns daily menstruation response
     */
    fun menstruating(): String {
        return getDailyQuestionSingleAnswer(59)
    }

    /**
     * Returns daily therapy response
     */
    fun therapy(): String {
        // Uses the companion therapyItems, whose strings are refreshed only when
        // resetDiaryTreatmentSessionData has run.
        return getMultipleChoiceDailyAnswersStrings(58, therapyItems)
    }

    fun isPreventiveMedicationUsePresented(): Boolean {
        // Checks presence only; the answer value is not looked at.
        return getQuestion(62, QuestionnaireType.DAILY) != null
    }

    fun preventiveMedicationUse(): String {
        return getMultipleChoiceDailyAnswersStrings(
            questionId = 62,
            items = AnswersToSessionsConverter.convert(62, MonthlyMedicationUseQuestion().answers)
        )
    }

    /**
     * Returns a readable daily questions answer response
     */
    private fun getMultipleChoiceDailyAnswersStrings(
        questionId: Int,
        items: List<SessionItem>
    ): String {
        val answers = getMultipleChoiceDailyAnswers(questionId, items)
        // No selected item, including from a missing or negative answer, gives not reported.
        return if (answers.isEmpty()) getString(R.string.not_reported) else answers.joinToString(", ") { it.name }
    }

    /**
     * Returns the selected items of a daily multiple choice question
     */
    private fun getMultipleChoiceDailyAnswers(
        questionId: Int,
        items: List<SessionItem>,
        addToguetherAdditionalInfo: Boolean = false,
    ): List<SessionItem> {
        val question = getQuestion(questionId, QuestionnaireType.DAILY) ?: return emptyList()
        val answerValue = question.answerValue
        if (answerValue < 0) {
            return emptyList()
        }

        // An item is selected when all its bits are set in the answer, and a zero-valued item
        // always matches. For example, answer 5 with items 1, 2, 4 and 0 gives 1, 4 and 0, and the
        // zero item is then dropped below.
        var answers = items.filter { (it.hexValue and answerValue) == it.hexValue }.toMutableList()

        // Add metaselections.
        if (addToguetherAdditionalInfo) {
            // Also selects items whose additional bit is set even when their own bit is not.
            // distinctBy then removes items that were selected both ways.
            val additionalAnswers = items.filter {
                val additionalQuestionId = QuestionAnswer.additionalQuestionAnswered(
                    question.questionId ?: 0, it.hexValue
                )
                return@filter (answerValue and additionalQuestionId) == additionalQuestionId
            }
            answers.addAll(additionalAnswers)
            // Remove duplications of metaselections
            answers = answers.distinctBy { it.hexValue }.toMutableList()
        }

        // An option with a zero value (such as "none") is dropped when other options were selected
        if (answers.size > 1)
            // With answer 0 only the zero item matches and is kept, so a none choice survives on
            // its own.
            answers = answers.filter { (0X00000000 != it.hexValue) }.toMutableList()

        return answers
    }
}

/**
 * DAILY and any other type give an empty string, which leaves an empty second line in onset.
 */
fun SessionTypeEnum.stringRepresentation(): String =
    when (this) {
        SessionTypeEnum.MANUAL -> getString(R.string.reported_attack)
        SessionTypeEnum.DEVICE -> getString(R.string.treated_with_nerivio)
        else -> ""
    }
