/*
 * Drives sign-up through the app's screens, and checks the form validator and the insurance view
 * model directly. The two screen tests launch the app, wait for the login screen, then call
 * fillSignUp. Only the birth date differs between them, and it decides whether the flow reaches
 * e-mail verification or stops at an age dialog. The other two tests use no screen: they build a
 * form or take a view model from Koin and read back validation results or recorded LiveData
 * values.
 */
package app.renrario.account

import app.renrario.R
import app.renrario.activities.MainActivity
import app.renrario.extensions.getString
import app.renrario.model.InsuranceForm
import app.renrario.model.SignUpForm
import app.renrario.utils.validation.SignupFormValidator
import app.renrario.viewmodels.InsuranceViewModel
import app.renrario.views.ProfileDataView
import io.konform.validation.Invalid
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.standalone.get
import org.threeten.bp.LocalDate

/** Jobs B2, B3 and B5: creating an account, its insurance details, and verifying its e-mail address. */
class SignUpTest : AppUnderTest() {

    /**
     * Fills every field with fixed values except the e-mail and birth date, then submits. It must
     * start on the login screen, because its first step taps the no-account action there.
     */
    private fun MainActivity.fillSignUp(email: String, birthDate: LocalDate) {
        click(R.id.tvNoAccountAction)
        waitForScreen(R.id.signUpFragment)
        type(R.id.edFirstName, "Dana")
        type(R.id.edLastName, "Levin")
        type(R.id.edGender, getString(R.string.sign_up_gender_female))
        type(R.id.edCountry, getString(R.string.sign_up_country_usa))
        type(R.id.edPrescription, getString(R.string.prescription_type_acute))
        type(R.id.edEmailAddress, email)
        type(R.id.edPassword, PASSWORD)
        type(R.id.edPhonePrefix, "+1")
        type(R.id.edPhone, "2015550123")
        // What the country menu and the birth-date picker report once a choice is made.
        val listener = findViewById<ProfileDataView>(R.id.viewProfileData).listener!!
        // The country and birth date go through the profile view's listener, not through typing,
        // so the form receives them as a menu pick or picker would report them; the !! above
        // throws if the view has no listener set.
        listener.onCountryChanged(getString(R.string.sign_up_country_usa))
        listener.onBirthdayChanged(birthDate.year, birthDate.monthValue, birthDate.dayOfMonth)
        // Submitting comes last so the form holds every value above when it is checked.
        click(R.id.btnAction)
    }

    @Test
    fun aNewAccountWaitsOnTheVerifyScreenUntilItsLinkIsOpenedThenGoesOnToTheEula() {
        val app = launchApp()
        app.waitForScreen(R.id.loginFragment)

        // A birth date thirty years back is meant to pass the age check that the sixteen-year-old
        // date in aMinorIsRefused trips.
        app.fillSignUp("new@example.com", LocalDate.now().minusYears(30))
        app.waitForScreen(R.id.verifyEmailFragment)
        // The description must contain the address just entered, formatted into the string's
        // placeholder.
        assertEquals(getString(R.string.verify_email_description, "new@example.com"), app.text(R.id.tvDescription))

        // Opening the link mailed to that address is what moves the app on; without it the wait
        // below never ends.
        openMailedLink("new@example.com")
        app.waitForScreen(R.id.emailVerifiedFragment)
        app.click(R.id.btnContinue)
        app.waitForScreen(R.id.eulaFragment)
    }

    @Test
    fun aMinorIsRefused() {
        val app = launchApp()
        app.waitForScreen(R.id.loginFragment)

        app.fillSignUp("young@example.com", LocalDate.now().minusYears(16))

        // Instead of the verify screen, the invalid-age dialog appears.
        waitForDialog(R.string.sign_up_dialog_invalid_age)
        // The app stays on sign-up, and no mail reaches that address.
        assertEquals(R.id.signUpFragment, app.destination())
        assertEquals(0, mailsTo("young@example.com"))
    }

    @Test
    fun theFormNeedsAStrongPasswordAndBothNames() {
        // Only the password and first name are made invalid, so the untouched last name serves as
        // the control.
        val result = SignupFormValidator().validateForm(
            signUpForm("dana@example.com").copy(password = "secret", firstName = "D")
        )

        // A cast rather than a check: a valid result throws here, and the per-field lookups below
        // need an Invalid.
        result as Invalid
        assertEquals(getString(R.string.sign_up_error_invalid_password), result[SignUpForm::password]?.first())
        assertEquals(getString(R.string.sign_up_error_invalid_name), result[SignUpForm::firstName]?.first())
        // No error on the last name shows that errors are reported per field.
        assertTrue(result[SignUpForm::lastName].isNullOrEmpty())
    }

    @Test
    fun insuranceDetailsNeedATypeAndAreThenHandedBack() {
        val model = get<InsuranceViewModel>()
        // Recording starts before any click so no emission is missed.
        val typeErrors = model.invalidInsuranceTypeLiveData.record()
        val done = model.submitSucceededLiveData.record()

        // An empty type text must produce the type error and no success.
        model.doneClicked(InsuranceForm(insuranceTypeText = ""))
        assertEquals(getString(R.string.insurance_error_type), typeErrors.awaitFirst())
        assertTrue(done.isEmpty())

        // With a type and a member ID, the success LiveData emits; awaitFirst waits for it.
        model.doneClicked(InsuranceForm(insuranceTypeText = getString(R.string.insurance_type_medicare), memberID = "M-1"))
        done.awaitFirst()
    }
}
