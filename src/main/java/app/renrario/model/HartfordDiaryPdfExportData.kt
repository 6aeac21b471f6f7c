package app.renrario.model

import app.renrario.views.pdf.hartford.legend.SeverityLegend
import app.renrario.views.pdf.hartford.legend.SymptomLegend
import app.renrario.views.pdf.hartford.legend.TreatmentInfoLegend

/**
 * Container for the Hartford diary PDF export.
 */
data class HartfordDiaryPdfExportData(
    val severity: List<Pair<Int, SeverityLegend>>,
    val aura: List<Pair<Int, SymptomLegend>>,
    val photoPhobia: List<Pair<Int, SymptomLegend>>,
    val phonoPhobia: List<Pair<Int, SymptomLegend>>,
    val nausea: List<Pair<Int, SymptomLegend>>,
    val cognitiveDifficulties: List<Pair<Int, SymptomLegend>>,
    val dizziness: List<Pair<Int, SymptomLegend>>,
    val fatigue: List<Pair<Int, SymptomLegend>>,
    val irritability: List<Pair<Int, SymptomLegend>>,
    val moodChanges: List<Pair<Int, SymptomLegend>>,
    val neckStiffness: List<Pair<Int, SymptomLegend>>,
    val otherDisability: List<Pair<Int, SeverityLegend>>,
    val absenteeism: List<Pair<Int, SymptomLegend>>,
    val erOrInpatient: List<Pair<Int, SymptomLegend>>,
    val menstruating: List<Pair<Int, SymptomLegend>>,
    val firstMedications: List<Pair<Int, TreatmentInfoLegend>>,
    val secondMedications: List<Pair<Int, TreatmentInfoLegend>>,
    val thirdMedications: List<Pair<Int, TreatmentInfoLegend>>,
    val allMedications: List<List<TreatmentInfoLegend>>,
    val migraineDays: List<Pair<Int, SeverityLegend>>,
    val moderateSevereMigraineDays: List<Pair<Int, SeverityLegend>>,
    val monthlyAnswers: String
)
