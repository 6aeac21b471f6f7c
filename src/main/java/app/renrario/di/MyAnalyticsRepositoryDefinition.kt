/*
 * Supplies Koin with a MyAnalyticsRepositoryImpl whose shared preferences, user repository and
 * language repository are all resolved from the module by type; the parameter list passed in is
 * never read.
 */
package app.renrario.di

import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.MyAnalyticsRepositoryImpl
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class MyAnalyticsRepositoryDefinition(private val module: ModuleDefinition): Function1<ParameterList, MyAnalyticsRepository> {

    override fun invoke(it: ParameterList): MyAnalyticsRepository {
        return MyAnalyticsRepositoryImpl( myAnalyticsSharedPreferences =  module.get(), userRepository =  module.get(), languageRepository =  module.get())
    }

}
