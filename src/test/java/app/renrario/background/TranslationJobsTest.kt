/*
 * Two Robolectric tests run the app's translation flow against a `SignedInServer` session, getting
 * their objects from Koin with `get`. The first test sets German as the app's language and reads a
 * text through a wrapped context. It then runs the main view model's check, passes the version and
 * source it published to the fetch, and waits for the update before reading the same text in
 * German. The second test downloads the current translation file and a stale file through the
 * downloader bound as "TRANSLATION_FILE". It stores the current file's path as the finished
 * translation, then checks that getting `TranslationRepository` deletes the stale file and keeps
 * the stored one.
 */
package app.renrario.background

import android.app.Application
import app.renrario.R
import app.renrario.SignedInServer
import app.renrario.persistence.LanguageSharedPreferences
import app.renrario.persistence.TranslationSharedPreferences
import app.renrario.repositories.TranslationRepository
import app.renrario.utils.FileDownloader
import app.renrario.utils.FileUtils
import app.renrario.viewmodels.MainActivityViewModel
import com.google.gson.JsonParser
import dev.b3nedikt.restring.Restring
import java.io.File
import java.util.concurrent.CompletableFuture
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** O5: the server's newer translation file replaces the shown texts; O14: stale downloads are deleted. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TranslationJobsTest : KoinComponent {

    @Test
    fun newerTranslationFileOnTheServerChangesTheShownTexts() = SignedInServer().use { session ->
        // What the app's start sets up, and German chosen as the app's language.
        Restring.init(session.context)
        LanguageSharedPreferences().language = "de"
        // The context is wrapped once, before the fetch, and reused by the last assertion, so the
        // new texts must reach an already wrapped context.
        val shown = Restring.wrapContext(session.context)
        assertEquals("Welcome, Ann!", shown.getString(R.string.onboarding_welcome_title, "Ann"))

        // The splash screen's check, then what MainActivity does with its answer.
        val viewModel = get<MainActivityViewModel>()
        viewModel.checkInitialTranslationAppOrFile()
        // `checkInitialTranslationAppOrFile` must have published its pair by the time it returns;
        // if the value is still null, the `!!` fails the test here.
        val (version, source) = viewModel.readyFetchTranslationLiveData.value!!
        viewModel.fetchLanguageTranslation(source, version)
        // Any non-null value counts as the update being done; the value itself is not checked.
        session.awaitUntil { viewModel.translationUpdatedLiveData.value != null }
        assertEquals("Willkommen, Ann!", shown.getString(R.string.onboarding_welcome_title, "Ann"))
    }

    @Test
    fun startUpDeletesDownloadsThatAreNotTheTranslationFile() = SignedInServer().use { session ->
        val current = JsonParser.parseString(session.rest("tenant/v1/translate")).asJsonObject["downloadUrl"].asString
        val downloader = get<FileDownloader>("TRANSLATION_FILE")
        // Builds the local target path from the URL, runs the suspending download on another
        // thread through `runBlocking`, waits until it finishes and returns the path.
        fun download(url: String) = FileUtils.generateTargetFileUrl(url, "translation").also { path ->
            val done = CompletableFuture.supplyAsync { runBlocking { downloader.downloadFile(url, path, true) } }
            session.awaitUntil { done.isDone }
        }
        // Two callers waiting on the same file are both answered.
        val twice = List(2) { CompletableFuture.supplyAsync { runBlocking { downloader.downloadFile(current, FileUtils.generateTargetFileUrl(current, "translation"), true) } } }
        session.awaitUntil { twice.all { it.isDone } }
        // Same server folder as the translation file but a different file name, so its local copy
        // is a download that is not the translation file.
        val stale = download(current.substringBefore("translations/") + "user_manual_en.txt")
        // What a finished translation download stores.
        TranslationSharedPreferences().translationFilePath = download(current)

        // Only getting the repository from Koin is needed to start the cleanup; the instance is
        // not used.
        get<TranslationRepository>()
        session.awaitUntil { !File(stale).exists() }
        assertTrue(File(TranslationSharedPreferences().translationFilePath).exists())
    }
}
