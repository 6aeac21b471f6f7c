/*
 * Builds the UnauthenticatedRepository single as an UnauthenticatedRepositoryImpl. It takes five
 * collaborators from Koin: the unauthenticated API service, the user, token and Intercom
 * preference stores, and the LoginPresenter. Callers depend only on the interface, while this
 * factory picks the implementation.
 */
package app.renrario.di

import app.renrario.LoginPresenter
import app.renrario.network.api.UnauthenticatedService
import app.renrario.persistence.IntercomSharedPreferences
import app.renrario.persistence.TokenSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.UnauthenticatedRepositoryImpl
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

@Suppress("RemoveExplicitTypeArguments", "RemoveExplicitSuperQualifier")
internal class UnauthenticatedRepositoryFactory(private val module: ModuleDefinition) : Function1<ParameterList, UnauthenticatedRepository>{
   /**
    * Arguments are positional, in the constructor order named by the inline comments. Each resolve
    * runs when Koin first creates this single, so all five definitions must be registered by then.
    * If any one is missing, the repository cannot be built.
    */
   override fun invoke(parameters: ParameterList): UnauthenticatedRepository = UnauthenticatedRepositoryImpl(
      /* apiService */module.koinContext.instanceRegistry.resolve<UnauthenticatedService>(InstanceRequest("", UnauthenticatedService::class, null, emptyParameterDefinition())),
      /* userInfoPreferences */module.koinContext.instanceRegistry.resolve<UserSharedPreferences>(InstanceRequest("", UserSharedPreferences::class, null, emptyParameterDefinition())),
      /* tokenInfoPreferences */module.koinContext.instanceRegistry.resolve<TokenSharedPreferences>(InstanceRequest("", TokenSharedPreferences::class, null, emptyParameterDefinition())),
      /* loginPresenter */module.koinContext.instanceRegistry.resolve<LoginPresenter>(InstanceRequest("", LoginPresenter::class, null, emptyParameterDefinition())),
      /* intercomPreferences */module.koinContext.instanceRegistry.resolve<IntercomSharedPreferences>(InstanceRequest("", IntercomSharedPreferences::class, null, emptyParameterDefinition()))
   )
}
