/*
 * Builds the Fetch client for firmware files. It uses its own "FOTA_FIRMWARE_FILE" namespace and
 * runs at most two downloads at once. Library logging is off, though FileDownloadLogger is still
 * attached.
 */
package app.renrario.di

import app.renrario.utils.FileDownloadLogger
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

@Suppress("RemoveExplicitTypeArguments", "RemoveExplicitSuperQualifier")
internal class FotaFirmwareFileFetchFactory(private val module: ModuleDefinition) : Function1<ParameterList, Fetch>{
   /**
    * androidContext() only works if an Android context was given to Koin at start-up.
    */
   override fun invoke(parameters: ParameterList): Fetch = Fetch.Impl.getInstance(FetchConfiguration.Builder(/* context */module.androidContext()).apply { setNamespace("FOTA_FIRMWARE_FILE")
   setDownloadConcurrentLimit(2)
   enableLogging(false)
   setLogger(FileDownloadLogger())
   }.build())
}
