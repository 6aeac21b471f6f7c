/*
 * Creates a UserFeaturesRepository backed by the UserFeaturesSharedPreferences that the module's
 * Koin registry resolves. The invoke parameters are ignored, and each call constructs a new
 * repository that wraps that store.
 */
package app.renrario.di

import app.renrario.persistence.UserFeaturesSharedPreferences
import app.renrario.repositories.UserFeaturesRepository

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class UserFeaturesRepositoryFactory(private val thisModule: ModuleDefinition) : Function1<ParameterList, UserFeaturesRepository> {
  override fun invoke(it: ParameterList): UserFeaturesRepository = UserFeaturesRepository(thisModule.koinContext.instanceRegistry.resolve<UserFeaturesSharedPreferences>(InstanceRequest("", UserFeaturesSharedPreferences::class, null, emptyParameterDefinition())))
}
