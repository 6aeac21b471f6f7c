/*
 * Stored treatment data, with the start time as ZonedDateTime text and the session type as an enum
 * name.
 */
package app.renrario.model.realm

import io.realm.RealmObject

open class TreatmentDataRealm(
    var treatmentID: String? = null,
    var startTime: String? = null,
    var sessionType: String? = null,
    var painLevel: String = "",
    var averageIntensity: Int? = null,
    var treatmentDuration: Int? = null
) : RealmObject()
