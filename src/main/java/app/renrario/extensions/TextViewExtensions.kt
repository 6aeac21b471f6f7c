package app.renrario.extensions

import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

/** Puts each word on its own line, so long words never share a line. */
fun TextView.breakTextLines() {
    text = text.toString().replace(' ', '\n')
}

fun TextView.hyperlinkTextWithUnderLine(textToHyperLink: String, @ColorInt color: Int, onClick: () -> Unit) =
    hyperlinksTextGroupWithUnderLine(listOf(textToHyperLink to onClick), color)

/**
 * Every occurrence of each text in the current text becomes an underlined link in color that runs
 * its action; texts not found are skipped. Spans already set, such as icons, are kept.
 */
fun TextView.hyperlinksTextGroupWithUnderLine(
    links: List<Pair<String, () -> Unit>>,
    @ColorInt color: Int,
    isBold: Boolean = false
) {
    val spannable = SpannableString(text)
    links.forEach { (linkText, onClick) ->
        spannable.forEachOccurrence(linkText) { start ->
            val span = object : ClickableSpan() {
                override fun onClick(widget: View) = onClick()

                override fun updateDrawState(paint: TextPaint) {
                    paint.color = color
                    paint.isUnderlineText = true
                    paint.isFakeBoldText = isBold
                }
            }
            spannable.setSpan(span, start, start + linkText.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
    text = spannable
    movementMethod = LinkMovementMethod.getInstance()
}

/** Each placeholder in the text is drawn as its icon (a drawable id), at the size of the text. */
fun TextView.insertIconsInText(icons: Map<String, Int>) {
    val spannable = SpannableString(text)
    val size = textSize.toInt()
    icons.forEach { (placeholder, iconRes) ->
        spannable.forEachOccurrence(placeholder) { start ->
            ContextCompat.getDrawable(context, iconRes)?.let { icon ->
                icon.setBounds(0, 0, size, size)
                spannable.setSpan(
                    ImageSpan(icon, DynamicDrawableSpan.ALIGN_BOTTOM),
                    start,
                    start + placeholder.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }
    text = spannable
}

private fun CharSequence.forEachOccurrence(part: String, action: (Int) -> Unit) {
    if (part.isEmpty()) return
    var start = indexOf(part)
    while (start >= 0) {
        action(start)
        start = indexOf(part, start + part.length)
    }
}
