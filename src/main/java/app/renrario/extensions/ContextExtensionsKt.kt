/*
 * Context helpers for the keyboard, colors, dimensions, styled text, browser tabs, email, dialing
 * and layout direction. Functions without a Context receiver resolve resources through the
 * application context from MainApplication.
 */
package app.renrario.extensions

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.net.Uri
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.renrario.R
import app.renrario.application.MainApplication
import app.renrario.logs.LogCategory
import app.renrario.logs.logD

fun Context.hideKeyboard(view: View) {
  // Uses the given view's window token and, unlike Activity.dismissKeyboard, does not check
  // isAcceptingText.
  val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
}

fun Context.showKeyboard(view: View) {
  val inputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
  inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** The app's version name, as the manifest gives it. */
fun Context.appVersionName(): String = packageManager.getPackageInfo(packageName, 0).versionName

/**
 * Fetched from MainApplication on every access, not cached here.
 */
private val appContext: Context
  get() = MainApplication.appContext()

fun Context.launchUrlWithChromeTabs(url: String) {
  logD(LogCategory.UI, "launchUrlWithChromeTabs url : $url")
  val params =
      CustomTabColorSchemeParams.Builder()
          .setToolbarColor(this.getColor(R.color.charcoal_grey))
          .build()
  val customTabsIntent =
      CustomTabsIntent.Builder().setDefaultColorSchemeParams(params).setShowTitle(true).build()
  customTabsIntent.launchUrl(this, Uri.parse(url))
}

/**
 * Always resolves against the application context, whatever context the caller holds.
 */
@ColorInt
fun getColor(@ColorRes resId: Int): Int = ContextCompat.getColor(appContext, resId)

@ColorInt
@JvmName("getColorOfRes")
fun @receiver:ColorRes Int.getColor(): Int = getColor(this)

/**
 * Wraps one color for every state.
 */
fun getColorStateList(@ColorRes colorResId: Int): ColorStateList =
    ColorStateList.valueOf(getColor(colorResId))

/**
 * getDimensionPixelSize rounds to whole pixels and keeps any nonzero size at least 1 px.
 */
fun dimenInPx(@DimenRes resId: Int): Int =
    appContext.resources.getDimensionPixelSize(resId)

fun Context.setCustomFontTypeSpan(
    source: String?,
    startIndex: Int,
    endIndex: Int,
    @FontRes font: Int
): SpannableString =
    SpannableString(source).apply {
      // Only the font's style flags (bold, italic) are applied, not the typeface itself; if the
      // font fails to load, the text is returned unstyled.
      ResourcesCompat.getFont(this@setCustomFontTypeSpan, font)?.style?.let {
        setSpan(StyleSpan(it), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
      }
    }

// Sends the intent without checking first that an email app exists;
// returns false if launching the chooser fails.
fun Context.email(email: String, subject: String = "", text: String = ""): Boolean {
  val emailIntent: Intent =
      Intent(Intent.ACTION_SENDTO).apply {
        // A mailto: URI with ACTION_SENDTO limits handlers to email apps; the address goes in
        // EXTRA_EMAIL as a one-element array.
        data = Uri.parse("mailto:")
        putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        if (subject.isNotEmpty()) {
          putExtra(Intent.EXTRA_SUBJECT, subject)
        }
        if (text.isNotEmpty()) {
          putExtra(Intent.EXTRA_TEXT, text)
        }
      }
  return runCatching { startActivity(Intent.createChooser(emailIntent, "")) }.isSuccess
}

// Opens the dialer without validating the number.
fun Context.phone(phone: String) =
    startActivity(Intent(Intent.ACTION_DIAL).apply { data = Uri.parse("tel:${phone}") })

/**
 * Reads the current configuration, so the answer follows the layout direction at call time.
 */
fun Context.isRtlLayout(): Boolean = resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL
