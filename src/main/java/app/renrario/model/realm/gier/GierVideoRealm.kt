/*
 * Realm-persisted video record keyed by id, with an optional next video referenced by id and an
 * optional embedded guide object.
 */
package app.renrario.model.realm.gier

import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

open class GierVideoRealm(
    @PrimaryKey
    var id: String = "",
    var name: String = "",
    var fileUrl: String = "",
    var imgUrl: String = "",
    var nextVideoId: String? = null,
    var guide: GierGuideRealm? = null,
    var active: Boolean = false,
    var order: Int = 0
) : RealmObject()
