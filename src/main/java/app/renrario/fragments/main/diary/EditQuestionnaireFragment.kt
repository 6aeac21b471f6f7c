/*
 * Shows a treatment's questionnaire as a stack of cards swiped only to the left, each pre-filled
 * from the subclass's remote answers, and shows a done view once the view model signals the last
 * card. Subclasses supply treatmentId and dailyRemoteAnswers. onViewCreated builds the card stack,
 * then sets the treatment on the view model and observes its last-card signal. The shared listener
 * reports each swiped card to onCardDisappeared, which forwards it to the view model. On a
 * baseline no-pain answer, onCardDisappeared blanks every card and drops the listener's other
 * stored answers.
 */
package app.renrario.fragments.main.diary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController

import app.renrario.R
import app.renrario.adapters.QuestionnaireAdapter
import app.renrario.databinding.FragmentQuestionnaireBinding
import app.renrario.extensions.invisible
import app.renrario.extensions.show
import app.renrario.listeners.QuestionnaireCardStackListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.model.QuestionAnswer
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.isBaselineNoPainAnswer
import app.renrario.viewmodels.EditQuestionnaireViewModel

import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModelByClass
import org.koin.core.parameter.emptyParameterDefinition

abstract class EditQuestionnaireFragment : Fragment() {

    /**
     * Declared open so subclasses can supply a different instance; every method here reaches the
     * view model only through this property.
     */
    open val questionnaireViewModel: EditQuestionnaireViewModel by viewModelByClass(
        EditQuestionnaireViewModel::class, null, null, null, emptyParameterDefinition()
    )

    abstract val treatmentId: String

    lateinit var navController: NavController

    private var _binding: FragmentQuestionnaireBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so only
     * touch it while the view exists.
     */
    private val binding: FragmentQuestionnaireBinding get() = _binding!!

    abstract val dailyRemoteAnswers: List<QuestionAnswer>

    /**
     * Created once per fragment, so it outlives view recreation; initCardStackView reassigns its
     * cardStackView and questionnaire each time the view is built.
     */
    private val questionnaireCardStackListener = QuestionnaireCardStackListener(::onCardDisappeared)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        // Runs after initViews, so the resets and the questionnaire read in initCardStackView
        // happen before this treatment is assigned.
        questionnaireViewModel.treatmentId = treatmentId
        questionnaireViewModel.lastCardDisappearedLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Last card disappeared")
            // Launching in the view lifecycle scope cancels handleDone if the view is destroyed
            // first, so the binding is not touched after it is nulled.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
                handleDone()
            }
        }
        // Set after initViews, so this title replaces the pending-questionnaire title set there.
        binding.toolbar.setTitle(R.string.edit_questionnaire)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun handleDone() {
        binding.tvDoneQuestionnaire.show()
        binding.btnDone.show()
        binding.cardStackView.invisible()
        // Clearing runs only after the done view is shown, leaving the view model ready for the
        // next edit.
        questionnaireViewModel.clearEditQuestionnaireToDefault()
    }

    private fun initViews() {
        binding.toolbar.apply {
            setTitle(R.string.pending_questionnaire_title)
            setNavigationOnClickListener {
                logI(LogCategory.UI, "Back clicked")
                goBack()
            }
        }
        initCardStackView()
        binding.btnDone.setOnClickListener {
            logI(LogCategory.UI, "Done clicked")
            goBack()
        }
    }

    /**
     * Used by both the toolbar back arrow and the done button.
     */
    private fun goBack() = navController.popBackStack()

    private fun initCardStackView() {
        // Resets view model state before the adapter reads the questionnaire, so answers from a
        // previous session are not shown.
        questionnaireViewModel.resetEditQuestionnaire()
        questionnaireViewModel.clearEditQuestionnaireToDefault()
        val cardStackView = binding.cardStackView
        cardStackView.visibility = View.VISIBLE
        val manager = CardStackLayoutManager(requireContext(), questionnaireCardStackListener).apply {
            setVisibleCount(3)
            setStackFrom(StackFrom.Top)
            // Only left swipes dismiss a card; the swipe animation below also moves left.
            setDirections(listOf(Direction.Left))
            setSwipeAnimationSetting(SwipeAnimationSetting.Builder()
                .setDirection(Direction.Left)
                .setDuration(Duration.Slow.duration).build())
            setCanScrollVertical(false)
        }
        // Each question gets its first remote answer, or an empty placeholder answer
        val answers = questionnaireViewModel.questionnaire.map { question ->
            val answer = dailyRemoteAnswers.filter { answer -> answer.questionId == question.id }
            // For example, a question with two remote answers shows the first, and a question with
            // none gets an empty placeholder answer.
            answer.getOrElse(0) { QuestionAnswer(null, "", null, -1) }
        }
        logD(LogCategory.UI, "initCardStackView set adapter with questionnaire: ${questionnaireViewModel.questionnaire.zip(answers)}")
        logD(LogCategory.UI, "questionnaire: ${questionnaireViewModel.questionnaire}")
        // The answers are mapped one per question, so the zip pairs every question with its answer
        // in questionnaire order.
        cardStackView.adapter = QuestionnaireAdapter(questionnaireViewModel.questionnaire.zip(answers), questionnaireCardStackListener)
        cardStackView.layoutManager = manager
        questionnaireCardStackListener.cardStackView = binding.cardStackView
        questionnaireCardStackListener.questionnaire = questionnaireViewModel.questionnaire
    }

    private fun onCardDisappeared(itemPosition: Int, userQuestionnaireFeedback: UserQuestionnaireFeedback?) {
        logD(LogCategory.UI, "Card in position[$itemPosition] disappeared userQuestionnaireFeedback: $userQuestionnaireFeedback")
        questionnaireViewModel.notifyCardDisappeared(itemPosition, userQuestionnaireFeedback)
        // The view model is notified before this check, so it records the answer even when the
        // stack is then reset.
        if (isBaselineNoPainAnswer(itemPosition, userQuestionnaireFeedback, questionnaireViewModel.questionnaireType)) {
            val questionnaireAdapter = binding.cardStackView.adapter as QuestionnaireAdapter
            logD(LogCategory.UI, "onCardDisappeared isBaselineNoPainAnswer before set questionnaire: ${questionnaireViewModel.questionnaire}")

            resetOtherEditedAnswers(itemPosition)

            // Every question is paired with null, so the cards no longer show the pre-filled
            // remote answers.
            questionnaireAdapter.questionnaire = questionnaireViewModel.questionnaire.map { question -> Pair(question, null) }
            questionnaireAdapter.notifyDataSetChanged()
        }
        (binding.cardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(SwipeAnimationSetting.Builder()
            .setDirection(Direction.Left)
            .setDuration(Duration.Slow.duration).build())

    }

    /**
     * Replaces the listener's answers with a new map that holds only this index; for example, {0:
     * a, 1: b, 2: c} with index 0 becomes {0: a}. A missing entry is filled with a default
     * feedback built from 12 and null.
     */
    private fun resetOtherEditedAnswers(answeredIndex: Int) {
        questionnaireCardStackListener.answers =
            mutableMapOf(answeredIndex to (questionnaireCardStackListener.answers[answeredIndex]
                ?: UserQuestionnaireFeedback(12, null)))
    }



}
