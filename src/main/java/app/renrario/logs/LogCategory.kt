/*
 * Categories the log helpers put in brackets at the start of each tag.
 */
package app.renrario.logs

enum class LogCategory {
    Bluetooth,
    Device,
    Network,
    AppSync,
    UI,
    Push,
    System
}
