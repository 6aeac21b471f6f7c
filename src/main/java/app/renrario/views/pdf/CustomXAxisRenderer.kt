/*
 * Draws the axis labels of a horizontal bar chart in black 10dp text, splitting labels that
 * contain spaces into several stacked lines. Words of at most two characters are glued to a
 * neighbouring word so they never stand alone on a line. The lines are then drawn around the
 * label's original y position. A label that yields a single line is drawn unchanged at x and y.
 */
package app.renrario.views.pdf

import android.graphics.Canvas
import android.graphics.Paint
import app.renrario.R
import app.renrario.extensions.getColor
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRendererHorizontalBarChart
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class CustomXAxisRenderer(viewPortHandler: ViewPortHandler?, xAxis: XAxis?, trans: Transformer?, barChart: BarChart) :
    XAxisRendererHorizontalBarChart(viewPortHandler, xAxis, trans, barChart) {
    override fun drawLabel(
        c: Canvas,
        formattedLabel: String,
        x: Float,
        y: Float,
        anchor: MPPointF,
        angleDegrees: Float
    ) {
        val textSize = mXAxis.textSize
        val split = formattedLabel.split(" ").toTypedArray().reversedArray()
        // Keys are the reversed-order position of the word that starts each group. The map keeps
        // insertion order, so its values come out in reversed word order.
        val dummyMapToKeepOrder = mutableMapOf<Int, String>()

        // Short words (up to 2 chars) are glued to the word that precedes them in the reversed order
        split.forEachIndexed { pos, it ->
            if (pos > 0 && it.length <= 2) {
                var index = pos - 1
                if (dummyMapToKeepOrder.containsKey(index).not()) {
                    // If the previous word was itself merged, its position is not a key, so the
                    // short word joins the most recently created group. For example, reversed
                    // ["b","of","a"] ends as key 0 = "a of b".
                    index = dummyMapToKeepOrder.keys.last()
                }
                dummyMapToKeepOrder[index] = "$it ${dummyMapToKeepOrder[index]}"
            } else {
                val index = pos
                dummyMapToKeepOrder[index] = it
            }
        }

        // Example: "Pain in the knee" reverses to knee, the, in, Pain. The map becomes 0=knee,
        // 1="in the", 3=Pain, and reversing it gives the lines Pain / in the / knee.
        val newList: List<String> = dummyMapToKeepOrder.values.reversed()
        val textPaint = Paint().apply {
            color = getColor(R.color.black)
            textAlign = Paint.Align.CENTER
            this.textSize = Utils.convertDpToPixel(10f)
            typeface = mXAxis.typeface
        }
        if (newList.size > 1) {

            newList.forEachIndexed { index, s ->
                val yOffset =
                    (y + (index * textSize.toFloat()) + (index * 5f) - newList.size * textSize.toFloat() / 2)
                // Line i is drawn at y + i*(textSize+5) - n*textSize/2 + 5n. With n=2 and textSize
                // 10, the lines land at y and y+15. The spacing uses the axis text size, not the
                // paint's 10dp.
                Utils.drawXAxisValue(c, s, x, (yOffset + (5f * newList.size)), textPaint, anchor, angleDegrees)
            }
        } else {
            Utils.drawXAxisValue(c, formattedLabel, x, y, textPaint, anchor, angleDegrees)
        }
    }
}
