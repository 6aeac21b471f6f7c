/*
 * Constructs a MyAnalyticsViewModel from four dependencies taken from the instance registry of the
 * supplied module's Koin context. They are resolved afresh on each invoke rather than when this
 * object is built.
 */
package app.renrario.di

import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.UserRepository
import app.renrario.utils.language.LanguageRepository
import app.renrario.viewmodels.MyAnalyticsViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * As a Function1 from ParameterList to the view model, an instance can stand wherever such a
 * definition function is expected. It keeps only the module reference.
 */
internal class MyAnalyticsViewModelDefinition(
    private val thisModule: ModuleDefinition
) : Function1<ParameterList, MyAnalyticsViewModel> {

    /**
     * All four requests pass empty parameters, and the incoming ParameterList is never read. The
     * arguments are positional, so their order must match the MyAnalyticsViewModel constructor.
     * Each result is cast, so an instance of another type registered here makes that cast fail.
     */
    override fun invoke(it: ParameterList): MyAnalyticsViewModel =
        MyAnalyticsViewModel(
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", LanguageRepository::class, null, emptyParameterDefinition())
            ) as LanguageRepository,
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())
            ) as UserRepository,
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())
            ) as MyAnalyticsRepository,
            thisModule.koinContext.instanceRegistry.resolve(
                InstanceRequest(
                    "",
                    AnalyticsSharedPreferences::class,
                    null,
                    emptyParameterDefinition()
                )
            ) as AnalyticsSharedPreferences,
        )
}
