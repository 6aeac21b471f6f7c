/*
 * Creates the firmware FileDownloader around the Fetch registered as "FOTA_FIRMWARE_FILE". That
 * client's own namespace keeps firmware downloads apart from video and translation downloads.
 */
package app.renrario.di

import app.renrario.utils.FileDownloader
import com.tonyodev.fetch2.Fetch
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

@Suppress("RemoveExplicitTypeArguments", "RemoveExplicitSuperQualifier")
internal class FotaFirmwareFileDownloaderFactory(private val module: ModuleDefinition) : Function1<ParameterList, FileDownloader>{
   /**
    * The request name must equal the Fetch single's name, or Koin cannot resolve a Fetch here.
    */
   override fun invoke(parameters: ParameterList): FileDownloader = FileDownloader(
      /* fetch */module.koinContext.instanceRegistry.resolve<Fetch>(InstanceRequest("FOTA_FIRMWARE_FILE", Fetch::class, null, emptyParameterDefinition()))
   )
}
