/*
 * Release build hooks: startup only writes a system log line, and the OkHttp client builder is
 * left unchanged.
 */
package app.renrario.flavor

import android.content.Context

import app.renrario.logs.LogCategory
import app.renrario.logs.logD

import okhttp3.OkHttpClient

object FlavorInitialization {
    fun flavorInitialization(context: Context) {
        logD(LogCategory.System, "Will initialize release components")
    }

    fun additionalAddToOkHttpClient(it: OkHttpClient.Builder) {
        // Do nothing
    }
}
