package app.renrario.views.itemdecorations

/**
 * The GIER content lists space their rows like any vertical list: edge margin around the ends,
 * middle margin between neighbours.
 */
typealias GierContentVerticalMarginItemDecoration = VerticalMarginItemDecoration
