/*
 * Names the color palettes for chart options, turned into colors by value().
 */
package app.renrario.utils.graphs

enum class ChartColors {
    THREE_OPTIONS,
    FOUR_OPTIONS_PINK, FOUR_OPTIONS_GREEN,
    FOUR_OPTIONS_MULTI_LINE,
    PDF_FOUR_OPTIONS_RED, PDF_FOUR_OPTIONS_GREEN, PDF_FIVE_OPTIONS,
    PDF_NINE_OPTIONS, PDF_ELEVEN_OPTIONS;

}
