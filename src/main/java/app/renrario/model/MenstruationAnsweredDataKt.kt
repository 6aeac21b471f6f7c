/*
 * Defines the answer string that marks a response as positive.
 */
@file:JvmName("MenstruationAnsweredDataKt")

package app.renrario.model

const val POSITIVE_ANSWER = "1"
