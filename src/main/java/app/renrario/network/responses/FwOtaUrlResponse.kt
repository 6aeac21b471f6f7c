package app.renrario.network.responses

data class FwOtaUrlResponse(
    val version: String,
    val downloadUrl: String
) {
    /**
     * A body property, so equals, copy and toString ignore it; defaults to App1.
     */
    var urlResponseAppType: OtaUrlResponseAppType = OtaUrlResponseAppType.App1
}
