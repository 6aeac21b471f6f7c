// The start's hold on the simulated treatment device of stubs/device: on near the phone when the
// start begins, its clock moved by `wait`, and what a person does to it by `device <words>`. The start's
// options choose the state it leaves its factory in: INFINITY or NERIVIO, and a NERIVIO's treatments left.
package app.renrario.start

import android.bluetooth.BluetoothManager
import android.content.Context
import devicesim.SimulatedDevice
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

object StartDevice {
    private const val FACTORY_INFINITY_FIRMWARE = "3.1.0.11"
    private var carried = 0.0

    fun switchOn() {
        val context = RuntimeEnvironment.getApplication()
        // The phone's Bluetooth is on, as on a phone the person uses with the device.
        shadowOf((context.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter).setEnabled(true)
        shadowOf(context.packageManager).setSystemFeature(android.content.pm.PackageManager.FEATURE_BLUETOOTH_LE, true)
        // Its location switch is on, as Bluetooth scanning needs.
        shadowOf(context.getSystemService(android.location.LocationManager::class.java)).setLocationEnabled(true)
        val infinity = System.getProperty("start.device") == "infinity"
        SimulatedDevice.switchOn(context, infinity, Integer.getInteger("start.treatmentsLeft", 12)).apply {
            // An INFINITY device leaves its factory with firmware older than the server's image (N1, E6).
            if (infinity) fwVersion = FACTORY_INFINITY_FIRMWARE
        }
    }

    fun advance(seconds: Double) {
        carried += seconds
        val whole = carried.toLong()
        carried -= whole
        SimulatedDevice.advance(whole)
    }

    fun act(words: String) = SimulatedDevice.act(words)

    fun switchOff() = SimulatedDevice.radio?.shutDown()
}
