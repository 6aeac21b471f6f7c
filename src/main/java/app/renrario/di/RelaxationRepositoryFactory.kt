/*
 * Builds a RelaxationRepositoryImpl from five registry lookups: the unauthenticated service, the
 * relaxation preferences, a file downloader, the mobile download checker and a downloaded-file
 * deleter. The downloading and deleting pieces are tied to the relaxation video bindings by name.
 * The repository is built fresh on each invoke, and the parameter list is ignored.
 */
package app.renrario.di

import app.renrario.network.api.UnauthenticatedService
import app.renrario.persistence.RelaxationSharedPreferences
import app.renrario.repositories.RelaxationRepository
import app.renrario.repositories.RelaxationRepositoryImpl
import app.renrario.utils.DownloadMobileFileChecker
import app.renrario.utils.DownloadedFileDeleter
import app.renrario.utils.FileDownloader

import org.koin.core.instance.InstanceRequest
import org.koin.core.parameter.ParameterList
import org.koin.core.parameter.emptyParameterDefinition
import org.koin.dsl.context.ModuleDefinition

internal class RelaxationRepositoryFactory(private val thisModule: ModuleDefinition) : Function1<ParameterList, RelaxationRepository> {
  /**
   * FileDownloader and DownloadedFileDeleter are requested under the RELAXATION_VIDEO name, while
   * the other three use the same name string as the rest of the module. If that binding is
   * renamed, both named requests here must change together, or the downloader and deleter would be
   * resolved against different bindings.
   */
  override fun invoke(it: ParameterList): RelaxationRepository = RelaxationRepositoryImpl(thisModule.koinContext.instanceRegistry.resolve<UnauthenticatedService>(InstanceRequest("", UnauthenticatedService::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<RelaxationSharedPreferences>(InstanceRequest("", RelaxationSharedPreferences::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<FileDownloader>(InstanceRequest("RELAXATION_VIDEO", FileDownloader::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<DownloadMobileFileChecker>(InstanceRequest("", DownloadMobileFileChecker::class, null, emptyParameterDefinition())), thisModule.koinContext.instanceRegistry.resolve<DownloadedFileDeleter>(InstanceRequest("RELAXATION_VIDEO", DownloadedFileDeleter::class, null, emptyParameterDefinition())))
}
