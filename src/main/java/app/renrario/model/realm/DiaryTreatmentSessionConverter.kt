/*
 * Converts diary treatment sessions between the app model and the Realm stored classes, in both
 * directions. Start times and session types are stored as text. The questionnaire map is flattened
 * into a list of key entries. When reading back, a missing time or type gets a default, but the
 * session's data and questionnaire must be present.
 */
package app.renrario.model.realm

import app.renrario.model.DiaryTreatmentSession
import app.renrario.model.QuestionAnswer
import app.renrario.model.QuestionnaireType
import app.renrario.model.QuestionnairesData
import app.renrario.model.TreatmentData
import io.realm.RealmList
import org.threeten.bp.ZonedDateTime
import type.SessionTypeEnum

object DiaryTreatmentSessionConverter {
    /**
     * Both stored parts must be present: a null data or questionnaire, or a null nested treatment
     * data or answer list, makes the !! throw.
     */
    fun fromRealm(diaryTreatmentSessionRealm: DiaryTreatmentSessionRealm): DiaryTreatmentSession {
        return DiaryTreatmentSession(
            data = diaryTreatmentSessionRealm.data.convertTreatmentData()!!,
            questionnaire = diaryTreatmentSessionRealm.questionnaire.convertQuestionnaire()!!
        )
    }

    fun toRealm(diaryTreatmentSession: DiaryTreatmentSession): DiaryTreatmentSessionRealm {
        // The primary key is taken from the treatment data's ID.
        return DiaryTreatmentSessionRealm(
            treatmentId = diaryTreatmentSession.data.treatmentID,
            data = diaryTreatmentSession.data.convertTreatmentDataRealm(),
            questionnaire = diaryTreatmentSession.questionnaire.convertQuestionnaireRealm()
        )
    }

    fun allToRealm(list: List<DiaryTreatmentSession>): List<DiaryTreatmentSessionRealm> =
        list.map { toRealm(it) }

    fun allFromRealm(list: List<DiaryTreatmentSessionRealm>): List<DiaryTreatmentSession> =
        list.map { fromRealm(it) }

    /**
     * The start time is stored as ZonedDateTime text and the session type by enum name, so the
     * reader can parse them back.
     */
    private fun TreatmentData.convertTreatmentDataRealm() = TreatmentDataRealm(
        treatmentID = treatmentID,
        startTime = startTime.toString(),
        sessionType = sessionType.name,
        painLevel = painLevel,
        averageIntensity = averageIntensity,
        treatmentDuration = treatmentDuration
    )

    /**
     * A missing start time becomes the current time and a missing type becomes DAILY; an unknown
     * type name makes valueOf throw.
     */
    private fun TreatmentDataRealm?.convertTreatmentData() =
        this?.let {
            TreatmentData(
                treatmentID = it.treatmentID,
                startTime = (it.startTime?.let { time -> ZonedDateTime.parse(time) })
                    ?: ZonedDateTime.now(),
                sessionType = it.sessionType?.let { time -> SessionTypeEnum.valueOf(time) }
                    ?: SessionTypeEnum.DAILY,
                painLevel = it.painLevel,
                averageIntensity = it.averageIntensity,
                treatmentDuration = it.treatmentDuration
            )
        }

    private fun QuestionnairesData.convertQuestionnaireRealm() = QuestionnairesDataRealm(
        treatmentData = treatmentData.convertTreatmentDataRealm(),
        questionnaires = questionnaires.convertAnswerRealm()
    )

    private fun QuestionnairesDataRealm?.convertQuestionnaire() =
        this?.let {
            QuestionnairesData(
                it.treatmentData.convertTreatmentData()!!,
                it.questionnaires.convertAnswer()!!
            )
        }

    /**
     * Each map entry becomes a MapEntry keyed by the questionnaire type's type string, with its
     * answers copied into a RealmList; the spread passes the arrays as varargs.
     */
    private fun Map<QuestionnaireType, List<QuestionAnswer>>.convertAnswerRealm(): RealmList<MapEntry> {
        return RealmList(*map { (questionnaireType, answers) ->
            MapEntry(questionnaireType.type, RealmList(*answers.map {
                QuestionAnswerRealm(
                    questionId = it.questionId,
                    question = it.question,
                    answer = it.answer,
                    answerValue = it.answerValue
                )
            }.toTypedArray()))
        }.toTypedArray())
    }

    /**
     * A null answer list reads as empty; if two entries resolve to the same type, associate keeps
     * the last.
     */
    private fun List<MapEntry>?.convertAnswer() =
        this?.associate { mapEntry ->
            QuestionnaireType.getValue(mapEntry.key) to
                    (mapEntry.value?.map {
                        QuestionAnswer(
                            questionId = it.questionId,
                            question = it.question,
                            answer = it.answer,
                            answerValue = it.answerValue
                        )
                    } ?: emptyList())
        }
}
