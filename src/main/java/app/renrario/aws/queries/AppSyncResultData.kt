/*
 * Holds diary range data, a cache flag and an optional nextToken.
 */
package app.renrario.aws.queries

import app.renrario.model.DiaryRangeData

data class AppSyncResultData(val data: DiaryRangeData, val isFromCache: Boolean, val nextToken: String?)
