/*
 * Closed set of row kinds: a single Dates row plus five variants that each carry a title, so
 * `when` checks can be exhaustive.
 */
package app.renrario.views.pdf.hartford

sealed class RowType {
    object Dates : RowType()
    data class CategoryHeader(val title: String) : RowType()
    data class SeverityCategory(val title: String) : RowType()
    data class SymptomCategory(val title: String) : RowType()
    data class TreatmentEfficacyCategory(val title: String) : RowType()
    data class TreatmentCategory(val title: String) : RowType()
}
