package app.renrario.network.interceptors

/**
 * How much of each exchange HttpLoggerInterceptor logs: BODY logs the request and status lines
 * and the text bodies.
 */
enum class Level {
    BODY
}
