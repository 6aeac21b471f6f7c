/*
 * Lists why a treatment ended, each reason tied to an integer code.
 */
package app.renrario.model

enum class EndTreatmentReason (val value: Int?) {
    NO_TREATMENT(0),
    AUTO_COMPLETE(1),
    MANUAL_STOP(2),
    STOPPED_BY_ERROR(3),
    AUTO_COMPLETE_AFTER_PAUSE(4),
    AUTO_COMPLETE_AFTER_NO_LOAD(5),
    MANUAL_STOP_WHILE_IN_PAUSE(6)
    ;

    companion object {
        /**
         * Returns NO_TREATMENT for null or any unmatched code instead of throwing.
         */
        fun valueOf(value: Int?) : EndTreatmentReason {
            return values().firstOrNull { it.value == value} ?: NO_TREATMENT
        }
    }

}
