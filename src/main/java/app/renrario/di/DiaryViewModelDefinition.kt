/*
 * Builds a DiaryViewModel on demand by looking up each of its seven constructor dependencies in
 * the instance registry of the Koin context behind the module it was given. All the work happens
 * in invoke. Kotlin evaluates the arguments left to right, so the registry is asked for each
 * dependency in the listed order, and every call constructs a new view model.
 */
package app.renrario.di

import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.repositories.DailyQuestionnaireAvailabilityRepository
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.repositories.SpecialCodeRepository
import app.renrario.repositories.UserRepository
import app.renrario.utils.language.LanguageRepository
import app.renrario.viewmodels.DiaryViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

/**
 * Holds the ModuleDefinition only to reach its koinContext at call time, so nothing is resolved
 * when this object is created. The ParameterList passed to invoke is never read, so a caller
 * cannot supply any dependency directly.
 */
internal class DiaryViewModelDefinition(private val thisModule: ModuleDefinition) : Function1<ParameterList, DiaryViewModel> {
	/**
	 * Arguments are positional, so their order must follow the DiaryViewModel constructor.
	 * QuestionnaireRepository alone is resolved with DailyQuestionnaireParameters; the others
	 * get empty parameters. A registered instance of another type fails its cast here.
	 */
	override fun invoke(it: ParameterList): DiaryViewModel = DiaryViewModel(
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", LanguageRepository::class, null, emptyParameterDefinition())) as LanguageRepository,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", DailyQuestionnaireAvailabilityRepository::class, null, emptyParameterDefinition())) as DailyQuestionnaireAvailabilityRepository,
        thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())) as MyAnalyticsRepository,
        thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", AnalyticsSharedPreferences::class, null, emptyParameterDefinition())) as AnalyticsSharedPreferences,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", UserRepository::class, null, emptyParameterDefinition())) as UserRepository,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", SpecialCodeRepository::class, null, emptyParameterDefinition())) as SpecialCodeRepository,
		thisModule.koinContext.instanceRegistry.resolve(InstanceRequest("", QuestionnaireRepository::class, null, DailyQuestionnaireParameters)) as QuestionnaireRepository,
	)
}
