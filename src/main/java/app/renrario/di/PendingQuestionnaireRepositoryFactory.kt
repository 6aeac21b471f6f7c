/*
 * Supplies Koin with a PendingQuestionnaireRepository. On each invoke it resolves the WorkManager
 * from the owning module's context registry and passes it straight to the repository constructor,
 * so every call yields a new repository and a wrong registry type fails at the cast.
 */
package app.renrario.di

import androidx.work.WorkManager

import app.renrario.repositories.PendingQuestionnaireRepository

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class PendingQuestionnaireRepositoryFactory(
    private val thisModule: ModuleDefinition,
) : (ParameterList) -> PendingQuestionnaireRepository {
    override fun invoke(it: ParameterList): PendingQuestionnaireRepository {
        return PendingQuestionnaireRepository(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", WorkManager::class, null, emptyParameterDefinition()),
            ) as WorkManager,
        )
    }
}
