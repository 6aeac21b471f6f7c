/*
 * Error body fields, all nullable; data stays untyped as Any.
 */
package app.renrario.network.responses

data class ErrorResponse(
    val traceId: String? = null,
    val hostName: String? = null,
    val code: String? = null,
    val data: Any? = null,
    val message: String? = null
)
