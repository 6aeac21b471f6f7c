package app.renrario.model.realm.gier

import io.realm.RealmList
import io.realm.RealmObject
import io.realm.annotations.PrimaryKey

/**
 * Categories are keyed by name; the videos list keeps the category's own copies of its videos.
 */
open class GierCategoryRealm(
    @PrimaryKey
    var name: String = "",
    var active: Boolean = false,
    var order: Int = 0,
    var videos: RealmList<GierVideoRealm> = RealmList()
) : RealmObject()
