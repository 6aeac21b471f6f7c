/*
 * Runs a daily questionnaire as a stack of swipeable cards for the date given in the navigation
 * arguments. The card-stack listener reports each card swiped away and each option chosen back to
 * this fragment. A chosen option is saved through the view model. recalculateQuestionsToDisplay
 * then rebuilds the set of questions whose prerequisites are met, and updateAdapter gives the
 * adapter only that set. currentItemIndex is a position within that set, and the Next, Back and
 * Close buttons move through it or report the answers and leave.
 */
package app.renrario.fragments.main.diary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.renrario.R
import app.renrario.adapters.daily.DailyQuestionnaireAdapter
import app.renrario.databinding.FragmentDailyQuestionnaireBinding
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.listeners.DailyQuestionnaireCardStackListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.daily.DailyQuestionnaireModel
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.viewmodels.DailyQuestionnaireViewModel
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import org.threeten.bp.LocalDate
import org.threeten.bp.format.DateTimeFormatter

class DailyQuestionnaireFragment : Fragment() {

    private var _binding: FragmentDailyQuestionnaireBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws,
     * because _binding is null there.
     */
    private val binding get() = _binding!!
    /**
     * A position among the displayed questions, not an index into the full questionnaire. The
     * setter relabels Next as Done when it lands on the last displayed question.
     */
    private var currentItemIndex = 0
        set(value) {
            field = value
            if (field == questionsToDisplay.size - 1) {
                binding.tvNext.text = getString(R.string.dialog_button_done)
            } else {
                binding.tvNext.text = getString(R.string.next)
            }
        }
    private val args: DailyQuestionnaireFragmentArgs by navArgs()
    private val date by lazy { args.dailyQuestionnaireArgs.date }
    private val additionalMonthlyQuestionsIds by lazy { args.dailyQuestionnaireArgs.additionalMonthlyQuestionsIds }
    /**
     * Built at construction, so its callbacks reach onCardDisappeared and onOptionSelected through
     * the binding whenever the card stack calls them.
     */
    private val questionnaireCardStackListener =
        DailyQuestionnaireCardStackListener(
            onDisappearAction = { position, feedback ->
                onCardDisappeared(position, feedback)
            },
            onOptionSelectedAction = { answer ->
                onOptionSelected(answer)
            }
        )
    /**
     * The view model receives the date as midnight at the start of that day, together with the
     * extra monthly question ids.
     */
    private val dailyQuestionnaireViewModel: DailyQuestionnaireViewModel by viewModel {
        parametersOf(additionalMonthlyQuestionsIds, date.atStartOfDay())
    }
    private val languageViewModel: LanguageViewModel by viewModel()

    /**
     * Maps a question's index in the full questionnaire to its questionId, holding only questions
     * whose prerequisites are met. Keys stay in ascending order, so keys.elementAt(n) is the n-th
     * displayed question.
     */
    private var questionsToDisplay = mutableMapOf<Int, Int>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDailyQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The start event is sent on every view creation, before any card is set up.
        dailyQuestionnaireViewModel.sendStartSessionEvent(date = date)
        with(binding) {
            tvClose.setDebounceOnClickListener {
                dailyQuestionnaireViewModel.reportAnswers()
                view.findNavController().popBackStack()
            }
            tvNext.setDebounceOnClickListener {
                // Ignores taps while a swipe animation runs, so one card cannot be advanced twice.
                if (questionnaireCardStackListener.isAnimating) {
                    return@setDebounceOnClickListener
                }

                // Example: with four questions and index 2 hidden, the keys are 0, 1 and 3. From
                // position 1, elementAt(2) gives key 3, and the listener receives that question's
                // id and position 2.
                if (currentItemIndex + 1 < questionsToDisplay.keys.size) {
                    val questionId = questionsToDisplay.keys.elementAt(currentItemIndex + 1)
                    questionnaireCardStackListener.onNext(questionsToDisplay[questionId]!!, currentItemIndex + 1)
                } else {
                    dailyQuestionnaireViewModel.reportAnswers()
                    view.findNavController().popBackStack()
                }
            }
            tvBack.setDebounceOnClickListener {
                if (questionnaireCardStackListener.isAnimating) {
                    return@setDebounceOnClickListener
                }

                // Back scrolls one card back and lowers the index. It also allows left swipes
                // again, because onCardDisappeared may have cleared them on the last card.
                if (currentItemIndex - 1 >= 0) {
                    val questionId = questionsToDisplay.keys.elementAt(currentItemIndex - 1)
                    val answer = questionsToDisplay[questionId]!!
                    binding.cardStackView.scrollToPosition(currentItemIndex - 1)
                    currentItemIndex -= 1
                    (binding.cardStackView.layoutManager as CardStackLayoutManager).setDirections(
                        listOf(
                            Direction.Left
                        )
                    )
                }
            }
            // Formats the title as the full weekday, the day number and the short month, using the
            // current locale or, if that is null, the default supported one.
            btnTitle.text = date.format(
                DateTimeFormatter.ofPattern("EEEE, d MMM", languageViewModel.currentLocale ?: languageViewModel.defaultLocaleSupported)
            )
        }
        // Order matters: updateAdapter casts the adapter that initCardStackView installs, and it
        // filters by the map that recalculateQuestionsToDisplay fills.
        initCardStackView()
        recalculateQuestionsToDisplay()
        updateAdapter()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initCardStackView() {
        with(binding.cardStackView) {
            layoutManager = CardStackLayoutManager(requireContext(),
                questionnaireCardStackListener).apply {
                // Shows three cards stacked from the top, permits only slow left swipes and blocks
                // vertical scrolling.
                setVisibleCount(3)
                setStackFrom(StackFrom.Top)
                setDirections(listOf(Direction.Left))
                setSwipeAnimationSetting(SwipeAnimationSetting.Builder()
                    .setDirection(Direction.Left)
                    .setDuration(Duration.Slow.duration)
                    .build())
                setCanScrollVertical(false)
            }
        }
        // The first adapter gets the whole questionnaire paired with the saved answers.
        // updateAdapter narrows it right afterwards.
        val questionnaire = dailyQuestionnaireViewModel
            .getQuestionnaire()
            .map {
                it to dailyQuestionnaireViewModel.getQuestionAnswer(it.questionId)
            }
        binding.cardStackView.adapter =
            DailyQuestionnaireAdapter(questionnaire, questionnaireCardStackListener)

        questionnaireCardStackListener.setCardStackView(binding.cardStackView)
        questionnaireCardStackListener.setDailyQuestionnaire(
            dailyQuestionnaireViewModel.getQuestionnaire()
        )
    }

    private fun onCardDisappeared(position: Int, feedback: UserQuestionnaireFeedback?) {
        with(binding) {
            tvNext.isSelected = false
            tvNext.text = getString(R.string.skip)
            groupNext.isSelected = false
            ibNextImage.isSelected = false
            // The setter runs here and sets the Next label from the map as it was before the
            // recalculation below.
            currentItemIndex += 1
            logD(LogCategory.UI, "Card in position[$position] disappeared")
            recalculateQuestionsToDisplay()
            // On the last displayed card, the empty direction list stops further swiping, so the
            // questionnaire can only be ended with Next or Close.
            if (currentItemIndex == questionsToDisplay.size - 1) {
                (cardStackView.layoutManager as CardStackLayoutManager).setDirections(
                    listOf()
                )
            } else {
                (cardStackView.layoutManager as CardStackLayoutManager).setDirections(
                    listOf(
                        Direction.Left
                    )
                )
            }
        }
    }

    private fun onOptionSelected(answer: UserQuestionnaireFeedback) {
        dailyQuestionnaireViewModel.saveAnswer(answer)
        with(binding) {
            tvNext.isSelected = true
            groupNext.isSelected = true
            ibNextImage.isSelected = true
            // A recalculation is needed because this answer may be the prerequisite that shows or
            // hides later questions.
            val questionsDisplayedNumberChanged = recalculateQuestionsToDisplay()
            tvNext.text = getString(if (currentItemIndex == questionsToDisplay.size - 1) R.string.dialog_button_done else R.string.next)
            // The card list is redrawn only when the number of displayed questions changed.
            updateAdapter(questionsDisplayedNumberChanged)
        }
    }

    private fun updateAdapter(shouldUpdate: Boolean = true) {
        (binding.cardStackView.adapter as DailyQuestionnaireAdapter).apply {
            val questionnaireSorted = dailyQuestionnaireViewModel.getQuestionnaire()
            val displayedQuestions =
                questionnaireSorted.filter { questionsToDisplay.values.contains(it.questionId) }
            // Every question outside the displayed set gets a saved feedback built from just its
            // id, which replaces whatever was stored for it before.
            val hiddenQuestions =
                questionnaireSorted.map { it.questionId }.filterNot {
                    displayedQuestions.map { it.questionId }.contains(it)
                }
            hiddenQuestions.forEach {
                dailyQuestionnaireViewModel.saveAnswer(UserQuestionnaireFeedback(it))
            }
            this.questionnaire = displayedQuestions.map {
                it to dailyQuestionnaireViewModel.getQuestionAnswer(it.questionId)
            }
            if (shouldUpdate) {
                // Posting delays the refresh and the scroll until the view's message queue runs
                // them, rather than doing them inside the current callback.
                binding.cardStackView.post {
                    notifyDataSetChanged()
                    binding.cardStackView.scrollToPosition(currentItemIndex)
                }
            }
        }
    }

    // returns true if number of questions to display changed, false otherwise
    private fun recalculateQuestionsToDisplay(): Boolean {
        // A copy of the old map is kept only to compare its size after the rebuild.
        val previousQuestionsToDisplay = HashMap(questionsToDisplay)
        questionsToDisplay.clear()

        repeat(dailyQuestionnaireViewModel.getQuestionnaire().size) { questionIndex ->
            val question = dailyQuestionnaireViewModel.getQuestionnaire()[questionIndex]
            if (isPrerequisitesMet(question)) {
                questionsToDisplay[questionIndex] = question.questionId
            }
        }

        // toSortedMap returns a new map, so the field is replaced rather than changed in place.
        questionsToDisplay = questionsToDisplay.toSortedMap()

        // Only the count is compared, so swapping one displayed question for another with the same
        // total returns false.
        return previousQuestionsToDisplay.size != questionsToDisplay.size
    }

    private fun isPrerequisitesMet(questionModel: DailyQuestionnaireModel): Boolean {
        // A question without a prerequisite is always shown.
        val prerequisiteAnswer = questionModel.prerequisiteAnswer ?: return true
        // Only the first entry of the prerequisite map is used. first throws if no question has
        // that id.
        val prerequisiteQuestion = dailyQuestionnaireViewModel.getQuestionnaire()
            .first {
                it.questionId == prerequisiteAnswer.keys.first()
            }
        // Example: a prerequisite of question 5 with answer X hides this question while question
        // 5's saved answer equals X, and shows it for any other answer or for no answer.
        return dailyQuestionnaireViewModel.getAnswer(prerequisiteQuestion) !=
            prerequisiteAnswer.values.first()
    }
}
