/*
 * Defines an exception that carries no message or cause.
 */
package app.renrario.aws.queries

class AppSyncQueryApolloException : Exception()
