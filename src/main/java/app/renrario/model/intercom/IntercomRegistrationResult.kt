/*
 * Reports whether registration succeeded; errorCode defaults to null when not given.
 */
package app.renrario.model.intercom

data class IntercomRegistrationResult(val isSuccess: Boolean, val errorCode: Int? = null)
