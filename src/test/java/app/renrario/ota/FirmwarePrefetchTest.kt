/*
 * Checks DeviceFotaRepository's firmware prefetch against the stub server: the source versions
 * stored per app decide which images are downloaded. idleUntil runs the main looper while polling,
 * at most 400 rounds of 50 ms, about 20 seconds. It returns quietly on timeout, so the assertions
 * after it decide success.
 */
package app.renrario.ota

import app.renrario.server.startStubServer
import android.os.Looper
import app.renrario.di.appComponent
import app.renrario.model.FirmwareVersionData
import app.renrario.persistence.FwOtaUpgradeSharedPreference
import app.renrario.questionnaire.setUpApp
import app.renrario.repositories.DeviceFotaRepository
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.android.startKoin
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

/** O6: the firmware images the server offers are fetched when their version changed, and only then. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class FirmwarePrefetchTest : KoinComponent {

    private fun idleUntil(done: () -> Boolean) {
        repeat(400) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }

    @Test
    fun aNewerImageOnTheServerIsDownloadedOnce() {
        val server = startStubServer()
        try {
            startKoin(setUpApp(), RuntimeEnvironment.getApplication(), appComponent)
            val preferences = get<FwOtaUpgradeSharedPreference>()
            // The image of app 2 was fetched before in its present version; app 1's is older.
            preferences.app1FwUpgradeOtaFileSourceVersion = "fw_3_1_0_11"
            preferences.app2FwUpgradeOtaFileSourceVersion = "fw_3_1_0_12"
            val repository = get<DeviceFotaRepository>()

            repository.checkForFirmwareUpdate()
            idleUntil { repository.getAvailableFwUpgradeVersion("1") == FirmwareVersionData(3, 1, 0, 12) }

            val image = File(repository.getAvailableFwUpgradeFilePath("1"))
            // The saved file must match the stub resource byte for byte.
            assertArrayEquals(StubServer::class.java.getResourceAsStream("/files/firmware/infinity_app1_3_1_0_12.cyacd")!!.readBytes(),
                image.readBytes())
            // An empty path for app 2 shows its unchanged version was not fetched.
            assertEquals("", repository.getAvailableFwUpgradeFilePath("2"))

            // The same version again is not fetched again.
            image.delete()
            repository.checkForFirmwareUpdate()
            // Here the helper is meant to run out its full wait: the deleted file must not come
            // back, and since idleUntil never throws, the next assertion decides.
            idleUntil { image.exists() }
            assertFalse(image.exists())
        } finally {
            server.stop()
        }
    }
}
