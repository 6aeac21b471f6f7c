/*
 * Supplies a ReviewViewModel built from a user repository and a user features repository, both
 * resolved through the given module's Koin registry.
 */
package app.renrario.di

import app.renrario.repositories.UserFeaturesRepository
import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.ReviewViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Only the module is kept, so each invoke resolves both dependencies afresh.
 */
internal class ReviewViewModelDefinition(private val thisModule: ModuleDefinition) : Function1<ParameterList, ReviewViewModel> {
	/**
	 * Ignores its ParameterList. Both lookups use empty parameters, and the results are cast, in
	 * order, to the constructor's parameter types.
	 */
	override fun invoke(it: ParameterList): ReviewViewModel = ReviewViewModel(
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())) as UserRepository,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", UserFeaturesRepository::class, null, emptyParameterDefinition())) as UserFeaturesRepository,
	)
}
