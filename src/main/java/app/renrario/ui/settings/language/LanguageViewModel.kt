/*
 * Lets the language settings screen read and change the app locale. On creation it seeds the view
 * state from the repository's current locale. A LanguageSelected action is first checked against
 * the supported locales. It then clears the analytics cache, reports a user update event and asks
 * the repository to apply the locale. Only when that call returns true does it post a one-shot
 * success event and update the view state the fragment observes.
 */
package app.renrario.ui.settings.language

import android.content.Context

import androidx.lifecycle.MutableLiveData

import app.renrario.aws.events.AppSyncUpdateUserEvent
import app.renrario.extensions.requireValue
import app.renrario.livedata.SingleLiveEvent
import app.renrario.model.UserLocale
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.UserRepository
import app.renrario.utils.Action
import app.renrario.utils.Event
import app.renrario.utils.Result
import app.renrario.utils.language.LanguageRepository
import app.renrario.viewmodels.AutoDisposableViewModel

import java.util.Locale

class LanguageViewModel(
    private val languageRepository: LanguageRepository,
    private val myAnalyticsRepository: MyAnalyticsRepository,
    private val userRepository: UserRepository,
    private val context: Context,
) : AutoDisposableViewModel() {

    val viewState: MutableLiveData<LanguageViewState> = MutableLiveData(LanguageViewState())

    val events = SingleLiveEvent<Event>()

    init {
        // Replaces the default null locale with the repository's current one, so the first render
        // can mark a row as selected.
        viewState.value = viewState.requireValue().copy(languageRepository.getLocale())
    }

    fun isRtlLanguage() = languageRepository.isRtlLang()

    fun onAction(action: Action) {
        when (action) {
            is LanguageScreenActions.LanguageSelected -> {
                // Unsupported locales fall back to English
                val locale: Locale = if (isLocaleSupported(action.locale)) action.locale else Locale.forLanguageTag("en")

                // Runs before setLocale and whatever setLocale returns, so the cache is cleared
                // even when applying the locale fails.
                resetMyAnalyticsInMemoryCache()

                // On failure nothing is posted and the view state keeps the previous locale, so
                // the list keeps showing the old selection.
                if (setLocale(locale)) {
                    events.postValue(LanguageScreenEvents.LanguageChangedSuccessfully)
                    viewState.value = viewState.requireValue().copy(currentLocale = locale)
                }
            }
        }
    }

    private fun resetMyAnalyticsInMemoryCache() {
        myAnalyticsRepository.emit(Result.Empty())
    }

    private fun setLocale(locale: Locale): Boolean {
        // Missing name or email fields are sent as empty strings.
        val user = userRepository.cachedUser

        // Report the new language to the backend before applying it locally
        AppSyncUpdateUserEvent(
            user.firstName ?: "",
            user.lastName ?: "",
            user.email ?: "",
            "",
            UserLocale.fromLanguage(locale.language).code
        ).reportEvent()

        // This Boolean alone decides whether onAction posts the success event and updates the view
        // state.
        return languageRepository.setLocale(locale)
    }

    fun resetToUnset(): Boolean {
        return languageRepository.setLocale(Locale.forLanguageTag(""))
    }

    val currentLocale: Locale?
        get() = languageRepository.getLocale()

    /**
     * Delegates with the injected context, which the repository receives on every check.
     */
    internal fun isLocaleSupported(locale: Locale): Boolean {
        return languageRepository.isLocaleSupported(locale, context)
    }

    internal val defaultLocaleSupported: Locale get() {
        return languageRepository.getDefaultLocaleSupported()
    }
}
