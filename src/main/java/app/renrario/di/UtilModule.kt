/*
 * Declares a Koin module that binds shared utilities, form validators, reminder services and a
 * media player. Entries declared with single are built once and reused, while factory entries are
 * built anew on each request. The player factory needs a Context from the caller and reads the
 * language repository.
 */
package app.renrario.di

import android.content.Context
import android.content.res.Resources
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector
import androidx.work.WorkManager
import app.renrario.LoginPresenter
import app.renrario.ble.PrerequisitesChecker
import app.renrario.utils.AppStartEventManager
import app.renrario.utils.Dialog
import app.renrario.utils.ProgressDialog
import app.renrario.utils.language.LanguageRepository
import app.renrario.utils.onboarding.OnboardingStateManager
import app.renrario.utils.reminders.KeepAliveTreatmentReminderService
import app.renrario.utils.reminders.TreatmentReminderService
import app.renrario.utils.validation.InsuranceFormValidator
import app.renrario.utils.validation.ProfileUpdateFormValidator
import app.renrario.utils.validation.SignupFormValidator
import app.renrario.utils.validation.WardSignupFormValidator
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

val utilModule = module {
    single<Dialog> { ProgressDialog() }
    // The constructor argument is resolved by type from the Koin graph.
    single<LoginPresenter> { LoginPresenter(get()) }
    factory<PrerequisitesChecker> { PrerequisitesChecker(androidContext()) }
    single<WorkManager> { WorkManager.getInstance(androidContext()) }
    // Callers must supply the Context as an injection parameter, and each request builds a new
    // player.
    factory<ExoPlayer> { (context: Context) ->
        val languageProvider: LanguageRepository = get()
        // Fall back to the system locale when no app language is set
        val locale = languageProvider.getLocale() ?: Resources.getSystem().configuration.locales[0]
        val trackSelector = DefaultTrackSelector(context)
        // buildUponParameters starts from the current defaults, so only the language preferences
        // change; a locale of fr-FR gives "fr" for both audio and subtitles.
        trackSelector.parameters = trackSelector.buildUponParameters()
            .setPreferredAudioLanguage(locale.language)
            .setPreferredTextLanguage(locale.language)
            .build()
        ExoPlayer.Builder(context).setTrackSelector(trackSelector).build()
    }
    single<AppStartEventManager> { AppStartEventManager() }
    // Validators are factories, so each caller gets its own instance.
    factory<SignupFormValidator> { SignupFormValidator() }
    factory<WardSignupFormValidator> { WardSignupFormValidator() }
    factory<ProfileUpdateFormValidator> { ProfileUpdateFormValidator() }
    factory<InsuranceFormValidator> { InsuranceFormValidator() }
    // Reminder services get the application context from androidContext, unlike the player.
    factory<TreatmentReminderService> { TreatmentReminderService(androidContext()) }
    factory<KeepAliveTreatmentReminderService> { KeepAliveTreatmentReminderService(androidContext()) }
    single { OnboardingStateManager() }
}
