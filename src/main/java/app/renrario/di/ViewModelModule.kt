package app.renrario.di

import app.renrario.fragments.main.settings.account.settings.AccountSettingsViewModel
import app.renrario.fragments.main.settings.preventive.PreventiveTreatmentViewModel
import app.renrario.model.QuestionnaireType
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
import org.koin.core.parameter.ParameterList
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module.module

/*
 * This module defines the ViewModel instances to be used within the application.
 */
/**
 * Koin module for all ViewModel-related dependencies
 */
val viewModelModule = module {
    // Each factory builds a new instance on every lookup, so this module caches nothing and holds
    // no state between lookups. Each get() is resolved from its constructor parameter's type, so
    // every such type must have a definition in a loaded module, or the lookup fails at run time
    // rather than at compile time.
    // Declared with factory rather than single, so every injection gets a fresh view model and no
    // state is shared between holders of the same type.
    factory { BleDeviceViewModel(get(), get(), get()) }
    factory(definition = AssociatedBleDeviceDefinition(this))
    factory(definition = LoginViewModelDefinition(this))
    factory(definition = SignUpViewModelFactory(this))
    factory(definition = ForgotPasswordViewModelFactory(this))
    factory(definition = VerifyEmailViewModelProvider(this))
    factory(definition = ResendEmailViewModelProvider(this))
    factory(definition = EulaViewModelProvider(this))
    // Eight arguments are resolved by type, not by position, so reordering the constructor
    // parameters only matters if two of them share a type.
    factory(definition = MainActivityViewModelProvider(this))
    factory { NavCoordinatorViewModel(get()) }
    factory { SessionDialogViewModel() }
    factory { PrerequisitesViewModel(get()) }
    factory { UserViewModel(get(), get()) }
    factory { DeviceViewModel() }
    // Each get() resolves by its constructor parameter's type; a type not declared in any loaded
    // module fails when the view model is created.
    factory { OnBoardingViewModel(get(), get(), get()) }
    // The questionnaire repository is resolved for the baseline questionnaire
    factory { BaselineQuestionnaireViewModel(get { ParameterList(QuestionnaireType.BASELINE) }, get()) }
    factory { TermsAndConditionsViewModel(get()) }
    factory { StudySettingsViewModel(get()) }
    factory { RelaxationCodeViewModel(get()) }
    factory(definition = NoSessionQuestionnaireDefinition(this))
    factory(definition = PendingQuestionnaireDefinition(this))
    factory(definition = TreatmentDefinition(this))
    factory(definition = LanguageDefinition(this))
    // androidContext() returns the Context registered when Koin was started, and fails at creation
    // time if none was registered.
    factory(definition = DiaryViewModelDefinition(this))
    factory(definition = NotificationListViewModelDefinition(this))
    factory(definition = MyAnalyticsViewModelDefinition(this))
    factory(definition = RefillViewModelDefinition(this))
    factory(definition = ProfileEditViewModelDefinition(this))
    factory(definition = ReviewViewModelDefinition(this))
    factory(definition = WardViewModelDefinition(this))
    factory(definition = WardEulaViewModelDefinition(this))
    factory(definition = InsuranceViewModelDefinition(this))
    factory(definition = GdprViewModelDefinition(this))
    factory(definition = LogsViewModelDefinition(this))
    factory(definition = GierViewModelDefinition(this))
    factory(definition = DailyQuestionnaireViewModelFactory(this))
    factory(definition = EditBaselineViewModelFactory(this))
    factory(definition = EditH2ViewModelFactory(this))
    // The Context is passed as the last argument here, unlike DiaryViewModel, so it must match the
    // constructor's parameter order.
    factory(definition = AccountSettingsViewModelFactory(this))
    factory(definition = PreventiveTreatmentViewModelFactory(this))
    factory(definition = OtaBleDeviceViewModelFactory(this))
}
