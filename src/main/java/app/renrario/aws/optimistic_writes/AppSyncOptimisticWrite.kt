/*
 * Base for operations that patch the local AppSync cache from a mutation's variables; subclasses
 * implement optimisticWrite.
 */
package app.renrario.aws.optimistic_writes

import app.renrario.aws.AppSyncAbstractOperation

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation

abstract class AppSyncOptimisticWrite<D : Operation.Data, T, V : Operation.Variables> (protected val mutation: Mutation<D, T, V>) :
    AppSyncAbstractOperation<D, T, V>() {

    abstract fun optimisticWrite()
}
