/*
 * Produces an InsuranceViewModel from three registry lookups: the insurance form validator, the
 * authenticated service and the user insurance shared preferences. All three are resolved through
 * the Koin context of the module passed to the constructor.
 */
package app.renrario.di

import app.renrario.network.api.AuthenticatedService
import app.renrario.persistence.UserInsuranceSharedPreferences
import app.renrario.utils.validation.FormValidatorCommon
import app.renrario.utils.validation.InsuranceFormValidator
import app.renrario.viewmodels.InsuranceViewModel

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class InsuranceViewModelDefinition(private val thisModule: ModuleDefinition) : (ParameterList) -> InsuranceViewModel {
    /**
     * A new view model is constructed on every invocation, and the lookups are repeated each time.
     * Whether the dependencies are shared between view models is therefore decided by how the
     * registry defines them, not here.
     */
    override fun invoke(it: ParameterList): InsuranceViewModel =
        InsuranceViewModel(
            // Registered as InsuranceFormValidator, handed over as its common validator type
            thisModule.koinContext.instanceRegistry.resolve<InsuranceFormValidator>(
                InstanceRequest("", InsuranceFormValidator::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<AuthenticatedService>(
                InstanceRequest("", AuthenticatedService::class, null, emptyParameterDefinition())
            ),
            thisModule.koinContext.instanceRegistry.resolve<UserInsuranceSharedPreferences>(
                InstanceRequest("", UserInsuranceSharedPreferences::class, null, emptyParameterDefinition())
            )
        )
}
