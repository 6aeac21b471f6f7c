/*
 * Builds a new DailyQuestionnaireAvailabilityRepository each time it is invoked, ignoring the Koin
 * parameter list because the repository takes no constructor arguments.
 */
package app.renrario.di

import app.renrario.repositories.DailyQuestionnaireAvailabilityRepository

import org.koin.core.parameter.ParameterList

internal object DailyQuestionnaireAvailabilityRepositoryFactory : Function1<ParameterList, DailyQuestionnaireAvailabilityRepository> {
  override fun invoke(it: ParameterList): DailyQuestionnaireAvailabilityRepository = DailyQuestionnaireAvailabilityRepository()
}
