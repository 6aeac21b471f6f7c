/*
 * Declares a top-level string constant named filterLog for this package.
 */
package app.renrario.fragments.main.settings.ota

const val filterLog = "OTABle"
