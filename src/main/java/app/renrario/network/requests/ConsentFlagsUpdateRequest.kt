/*
 * Only mandatoryData is required; the other three flags stay null when a caller omits them.
 */
package app.renrario.network.requests

data class ConsentFlagsUpdateRequest(
    val mandatoryData: Boolean,
    val nonMandatoryData: Boolean? = null,
    val exportTo3rdParty: Boolean? = null,
    val processDataToGenerateNotifications: Boolean? = null
)
