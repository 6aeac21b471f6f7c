package app.renrario.model.realm.gier

import io.realm.RealmObject

/**
 * One row per guide and language.
 */
open class GierGuideLocalizedDetailRealm(
    var guideId: String = "",
    var languageCode: String = "",
    var nameText: String = "",
    var fullInformation: String = "",
    var shortInformation: String = "",
    var author: String = ""
) : RealmObject()
