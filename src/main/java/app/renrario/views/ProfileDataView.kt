/*
 * Inflates a profile form and, once inflation finishes, wires up its fields. The name fields
 * filter what is typed. The birth date, gender, country, prescription and phone prefix fields open
 * a date picker, popup menus or a country-code dialog in place of typing. Each touch handler hides
 * the keyboard and acts only on ACTION_UP. A menu pick writes the chosen title into its field and
 * moves focus onward (gender, then country, then prescription, then email), so the form advances
 * in that order. Birth date and country choices go to an optional listener, and public methods let
 * a host open the gender menu, set the phone prefix from a country name, or clear it.
 */
package app.renrario.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.renrario.R
import app.renrario.databinding.ViewProfileDataBinding
import app.renrario.extensions.getString
import app.renrario.extensions.hideKeyboard
import app.renrario.extensions.showKeyboard
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.utils.CountryModel
import app.renrario.utils.createDatePicker
import app.renrario.utils.showMenu
import org.koin.standalone.KoinComponent
import java.util.Locale

class ProfileDataView(context: Context,
                      attrs: AttributeSet? = null):
        ConstraintLayout(context, attrs),
        KoinComponent {

    companion object {
        /**
         * Membership is tested with String.contains on a single Char, so the repeated spaces and
         * the grouping carry no meaning; any character in this string is accepted.
         */
        const val allowedInputCharacters =
            "abcdefghijklmnopqrstuvwxyz ABCDEFGHIJKLMNOPQRSTUVWXYZ \u00f1\u00d1 \u00e1\u00e9\u00ed\u00f3\u00fa\u00fd\u00c1\u00c9\u00cd\u00d3\u00da\u00dd 0123456789 \u05d0\u05d1\u05d2\u05d3\u05d4\u05d5\u05d6\u05d7\u05d8\u05d9\u05db\u05da\u05dc\u05de\u05dd\u05e0\u05df\u05e1\u05e2\u05e4\u05e3\u05e6\u05e5\u05e7\u05e8\u05e9\u05ea"

        // Drops the last typed character when it is not an allowed one
        val nameTextValidator = object: TextWatcher {
            // Only the final character is checked. Deleting it edits the Editable again and
            // re-enters this watcher, so trailing rejects are peeled off one by one: pasting
            // "ab##" ends as "ab".
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                val length = text.length
                if (text.isNotEmpty()) {
                    if (!allowedInputCharacters.contains(text.last()) && s != null) {
                        s.delete(length - 1, length)
                    }
                }
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int,
                                           after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
    }

    /**
     * Inflated with attachToParent true, so the layout's children become children of this
     * ConstraintLayout.
     */
    internal val binding: ViewProfileDataBinding =
        ViewProfileDataBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Stays null until a host assigns it; every callback uses a safe call and is skipped while it
     * is null.
     */
    var listener: ProfileDataViewListener? = null

    /**
     * Android calls this only after inflation from XML, so a view built in code gets none of this
     * field wiring. One shared watcher instance serves both name fields because it keeps no state.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        initTextInputLayoutsTypeface()
        initBirthDateTextField()
        initGenderField()
        initCountryField()
        initPrescriptionField()
        initPhonePrefixField()
        binding.edFirstName.addTextChangedListener(nameTextValidator)
        binding.edLastName.addTextChangedListener(nameTextValidator)
    }

    private fun initTextInputLayoutsTypeface() {
        with (binding) {
            tilFirstName.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            tilLastName.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            tilBirthDate.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            tilGender.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            tilCountry.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            tilEmailAddress.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            tilPassword.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            ccp.setTypeFace(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            tilPhone.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            tilPhonePrefix.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
            tilPrescription.setTypeface(
                ResourcesCompat.getFont(context, R.font.nunitosans_regular))
        }
    }

    private fun initBirthDateTextField() {
        val profileView = this
        with (binding) {
            // DatePicker months are zero-based. For year 2000, month 0, day 5, the field shows
            // "1.5.2000" (or "5.1.2000" under "iw"), and the listener receives (2000, 1, 5).
            val datePickerDialog = createDatePicker(context, R.style.DateDialog) {
                view, year, month, dayOfMonth ->
                binding.edBirthDate.setText(getLocalizedDate(year, month, dayOfMonth))
                listener?.onBirthdayChanged(year, month + 1, dayOfMonth)

            }
            (datePickerDialog.datePicker.touchables[0]).performClick()
            // Consuming only ACTION_UP lets down and move events reach the EditText normally,
            // while the release opens the dialog instead of placing a cursor.
            edBirthDate.setOnTouchListener { view, motionEvent ->
                context.hideKeyboard(profileView)
                if (MotionEvent.ACTION_UP == motionEvent.action) {
                    datePickerDialog.show()
                    true
                } else {
                    false
                }
            }
            // Covers focus that arrives without a touch, such as moving from the previous field,
            // so the dialog still opens.
            edBirthDate.setOnFocusChangeListener { view, hasFocus ->
                if (hasFocus) {
                    context.hideKeyboard(profileView)
                    datePickerDialog.show()
                }
            }
        }
    }

    private fun initGenderField() {
        val profileView = this
        with (binding) {
            // The handler consumes the release, so it requests focus itself before opening the
            // menu.
            edGender.setOnTouchListener { view, motionEvent ->
                context.hideKeyboard(profileView)
                if (MotionEvent.ACTION_UP == motionEvent.action) {
                    view.requestFocus()
                    showGenderMenu(view)
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * Adds one to the zero-based month. "iw" is the language code Java's Locale reports for
     * Hebrew, which gets day-first order; every other locale gets month-first.
     */
    private fun getLocalizedDate(year: Int, month: Int, dayOfMonth: Int): String {
        logD(LogCategory.UI, "language = ${Locale.getDefault().language}")
        return if (Locale.getDefault().language == "iw") {
            "$dayOfMonth.${month + 1}.$year"
        } else {
            "${month + 1}.$dayOfMonth.$year"
        }
    }

    private fun initCountryField() {
        val profileView = this
        with (binding) {
            edCountry.setOnTouchListener { view, motionEvent ->
                context.hideKeyboard(profileView)
                if (MotionEvent.ACTION_UP == motionEvent.action) {
                    view.requestFocus()
                    showCountryMenu(view)
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun initPrescriptionField() {
        val profileView = this
        with (binding) {
            edPrescription.setOnTouchListener { view, motionEvent ->
                context.hideKeyboard(profileView)
                if (MotionEvent.ACTION_UP == motionEvent.action) {
                    view.requestFocus()
                    showPrescriptionMenu(view)
                    true
                } else {
                    false
                }
            }
        }
    }

    private fun initPhonePrefixField() {
        val profileView = this
        with (binding) {
            // Selection results, including picks from the dialog opened below, flow back here; a
            // country code of "44" becomes "+44" in the prefix field.
            ccp.setOnCountryChangeListener {
                edPhonePrefix.setText("+${ccp.selectedCountryCode}")
            }
            edPhonePrefix.setOnTouchListener { view, motionEvent ->
                context.hideKeyboard(profileView)
                if (MotionEvent.ACTION_UP == motionEvent.action) {
                    view.requestFocus()
                    // The prefix field is never filled by typing; it changes only through the
                    // picker's change listener.
                    binding.ccp.launchCountrySelectionDialog()
                    true
                } else {
                    false
                }
            }
        }
    }

    /**
     * The titles map pairs each menu item id with a localized string and is handed to showMenu
     * along with a pick callback and a cancel callback. Both callbacks move focus to the country
     * field.
     */
    private fun showGenderMenu(view: View) {
        val titles = mapOf(
            R.id.male to getString(R.string.sign_up_gender_male),
            R.id.female to getString(R.string.sign_up_gender_female),
            R.id.unknown to getString(R.string.sign_up_gender_unknown)
        )
        with (binding) {
            showMenu(context, view, R.menu.menu_gender, { item ->
                edGender.setText(item.title)
                edCountry.requestFocus()
                true
            }, { menu ->
                // Cancel callback:
                edCountry.requestFocus()
            }, titles)
        }
    }

    /**
     * Same pattern as the gender menu. A pick also reports the title to the listener; either
     * outcome moves focus to the prescription field.
     */
    private fun showCountryMenu(view: View) {
        val titles = mapOf(
            R.id.usa to getString(R.string.sign_up_country_usa),
            R.id.israel to getString(R.string.sign_up_country_isr),
            R.id.india to getString(R.string.sign_up_country_india),
            R.id.germany to getString(R.string.sign_up_country_germany),
            R.id.spain to getString(R.string.sign_up_country_spain)
        )
        with (binding) {
            showMenu(context, view, R.menu.menu_country, { item ->
                edCountry.setText(item.title)
                // The listener receives the displayed, localized title, not an id.
                listener?.onCountryChanged(item.title as String)
                edPrescription.requestFocus()
                context.showKeyboard(edEmailAddress)
                true
            }, { menu ->
                // Cancel callback:
                edPrescription.requestFocus()
            }, titles)
        }
    }


    /**
     * Last menu in the chain; both a pick and a cancel hand focus to the email field.
     */
    private fun showPrescriptionMenu(view: View) {
        val titles = mapOf(
            R.id.acute to getString(R.string.prescription_type_acute),
            R.id.prevention to getString(R.string.prescription_type_prevention),
            R.id.dualUse to getString(R.string.prescription_type_dual_use),
            R.id.notRelevant to getString(R.string.prescription_not_relevant)
        )
        with (binding) {
            showMenu(context, view, R.menu.menu_prescription, { item ->
                edPrescription.setText(item.title)
                edEmailAddress.requestFocus()
                true
            }, { menu ->
                // Cancel callback:
                edEmailAddress.requestFocus()
            }, titles)
        }
    }

    /**
     * Acts only when the gender text is null or empty, so an existing choice is never reopened.
     */
    fun focusGenderField() {
        with (binding) {
            val genderInput = edGender.text
            if (null == genderInput || genderInput.isEmpty()) {
                edGender.requestFocus()
                showGenderMenu(edGender)
            }
        }
    }

    /**
     * Maps the name to a name code through CountryModel and selects that country in the phone-code
     * picker.
     */
    fun setPhonePrefixByCountryCode(countryName: String) {
        val countryCode = CountryModel.codeFromCountry(countryName)
        binding.ccp.setCountryForNameCode(countryCode)
    }

    /**
     * Does nothing when the prefix is null or empty; otherwise it returns the picker to its
     * default country and blanks the prefix text.
     */
    fun resetPhonePrefixCountryCode() {
        binding.edPhonePrefix.text?.let { input ->
            if (input.isNotEmpty()) {
                binding.ccp.resetToDefaultCountry()
                binding.edPhonePrefix.setText("")
            }
        }
    }
}
