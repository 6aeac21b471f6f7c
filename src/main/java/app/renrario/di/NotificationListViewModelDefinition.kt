/*
 * Creates a NotificationListViewModel by resolving three dependencies from the registry reached
 * through the given module. The language, preferences and analytics lookups run in the same order
 * as the constructor's parameters.
 */
package app.renrario.di

import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.utils.language.LanguageRepository
import app.renrario.viewmodels.NotificationListViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Keeps only the module, so nothing is looked up until invoke runs.
 */
internal class NotificationListViewModelDefinition(private val thisModule: ModuleDefinition) : Function1<ParameterList, NotificationListViewModel> {
	/**
	 * Ignores its ParameterList and requests each type with empty parameters. An instance of a
	 * different type under one of these requests makes the matching cast fail.
	 */
	override fun invoke(it: ParameterList): NotificationListViewModel = NotificationListViewModel(
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", LanguageRepository::class, null, emptyParameterDefinition())) as LanguageRepository,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", AnalyticsSharedPreferences::class, null, emptyParameterDefinition())) as AnalyticsSharedPreferences,
        thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())) as MyAnalyticsRepository,
	)
}
