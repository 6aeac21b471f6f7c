/*
 * Base name of the preview PDF written to the cache directory.
 */
@file:JvmName("DiarySessionsPDFCreatorKt")

package app.renrario.utils.pdf

const val PREVIEW_FILE_NAME = "Diary Summary Preview"
