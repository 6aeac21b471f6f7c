/*
 * Logs, then passes the flag unchanged to the model's no-pain recommendation.
 */
package app.renrario.fragments.main.treatment

import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.viewmodels.BaselineQuestionnaireViewModel

internal class NoPainRecommendationObserver(
    private val model: BaselineQuestionnaireViewModel
) : (Boolean?) -> Unit {
    override fun invoke(shouldShow: Boolean?) {
        logI(LogCategory.UI, "last treatment status step recommendation")
        // A null flag throws NullPointerException here, after the log line but before the model is
        // called.
        model.showNoPainRecommendation(shouldShow!!)
    }
}
