/*
 * Specialises the questionnaire edit screen for baseline answers: Koin supplies an
 * EditBaselineViewModel, and the treatment id and the answers come from the navigation arguments.
 */
package app.renrario.fragments.main.diary

import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.renrario.model.QuestionAnswer
import app.renrario.model.QuestionnaireType
import app.renrario.viewmodels.EditBaselineViewModel

class EditBaselineQuestionnaireFragment : EditQuestionnaireFragment() {
  override val questionnaireViewModel: EditBaselineViewModel by viewModel()

  private val args: EditBaselineQuestionnaireFragmentArgs by navArgs()

  override val treatmentId: String get() {
    // A null treatmentID becomes an empty string instead of null.
    return args.questionnaireData.treatmentData.treatmentID.orEmpty()
  }

  override val dailyRemoteAnswers: List<QuestionAnswer> get() {
    // If the map has no BASELINE entry, the result is an empty list.
    return args.questionnaireData.questionnaires[QuestionnaireType.BASELINE].orEmpty()
  }
}
