package app.renrario.di

import app.renrario.fragments.main.settings.account.settings.AccountSettingsViewModel
import app.renrario.fragments.main.settings.preventive.PreventiveTreatmentViewModel
import app.renrario.ui.refill.RefillViewModel
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import app.renrario.viewmodels.BaselineQuestionnaireViewModel
import app.renrario.viewmodels.BleDeviceViewModel
import app.renrario.viewmodels.DailyQuestionnaireViewModel
import app.renrario.viewmodels.DeviceViewModel
import app.renrario.viewmodels.DiaryViewModel
import app.renrario.viewmodels.EditBaselineViewModel
import app.renrario.viewmodels.EditH2ViewModel
import app.renrario.viewmodels.EulaViewModel
import app.renrario.viewmodels.ForgotPasswordViewModel
import app.renrario.viewmodels.GdprViewModel
import app.renrario.viewmodels.GierViewModel
import app.renrario.viewmodels.InsuranceViewModel
import app.renrario.viewmodels.LoginViewModel
import app.renrario.viewmodels.LogsViewModel
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.MyAnalyticsViewModel
import app.renrario.viewmodels.NavCoordinatorViewModel
import app.renrario.viewmodels.NoSessionQuestionnaireViewModel
import app.renrario.viewmodels.NotificationListViewModel
import app.renrario.viewmodels.OnBoardingViewModel
import app.renrario.viewmodels.OtaBleDeviceViewModel
import app.renrario.viewmodels.PendingQuestionnaireViewModel
import app.renrario.viewmodels.PrerequisitesViewModel
import app.renrario.viewmodels.ProfileEditViewModel
import app.renrario.viewmodels.RelaxationCodeViewModel
import app.renrario.viewmodels.ResendEmailViewModel
import app.renrario.viewmodels.ReviewViewModel
import app.renrario.viewmodels.SessionDialogViewModel
import app.renrario.viewmodels.SignUpViewModel
import app.renrario.viewmodels.StudySettingsViewModel
import app.renrario.viewmodels.TermsAndConditionsViewModel
import app.renrario.viewmodels.TreatmentViewModel
import app.renrario.viewmodels.UserViewModel
import app.renrario.viewmodels.VerifyEmailViewModel
import app.renrario.viewmodels.WardEulaViewModel
import app.renrario.viewmodels.WardViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

/**
 * Koin module for all ViewModel-related dependencies
 */
internal val viewModelModule = module {
    // Each factory builds a new instance on every lookup, so this module caches nothing and holds
    // no state between lookups. Each get() is resolved from its constructor parameter's type, so
    // every such type must have a definition in a loaded module, or the lookup fails at run time
    // rather than at compile time.
    factory { BleDeviceViewModel(get()) }
    factory { AssociatedBleDeviceViewModel(get()) }
    factory { LoginViewModel(get(), get(), get(), get()) }
    factory { SignUpViewModel(get(), get()) }
    factory { ForgotPasswordViewModel(get()) }
    factory { VerifyEmailViewModel(get(), get()) }
    factory { ResendEmailViewModel(get()) }
    factory { EulaViewModel(get()) }
    // Eight arguments are resolved by type, not by position, so reordering the constructor
    // parameters only matters if two of them share a type.
    factory { MainActivityViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { NavCoordinatorViewModel(get(), get()) }
    factory { SessionDialogViewModel() }
    factory { PrerequisitesViewModel(get(), get(), get(), get(), get(), get(), get(), get()) }
    factory { UserViewModel(get(), get()) }
    factory { DeviceViewModel() }
    factory { OnBoardingViewModel(get()) }
    factory { BaselineQuestionnaireViewModel(get()) }
    factory { TermsAndConditionsViewModel(get(), get(), get(), get()) }
    factory { StudySettingsViewModel(get(), get(), get(), get()) }
    factory { RelaxationCodeViewModel(get(), get(), get()) }
    factory { NoSessionQuestionnaireViewModel(get()) }
    factory { PendingQuestionnaireViewModel(get()) }
    factory { TreatmentViewModel(get(), get(), get(), get(), get(), get()) }
    factory { LanguageViewModel(get()) }
    // androidContext() returns the Context registered when Koin was started, and fails at creation
    // time if none was registered.
    factory { DiaryViewModel(androidContext(), get(), get()) }
    factory { NotificationListViewModel(get()) }
    factory { MyAnalyticsViewModel(get()) }
    factory { RefillViewModel(get(), get(), get(), get()) }
    factory { ProfileEditViewModel(get()) }
    factory { ReviewViewModel(get(), get()) }
    factory { WardViewModel(get(), get(), get(), get(), get(), get()) }
    factory { WardEulaViewModel(get()) }
    factory { InsuranceViewModel(get()) }
    factory { GdprViewModel(get(), get(), get()) }
    factory { LogsViewModel(get(), get()) }
    factory { GierViewModel(get()) }
    factory { DailyQuestionnaireViewModel(get()) }
    factory { EditBaselineViewModel(get(), get(), get()) }
    factory { EditH2ViewModel(get(), get(), get()) }
    // The Context is passed as the last argument here, unlike DiaryViewModel, so it must match the
    // constructor's parameter order.
    factory { AccountSettingsViewModel(get(), get(), get(), get(), get(), androidContext()) }
    factory { PreventiveTreatmentViewModel(get(), get(), get(), get()) }
    factory { OtaBleDeviceViewModel(get()) }
}
