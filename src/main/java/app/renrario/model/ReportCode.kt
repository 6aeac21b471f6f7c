package app.renrario.model

/**
 * The code of a device report (hex on the REPORT characteristic). Codes not listed give NO_VALUE.
 */
enum class ReportCode(val value: Int) {
    NO_VALUE(0),
    ERROR(1),
    DEVICE_DISCONNECTED_FROM_BODY(0x0301),
    DEVICE_RECONNECTED_TO_BODY(0x0302),
    OTA_EXECUTION_SUCCEED(0x0701),
    OTA_EXECUTION_FAILURE(0x0702)
    ;

    companion object {
        fun valueOf(value: Int): ReportCode = values().firstOrNull { it.value == value } ?: NO_VALUE
    }
}
