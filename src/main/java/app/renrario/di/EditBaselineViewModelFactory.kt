/*
 * Creates an EditBaselineViewModel from two dependencies resolved through the module's Koin
 * instance registry. One is a QuestionnaireRepository requested with the baseline questionnaire
 * type, and the other is an analytics repository requested with no parameters.
 */
package app.renrario.di

import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.viewmodels.EditBaselineViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class EditBaselineViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> EditBaselineViewModel {
    override fun invoke(p1: ParameterList): EditBaselineViewModel {
        // Because EditBaselineParameters is the parameter definition here, the repository's
        // definition receives QuestionnaireType.BASELINE as its parameter. The incoming p1 is not
        // forwarded.
        val questionnaireRepository: QuestionnaireRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", QuestionnaireRepository::class, null, EditBaselineParameters)
        )
        val analyticsRepository: MyAnalyticsRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())
        )
        return EditBaselineViewModel(
            questionnaireRepository,
            analyticsRepository
        )
    }
}
