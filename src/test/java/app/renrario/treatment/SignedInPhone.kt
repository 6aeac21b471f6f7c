package app.renrario.treatment

import app.renrario.runUntil
import app.renrario.server.startStubServer
import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothManager
import androidx.lifecycle.LiveData
import app.renrario.aws.AppSyncSessionManager
import app.renrario.ble.BleSessionManager
import app.renrario.di.appComponent
import app.renrario.persistence.PeripheralSharedPreferences
import app.renrario.questionnaire.setUpApp
import app.renrario.repositories.UnauthenticatedRepository
import app.renrario.repositories.responses.RepositoryResponse
import app.renrario.viewmodels.AssociatedBleDeviceViewModel
import devicesim.SimulatedDevice
import devicesim.TreatmentDevice
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertTrue
import org.koin.android.ext.android.startKoin
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The phone as the treatment jobs find it: the app's own DI (appComponent) signed in through the
 * app's login to the server stand-in, Bluetooth on and granted, and the simulated device switched on
 * near it. [paired] stores the device as the one the user paired, as onboarding leaves it.
 */
internal class SignedInPhone(treatmentsLeft: Int = 12, paired: Boolean = true) : AutoCloseable, KoinComponent {
    val server: StubServer = startStubServer()
    val app = setUpApp() as Application
    lateinit var device: TreatmentDevice
        private set

    init {
        // The port is the app's server_url: a failed set-up frees it for the next test.
        runCatching { setUp(treatmentsLeft, paired) }.onFailure { close(); throw it }
    }

    private fun setUp(treatmentsLeft: Int, paired: Boolean) {
        shadowOf(app).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT,
            Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(BluetoothManager::class.java).adapter).setEnabled(true)
        startKoin(app, app, appComponent)
        val signUp = """{"authData":{"username":"$EMAIL","password":"$PASSWORD"},"userData":{"email":"$EMAIL",""" +
            """"firstName":"Ann","lastName":"Lee","dateOfBirth":"1990-01-01","locale":"en_US","address":{"countryCode":"US"}}}"""
        OkHttpClient().newCall(Request.Builder().url("http://127.0.0.1:8765/tenant/v1/users/self/signup")
            .post(signUp.toRequestBody("application/json".toMediaType())).build()).execute().close()
        assertTrue(runBlocking { get<UnauthenticatedRepository>().login(EMAIL, PASSWORD) } is RepositoryResponse.Success)
        get<AppSyncSessionManager>().startSession()
        device = SimulatedDevice.switchOn(app, treatmentsLeft = treatmentsLeft)
        if (paired) PeripheralSharedPreferences().address = device.address
        // MainFragment starts the Bluetooth session of the paired device when the main screen opens.
        get<BleSessionManager>().startSession(PeripheralSharedPreferences().address)
    }

    /** The view model the treatment screens share, as Koin gives it to them. */
    val viewModel: AssociatedBleDeviceViewModel by lazy { get<AssociatedBleDeviceViewModel>() }

    /** Every value [data] takes from now on. */
    fun <T> record(data: LiveData<T>): List<T> = mutableListOf<T>().also { values -> data.observeForever { values += it } }

    /** Lets the app run (main looper and Bluetooth threads) until [done] holds, up to [seconds]. */
    fun awaitUntil(seconds: Int = 30, done: () -> Boolean) = runUntil(seconds, done)

    /** Lets the app run for [seconds]. */
    fun runFor(seconds: Int) {
        val end = System.currentTimeMillis() + seconds * 1000L
        awaitUntil(seconds + 1) { System.currentTimeMillis() >= end }
    }

    override fun close() {
        server.stop()
        runCatching { get<BleSessionManager>().stopSession() }
        SimulatedDevice.radio?.shutDown()
    }

    private companion object {
        const val EMAIL = "ann@example.com"
        const val PASSWORD = "secret1"
    }
}
