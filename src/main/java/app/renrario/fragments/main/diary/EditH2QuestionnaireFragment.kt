/*
 * Supplies the H2 variant of EditQuestionnaireFragment, taking its view model from Koin and
 * reading the treatment id and the saved H2 answers from the navigation arguments.
 */
package app.renrario.fragments.main.diary

import androidx.navigation.fragment.navArgs

import app.renrario.model.QuestionAnswer
import app.renrario.model.QuestionnaireType
import app.renrario.viewmodels.EditH2ViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel

class EditH2QuestionnaireFragment : EditQuestionnaireFragment() {
  override val questionnaireViewModel: EditH2ViewModel by viewModel()

  private val args: EditH2QuestionnaireFragmentArgs by navArgs()

  /**
   * A null treatment ID is turned into an empty string, so subclasses and callers never see null
   * here.
   */
  override val treatmentId: String
    get() = args.questionnaireData.treatmentData.treatmentID ?: ""

  /**
   * Reads the H2 entry of the questionnaires map and casts it to a list of answers, without
   * checking the type of the elements.
   */
  @Suppress("UNCHECKED_CAST")
  override val dailyRemoteAnswers: List<QuestionAnswer>
    get() = args.questionnaireData.questionnaires[QuestionnaireType.H2] as List<QuestionAnswer>
}
