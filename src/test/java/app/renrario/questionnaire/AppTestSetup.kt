package app.renrario.questionnaire

import app.renrario.runUntil
import app.renrario.server.startStubServer
import android.content.Context
import android.content.ContextWrapper
import androidx.work.WorkManager
import app.renrario.application.MainApplication
import app.renrario.aws.AppSync
import app.renrario.aws.queries.AppSyncExtendedQuestionnaireDataQueryV2
import app.renrario.aws.AppSyncSessionManager
import app.renrario.di.awsModule
import app.renrario.model.QuestionnaireType
import app.renrario.model.TreatmentData
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.network.responses.GetCredentialsResponse
import app.renrario.phoneAtStart
import app.renrario.persistence.LanguageSharedPreferences
import app.renrario.persistence.model.CachedUser
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.repositories.PendingQuestionnaireRepository
import app.renrario.repositories.UserRepository
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.utils.language.LanguageLocaleStore
import app.renrario.utils.language.LanguageRepository
import app.renrario.viewmodels.QuestionnaireViewModel
import app.renrario.repositories.responses.RepositoryResponse
import com.apollographql.apollo.GraphQLCall
import com.apollographql.apollo.api.Response
import com.apollographql.apollo.exception.ApolloException
import com.google.gson.JsonParser
import com.jakewharton.threetenabp.AndroidThreeTen
import io.realm.Realm
import io.realm.RealmConfiguration
import java.lang.reflect.Proxy
import java.net.BindException
import java.util.concurrent.CompletableFuture
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.koin.android.ext.android.startKoin
import org.koin.dsl.module.module
import org.koin.standalone.KoinComponent
import org.koin.standalone.get
import org.robolectric.RuntimeEnvironment
import org.threeten.bp.ZonedDateTime
import type.SessionTypeEnum
import stubserver.StubServer

/**
 * What MainApplication.onCreate sets up that these tests rest on (app context, ThreeTen, Realm),
 * without starting the whole app: MainApplication.appContext() answers with Robolectric's application.
 */
internal fun setUpApp(): Context {
    val app = RuntimeEnvironment.getApplication()
    ContextWrapper::class.java.getDeclaredMethod("attachBaseContext", Context::class.java)
        .apply { isAccessible = true }.invoke(MainApplication(), app)
    phoneAtStart()
    AndroidThreeTen.init(app)
    Realm.init(app)
    Realm.setDefaultConfiguration(RealmConfiguration.Builder().name("test.realm").build())
    return app
}

/** An instance of interface [T] whose methods answer from [answers] by name (others return null). */
internal inline fun <reified T> fakeOf(vararg answers: Pair<String, Any?>): T {
    val byName = answers.toMap()
    return Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, method, _ ->
        byName[method.name]
    } as T
}

internal fun cachedUser(gender: String?, countryCode: String = "US") =
    CachedUser("Ann", "Lee", "ann@example.com", countryCode, true, "u1", pharmacy = null, gender = gender)

internal val noAnalytics: MyAnalyticsRepository = fakeOf()

/** Koin with the one definition the question classes look up themselves: the signed-in user. */
internal fun startKoinWithUser(userRepository: UserRepository) {
    val app = RuntimeEnvironment.getApplication()
    startKoin(app, app, listOf(module { single { userRepository } }))
}

/**
 * The app's AppSync stack (di's awsModule, opened by AppSyncSessionManager) signed in to the
 * in-process server stand-in as a new user. The user repository answers the AppSync credentials
 * (fetched from the server's REST API) and the cached user.
 */
internal class ServerSession(gender: String? = null) : AutoCloseable, KoinComponent {
    private val http = OkHttpClient()
    val server: StubServer = startStubServer()
    private lateinit var token: String
    val userRepository: UserRepository

    init {
        val context = setUpApp()
        call("tenant/v1/users/self/signup", """{"authData":{"username":"ann@example.com","password":"secret1"},""" +
            """"userData":{"email":"ann@example.com","firstName":"Ann","lastName":"Lee","dateOfBirth":"1990-01-01","locale":"en_US","address":{"countryCode":"US"}}}""")
        token = json(call("ums/v2/users/login", """{"username":"ann@example.com","password":"secret1"}"""))
            .getAsJsonObject("accessJwt")["token"].asString
        userRepository = fakeOf("getCachedUser" to cachedUser(gender), "getCredentials" to credentials())
        startKoin(context, RuntimeEnvironment.getApplication(), listOf(awsModule, module {
            single { userRepository }
            single("AppSync") { OkHttpClient() }
            single { PendingQuestionnaireRepository(WorkManager.getInstance(context)) }
            factory { LanguageViewModel(LanguageRepository(RuntimeEnvironment.getApplication(), LanguageLocaleStore(LanguageSharedPreferences()), LanguageSharedPreferences()), noAnalytics, userRepository, context) }
        }))
        get<AppSyncSessionManager>().startSession()
    }

    private fun credentials(): RepositoryResponse<GetCredentialsResponse> {
        val c = json(call("ums/v1/users/credentials?provider=Cognito", null))
        return RepositoryResponse.Success(GetCredentialsResponse(
            c["accessKeyId"].asString, c["secretAccessKey"].asString, c["sessionToken"].asString, c["expiration"].asLong))
    }

    private fun json(text: String) = JsonParser.parseString(text).asJsonObject

    private fun call(path: String, body: String?): String {
        val request = Request.Builder().url("http://127.0.0.1:8765/$path")
        if (body != null) request.post(body.toRequestBody("application/json".toMediaType()))
        if (this::token.isInitialized) request.header("Authorization", "Bearer $token")
        return http.newCall(request.build()).execute().use { it.body!!.string() }
    }

    /** Sends [call] with the app's AppSync client and waits for the server's answer (to set up what the server holds). */
    fun <T> send(call: GraphQLCall<T>): Response<T> {
        val answer = CompletableFuture<Response<T>>()
        call.enqueue(object : GraphQLCall.Callback<T>() {
            override fun onResponse(response: Response<T>) { answer.complete(response) }
            override fun onFailure(e: ApolloException) { answer.completeExceptionally(e) }
        })
        return answer.get(10, TimeUnit.SECONDS)
    }

    val client get() = get<AppSync>().awsAppSyncClient

    /** Waits (up to 10 s) until [done] holds, e.g. until the server has the events the app sent. */
    fun awaitUntil(done: () -> Boolean) = runUntil(done = done)

    override fun close() {
        server.stop()
    }
}

/** The questionnaires whose answers the server holds for that treatment, as the diary's details read them. */
fun answeredFor(treatmentId: String): Set<QuestionnaireType> = runBlocking {
    AppSyncExtendedQuestionnaireDataQueryV2(TreatmentData(treatmentId, ZonedDateTime.now(), SessionTypeEnum.DEVICE, "")).runQuery().data.questionnaires.keys
}

/** Answers every card with its first answer, as swiping through the stack does. */
internal fun QuestionnaireViewModel.answerAll() = questionnaire.forEachIndexed { i, card ->
    notifyCardDisappeared(i, UserQuestionnaireFeedback(card.id, card.answers.firstOrNull()))
}
