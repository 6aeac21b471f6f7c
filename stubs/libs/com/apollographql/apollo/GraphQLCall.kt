// Stand-in for the AWS AppSync Android runtime's Apollo part (com.amazonaws:aws-android-sdk-appsync),
// which no registry here serves: a call that runs one GraphQL operation and reports its outcome.
package com.apollographql.apollo

import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException

interface GraphQLCall<T> {

    /** Runs the operation off the calling thread; the callback is invoked on a background thread. */
    fun enqueue(callback: Callback<T>)

    abstract class Callback<T> {
        abstract fun onResponse(response: Response<T>)

        abstract fun onFailure(e: ApolloException)
    }
}
