/*
 * Creates a QuestionnaireRepository whose questionnaire type comes from the caller's Koin
 * parameters, while its shared preferences, user repository and API are resolved from the module
 * by type.
 */
package app.renrario.di

import app.renrario.model.QuestionnaireType
import app.renrario.repositories.QuestionnaireRepository
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class QuestionnaireRepositoryDefinition(private val module: ModuleDefinition): Function1<ParameterList, QuestionnaireRepository> {

    override fun invoke(list: ParameterList): QuestionnaireRepository {
        // Destructuring takes the first parameter, so callers must pass a QuestionnaireType first
        // when requesting this repository.
        val (questionnaireType: QuestionnaireType) = list
        return QuestionnaireRepository(questionnaireSharedPreferences = module.get(), userRepository = module.get(), questionnaireType = questionnaireType, api =  module.get())
    }

}
