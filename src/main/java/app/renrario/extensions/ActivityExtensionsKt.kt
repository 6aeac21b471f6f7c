/*
 * Hides the soft keyboard from the focused view's window, but only while the input method is
 * accepting text.
 */
package app.renrario.extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

fun Activity.dismissKeyboard() {
  val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  if (imm.isAcceptingText) {
    imm.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
  }
}
