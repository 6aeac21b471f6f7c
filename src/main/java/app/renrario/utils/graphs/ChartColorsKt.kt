/*
 * Maps each ChartColors palette to a list of colors, passing each resource id through getColor.
 * The list's length is the option count in the constant's name: three, four, five, nine or eleven.
 * A fresh list is built on every call.
 */
@file:JvmName("ChartColorsKt")

package app.renrario.utils.graphs

import app.renrario.R
import app.renrario.extensions.getColor

/**
 * The when is an expression, so a new ChartColors constant won't compile until it gets a branch
 * here.
 */
fun ChartColors.value(): List<Int> {
    return when (this) {
        // Green light, then light and dark gray; FOUR_OPTIONS_PINK repeats these and appends dark
        // peach.
        ChartColors.THREE_OPTIONS -> {
            listOf(
                R.color.color_green_light.getColor(),
                R.color.light_gray.getColor(),
                R.color.dark_gray.getColor()
            )
        }
        ChartColors.FOUR_OPTIONS_PINK -> {
            listOf(
                R.color.color_green_light.getColor(),
                R.color.light_gray.getColor(),
                R.color.dark_gray.getColor(),
                R.color.color_dark_peach.getColor()
            )
        }
        // Puts light_grey_green second, shifting both grays down one place and dropping dark
        // peach.
        ChartColors.FOUR_OPTIONS_GREEN -> {
            listOf(
                R.color.color_green_light.getColor(),
                R.color.light_grey_green.getColor(),
                R.color.light_gray.getColor(),
                R.color.dark_gray.getColor()
            )
        }
        // Four separate line colors, analytic_line_option_1 to _4 in that order.
        ChartColors.FOUR_OPTIONS_MULTI_LINE -> {
            listOf(
                R.color.analytic_line_option_1.getColor(),
                R.color.analytic_line_option_2.getColor(),
                R.color.analytic_line_option_3.getColor(),
                R.color.analytic_line_option_4.getColor()
            )
        }
        // PDF palettes use the analytics_ colors; this one ends in light red where the pink set
        // ends in dark peach.
        ChartColors.PDF_FOUR_OPTIONS_RED -> {
            listOf(
                R.color.analytics_green.getColor(),
                R.color.analytics_light_grey.getColor(),
                R.color.analytics_dark_grey.getColor(),
                R.color.analytics_light_red.getColor()
            )
        }
        ChartColors.PDF_FOUR_OPTIONS_GREEN -> {
            listOf(
                R.color.analytics_green.getColor(),
                R.color.analytics_light_green.getColor(),
                R.color.analytics_light_grey.getColor(),
                R.color.analytics_dark_grey.getColor()
            )
        }
        // PDF_FOUR_OPTIONS_GREEN with analytics_light_red added as a fifth entry.
        ChartColors.PDF_FIVE_OPTIONS -> {
            listOf(
                R.color.analytics_green.getColor(),
                R.color.analytics_light_green.getColor(),
                R.color.analytics_light_grey.getColor(),
                R.color.analytics_dark_grey.getColor(),
                R.color.analytics_light_red.getColor()
            )
        }
        // Extends the five-color list: bluey_grey after light grey, greyish_brown after dark grey,
        // and red and dark red at the end.
        ChartColors.PDF_NINE_OPTIONS -> {
            listOf(
                R.color.analytics_green.getColor(),
                R.color.analytics_light_green.getColor(),
                R.color.analytics_light_grey.getColor(),
                R.color.bluey_grey.getColor(),
                R.color.analytics_dark_grey.getColor(),
                R.color.greyish_brown.getColor(),
                R.color.analytics_light_red.getColor(),
                R.color.analytics_red.getColor(),
                R.color.analytics_dark_red.getColor()
            )
        }
        // The nine-color list with analytics_dark_green first and analytics_violet last, giving
        // eleven entries.
        ChartColors.PDF_ELEVEN_OPTIONS -> {
            listOf(
                R.color.analytics_dark_green.getColor(),
                R.color.analytics_green.getColor(),
                R.color.analytics_light_green.getColor(),
                R.color.analytics_light_grey.getColor(),
                R.color.bluey_grey.getColor(),
                R.color.analytics_dark_grey.getColor(),
                R.color.greyish_brown.getColor(),
                R.color.analytics_light_red.getColor(),
                R.color.analytics_red.getColor(),
                R.color.analytics_dark_red.getColor(),
                R.color.analytics_violet.getColor()
            )
        }
    }
}
