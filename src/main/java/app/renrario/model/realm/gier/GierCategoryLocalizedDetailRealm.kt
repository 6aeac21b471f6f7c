package app.renrario.model.realm.gier

import io.realm.RealmObject

/**
 * One row per category and language; categoryId is the category's name.
 */
open class GierCategoryLocalizedDetailRealm(
    var categoryId: String = "",
    var languageCode: String = "",
    var nameText: String = "",
    var descriptionText: String? = null
) : RealmObject()
