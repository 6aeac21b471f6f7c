/*
 * Assembles a TranslationRepositoryImp for Koin from five module dependencies and ignores the
 * invocation parameters.
 */
package app.renrario.di

import app.renrario.repositories.TranslationRepository
import app.renrario.repositories.TranslationRepositoryImp
import org.koin.core.parameter.ParameterList
import org.koin.dsl.context.ModuleDefinition

internal class TranslationRepositoryDefinition(private val module: ModuleDefinition) : Function1<ParameterList, TranslationRepository> {
    override fun invoke(it: ParameterList): TranslationRepository {
        // The downloader and the deleter resolve under the "TRANSLATION_FILE" name, which keeps
        // them apart from the FOTA firmware pair; the other three resolve by type.
        return TranslationRepositoryImp(unauthenticatedService = module.get(), translationSharedPreferences = module.get(), fileDownloader = module.get("TRANSLATION_FILE"), fileDeleter = module.get("TRANSLATION_FILE"), languageRepository = module.get())
    }
}
