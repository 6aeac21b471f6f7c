/*
 * Gives four fixed refill templates, each a singleton that holds one string resource id.
 */
package app.renrario.ui.refill.model

import app.renrario.R

/** Template → body text string resource */
sealed class RefillTemplateIndex(val resourceId: Int) {
    /**
     * Because each template is a singleton object, templates compare by identity, and a when over
     * this sealed class needs no else branch.
     */
    object Template1 : RefillTemplateIndex(R.string.refill_screen_body_text_1)
    object Template2 : RefillTemplateIndex(R.string.refill_screen_body_text_2)
    object Template3 : RefillTemplateIndex(R.string.refill_screen_body_text_3)
    object Template4 : RefillTemplateIndex(R.string.refill_screen_body_text_4)
}
