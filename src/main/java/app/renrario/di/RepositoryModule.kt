/*
 * Registers two repositories and, for each of three download kinds, a Fetch client, a
 * FileDownloader and a DownloadedFileDeleter. Each of these is a single keyed by its kind's name.
 */
package app.renrario.di

import org.koin.dsl.module.module

val repositoryModule = module {
    single(definition = UnauthenticatedRepositoryFactory(this))
    single(definition = TreatmentRepositoryFactory(this))
    // Downloader and deleter factories look up their Fetch by these same names. If a name is
    // renamed here, the matching string in those factories must be renamed too.
    single(name = "RELAXATION_VIDEO", definition = RelaxationVideoFetchFactory(this))
    single(name = "TRANSLATION_FILE", definition = TranslationFileFetchFactory(this))
    single(name = "FOTA_FIRMWARE_FILE", definition = FotaFirmwareFileFetchFactory(this))
    single(name = "RELAXATION_VIDEO", definition = RelaxationVideoFileDownloaderFactory(this))
    single(name = "TRANSLATION_FILE", definition = TranslationFileDownloaderFactory(this))
    single(name = "FOTA_FIRMWARE_FILE", definition = FotaFirmwareFileDownloaderFactory(this))
    single(name = "RELAXATION_VIDEO", definition = RelaxationVideoFileDeleterFactory(this))
    single(name = "FOTA_FIRMWARE_FILE", definition = FotaFirmwareFileDeleterFactory(this))
    single(name = "TRANSLATION_FILE", definition = TranslationFileDeleterFactory(this))
}
