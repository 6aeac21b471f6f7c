/*
 * Tests drive the Koin-provided `DeviceApi` against a simulated `TreatmentDevice` with one
 * treatment left. `phoneNearDevice` prepares the phone before each test: permissions, an enabled
 * adapter and a user id. Afterwards the api is disposed and the radio is shut down. `await` polls
 * while idling the main looper, `configure` connects by proximity until the status is
 * `Configured`, and `send` subscribes to one command and waits for its response. The tests cover
 * configuration, treatment status, the falling treatment count, a wrong password and lost body
 * contact.
 */
package app.renrario.ble

import app.renrario.phoneAtStart
import android.Manifest
import android.bluetooth.BluetoothManager
import android.os.Looper
import app.renrario.ble.ConnectToDeviceInitiator.ByUser
import app.renrario.model.ACKResponse
import app.renrario.model.DeviceResponse
import app.renrario.model.DeviceState
import app.renrario.model.NACKResponse
import app.renrario.model.ReportCode
import app.renrario.model.ResponseCode
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.persistence.UserSharedPreferences
import devicesim.SimulatedDevice
import devicesim.TreatmentDevice
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The app's Bluetooth layer as Koin joins it (DeviceApi) against the simulated device of stubs/device. */
@RunWith(RobolectricTestRunner::class)
class DeviceApiTest : KoinComponent {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var device: TreatmentDevice
    /**
     * `lazy` creates the api on first use, which in each test comes after `phoneNearDevice` has
     * run.
     */
    private val api by lazy { get<DeviceApi>() }

    @Before
    fun phoneNearDevice() {
        phoneAtStart()
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
                Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        UserSharedPreferences().userId = "user-1"
        // One treatment left lets a single treatment bring the count to zero in
        // `treatmentsLeftFallAfterATreatmentDownToZero`.
        device = SimulatedDevice.switchOn(app, treatmentsLeft = 1)
    }

    @After
    fun deviceAway() {
        api.dispose()
        SimulatedDevice.radio!!.shutDown()
    }

    /**
     * Up to 400 rounds with 50 ms sleeps, about 20 s; each round first idles the main looper so
     * posted LiveData values arrive, then returns the first non-null result, else throws.
     */
    private fun <T : Any> await(what: () -> T?): T {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idle()
            what()?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("timed out")
    }

    private fun configure() {
        api.connectToDevice(ByUser, SearchingType.Proximity, null)
        // The `as?` cast gives null for every status before `Configured`, so `await` keeps polling
        // through them.
        await { api.connectStatusLiveData.value as? BleConnectivityStatus.Configured }
    }

    /**
     * The command is an extension on `DeviceApi` returning a nullable `Single`; `!!` fails the
     * test when none is returned, and the response is awaited through the subscription.
     */
    private fun send(command: DeviceApi.() -> Single<DeviceResponse>?): DeviceResponse {
        var response: DeviceResponse? = null
        api.command()!!.subscribe { r -> response = r }
        return await { response }
    }

    @Test
    fun connectsAuthenticatesAndConfiguresTheNewDevice() {
        configure()
        assertEquals(device.address, PeripheralSharedPreferences().address)
        assertEquals("3.1.0.12", api.deviceInfo.fwVersion)
        assertNotNull(device.ownerPassword)
    }

    @Test
    fun startedTreatmentShowsInTheStatus() {
        configure()
        assertTrue(send { startTreatment(30) } is ACKResponse)
        device.advance(60)
        // `takeIf` skips statuses reported before 60 s of treatment have elapsed.
        val status = await { api.lastDeviceStatus?.takeIf { it.treatmentElapsedTimeInSeconds >= 60 } }
        assertEquals(DeviceState.Treatment, status.state)
        assertEquals(30, status.treatmentConfiguredIntensityInPercentage)
    }

    @Test
    fun treatmentsLeftFallAfterATreatmentDownToZero() {
        configure()
        // Waits for the count of 1 to arrive from the device before the treatment starts.
        await { api.treatmentRemainingLiveData.value?.takeIf { it == 1 } }
        send { startTreatment(30) }
        // Advancing by a full treatment's length lets the treatment finish on the device.
        device.advance(TreatmentDevice.TREATMENT_SECONDS.toLong())
        await { api.treatmentRemainingLiveData.value?.takeIf { it == 0 } }
        assertEquals(ResponseCode.NoMoreTreatmentsLeft, (send { startTreatment(30) } as NACKResponse).errorCode)
    }

    @Test
    fun wrongPasswordIsNacked() {
        // The device now holds a different password than the one the app sends, so authentication
        // is expected to fail.
        device.ownerPassword = "the hash of another user's password"
        api.connectToDevice(ByUser, SearchingType.Address, device.address)
        await { api.connectErrorLiveData.value as? BleConnectivityError.AuthenticationFailed }
        assertTrue(device.read("RESPONSE").startsWith("nack 0102 time"))
    }

    @Test
    fun noLoadWhenContactIsOff() {
        configure()
        send { startTreatment(30) }
        SimulatedDevice.act("contact off")
        // Waits until the lost contact is reported before reading the no-load flag from the last
        // status.
        await { api.reportStatusLiveData.value?.takeIf { it == ReportCode.DEVICE_DISCONNECTED_FROM_BODY } }
        assertTrue(api.lastDeviceStatus!!.flags.isInNoLoadState)
    }
}
