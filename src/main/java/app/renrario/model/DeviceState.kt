/*
 * Maps device state codes to singleton states, with Unknown (-1) as the fallback. toDeviceState
 * searches a list that leaves out Unknown, so any unmatched code, including -1, yields Unknown,
 * and toString prints the object's class name.
 */
package app.renrario.model

sealed class DeviceState(val intValue: Int) {
    object Unknown : DeviceState(-1)
    object Idle : DeviceState(1)
    object InitTreatment : DeviceState(2)
    object Treatment : DeviceState(3)
    object Error : DeviceState(4)
    object Pause : DeviceState(5)
    object Shutdown : DeviceState(6)
    object Reset : DeviceState(7)

    override fun toString(): String = javaClass.simpleName

    companion object {
        fun toDeviceState(intValue: Int): DeviceState {
            return allValues.find { it.intValue == intValue } ?: Unknown
        }

        private val allValues = listOf(
            Idle,
            InitTreatment,
            Treatment,
            Error,
            Pause,
            Shutdown,
            Reset
        )
    }
}
