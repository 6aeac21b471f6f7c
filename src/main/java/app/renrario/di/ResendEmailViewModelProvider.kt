/*
 * Acts as the factory function for ResendEmailViewModel: it fetches a UserRepository from the
 * registry reached through the module definition and wraps it in a new view model.
 */
package app.renrario.di

import app.renrario.repositories.UserRepository
import app.renrario.viewmodels.ResendEmailViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class ResendEmailViewModelProvider(private val moduleDefinition: ModuleDefinition) :
  Function1<ParameterList, ResendEmailViewModel> {
  /**
   * A failed lookup propagates out before the constructor runs, so callers never receive a
   * half-built view model.
   */
  public override fun invoke(it: ParameterList): ResendEmailViewModel {
    val userRepository: UserRepository =
        moduleDefinition.koinContext.instanceRegistry.resolve(
            InstanceRequest("", UserRepository::class, null, emptyParameterDefinition()))
    return ResendEmailViewModel(userRepository)
  }
}
