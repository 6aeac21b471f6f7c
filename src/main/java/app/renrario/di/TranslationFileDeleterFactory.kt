/*
 * Creates the translation DownloadedFileDeleter around the Fetch registered as "TRANSLATION_FILE".
 * Deletions therefore use the same single that downloads the translation files.
 */
package app.renrario.di

import app.renrario.utils.DownloadedFileDeleter
import com.tonyodev.fetch2.Fetch
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

@Suppress("RemoveExplicitTypeArguments", "RemoveExplicitSuperQualifier")
internal class TranslationFileDeleterFactory(private val module: ModuleDefinition) : Function1<ParameterList, DownloadedFileDeleter>{
   /**
    * Parameters go unused. The name must match the translation Fetch single, or Koin finds no
    * Fetch.
    */
   override fun invoke(parameters: ParameterList): DownloadedFileDeleter = DownloadedFileDeleter(
      /* fetch */module.koinContext.instanceRegistry.resolve<Fetch>(InstanceRequest("TRANSLATION_FILE", Fetch::class, null, emptyParameterDefinition()))
   )
}
