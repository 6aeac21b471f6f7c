/*
 * Carries a query result of any type together with a flag saying whether it came from cache.
 */
package app.renrario.aws.queries

data class AppSyncResultImpl<RESULT>(
        override val data: RESULT,
        override val isFromCache: Boolean
) : AppSyncResult<RESULT>
