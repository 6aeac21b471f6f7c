/*
 * Exercises the study settings view model against a signed-in server session. A ten-character code
 * is sent, and the view model must report REGISTERED while the server's user properties carry the
 * code in dashed form. Entering the study screen then sets the stored PMS flag; leaving the study
 * empties the properties, and entering again clears the flag. A six-character code must be refused
 * with the validation message, no valid-form value, and nothing sent.
 */
package app.renrario.settings

import android.app.Application
import app.renrario.R
import app.renrario.SignedInServer
import app.renrario.model.StudySettingsForm
import app.renrario.model.StudySettingsUserState
import app.renrario.persistence.UserSharedPreferences
import app.renrario.viewmodels.StudySettingsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** K16: joining a clinical study registers the user on the server; leaving it removes the registration. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class StudyJobTest : KoinComponent {
    private val session = SignedInServer()

    @After
    fun close() = session.close()

    @Test
    fun joinAndLeaveAStudy() {
        val study = get<StudySettingsViewModel>()
        study.notifySendStudyIdClicked(StudySettingsForm("ABCDEF1234"))
        session.awaitUntil { study.sendStudyIdSucceededLiveData.value != null }
        assertEquals(StudySettingsUserState.REGISTERED, study.sendStudyIdSucceededLiveData.value)
        // The code went in as ABCDEF1234 and is expected back as ABC-DEF-1234, so the server
        // record is searched in the dashed form.
        assertTrue(session.rest("edc/v1/registration/userProperties").contains("ABC-DEF-1234"))

        study.notifyEnteredStudyScreen()
        // UserSharedPreferences is constructed on every poll, so each check reads what has been
        // stored by then.
        session.awaitUntil { UserSharedPreferences().userIsPms }

        study.notifyLeaveStudyClicked()
        session.awaitUntil { study.unregisterStudySucceededLiveData.value != null }
        assertEquals("", session.rest("edc/v1/registration/userProperties"))
        study.notifyEnteredStudyScreen()
        // The flag is only re-read after notifyEnteredStudyScreen runs again, so the test relies
        // on that call to refresh it after leaving.
        session.awaitUntil { !UserSharedPreferences().userIsPms }
    }

    @Test
    fun tooShortStudyCodeIsRefused() {
        val study = get<StudySettingsViewModel>()
        study.notifySendStudyIdClicked(StudySettingsForm("ABCDEF"))
        session.awaitUntil { study.invalidStudySettingsIdLiveData.value != null }
        assertEquals(session.context.getString(R.string.study_settings_error_code_validation), study.invalidStudySettingsIdLiveData.value)
        assertNull(study.validFormLiveData.value)
        assertFalse(session.rest("edc/v1/registration/userProperties").contains("ABC"))
    }
}
