package app.renrario.model

/**
 * One row of the diary table export, its column texts in order. A null ninth column makes the
 * page use the shorter row, which shows tenth in its last column.
 */
data class DiaryPDFExportItem(
    val first: String,
    val second: String,
    val third: String,
    val fourth: String,
    val fifth: String,
    val sixth: String,
    val seventh: String,
    val eighth: String,
    val ninth: String? = null,
    val tenth: String,
    val isHeader: Boolean = false,
)
