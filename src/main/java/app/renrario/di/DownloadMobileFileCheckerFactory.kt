/*
 * Builds a DownloadMobileFileChecker from two things: a Fetch client taken from the module's Koin
 * registry and the Android context held by the module.
 */
package app.renrario.di

import app.renrario.utils.DownloadMobileFileChecker

import com.tonyodev.fetch2.Fetch

import org.koin.android.ext.koin.androidContext
import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class DownloadMobileFileCheckerFactory(private val thisModule: ModuleDefinition) : Function1<ParameterList, DownloadMobileFileChecker> {
  /**
   * The Fetch lookup asks for the binding named RELAXATION_VIDEO, so the checker gets the
   * relaxation video's Fetch client and not one registered under another name.
   */
  override fun invoke(it: ParameterList): DownloadMobileFileChecker = DownloadMobileFileChecker(thisModule.koinContext.instanceRegistry.resolve<Fetch>(InstanceRequest("RELAXATION_VIDEO", Fetch::class, null, emptyParameterDefinition())), thisModule.androidContext())
}
