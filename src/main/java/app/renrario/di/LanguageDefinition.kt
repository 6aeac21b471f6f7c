/*
 * Builds a LanguageViewModel from three registry lookups plus the Android context, creating a new
 * view model on each invoke.
 */
package app.renrario.di

import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.UserRepository
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.utils.language.LanguageRepository
import org.koin.android.ext.koin.androidContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Definition used by the module to load an instance of LanguageViewModel
 */
internal class LanguageDefinition(private val module: ModuleDefinition) : Function1<ParameterList, LanguageViewModel> {
  /**
   * The parameter list is ignored, and every input comes from the registry.
   */
  override fun invoke(it: ParameterList): LanguageViewModel {
    // module.androidContext() fetches the Context that Koin was started with, so this definition
    // fails if Koin was started without one. The three lookups are cast to the constructor's
    // argument types in order.
    return LanguageViewModel(module.koinContext.instanceRegistry.resolve(InstanceRequest("", LanguageRepository::class, null, emptyParameterDefinition())) as LanguageRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())) as MyAnalyticsRepository, module.koinContext.instanceRegistry.resolve(InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())) as UserRepository, module.androidContext())
  }
}
