/*
 * Deletes the locally cached diary treatment sessions for one treatment in a background Realm
 * transaction. On success it clears the analytics resetCache flag and reports the given event.
 */
package app.renrario.utils

import app.renrario.aws.events.AppSyncAbstractEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.realm.DiaryTreatmentSessionRealm
import app.renrario.persistence.AnalyticsSharedPreferences

import io.realm.Realm
import io.realm.RealmQuery

fun sendEventWithClearingCache(event: AppSyncAbstractEvent<*, *, *>, treatmentId: String) {
    val realm = Realm.getDefaultInstance()

    realm.use {
        realm.setAutoRefresh(true)
        // The success callback runs only after the delete commits, so the event is reported once
        // the cached sessions are gone. No error callback is given, so a failed transaction sends
        // nothing.
        realm.executeTransactionAsync(
            { transaction: Realm ->
                clearModifiedTreatmentFromCache(transaction, treatmentId)
            },
            {
                logD(LogCategory.Device, "updated treatment_id = $treatmentId")
                AnalyticsSharedPreferences().apply {
                    resetCache = false
                }
                event.reportEvent()
            })
    }
}

/**
 * This must run inside a write transaction, because deleteAllFromRealm changes the Realm, and a
 * treatment with no matching rows deletes nothing.
 */
private fun clearModifiedTreatmentFromCache(
    realm: Realm,
    treatmentId: String,
) {
    val json: RealmQuery<DiaryTreatmentSessionRealm> = realm.where(
        DiaryTreatmentSessionRealm::class.java,
    )
    // delete the cached sessions of this treatment
    json
        .equalTo("treatmentId", treatmentId)
        .findAll()
        .deleteAllFromRealm()
}
