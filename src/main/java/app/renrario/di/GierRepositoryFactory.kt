/*
 * Builds a GierRepositoryImpl and returns it as a GierRepository. It resolves five collaborators
 * from the Koin instance registry that the module definition holds: the authenticated and
 * unauthenticated API services, the Gier and treatment shared-preference stores, and the Gier
 * Realm helper. The ParameterList passed to invoke is never read, and no lookup happens until
 * invoke runs.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.network.api.UnauthenticatedService
import app.renrario.persistence.GierSharedPreferences
import app.renrario.persistence.TreatmentSharedPreferences
import app.renrario.persistence.realm.gier.GierRealmHelper
import app.renrario.repositories.GierRepository
import app.renrario.repositories.GierRepositoryImpl

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class GierRepositoryFactory(private val thisModule: ModuleDefinition) : Function1<ParameterList, GierRepository> {
  /**
   * The arguments are positional and must follow the GierRepositoryImpl constructor order. All
   * five requests pass the same name string and an empty parameter definition, so no runtime
   * parameters reach the collaborators.
   */
  override fun invoke(it: ParameterList): GierRepository = GierRepositoryImpl(thisModule.koinContext.instanceRegistry.resolve<AuthenticatedService>(InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<UnauthenticatedService>(InstanceRequest("", UnauthenticatedService::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<GierSharedPreferences>(InstanceRequest("", GierSharedPreferences::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<TreatmentSharedPreferences>(InstanceRequest("", TreatmentSharedPreferences::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<GierRealmHelper>(InstanceRequest("", GierRealmHelper::class, null, emptyParameterDefinition())))
}
