/*
 * WorkManager job that signs the user out. It starts an AppSync session, logs out through the user
 * repository, calls forgetDevice on the BLE device repository and stops the BLE session, in that
 * order. Koin supplies its dependencies lazily on first use.
 */
package app.renrario.workers

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import app.renrario.aws.AppSyncSessionManager
import app.renrario.ble.BleSessionManager
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.repositories.BleDeviceRepository
import app.renrario.repositories.UserRepository
import org.koin.standalone.KoinComponent
import org.koin.standalone.inject

class AutoLogoutWorker(appContext: Context, workerParams: WorkerParameters) : Worker(appContext, workerParams), KoinComponent {

    private val userRepository by inject<UserRepository>()
    private val bleDeviceRepository by inject<BleDeviceRepository>()
    private val appSyncSessionManager by inject<AppSyncSessionManager>()
    private val bleSessionManager by inject<BleSessionManager>()

    override fun doWork(): Result {
        logout()
        logD(LogCategory.System, "AutoLogoutWorker doWork")
        // Success is returned whenever logout returns, and an exception from logout propagates out
        // of doWork instead.
        return Result.success()
    }

    private fun logout() {
        logD(LogCategory.System, "Worker finished execution - logout")
        appSyncSessionManager.startSession()
        userRepository.logout()
        bleDeviceRepository.forgetDevice()
        bleSessionManager.stopSession()
    }

}
