/*
 * Stores one guide per id in Realm, with its name and file and image URLs.
 */
package app.renrario.model.realm.gier

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Every parameter has a default, giving Realm the no-argument constructor it requires.
 */
open class GierGuideRealm(
    @PrimaryKey
    var id: String = "",
    var name: String = "",
    var fileUrl: String = "",
    var imgUrl: String = ""
) : RealmObject()
