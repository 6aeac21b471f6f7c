/*
 * Logs one line before each call and one after it with the status and elapsed milliseconds. At
 * BODY level, text bodies also go to the verbose log. The response body is only peeked, so the
 * caller still reads it whole.
 */
package app.renrario.network.interceptors

import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logV
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * Limit of the response peek: 64 * 1024 = 65,536 bytes, so a longer body is logged cut off at that
 * length.
 */
private const val MAX_LOGGED_BODY = 64 * 1024L

/**
 * Logs every request and its outcome under LogCategory.Network. Only text bodies (JSON, plain
 * text) are logged, so uploads and downloads are not read.
 */
class HttpLoggerInterceptor(private val level: Level) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logD(LogCategory.Network, "--> ${request.method} ${request.url}")
        val requestBody = request.body
        if (level == Level.BODY && requestBody != null && isText(requestBody.contentType())) {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            logV(LogCategory.Network, buffer.readUtf8())
        }

        val startNs = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: IOException) {
            logD(LogCategory.Network, "<-- HTTP FAILED ${request.url}: $e")
            throw e
        }
        // Whole milliseconds by integer division: 2,750,000 ns elapsed gives 2 ms.
        val tookMs = (System.nanoTime() - startNs) / 1_000_000
        logD(LogCategory.Network, "<-- ${response.code} ${request.url} (${tookMs} ms)")
        if (level == Level.BODY && isText(response.body?.contentType())) {
            logV(LogCategory.Network, response.peekBody(MAX_LOGGED_BODY).string())
        }
        return response
    }

    /**
     * Matches text/html or application/problem+json; image/png or a missing content type gives
     * false.
     */
    private fun isText(contentType: MediaType?): Boolean =
        contentType != null && (contentType.type == "text" || contentType.subtype.contains("json"))
}
