/*
 * One pie slice: an integer value with its display label.
 */
package app.renrario.fragments.main

data class PieChartData(val value: Int, val label: String)
