/*
 * One questionnaire type key with its answers, standing in for a map entry.
 */
package app.renrario.model.realm

import io.realm.RealmList
import io.realm.RealmObject

open class MapEntry(
    var key: String? = null,
    var value: RealmList<QuestionAnswerRealm>? = null
) : RealmObject()
