/*
 * Supplies the TreatmentRepository single. It is built from a TreatmentSharedPreferences that Koin
 * resolves when the repository is first created.
 */
package app.renrario.di

import app.renrario.persistence.TreatmentSharedPreferences
import app.renrario.repositories.TreatmentRepository
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

@Suppress("RemoveExplicitTypeArguments", "RemoveExplicitSuperQualifier")
internal class TreatmentRepositoryFactory(private val module: ModuleDefinition) : Function1<ParameterList, TreatmentRepository>{
   /**
    * This lookup runs when Koin first builds the single, so a TreatmentSharedPreferences
    * definition must already be loaded at that point.
    */
   override fun invoke(parameters: ParameterList): TreatmentRepository = TreatmentRepository(
      /* treatmentInfoPreferences */module.koinContext.instanceRegistry.resolve<TreatmentSharedPreferences>(InstanceRequest("", TreatmentSharedPreferences::class, null, emptyParameterDefinition()))
   )
}
