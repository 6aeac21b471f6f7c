/*
 * Rewrites an EditText on every edit so that dashes sit after the third and sixth characters. The
 * watcher registers itself on construction. Each change strips every dash, reinserts the dashes,
 * moves the cursor to the end and then reattaches the watcher. getOriginalText returns the current
 * text with its dashes removed.
 */
package app.renrario.utils

import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.widget.EditText

class AutoDashTextWatcher(private val editText: EditText) : TextWatcher {
    init {
        editText.addTextChangedListener(this)
    }

    override fun beforeTextChanged(
        s: CharSequence, start: Int, count: Int, after: Int,
    ) {

    }


    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Detaching first keeps setText from calling onTextChanged again and looping forever.
        editText.removeTextChangedListener(this)
        editText.setText(SpannableStringBuilder.valueOf(originalText(s).addDashes()))
        editText.setSelection(editText.text.length)
        editText.addTextChangedListener(this)
    }

    override fun afterTextChanged(s: Editable) {

    }

    fun getOriginalText(): String {
        return originalText(editText.text)
    }
}

private fun originalText(s: CharSequence): String {
    return s.toString().replace("-", "")
}

// Formats as XXX-XXX-X..., inserting dashes after the 3rd and 6th characters
private fun String.addDashes(): String {
    val builder = StringBuilder(this)
    // Example: "12345" becomes "123-45", and "1234567" becomes "123-4567" and then "123-456-7".
    return (if (builder.length < 4) {
        builder

    } else if (builder.length in 4..6) {
        builder.insert(3, "-")
    } else {
        builder.insert(3, "-").insert(7, "-")
    }).toString()
}
