package app.renrario.di

import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.viewmodels.DailyQuestionnaireViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition
import org.threeten.bp.LocalDateTime

/**
 * Builds DailyQuestionnaireViewModel from the caller's optional parameters. Its repositories come
 * from the module's Koin context.
 */
internal class DailyQuestionnaireViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> DailyQuestionnaireViewModel {
    override fun invoke(
        parameterList: ParameterList
    ): DailyQuestionnaireViewModel {
        // Optional parameters, matched by type: a list of sections and a date
        val nullableSections = if (parameterList.values.isEmpty()) null else parameterList.values.firstOrNull { it is List<*> }
        // [sections] gives a null date without searching. [sections, date] gives both, and an
        // empty list gives neither. Otherwise the values are searched for an optional LocalDateTime.
        val nullableDate =
            if (parameterList.values.size != 1 || nullableSections == null) {
                if (parameterList.values.isEmpty()) null else parameterList.values.firstOrNull { it is LocalDateTime }
            } else {
                null
            }
        // The element type is erased, so this cast does not check the list items.
        @Suppress("UNCHECKED_CAST")
        val sections = nullableSections as? List<Int>
        val date = nullableDate as? LocalDateTime
        // This is resolved with DailyQuestionnaireParameters, not with the caller's parameter
        // list.
        val questionnaireRepository: QuestionnaireRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", QuestionnaireRepository::class, null, DailyQuestionnaireParameters)
        )
        val analyticsRepository: MyAnalyticsRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())
        )
        return DailyQuestionnaireViewModel(
            sections,
            date,
            questionnaireRepository,
            analyticsRepository
        )
    }
}
