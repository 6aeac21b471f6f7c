/*
 * Shows one questionnaire as a stack of cards that the user swipes left one at a time, and reports
 * each swiped card with its feedback to a view model built from the navigation arguments. The card
 * stack listener is created with the fragment and sends each disappearing card to
 * onCardDisappeared, which passes it to the view model. When the view model's
 * lastCardDisappearedLiveData fires, the stack is hidden and a done message and button appear.
 * Both the toolbar back arrow and the done button pop the back stack. The view binding exists only
 * between onCreateView and onDestroyView.
 */
package app.renrario.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import app.renrario.adapters.QuestionnaireAdapter
import app.renrario.databinding.FragmentManualQuestionnaireBinding
import app.renrario.extensions.invisible
import app.renrario.extensions.show
import app.renrario.listeners.QuestionnaireCardStackListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.toTitleResource
import app.renrario.viewmodels.NoSessionQuestionnaireViewModel

import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ManualQuestionnaireFragment : Fragment() {

    private var _binding: FragmentManualQuestionnaireBinding? = null
    lateinit var navController: NavController
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null then, so
     * callbacks that can outlive the view must not touch it.
     */
    private val binding get() = _binding!!

    private val args by navArgs<ManualQuestionnaireFragmentArgs>()
    /**
     * parametersOf hands the questionnaire metadata from the nav arguments to the view model's
     * factory, and the view model is first read in initCardStackView, once the arguments are
     * available.
     */
    private val questionnaireViewModel: NoSessionQuestionnaireViewModel by viewModel { parametersOf(args.questionnaireMetadata) }
    private val questionnaireCardStackListener = QuestionnaireCardStackListener(this::onCardDisappeared)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentManualQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    private fun handleDone() {
        binding.tvDoneQuestionnaire.show()
        binding.btnDone.show()
        binding.cardStackView.invisible()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        initViews()
        // Observed with viewLifecycleOwner, so the observer is removed when the view is destroyed
        // and handleDone never runs against a null binding.
        questionnaireViewModel.lastCardDisappearedLiveData.observe(viewLifecycleOwner) {
            handleDone()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initViews() {
        binding.toolbar.apply {
            setTitle(args.questionnaireMetadata.questionnaireType.toTitleResource())
            setNavigationOnClickListener {
                logI(LogCategory.UI, "Back clicked")
                navController.popBackStack()
            }
        }
        initCardStackView()
        binding.btnDone.setOnClickListener {
            logI(LogCategory.UI, "Done clicked")
            navController.popBackStack()
        }
    }

    private fun initCardStackView() {
        val layoutManager = CardStackLayoutManager(requireContext(), questionnaireCardStackListener).apply {
            setVisibleCount(3)
            setStackFrom(StackFrom.Top)
            setDirections(listOf(Direction.Left))
            setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(Direction.Left).setDuration(Duration.Slow.duration).build())
            setCanScrollVertical(false)
        }

        // Each question is paired with null as its second item. The same listener goes to the
        // adapter and, below, gets the view and the question list, so card events and swipes share
        // one listener.
        binding.cardStackView.adapter = QuestionnaireAdapter(questionnaireViewModel.questionnaire.map { it to null }, questionnaireCardStackListener)
        binding.cardStackView.layoutManager = layoutManager
        questionnaireCardStackListener.setCardStackView(binding.cardStackView)
        questionnaireCardStackListener.setQuestionnaire(questionnaireViewModel.questionnaire)
    }


    private fun onCardDisappeared(position: Int, userQuestionnaireFeedback: UserQuestionnaireFeedback) {
        logD(LogCategory.UI, "Card in position[$position] disappeared")
        questionnaireViewModel.notifyCardDisappeared(position, userQuestionnaireFeedback)

        // The cast holds because initCardStackView installed a CardStackLayoutManager. After each
        // card, the swipe setting is rebuilt with the same left direction and slow duration.
        val layoutManager = binding.cardStackView.layoutManager as CardStackLayoutManager
        layoutManager.setSwipeAnimationSetting(SwipeAnimationSetting.Builder().setDirection(Direction.Left).setDuration(Duration.Slow.duration).build())
    }

}
