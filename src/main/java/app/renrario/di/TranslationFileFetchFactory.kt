/*
 * Builds the Fetch client for translation files in the "TRANSLATION_FILE" namespace. Library
 * logging is off, while FileDownloadLogger is still attached as the logger.
 */
package app.renrario.di

import app.renrario.utils.FileDownloadLogger
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

@Suppress("RemoveExplicitTypeArguments", "RemoveExplicitSuperQualifier")
internal class TranslationFileFetchFactory(private val module: ModuleDefinition) : Function1<ParameterList, Fetch>{
   override fun invoke(parameters: ParameterList): Fetch = Fetch.Impl.getInstance(FetchConfiguration.Builder(/* context */module.androidContext()).apply { setNamespace("TRANSLATION_FILE")
   // Unlike the video and firmware clients, which allow two, this client downloads translation
   // files one at a time.
   setDownloadConcurrentLimit(1)
   enableLogging(false)
   setLogger(FileDownloadLogger())
   }.build())
}
