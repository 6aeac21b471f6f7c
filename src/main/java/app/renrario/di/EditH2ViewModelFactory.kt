/*
 * Creates an EditH2ViewModel from a QuestionnaireRepository and an analytics repository. Both are
 * resolved through the instance registry of the module's Koin context each time invoke runs.
 */
package app.renrario.di

import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.QuestionnaireRepository
import app.renrario.viewmodels.EditH2ViewModel
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class EditH2ViewModelFactory(private val module: ModuleDefinition) :
    (ParameterList) -> EditH2ViewModel {
    override fun invoke(p1: ParameterList): EditH2ViewModel {
        // EditH2Parameters passes QuestionnaireType.H2 to the repository definition. The incoming
        // p1 list is ignored rather than forwarded.
        val questionnaireRepository: QuestionnaireRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", QuestionnaireRepository::class, null, EditH2Parameters)
        )
        val analyticsRepository: MyAnalyticsRepository = module.koinContext.instanceRegistry.resolve(
            InstanceRequest("", MyAnalyticsRepository::class, null, emptyParameterDefinition())
        )
        return EditH2ViewModel(
            questionnaireRepository,
            analyticsRepository
        )
    }
}
