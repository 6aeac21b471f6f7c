/*
 * Creates a SignUpViewModel from an UnauthenticatedRepository and a SignupFormValidator. Both are
 * resolved with empty parameters through the instance registry of the module's Koin context.
 */
package app.renrario.di

import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.utils.validation.SignupFormValidator
import app.renrario.viewmodels.SignUpViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class SignUpViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> SignUpViewModel {
    /**
     * p1 is ignored. The repository is resolved before the validator, and they reach the
     * constructor in that same order.
     */
    override fun invoke(p1: ParameterList): SignUpViewModel {
        val repository: UnauthenticatedRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", UnauthenticatedRepository::class, null, emptyParameterDefinition())
        )
        val validator: SignupFormValidator = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", SignupFormValidator::class, null, emptyParameterDefinition())
        )
        return SignUpViewModel(
            repository,
            validator
        )
    }
}
