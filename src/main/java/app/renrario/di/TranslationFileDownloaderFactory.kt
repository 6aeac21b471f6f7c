/*
 * Creates the translation FileDownloader around the Fetch single named "TRANSLATION_FILE".
 * Translation downloads are therefore bound to that client's namespace and its one-at-a-time
 * limit.
 */
package app.renrario.di

import app.renrario.utils.FileDownloader
import com.tonyodev.fetch2.Fetch
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

@Suppress("RemoveExplicitTypeArguments", "RemoveExplicitSuperQualifier")
internal class TranslationFileDownloaderFactory(private val module: ModuleDefinition) : Function1<ParameterList, FileDownloader>{
   /**
    * The request name must equal the Fetch single's name, or resolution fails.
    */
   override fun invoke(parameters: ParameterList): FileDownloader = FileDownloader(
      /* fetch */module.koinContext.instanceRegistry.resolve<Fetch>(InstanceRequest("TRANSLATION_FILE", Fetch::class, null, emptyParameterDefinition()))
   )
}
