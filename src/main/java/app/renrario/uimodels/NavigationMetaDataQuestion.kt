/*
 * Single-method predicate that decides from earlier feedback answers whether a question is shown;
 * DEFAULT ignores the answers and always returns true.
 */
package app.renrario.uimodels

import app.renrario.model.UserQuestionnaireFeedback

fun interface NavigationMetaDataQuestion {
    fun shouldPresentQuestion(answers: List<UserQuestionnaireFeedback>): Boolean

    companion object {
        val DEFAULT = NavigationMetaDataQuestion { true }
    }
}
