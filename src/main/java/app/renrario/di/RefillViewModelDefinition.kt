/*
 * Produces a RefillViewModel from a refill repository, a user repository and a language
 * repository, looked up on each call in the registry of the given module's Koin context.
 */
package app.renrario.di

import app.renrario.repositories.RefillRepository
import app.renrario.repositories.UserRepository
import app.renrario.ui.refill.RefillViewModel
import app.renrario.utils.language.LanguageRepository
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Stores the module so that resolution waits until invoke.
 */
internal class RefillViewModelDefinition(private val thisModule: ModuleDefinition) : Function1<ParameterList, RefillViewModel> {
	/**
	 * The positional arguments follow the RefillViewModel constructor order. The ParameterList is
	 * ignored, and a mismatched registered type fails at its cast.
	 */
	override fun invoke(it: ParameterList): RefillViewModel = RefillViewModel(
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", RefillRepository::class, null, emptyParameterDefinition())) as RefillRepository,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())) as UserRepository,
        thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", LanguageRepository::class, null, emptyParameterDefinition())) as LanguageRepository,
	)
}
