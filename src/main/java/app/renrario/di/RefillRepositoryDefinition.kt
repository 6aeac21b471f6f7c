/*
 * Supplies Koin with a RefillRepositoryImpl built from the authenticated service and the refill
 * shared preferences, both resolved by type; the invocation parameters are ignored.
 */
package app.renrario.di

import app.renrario.repositories.RefillRepository
import app.renrario.repositories.RefillRepositoryImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class RefillRepositoryDefinition(private val module: ModuleDefinition): Function1<ParameterList, RefillRepository> {

    override fun invoke(it: ParameterList): RefillRepository {
        return RefillRepositoryImpl(authenticatedService =  module.get(), refillSharedPreferences =  module.get())
    }

}
