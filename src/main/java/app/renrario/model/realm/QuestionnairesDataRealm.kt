/*
 * Stored questionnaire data: its treatment data plus the answers as a list of key entries.
 */
package app.renrario.model.realm

import io.realm.RealmList
import io.realm.RealmObject

open class QuestionnairesDataRealm(
    open var treatmentData: TreatmentDataRealm? = null,
    open var questionnaires: RealmList<MapEntry>? = null
) : RealmObject()
