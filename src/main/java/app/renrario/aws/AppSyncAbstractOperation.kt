/*
 * Base class for AppSync operations that lazily injects the user repository and the shared AppSync
 * instance from Koin on first access.
 */
package app.renrario.aws

import app.renrario.repositories.UserRepository
import com.apollographql.apollo.api.Operation
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

abstract class AppSyncAbstractOperation<D : Operation.Data, T, V: Operation.Variables> : KoinComponent {

    protected val userRepository: UserRepository by inject()
    val appSync: AppSync by inject()
}
