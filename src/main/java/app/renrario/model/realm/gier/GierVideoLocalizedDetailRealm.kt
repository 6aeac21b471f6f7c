package app.renrario.model.realm.gier

import io.realm.RealmObject

/**
 * One row per video and language; learning holds the comma-separated list of learning points.
 */
open class GierVideoLocalizedDetailRealm(
    var videoId: String = "",
    var languageCode: String = "",
    var nameText: String = "",
    var fullInformation: String = "",
    var shortInformation: String = "",
    var learning: String = "",
    var duration: String = ""
) : RealmObject()
