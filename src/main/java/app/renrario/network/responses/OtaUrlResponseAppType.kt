/*
 * Lists exactly two app types, App1 and App2, with no attached data.
 */
package app.renrario.network.responses

enum class OtaUrlResponseAppType {
  App1, App2
}
