/*
 * Constructs a GierViewModel from three registry lookups: the Gier repository, the user features
 * repository and the language repository.
 */
package app.renrario.di

import app.renrario.repositories.GierRepository
import app.renrario.repositories.UserFeaturesRepository
import app.renrario.utils.language.LanguageRepository
import app.renrario.viewmodels.GierViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GierViewModelDefinition(private val thisModule: ModuleDefinition) : (ParameterList) -> GierViewModel {
    /**
     * Each call resolves the three types again through the module's Koin context and passes them
     * in constructor order. Kotlin evaluates arguments left to right, so an exception from one
     * lookup prevents the later lookups and the constructor call.
     */
    override fun invoke(it: ParameterList): GierViewModel =
        GierViewModel(
            thisModule.koinContext.instanceRegistry.resolve<GierRepository>(
                InstanceRequest("", GierRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<UserFeaturesRepository>(
                InstanceRequest("", UserFeaturesRepository::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<LanguageRepository>(
                InstanceRequest("", LanguageRepository::class, null, emptyParameterDefinition())
            )
        )
}
