/*
 * Callback reporting either a generated file or the exception that stopped generation.
 */
package app.renrario.utils.pdf

import java.io.File

interface FileGeneratorListener {
    fun fileGenerationSuccess(savedFile: File?)
    fun fileGenerationFailure(exception: Exception?)
}
