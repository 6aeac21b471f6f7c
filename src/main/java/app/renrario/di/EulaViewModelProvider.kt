/*
 * Builds an EulaViewModel for the Koin container by resolving its single UserRepository dependency
 * from the module's registry and passing it to the constructor.
 */
package app.renrario.di

import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.EulaViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class EulaViewModelProvider(private val moduleDefinition: ModuleDefinition) :
  Function1<ParameterList, EulaViewModel> {
  /**
   * Each call constructs a new view model, and if the lookup throws, nothing is built.
   */
  public override fun invoke(it: ParameterList): EulaViewModel {
    val userRepository: UserRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", UserRepository::class, null, emptyParameterDefinition()))
    return EulaViewModel(userRepository)
  }
}
