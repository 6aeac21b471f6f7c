/*
 * Shows pending questionnaires as a stack of cards that the user swipes left, and returns to the
 * previous screen when the user is done or a fetch fails. onViewCreated sets up the toolbar, the
 * card stack and the observers, then asks the questionnaire view model to refresh with the
 * navigation argument. The shared activity view model is told when that API call starts and when
 * it returns. Each swiped card goes through the card stack listener into onCardDisappeared, which
 * passes it to the view model. When the view model reports that the last card is gone, the
 * fragment shows its done state and may open a review dialog.
 */
package app.renrario.fragments.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs

import app.renrario.R
import app.renrario.adapters.QuestionnaireAdapter
import app.renrario.databinding.FragmentQuestionnaireBinding
import app.renrario.extensions.initBackPress
import app.renrario.extensions.invisible
import app.renrario.extensions.show
import app.renrario.listeners.QuestionnaireCardStackListener
import app.renrario.logs.logD
import app.renrario.logs.logE
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.logs.LogCategory
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.PendingQuestionnaireViewModel
import app.renrario.viewmodels.ReviewViewModel

import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestionnaireFragment : Fragment() {

    private var _binding: FragmentQuestionnaireBinding? = null
    /**
     * Non-null accessor that is only valid between onCreateView and onDestroyView; using it
     * outside that window throws a NullPointerException.
     */
    private val binding get() = _binding!!
    /**
     * Assigned in onViewCreated; goBack, the toolbar and the observers all rely on it being set
     * before they run.
     */
    lateinit var navController: NavController
    private val args: QuestionnaireFragmentArgs by navArgs()
    private val questionnaireViewModel: PendingQuestionnaireViewModel by viewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()

    /**
     * Built along with the fragment, before any view exists; initCardStackView later hands it the
     * card stack view and the questionnaire list, and it reports each swiped card back through
     * onCardDisappeared.
     */
    private val questionnaireCardStackListener =
        QuestionnaireCardStackListener(this::onCardDisappeared)

    private val reviewViewModel: ReviewViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        logI(LogCategory.UI, "onCreateView QuestionnaireFragment initCardStackView")
        _binding = FragmentQuestionnaireBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment does not hold on to a destroyed view hierarchy while
        // it sits on the back stack.
        _binding = null
    }

    private fun fetchPendingQuestionnaires() {
        // The success and error observers both call notifyAPICallReturned to balance this
        // notification.
        mainActivityViewModel.notifyAPICallExecuted()
        questionnaireViewModel.refreshPendingQuestionnaires(args.questionnaireMetadata)
    }

    private fun initObservers() {
        questionnaireViewModel.lastCardDisappearedLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Fragment Last card disappeared")
            // The review check runs on the IO dispatcher, and the UI work switches back to Main.
            // The scope belongs to the view lifecycle, so destroying the view cancels this job.
            // isAdded is checked again because the fragment may have been detached while the check
            // was running.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.IO) {
                if (reviewViewModel.shouldPromptForReview()) {
                    withContext(Dispatchers.Main) {
                        if (isAdded) {
                            handleDone()
                            // Navigating up first leaves this screen, so the review dialog opens
                            // on top of the previous destination.
                            navController.navigateUp()
                            navController.navigate(R.id.reviewDialogFragment)
                        }
                    }
                } else {
                    withContext(Dispatchers.Main) {
                        if (isAdded) {
                            handleDone()
                        }
                    }
                }
            }
        }

        questionnaireViewModel.pendingQuestionnairesLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Pending questionnaires updated")
            logV(LogCategory.UI, "Questionnaires count: " + it.size)
            mainActivityViewModel.notifyAPICallReturned()
            // An empty result shows the "no pending questionnaires" group, and any other result
            // reveals the card stack.
            if (it.isEmpty()) {
                binding.groupNoPendingQuestionnaires.show()
            } else {
                binding.cardStackView.show()
            }
        }

        questionnaireViewModel.errorFetchingPendingQuestionnaires.observe(viewLifecycleOwner) {
            logE(LogCategory.UI, "Failed to get pending questionnaires")
            mainActivityViewModel.notifyAPICallReturned()
            showErrorFetchingPendingQuestionnaires()
        }
    }

    private fun showErrorFetchingPendingQuestionnaires() {
        createOneButtonMaterialDialog(
            context = requireContext(),
            titleID = R.string.dialog_title_server_error,
            messageID = R.string.dialog_error_server_connection_failed,
            positiveButtonTextID = R.string.dialog_button_ok,
            listener = { _, _ ->
                goBack()
            })
            .apply {
                // The dialog cannot be cancelled, so the OK button is the only way to dismiss it,
                // and that button pops this screen off the back stack.
                setCancelable(false)
            }.show()
    }

    /**
     * Shows the done text and button and hides the card stack; the isAdded guard skips the update
     * once the fragment has been detached.
     */
    internal fun handleDone() {
        if (isAdded) {
            binding.apply {
                tvDoneQuestionnaire.show()
                btnDone.show()
                cardStackView.invisible()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        // The views are built before the observers and the fetch, so the binding and card stack
        // are ready when results arrive.
        initViews()
        initObservers()
        fetchPendingQuestionnaires()

        initBackPress(navController = navController)
    }

    private fun initViews() {
        binding.toolbar.apply {
            setTitle(R.string.pending_questionnaire_title)
            setNavigationOnClickListener {
                logI(LogCategory.UI, "Back clicked")
                goBack()
            }
        }
        logD(LogCategory.UI, "calling initCardStackView")
        initCardStackView()

        binding.btnDone.setOnClickListener {
            logI(LogCategory.UI, "Done clicked")
            goBack()
        }
    }

    private fun goBack() = navController.popBackStack()

    private fun initCardStackView() {
        binding.cardStackView.apply {
            val cardManager = CardStackLayoutManager(requireContext(), questionnaireCardStackListener)

            cardManager.apply {
                // Shows three cards at once, stacked from the top. Only left swipes are accepted,
                // and vertical scrolling is turned off, so the cards can only move sideways.
                setVisibleCount(3)
                setStackFrom(StackFrom.Top)
                setDirections(listOf(Direction.Left))
                setSwipeAnimationSetting(
                    SwipeAnimationSetting.Builder().setDirection(Direction.Left)
                        .setDuration(Duration.Slow.duration).build()
                )
                setCanScrollVertical(false)
            }
            logD(LogCategory.UI, "Create QuestionnaireAdapter cardStackView from Questionnaire Fragment")

            // The adapter is built from the view model's current questionnaire list, with each
            // entry paired with null, and it receives the same listener.
            adapter =
            QuestionnaireAdapter(questionnaireViewModel.questionnaire.map { Pair(it, null) }, questionnaireCardStackListener)

            layoutManager = cardManager
        }
        logD(LogCategory.UI, "initCardStackView cardStackView " + binding.cardStackView)
        // The listener needs the view and the list to resolve which card was swiped; both are
        // assigned only after the adapter and layout manager exist.
        questionnaireCardStackListener.cardStackView = binding.cardStackView
        logD(LogCategory.UI, "initCardStackView questionnaire " + questionnaireViewModel.questionnaire)
        questionnaireCardStackListener.questionnaire = questionnaireViewModel.questionnaire
        logD(LogCategory.UI, "initCardStackView questionnaire " + questionnaireCardStackListener.questionnaire)
    }

    internal fun onCardDisappeared(
        position: Int,
        userQuestionnaireFeedback: UserQuestionnaireFeedback?
    ) {
        logD(LogCategory.UI, "Card in position[$position] disappeared")
        // Send to the ViewModel updates
        questionnaireViewModel.notifyCardDisappeared(
            position,
            userQuestionnaireFeedback
        )
        // Update the LayoutManager for the slow card swipe
        (binding.cardStackView.layoutManager as CardStackLayoutManager).apply {
            setSwipeAnimationSetting(
                SwipeAnimationSetting.Builder().setDirection(Direction.Left)
                    .setDuration(Duration.Slow.duration).build()
            )
        }
    }
}
