/*
 * Stored form of one diary session, keyed by treatment ID, holding its treatment data and
 * questionnaire.
 */
package app.renrario.model.realm

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class DiaryTreatmentSessionRealm(
    @PrimaryKey
    var treatmentId: String? = null,
    var data: TreatmentDataRealm? = null,
    var questionnaire: QuestionnairesDataRealm? = null
) : RealmObject() {
    companion object {
        /**
         * Name of the primary key field, for queries that refer to it by name.
         */
        const val TREATMENT_ID_KEY: String = "treatmentId"
    }
}
