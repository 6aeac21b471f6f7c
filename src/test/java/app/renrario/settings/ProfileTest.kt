/*
 * Covers the profile screen and the profile edit view model against a signed-in app. One test
 * binds the profile fragment's view and reads the name, email and country given at sign-up.
 * Another submits a changed first name, refreshes the user, and checks both the cached user and a
 * freshly opened profile. The last submits an empty first name and expects an error with no save.
 */
package app.renrario.settings

import app.renrario.R
import app.renrario.databinding.FragmentProfileBinding
import app.renrario.model.ProfileUpdateForm
import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.ProfileEditViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.threeten.bp.LocalDate

/** K1 and K2: the profile shows the signed-in user; an edit is stored on the server and comes back. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest : KoinComponent {
    private val app = SignedInApp()

    @After
    fun tearDown() = app.close()

    @Test
    fun profileShowsTheSignedInUser() {
        val view = FragmentProfileBinding.bind(app.open(R.id.profileFragment).requireView())
        assertEquals("Ann Lee", view.tvFullName.text.toString())
        assertEquals("ann@example.com", view.tvEmail.text.toString())
        assertEquals("United States", view.tvCountry.text.toString())
    }

    @Test
    fun editedNameIsStoredOnTheServerAndShown() {
        val viewModel = get<ProfileEditViewModel>()
        var saved = false
        // The test has no lifecycle owner, so observeForever is what lets the LiveData deliver
        // here; any emission at all counts as a save.
        viewModel.submitSucceededLiveData.observeForever { saved = true }
        viewModel.submitClicked(ProfileUpdateForm("Anna", "Lee", "FEMALE", "ann@example.com", LocalDate.of(1990, 1, 1), null))
        app.awaitUntil { saved }

        var refreshed = false
        // refreshed takes the success flag, so a failed refresh does not end the wait.
        viewModel.refreshUser { success, _ -> refreshed = success }
        app.awaitUntil { refreshed }
        assertEquals("Anna", get<UserRepository>().cachedUser.firstName)
        val view = FragmentProfileBinding.bind(app.open(R.id.profileFragment).requireView())
        assertEquals("Anna Lee", view.tvFullName.text.toString())
    }

    @Test
    fun emptyFirstNameIsRefusedBeforeAnyCall() {
        val viewModel = get<ProfileEditViewModel>()
        var error: String? = null
        var saved = false
        viewModel.invalidFirstNameLiveData.observeForever { error = it }
        viewModel.submitSucceededLiveData.observeForever { saved = true }
        viewModel.submitClicked(ProfileUpdateForm("", "Lee", "FEMALE", "ann@example.com", LocalDate.of(1990, 1, 1), null))
        app.awaitUntil { error != null }
        assertNotNull(error)
        assertEquals(false, saved)
        // The cached user still holds the sign-up first name, showing the refused form changed
        // nothing locally either.
        assertEquals("Ann", get<UserRepository>().cachedUser.firstName)
    }
}
