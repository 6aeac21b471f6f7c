/*
 * Open ConstraintLayout base for the analytics PDF page views, adding no behaviour of its own.
 */
package app.renrario.views.pdf

import android.content.Context
import android.util.AttributeSet

import androidx.constraintlayout.widget.ConstraintLayout

open class MyAnalyticsPDFPage  @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ConstraintLayout(context, attrs) {
}
