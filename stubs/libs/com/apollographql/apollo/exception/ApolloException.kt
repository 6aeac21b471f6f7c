// Stand-in for the AWS AppSync Android runtime's Apollo part (com.amazonaws:aws-android-sdk-appsync),
// which no registry here serves: the failures a GraphQLCall reports to Callback.onFailure.
package com.apollographql.apollo.exception

/** A failed operation; used as is when the server answers with GraphQL errors and no data. */
open class ApolloException(message: String?, cause: Throwable? = null) : Exception(message, cause)

/** The server answered with a non-2xx HTTP status. */
class ApolloHttpException(val code: Int, message: String) : ApolloException("HTTP $code $message")

/** The request could not be sent or its reply could not be read. */
class ApolloNetworkException(message: String, cause: Throwable?) : ApolloException(message, cause)

/** The reply was not JSON, or did not fit the operation's data. */
class ApolloParseException(message: String, cause: Throwable?) : ApolloException(message, cause)
