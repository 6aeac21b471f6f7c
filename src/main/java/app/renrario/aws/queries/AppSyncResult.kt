/*
 * Pairs a parsed query result with whether it came from cache.
 */
package app.renrario.aws.queries

interface AppSyncResult<RESULT> {
    val data: RESULT
    val isFromCache: Boolean
}
