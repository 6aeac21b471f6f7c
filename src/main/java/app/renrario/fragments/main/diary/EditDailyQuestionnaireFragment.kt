/*
 * Shows the DAILY answers from the navigation argument as editable cards and writes each new
 * answer back through DailyQuestionnaireViewModel. In onViewCreated, each incoming answer is first
 * saved into the view model. Only then is the list built: the view model's questions are paired
 * with their stored answers and handed to the adapter. When a card is answered, the answer is
 * stored. Answers to questions whose prerequisite no longer holds are cleared, and the affected
 * row is refreshed from the view model, so the view model stays the single place the answers are
 * read from.
 */
package app.renrario.fragments.main.diary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration

import app.renrario.R
import app.renrario.adapters.daily.EditDailyQuestionnaireAdapter
import app.renrario.databinding.FragmentEditDailyBinding
import app.renrario.listeners.OnCardAction
import app.renrario.model.QuestionAnswer
import app.renrario.model.QuestionnaireType
import app.renrario.model.QuestionnairesData
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.uimodels.Questionnaire
import app.renrario.uimodels.QuestionnaireAnswer
import app.renrario.viewmodels.DailyQuestionnaireViewModel

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditDailyQuestionnaireFragment : Fragment() {
    private var _binding: FragmentEditDailyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException because _binding is null.
     */
    private val binding get() = _binding!!
    lateinit var navController: NavController
    private val args: EditDailyQuestionnaireFragmentArgs by navArgs()

    // The view model is created with the ids of the stored answers to questions 62, 63 and 64
    private val dailyQuestionnaireViewModel: DailyQuestionnaireViewModel by viewModel {
        // Whichever of these ids appear in the DAILY entries are passed as one list parameter. The
        // list is empty if none match, and no parameter is passed at all if there is no DAILY
        // entry.
        args.questionnaireData.questionnaires[QuestionnaireType.DAILY]?.filter { it.questionId == 62 || it.questionId == 63 || it.questionId == 64}?.map { it.questionId }?.let { parametersOf(it) }
            ?: parametersOf()    }
    private lateinit var adapter: EditDailyQuestionnaireAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentEditDailyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Draws the custom divider drawable between rows of the vertical list.
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.daily_edit_divider)!!)
        binding.rvQuestions.addItemDecoration(dividerItemDecoration)
        // Seeds the view model with every incoming answer before reloadRecycler runs, so
        // getQuestionnaire can find them. Entries with a null questionId are skipped.
        args.questionnaireData.questionnaires[QuestionnaireType.DAILY]?.forEach{
            it.questionId?.let { questionId ->
                dailyQuestionnaireViewModel.saveAnswer(
                    UserQuestionnaireFeedback(
                        questionId, QuestionnaireAnswer.QuestionnaireEnumAnswer(it.answerValue, 0, 0)
                    )
                )
            }
        }
        binding.toolbar.setTitle(R.string.daily_health_tracking)
        binding.toolbar.setNavigationOnClickListener { navController.navigateUp()
        }
        reloadRecycler(args.questionnaireData)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun reloadRecycler(questionnairesData: QuestionnairesData) {
        // This list is captured by the listener below and reused after every answer, so
        // prerequisite checks and rebuilds always walk the same question objects.
        val dailyQuestions = dailyQuestionnaireViewModel.getQuestionnaire()
        val questionnaire = getQuestionnaire(dailyQuestions)
        adapter = EditDailyQuestionnaireAdapter(questionnaire,
            object : OnCardAction {
                override fun onAnswered(
                    userQuestionnaireFeedback: UserQuestionnaireFeedback,
                    index: Int
                ) {
                    // A null treatment id is sent as an empty string.
                    dailyQuestionnaireViewModel.updateAnswer(args.questionnaireData.treatmentData.treatmentID ?: "", userQuestionnaireFeedback)
                    // Clear answers of questions whose prerequisite is no longer met
                    dailyQuestions.forEach { uiModel->
                        if (!uiModel.isPrerequisitesMet()) dailyQuestionnaireViewModel.updateAnswer(args.questionnaireData.treatmentData.treatmentID ?: "", UserQuestionnaireFeedback(uiModel.questionId, null))
                    }
                    // An answer at position 0 rebuilds the adapter. An answer at position 5
                    // refreshes every pair in place. Any other position only refreshes its own row
                    // below.
                    if (index == 0) reloadRecycler(questionnairesData)
                    if (index == 5) {
                        adapter.questionnaire = getQuestionnaire(dailyQuestions)
                        adapter.notifyDataSetChanged()
                    }
                    // After a rebuild at position 0, this is the new adapter, which is also the
                    // object held in the adapter field.
                    val recyclerAdapter = binding.rvQuestions.adapter as EditDailyQuestionnaireAdapter
                    val questionPair = recyclerAdapter.questionnaire.firstOrNull {
                        it.first.questionId == userQuestionnaireFeedback.questionId
                    }
                    val questionIndex = recyclerAdapter.questionnaire.indexOf(questionPair)
                    // The non-null assertion throws if the answered question is not in the
                    // adapter's list.
                    val answer = dailyQuestionnaireViewModel.getQuestionAnswer(questionPair!!.first.questionId)
                    adapter.questionnaire[questionIndex] = Pair(questionPair.first ,answer)
                    // The row is redrawn at the position the adapter reported, not at
                    // questionIndex.
                    adapter.notifyItemChanged(index)
                }

                override fun onNext(
                    uiQuestionnaire: Questionnaire,
                    index: Int
                ) {
                }
            }) { it.isPrerequisitesMet() }
        binding.rvQuestions.adapter = adapter
    }

    /**
     * Returns one pair per question, in input order. The stored answer is used when one exists,
     * and a placeholder QuestionAnswer otherwise. For questions [A, B] with only A answered, the
     * result is [(A, answerA), (B, placeholder)].
     */
    private fun getQuestionnaire(item: List<DailyQuestionnaireModel>): MutableList<Pair<DailyQuestionnaireModel, QuestionAnswer?>> {

        val answers = mutableListOf<QuestionAnswer>()
        item.forEach {
            dailyQuestionnaireViewModel.getQuestionAnswer(it.questionId)
                ?.let { it1 -> answers.add(it1) }
        }
        val res = item.map {
                val findAnswer = answers.filter { answer ->
                    answer.questionId == it.questionId
                }
                if (findAnswer.isNotEmpty()) {
                    // If several answers share a question id, the first one is used.
                    return@map findAnswer.first()
                } else {
                    return@map QuestionAnswer(null, "", null, -1)
                }
            }

        // Pairs are matched by position. The list is mutable so onAnswered can replace single
        // entries.
        return item.zip(res).toMutableList()
    }

    // A question is shown unless the answer to its prerequisite question equals the prerequisite value
    private fun DailyQuestionnaireModel.isPrerequisitesMet(): Boolean {
        // Only the first key and the first value of the map are used. first throws
        // NoSuchElementException if the prerequisite question is not in the questionnaire.
        prerequisiteAnswer?.let { prerequisiteMap ->
            val questionnaire = dailyQuestionnaireViewModel.getQuestionnaire().first {
                it.questionId == prerequisiteMap.keys.first()
            }
            return dailyQuestionnaireViewModel.getAnswer(questionnaire) != prerequisiteMap.values.first()
        }
        return true
    }

}
