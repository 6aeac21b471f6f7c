package app.renrario.di

import app.renrario.model.QuestionnaireType
import app.renrario.viewmodels.BaselineQuestionnaireViewModel
import app.renrario.viewmodels.BleDeviceViewModel
import app.renrario.viewmodels.DeviceViewModel
import app.renrario.viewmodels.NavCoordinatorViewModel
import app.renrario.viewmodels.OnBoardingViewModel
import app.renrario.viewmodels.PrerequisitesViewModel
import app.renrario.viewmodels.RelaxationCodeViewModel
import app.renrario.viewmodels.SessionDialogViewModel
import app.renrario.viewmodels.StudySettingsViewModel
import app.renrario.viewmodels.TermsAndConditionsViewModel
import app.renrario.viewmodels.UserViewModel
import org.koin.core.parameter.ParameterList
import org.koin.dsl.module.module

/*
 * This module defines the ViewModel instances to be used within the application.
 */
val viewModelModule = module {
    // Declared with factory rather than single, so every injection gets a fresh view model and no
    // state is shared between holders of the same type.
    factory { BleDeviceViewModel(get(), get(), get()) }
    factory { DeviceViewModel() }
    factory { PrerequisitesViewModel(get()) }
    factory { SessionDialogViewModel() }
    factory { TermsAndConditionsViewModel(get()) }
    factory { NavCoordinatorViewModel(get()) }
    factory { UserViewModel(get(), get()) }
    factory { RelaxationCodeViewModel(get()) }
    factory { StudySettingsViewModel(get()) }
    // The questionnaire repository is resolved for the baseline questionnaire
    factory { BaselineQuestionnaireViewModel(get { ParameterList(QuestionnaireType.BASELINE) }, get()) }
    // Each get() resolves by its constructor parameter's type; a type not declared in any loaded
    // module fails when the view model is created.
    factory { OnBoardingViewModel(get(), get(), get()) }
}
