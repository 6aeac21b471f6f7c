/*
 * Pairs a symptom session item with its Float value.
 */
package app.renrario.fragments.main

import app.renrario.model.DiaryTreatmentSession

data class SymptomsData(val value: Float, val symptom: DiaryTreatmentSession.Companion.SessionItem)
