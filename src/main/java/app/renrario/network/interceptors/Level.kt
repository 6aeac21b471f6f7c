package app.renrario.network.interceptors

/**
 * How much of each exchange HttpLoggerInterceptor logs: BASIC the request and status lines, BODY
 * also the text bodies.
 */
enum class Level {
    BASIC,
    BODY
}
