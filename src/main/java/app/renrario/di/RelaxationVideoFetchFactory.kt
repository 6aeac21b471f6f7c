/*
 * Builds the Fetch client for relaxation videos. It uses the "RELAXATION_VIDEO" namespace and
 * allows at most two parallel downloads. Logging is disabled, but a FileDownloadLogger is set.
 */
package app.renrario.di

import app.renrario.utils.FileDownloadLogger
import com.tonyodev.fetch2.Fetch
import com.tonyodev.fetch2.FetchConfiguration
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

@Suppress("RemoveExplicitTypeArguments", "RemoveExplicitSuperQualifier")
internal class RelaxationVideoFetchFactory(private val module: ModuleDefinition) : Function1<ParameterList, Fetch>{
   override fun invoke(parameters: ParameterList): Fetch = Fetch.Impl.getInstance(FetchConfiguration.Builder(/* context */module.androidContext()).apply { setNamespace("RELAXATION_VIDEO")
   // The limit holds per Fetch instance, so this client and the firmware client can each run two
   // downloads at the same time.
   setDownloadConcurrentLimit(2)
   enableLogging(false)
   setLogger(FileDownloadLogger())
   }.build())
}
