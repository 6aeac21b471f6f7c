/*
 * Stored form of one answered question; the converter copies all four fields each way.
 */
package app.renrario.model.realm

import io.realm.RealmObject

open class QuestionAnswerRealm(
    var questionId: Int? = null,
    var question: String = "",
    var answer: String? = null,
    var answerValue: Int = 0
) : RealmObject()
