/*
 * Builds a LanguageRepository from the Android application and a LanguageLocaleStore. Both of
 * those draw on LanguageSharedPreferences, which is resolved from the module's Koin registry.
 */
package app.renrario.di

import app.renrario.persistence.LanguageSharedPreferences
import app.renrario.utils.language.LanguageLocaleStore
import app.renrario.utils.language.LanguageRepository

import org.koin.android.ext.koin.androidApplication
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class LanguageRepositoryFactory(private val thisModule: ModuleDefinition) : Function1<ParameterList, LanguageRepository> {
  /**
   * LanguageSharedPreferences is resolved twice, once to build the LanguageLocaleStore and once as
   * the repository's third argument. Each lookup returns whatever instance the registry gives for
   * that type.
   */
  override fun invoke(it: ParameterList): LanguageRepository = LanguageRepository(thisModule.androidApplication(), LanguageLocaleStore(thisModule.koinContext.instanceRegistry.resolve<LanguageSharedPreferences>(InstanceRequest("", LanguageSharedPreferences::class, null, emptyParameterDefinition()))), thisModule.koinContext.instanceRegistry.resolve<LanguageSharedPreferences>(InstanceRequest("", LanguageSharedPreferences::class, null, emptyParameterDefinition())))
}
