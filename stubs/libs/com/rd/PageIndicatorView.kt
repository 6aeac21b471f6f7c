// Stand-in for PageIndicatorView (com.romandanylyk:pageindicatorview), which no registry here
// serves: a centred row of dots, one per page of the count it is given, the selected one dark.
// Joined to a pager by the layout's piv_viewPager attribute, it counts the pager's pages and marks
// the current one as the pager turns.
package com.rd

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.ViewPager

class PageIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : View(context, attrs) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val radius = 4 * resources.displayMetrics.density
    private val spacing = 3 * radius

    private val viewPagerId = (0 until (attrs?.attributeCount ?: 0))
        .firstOrNull { attrs!!.getAttributeName(it) == "piv_viewPager" }
        ?.let { attrs!!.getAttributeResourceValue(it, NO_ID) } ?: NO_ID

    private var pager: ViewPager? = null

    var count = 0
        set(value) {
            field = value.coerceAtLeast(0)
            requestLayout()
            invalidate()
        }

    var selection = 0
        set(value) {
            field = value
            invalidate()
        }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (viewPagerId == NO_ID || pager != null) return
        // The nearest enclosing view that holds a pager of that id.
        val found = generateSequence(parent as? ViewGroup) { it.parent as? ViewGroup }
            .firstNotNullOfOrNull { it.findViewById<View>(viewPagerId) as? ViewPager } ?: return
        pager = found
        found.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                selection = position
            }
        })
        found.addOnAdapterChangeListener { _, _, adapter -> count = adapter?.count ?: 0 }
        count = found.adapter?.count ?: 0
        selection = found.currentItem
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = paddingLeft + paddingRight + count * spacing
        val height = paddingTop + paddingBottom + 2 * radius
        setMeasuredDimension(
            resolveSize(width.toInt(), widthMeasureSpec),
            resolveSize(height.toInt(), heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val startX = (width - count * spacing) / 2 + spacing / 2
        val y = paddingTop + (height - paddingTop - paddingBottom) / 2f
        for (i in 0 until count) {
            paint.color = if (i == selection) Color.DKGRAY else Color.LTGRAY
            canvas.drawCircle(startX + i * spacing, y, radius, paint)
        }
    }
}
