/*
 * Creates the video FileDownloader around the Fetch single named "RELAXATION_VIDEO". Video
 * downloads therefore share that client's namespace and its two-download limit.
 */
package app.renrario.di

import app.renrario.utils.FileDownloader
import com.tonyodev.fetch2.Fetch
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

@Suppress("RemoveExplicitTypeArguments", "RemoveExplicitSuperQualifier")
internal class RelaxationVideoFileDownloaderFactory(private val module: ModuleDefinition) : Function1<ParameterList, FileDownloader>{
   /**
    * The request name must equal the Fetch single's name, or Koin cannot supply this dependency.
    */
   override fun invoke(parameters: ParameterList): FileDownloader = FileDownloader(
      /* fetch */module.koinContext.instanceRegistry.resolve<Fetch>(InstanceRequest("RELAXATION_VIDEO", Fetch::class, null, emptyParameterDefinition()))
   )
}
