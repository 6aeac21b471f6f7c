/*
 * Registers the app's persistence helpers as Koin definitions, so other classes can receive them
 * by injection rather than constructing them. Each preferences class is declared with factory, so
 * every request builds a fresh instance. The Realm helper is declared with single, so one instance
 * is shared by everything that asks for it.
 */
package app.renrario.di

import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.persistence.DailyQuestionnairePreferences
import app.renrario.persistence.FirebaseCloudMessagingPreferences
import app.renrario.persistence.FwOtaUpgradeSharedPreference
import app.renrario.persistence.GierSharedPreferences
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.persistence.LanguageSharedPreferences
import app.renrario.persistence.NotificationSettingsSharedPreferences
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.persistence.QuestionnaireSharedPreferences
import app.renrario.persistence.RefillSharedPreferences
import app.renrario.persistence.RelaxationSharedPreferences
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.persistence.TooltipSharedPreferences
import app.renrario.persistence.TranslationSharedPreferences
import app.renrario.persistence.TreatmentSharedPreferences
import app.renrario.persistence.UserFeaturesSharedPreferences
import app.renrario.persistence.UserInsuranceSharedPreferences
import app.renrario.persistence.UserRemindersSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.persistence.realm.gier.GierRealmHelper
import org.koin.dsl.module.module

/**
 * These definitions can only be resolved after this module has been passed to Koin at startup.
 * Each type is registered once, and Koin rejects a second definition of the same type unless
 * overriding is allowed.
 */
val storageModule = module {
    // Each factory takes no dependencies. Fields set on one injected instance are not seen by
    // another.
    factory { UserSharedPreferences() }
    factory { PeripheralSharedPreferences() }
    factory { TokenSharedPreferences() }
    factory { QuestionnaireSharedPreferences() }
    factory { TreatmentSharedPreferences() }
    factory { FirebaseCloudMessagingPreferences() }
    factory { RelaxationSharedPreferences() }
    factory { LanguageSharedPreferences() }
    factory { AnalyticsSharedPreferences() }
    factory { RefillSharedPreferences() }
    factory { TooltipSharedPreferences() }
    factory { UserFeaturesSharedPreferences() }
    factory { UserInsuranceSharedPreferences() }
    factory { DailyQuestionnairePreferences() }
    factory { IntercomSharedPreferences() }
    factory { NotificationSettingsSharedPreferences() }
    factory { UserRemindersSharedPreferences() }
    factory { TranslationSharedPreferences() }
    factory { GierSharedPreferences() }
    factory { FwOtaUpgradeSharedPreference() }
    // Koin builds this single lazily on first request and keeps it for the container's lifetime.
    // Changing it to factory would give each caller its own helper.
    single { GierRealmHelper() }
}
