/*
 * Assembles a ProfileEditViewModel from a user repository, a profile update form validator, an
 * authenticated service and user shared preferences. Each one is fetched from the Koin instance
 * registry behind the supplied module every time invoke runs.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.UserRepository
import app.renrario.utils.validation.FormValidatorCommon
import app.renrario.utils.validation.ProfileUpdateFormValidator
import app.renrario.viewmodels.ProfileEditViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * The module reference is the only state, and it is read on every call to reach koinContext.
 */
internal class ProfileEditViewModelDefinition(private val thisModule: ModuleDefinition) : Function1<ParameterList, ProfileEditViewModel> {
	/**
	 * The arguments are positional, so they must follow the ProfileEditViewModel constructor
	 * order. The ParameterList is unused and every lookup gets empty parameters, so each call
	 * yields a new view model built from whatever instances the registry returns.
	 */
	override fun invoke(it: ParameterList): ProfileEditViewModel = ProfileEditViewModel(
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())) as UserRepository,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", ProfileUpdateFormValidator::class, null, emptyParameterDefinition())) as ProfileUpdateFormValidator,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition())) as AuthenticatedService,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", UserSharedPreferences::class, null, emptyParameterDefinition())) as UserSharedPreferences,
	)
}
