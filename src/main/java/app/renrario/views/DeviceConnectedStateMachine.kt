/*
 * Drives the connected-device treatment screen with a Tinder StateMachine. The public trigger
 * methods fire events, and the graph picks the next state and a side effect. onTransition maps
 * each side effect to a show method that applies one of the prebuilt ConstraintSets under an
 * animated TransitionManager change. Several show methods then report back through EventListener
 * or the GIER button callback, some only when the animation ends. The constraint sets,
 * questionnaire adapter, card stack listener and the uiBlocked input gate are created once and
 * shared by every transition, and card swipes return through onCardDisappeared.
 */
package app.renrario.views

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.ViewCompat
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionListenerAdapter
import androidx.transition.TransitionManager
import app.renrario.R
import app.renrario.adapters.QuestionnaireAdapter
import app.renrario.ble.BleConnectivitySession
import app.renrario.ble.status_handlers.IntensityStatus
import app.renrario.databinding.FragmentTreatmentDeviceConnectedBinding
import app.renrario.extensions.hide
import app.renrario.extensions.show
import app.renrario.listeners.QuestionnaireCardStackListener
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.model.QuestionnaireType
import app.renrario.model.UserQuestionnaireFeedback
import app.renrario.model.isBaselineNoPainAnswer
import app.renrario.repositories.GierRepository
import app.renrario.uimodels.TreatmentInstructions
import app.renrario.uimodels.UIQuestionnaire
import app.renrario.uimodels.gier.GierButtonState
import com.tinder.StateMachine
import com.yuyakaido.android.cardstackview.CardStackLayoutManager
import com.yuyakaido.android.cardstackview.Direction
import com.yuyakaido.android.cardstackview.Duration
import com.yuyakaido.android.cardstackview.StackFrom
import com.yuyakaido.android.cardstackview.SwipeAnimationSetting
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

/**
 * Must be built while binding.root still holds the idle layout, because idleConstraintSet clones
 * the live root. The constructor's questionnaire goes only to the card stack listener. The adapter
 * instead reads questionnaireListener.
 */
class DeviceConnectedStateMachine(internal val binding: FragmentTreatmentDeviceConnectedBinding,
                                  private val questionnaire: List<UIQuestionnaire>?,
                                  private val treatmentInstructions: TreatmentInstructions,
                                  private val viewListener: ViewListener,
                                  private val eventListener: EventListener,
                                  private val questionnaireListener: QuestionnaireListener,
                                  private val gierRepository: GierRepository,
                                  private val onTooltipAppear: () -> Unit,
                                  private val onGierButtonStateChange: (GierButtonState) -> Unit,
                                  private val onTreatmentConnected: () -> Unit) : KoinComponent {

    /**
     * Gate shared by the three user input paths. throttleUiCalls and onCardDisappeared set it, and
     * callbacks posted on binding.root clear it. Each posted callback clears it on its own, so a
     * 600 ms throttle at t=0 ends a block requested by a card swipe at t=500.
     */
    private var uiBlocked = false

    /**
     * Snapshot of the root's constraints as inflated, used as the idle layout. The other sets are
     * loaded from separate layout files, so this one must be taken before any of them is applied.
     * updateTreatmentInstructions edits its visibilities before each apply.
     */
    private val idleConstraintSet = ConstraintSet().apply {
        clone(binding.root)
    }
    private val inTreatmentConstraintSet = ConstraintSet().apply {
        clone(binding.root.context, R.layout.fragment_treatment_device_connected_in_treatment)
    }
    private val inTreatmentNoRelaxationConstraintSet = ConstraintSet().apply {
        clone(binding.root.context, R.layout.fragment_treatment_device_connected_in_treatment_no_relaxation)
    }
    private val inTreatmentNoRelaxationNoTooltipConstraintSet = ConstraintSet().apply {
        clone(binding.root.context, R.layout.fragment_treatment_device_connected_in_treatment_no_relaxation_no_tooltip)
    }
    /**
     * Shutdown and error clone the same layout. The two screens differ only in the bottom message
     * set when their transitions start.
     */
    private val shutdownConstraintSet = ConstraintSet().apply {
        clone(binding.root.context, R.layout.fragment_treatment_device_connected_shutdown_error)
    }
    private val errorConstraintSet = ConstraintSet().apply {
        clone(binding.root.context, R.layout.fragment_treatment_device_connected_shutdown_error)
    }
    private val noLoadConstraintSet = ConstraintSet().apply {
        clone(binding.root.context, R.layout.fragment_treatment_device_not_fastened)
    }
    private val questionnaireConstraintSet = ConstraintSet().apply {
        clone(binding.root.context, R.layout.fragment_treatment_questionnaire)
    }

    /**
     * Reports card stack events back to onCardDisappeared. init hands it the card stack view and
     * the constructor's list, and showQuestionnaire later gives it a fresh list from the listener.
     */
    private val questionnaireCardStackListener = QuestionnaireCardStackListener(this::onCardDisappeared)
    /**
     * Created on first access, which happens in initCardStackView during init, from the list
     * questionnaireListener returns at that moment. Later updates replace its questionnaire
     * property instead of building a new adapter.
     */
    private val questionnaireAdapter: QuestionnaireAdapter by lazy {
        QuestionnaireAdapter(
                getQuestionnaire(),
                questionnaireCardStackListener)
    }

    /**
     * Switches between the two treatment Lottie views. showIdle calls handleIdle and
     * showInTreatment calls handleTreatment once their layout changes end.
     */
    val lottieTreatmentAnimation = LottieTreatmentAnimation(
            lottieAnimationViewTreatment = binding.capsuleAnimationViewTreatment,
            lottieAnimationViewTreatmentActiveRound = binding.capsuleAnimationViewTreatmentActiveRound,
            layoutRoot = binding.root
    )

    /**
     * InTreatment groups six sub-states so that one graph definition serves them all.
     * Questionnaire is the exception, because it has its own definition declared earlier in the
     * graph.
     */
    sealed class State {
        object Idle : State()
        sealed class InTreatment : State() {
            object Clean : InTreatment()
            object NoRelaxation : InTreatment()
            object NoRelaxationNoTooltip : InTreatment()
            object Questionnaire : InTreatment()
            object RelaxationAudio : InTreatment()
            object RelaxationVideo : InTreatment()
        }

        object NoLoad : State()
        object Paused : State()
        object Error : State()
        object Shutdown : State()
    }

    /**
     * One event per public trigger method below. Whether an event changes anything depends on the
     * definition that matches the current state.
     */
    sealed class Event {
        object OnIdle : Event()
        object OnPaused : Event()
        object OnTreatment : Event()
        object OnTreatmentNoRelaxation : Event()
        object OnTreatmentNoRelaxationNoTooltip : Event()
        object OnQuestionnaire : Event()
        object OnRelaxationAudio : Event()
        object OnRelaxationVideo : Event()
        object OnNoLoad : Event()
        object OnShutdown : Event()
        object OnError : Event()
    }

    /**
     * Wraps each questionnaire from the listener in a Pair whose second value is always null, the
     * shape QuestionnaireAdapter takes. It asks the listener anew on every call, so each caller
     * sees the listener's current list.
     */
    private fun getQuestionnaire(): List<Pair<UIQuestionnaire, Nothing?>> {
        return questionnaireListener.getQuestionnaire().map {
            val p = Pair(it, null)
            p
        }
    }

    /**
     * onTransition maps each side effect to one show method, except that ShowRelaxationAudio and
     * ShowRelaxationVideo both run showRelaxationVideo. ShowPausedInTreatment is used when pausing
     * from Idle or NoLoad and builds the treatment layout first. ShowPause, used from treatment
     * states, only notifies the listener.
     */
    sealed class SideEffect {
        sealed class InTreatment : SideEffect() {
            object ShowNoRelaxation : InTreatment()
            object ShowNoRelaxationNoTooltip : InTreatment()
            object ShowQuestionnaire : InTreatment()
            object ShowRelaxationAudio : InTreatment()
            object ShowRelaxationVideo : InTreatment()
            object ShowClean : InTreatment()
        }

        object ShowIdle : SideEffect()
        object ShowNoLoad : SideEffect()
        object ShowShutdown : SideEffect()
        object ShowError : SideEffect()
        object ShowPausedInTreatment : SideEffect()
        object ShowPause : SideEffect()
    }

    /**
     * Receives user input from the intensity controller and the capsule buttons, passed on only
     * while uiBlocked is false.
     */
    interface ViewListener {
        fun onStartTreatmentClicked(defaultIntensity: Int)
        fun onPauseTreatmentClicked()
        fun onIntensityChanged(intensity: Int)
    }

    /**
     * Called from show methods. onIdle and onTreatment are called when their layout transition
     * ends; onPause is called at once.
     */
    interface EventListener {
        fun onPause()
        fun onTreatment()
        fun onIdle()
    }

    /**
     * Supplies the questionnaire and receives each answered card. getQuestionnaire is read again
     * each time the adapter's list is rebuilt.
     */
    interface QuestionnaireListener {
        fun getQuestionnaire(): List<UIQuestionnaire>
        fun onCardDisappeared(position: Int, userQuestionnaireFeedback: UserQuestionnaireFeedback)
    }

    /**
     * State definitions are matched by type, and the first matching block declared is used. The
     * Questionnaire block must therefore stay above the general InTreatment block to take effect.
     * An event missing from the matching block gives an invalid transition, which onTransition
     * ignores, and the state is kept.
     */
    private val stateMachine = StateMachine.create<State, Event, SideEffect> {

        initialState(State.Idle)

        // From Idle, a pause goes through ShowPausedInTreatment, which lays out the treatment
        // screen before notifying the pause. A repeated OnIdle gives no side effect, so no show
        // method runs.
        state<State.Idle> {
            on<Event.OnQuestionnaire> {
                transitionTo(
                        State.InTreatment.Questionnaire,
                        SideEffect.InTreatment.ShowQuestionnaire)
            }
            on<Event.OnIdle> { dontTransition() }
            on<Event.OnShutdown> { transitionTo(State.Shutdown, SideEffect.ShowShutdown) }
            on<Event.OnError> { transitionTo(State.Error, SideEffect.ShowError) }
            on<Event.OnPaused> { transitionTo(State.Paused, SideEffect.ShowPausedInTreatment) }
            on<Event.OnTreatment> { transitionTo(State.InTreatment.Clean, SideEffect.InTreatment.ShowClean) }
            on<Event.OnTreatmentNoRelaxation> { transitionTo(State.InTreatment.NoRelaxation, SideEffect.InTreatment.ShowNoRelaxation) }
            on<Event.OnTreatmentNoRelaxationNoTooltip> { transitionTo(State.InTreatment.NoRelaxationNoTooltip, SideEffect.InTreatment.ShowNoRelaxationNoTooltip) }
            on<Event.OnRelaxationAudio> { transitionTo(State.InTreatment.RelaxationAudio, SideEffect.InTreatment.ShowRelaxationAudio) }
            on<Event.OnRelaxationVideo> { transitionTo(State.InTreatment.RelaxationVideo, SideEffect.InTreatment.ShowRelaxationVideo) }
            on<Event.OnNoLoad> { transitionTo(State.NoLoad, SideEffect.ShowNoLoad) }
        }

        // Unlike the general InTreatment block, this one ignores a repeated OnQuestionnaire and
        // handles no relaxation events. As a result, inRelaxationAudio or inRelaxationVideo while
        // the questionnaire is showing does nothing.
        state<State.InTreatment.Questionnaire> {
            on<Event.OnQuestionnaire> { dontTransition() }
            on<Event.OnShutdown> { transitionTo(State.Shutdown, SideEffect.ShowShutdown) }
            on<Event.OnError> { transitionTo(State.Error, SideEffect.ShowError) }
            on<Event.OnIdle> { transitionTo(State.Idle, SideEffect.ShowIdle) }
            on<Event.OnPaused> { transitionTo(State.Paused, SideEffect.ShowPause) }
            on<Event.OnTreatment> { transitionTo(State.InTreatment.Clean, SideEffect.InTreatment.ShowClean) }
            on<Event.OnTreatmentNoRelaxation> { transitionTo(State.InTreatment.NoRelaxation, SideEffect.InTreatment.ShowNoRelaxation) }
            on<Event.OnTreatmentNoRelaxationNoTooltip> { transitionTo(State.InTreatment.NoRelaxationNoTooltip, SideEffect.InTreatment.ShowNoRelaxationNoTooltip) }
            on<Event.OnNoLoad> { transitionTo(State.NoLoad, SideEffect.ShowNoLoad) }
        }

        // Serves Clean, NoRelaxation, NoRelaxationNoTooltip and both relaxation states. Every
        // event transitions, even to the current state: OnTreatment while already Clean enters
        // Clean again and reruns showInTreatment with all its listener calls.
        state<State.InTreatment> {
            on<Event.OnShutdown> { transitionTo(State.Shutdown, SideEffect.ShowShutdown) }
            on<Event.OnError> { transitionTo(State.Error, SideEffect.ShowError) }
            on<Event.OnIdle> { transitionTo(State.Idle, SideEffect.ShowIdle) }
            on<Event.OnPaused> { transitionTo(State.Paused, SideEffect.ShowPause) }
            on<Event.OnQuestionnaire> { transitionTo(State.InTreatment.Questionnaire, SideEffect.InTreatment.ShowQuestionnaire) }
            on<Event.OnTreatment> { transitionTo(State.InTreatment.Clean, SideEffect.InTreatment.ShowClean) }
            on<Event.OnTreatmentNoRelaxation> { transitionTo(State.InTreatment.NoRelaxation, SideEffect.InTreatment.ShowNoRelaxation) }
            on<Event.OnTreatmentNoRelaxationNoTooltip> { transitionTo(State.InTreatment.NoRelaxationNoTooltip, SideEffect.InTreatment.ShowNoRelaxationNoTooltip) }
            on<Event.OnRelaxationAudio> { transitionTo(State.InTreatment.RelaxationAudio, SideEffect.InTreatment.ShowRelaxationAudio) }
            on<Event.OnRelaxationVideo> { transitionTo(State.InTreatment.RelaxationVideo, SideEffect.InTreatment.ShowRelaxationVideo) }
            on<Event.OnNoLoad> { transitionTo(State.NoLoad, SideEffect.ShowNoLoad) }
        }

        // No relaxation or questionnaire event leads out of NoLoad; it is left through a
        // treatment, pause, idle, shutdown or error event.
        state<State.NoLoad> {
            // A repeated OnNoLoad is swallowed. Pausing from here uses ShowPausedInTreatment, and
            // the end callback in showInTreatment then sees Paused rather than NoLoad, so the
            // intensity controller is enabled again.
            on<Event.OnNoLoad> { dontTransition() }
            on<Event.OnShutdown> { transitionTo(State.Shutdown, SideEffect.ShowShutdown) }
            on<Event.OnError> { transitionTo(State.Error, SideEffect.ShowError) }
            on<Event.OnIdle> { transitionTo(State.Idle, SideEffect.ShowIdle) }
            on<Event.OnPaused> { transitionTo(State.Paused, SideEffect.ShowPausedInTreatment) }
            on<Event.OnTreatment> { transitionTo(State.InTreatment.Clean, SideEffect.InTreatment.ShowClean) }
            on<Event.OnTreatmentNoRelaxation> { transitionTo(State.InTreatment.NoRelaxation, SideEffect.InTreatment.ShowNoRelaxation) }
            on<Event.OnTreatmentNoRelaxationNoTooltip> { transitionTo(State.InTreatment.NoRelaxationNoTooltip, SideEffect.InTreatment.ShowNoRelaxationNoTooltip) }
        }

        // Paused handles no relaxation events. Resuming with OnTreatment runs showInTreatment,
        // which calls eventListener.onTreatment once its layout change ends.
        state<State.Paused> {
            on<Event.OnPaused> { dontTransition() }
            on<Event.OnShutdown> { transitionTo(State.Shutdown, SideEffect.ShowShutdown) }
            on<Event.OnError> { transitionTo(State.Error, SideEffect.ShowError) }
            on<Event.OnIdle> { transitionTo(State.Idle, SideEffect.ShowIdle) }
            on<Event.OnTreatment> { transitionTo(State.InTreatment.Clean, SideEffect.InTreatment.ShowClean) }
            on<Event.OnTreatmentNoRelaxation> { transitionTo(State.InTreatment.NoRelaxation, SideEffect.InTreatment.ShowNoRelaxation) }
            on<Event.OnTreatmentNoRelaxationNoTooltip> { transitionTo(State.InTreatment.NoRelaxationNoTooltip, SideEffect.InTreatment.ShowNoRelaxationNoTooltip) }
            on<Event.OnQuestionnaire> { transitionTo(State.InTreatment.Questionnaire, SideEffect.InTreatment.ShowQuestionnaire) }
            on<Event.OnNoLoad> { transitionTo(State.NoLoad, SideEffect.ShowNoLoad) }
        }

        // shutdown and error are reachable from every state
        state<State> {
            on<Event.OnShutdown> { transitionTo(State.Shutdown, SideEffect.ShowShutdown) }
            on<Event.OnError> { transitionTo(State.Error, SideEffect.ShowError) }
            on<Event.OnIdle> { transitionTo(State.Idle, SideEffect.ShowIdle) }
        }

        state<State.Shutdown> {
            on<Event.OnIdle> { transitionTo(State.Idle, SideEffect.ShowIdle) }
        }

        state<State.Error> {
            on<Event.OnIdle> { transitionTo(State.Idle, SideEffect.ShowIdle) }
        }

        // Runs after each transition attempt with the state already updated, so the show methods
        // log the destination state. Invalid transitions return early, and dontTransition leaves
        // the side effect null, so neither case touches the view.
        onTransition {
            val validTransition = it as? StateMachine.Transition.Valid ?: return@onTransition
            when (validTransition.sideEffect) {
                SideEffect.ShowIdle -> showIdle()
                SideEffect.ShowNoLoad -> showNoLoad()
                SideEffect.ShowShutdown -> showShutdown()
                SideEffect.ShowError -> showError()
                SideEffect.ShowPausedInTreatment -> showPausedInTreatment()
                SideEffect.ShowPause -> showPause()
                SideEffect.InTreatment.ShowClean -> showInTreatment()
                SideEffect.InTreatment.ShowNoRelaxation -> showInTreatmentNoRelaxation()
                SideEffect.InTreatment.ShowNoRelaxationNoTooltip -> showInTreatmentNoRelaxationNoTooltip()
                SideEffect.InTreatment.ShowQuestionnaire -> showQuestionnaire()
                // Audio and video share one screen change. shouldResumeAudio likewise treats both
                // states alike.
                SideEffect.InTreatment.ShowRelaxationAudio,
                SideEffect.InTreatment.ShowRelaxationVideo -> showRelaxationVideo()
                null -> Unit
            }
        }

    }


    fun isCurrentStateNoLoad() = stateMachine.state is State.NoLoad

    fun isCurrentStateRelaxationVideo() = stateMachine.state is State.InTreatment.RelaxationVideo

    fun isCurrentStateQuestionnaire() = stateMachine.state is State.InTreatment.Questionnaire

    /**
     * True in either relaxation state, whichever relaxation event led there.
     */
    fun shouldResumeAudio() = stateMachine.state == State.InTreatment.RelaxationAudio ||
            stateMachine.state == State.InTreatment.RelaxationVideo

    /**
     * Each trigger logs the state before the event and then fires it. When the event is accepted,
     * the matching show method runs inside transition, before this method returns.
     */
    fun inIdle() {
        logD(LogCategory.UI, "event - in idle. current state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnIdle)
    }


    fun inShutdown() {
        logD(LogCategory.UI, "event - in shutdown. current state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnShutdown)
    }

    fun inError() {
        logD(LogCategory.UI, "event - in error. current state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnError)
    }

    fun inTreatment() {
        logD(LogCategory.UI, "event - in treatment. current state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnTreatment)
    }

    fun inTreatmentNoRelaxation() {
        logD(LogCategory.UI, "event - in treatment no relaxation. current" +
                " state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnTreatmentNoRelaxation)
    }

    fun inTreatmentNoRelaxationNoTooltip() {
        logD(LogCategory.UI, "event - in treatment no relaxation to tooltip. current" +
                " state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnTreatmentNoRelaxationNoTooltip)
    }

    fun inRelaxationAudio() {
        logD(LogCategory.UI, "event - in relaxation audio. current state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnRelaxationAudio)
    }

    fun inRelaxationVideo() {
        logD(LogCategory.UI, "event - in relaxation video. current state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnRelaxationVideo)
    }

    fun inPause() {
        logD(LogCategory.UI, "event - in pause. current state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnPaused)
    }

    fun startQuestionnaire() {
        logD(LogCategory.UI, "event - start questionnaire. current state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnQuestionnaire)
    }

    fun disconnectedFromBody() {
        logD(LogCategory.UI, "event - disconnected from body. current state [${stateMachine.state::class.java.simpleName}]")
        stateMachine.transition(Event.OnNoLoad)
    }

    /**
     * The instruction texts and visibilities are written into idleConstraintSet before it is
     * applied, so they take effect in this apply. The capsule start state, the idle animation and
     * eventListener.onIdle wait for the end of the animated change.
     */
    internal fun showIdle() {
        logD(LogCategory.UI, "show idle. current state [${stateMachine.state::class.java.simpleName}]")
        binding.treatmentCapsuleView.enable()
        updateTreatmentInstructions(treatmentInstructions)
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition().apply {
            addListener(object : TransitionListenerAdapter() {
                override fun onTransitionEnd(transition: Transition) {
                    binding.treatmentCapsuleView.showStartState()
                    lottieTreatmentAnimation.handleIdle()
                    eventListener.onIdle()
                }
            })
        })
        idleConstraintSet.applyTo(binding.root)
    }

    /**
     * Disables the intensity controller before the layout change. The end callback in
     * showInTreatment re-enables it only if the machine is not in NoLoad at that moment.
     */
    internal fun showNoLoad() {
        logD(LogCategory.UI, "show no load. current state [${stateMachine.state::class.java.simpleName}]")
        binding.intensityControllerView.disable()
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition())
        noLoadConstraintSet.applyTo(binding.root)
    }

    /**
     * The message and the capsule start state are set when the animation starts rather than when
     * it ends, so they are in place while the layout moves.
     */
    internal fun showShutdown() {
        binding.treatmentCapsuleView.disable()
        logD(LogCategory.UI, "show shutdown. current state [${stateMachine.state::class.java.simpleName}]")
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition().apply {
            this.addListener(object: TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    super.onTransitionStart(transition)
                    binding.tvBottomMessage.setText(R.string.treatment_shutdown_message)
                    binding.treatmentCapsuleView.showStartState()

                }
            })
        })
        shutdownConstraintSet.applyTo(binding.root)
    }


    /**
     * Same sequence as showShutdown with the error message instead, on the same layout.
     */
    internal fun showError() {
        binding.treatmentCapsuleView.disable()
        logD(LogCategory.UI, "show error. current state [${stateMachine.state::class.java.simpleName}]")
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition().apply {
            this.addListener(object: TransitionListenerAdapter() {
                override fun onTransitionStart(transition: Transition) {
                    super.onTransitionStart(transition)
                    binding.tvBottomMessage.setText(R.string.treatment_error_message)
                    binding.treatmentCapsuleView.showStartState()
                }
            })
        })
        errorConstraintSet.applyTo(binding.root)
    }

    /**
     * Pausing from Idle or NoLoad. The treatment layout change starts first, but onPause fires at
     * once while onTreatment waits for the transition end. On the animated path, the listener
     * therefore gets onPause before onTreatment.
     */
    internal fun showPausedInTreatment() {
        logD(LogCategory.UI, "show paused in treatment. current state [${stateMachine.state::class.java.simpleName}]")
        showInTreatment()
        showPause()
    }

    /**
     * The card stack listener and the adapter each get the list from their own call to the
     * listener. The cards thus follow the listener's current list rather than the one passed to
     * the constructor.
     */
    internal fun showQuestionnaire() {
        logD(LogCategory.UI, "show questionnaire. current state [${stateMachine.state::class.java.simpleName}]")
        binding.intensityControllerView.hideHelpIcon()
        binding.treatmentCapsuleView.showReturnToInTreatmentState()
        TransitionManager.beginDelayedTransition(binding.root)
        questionnaireConstraintSet.applyTo(binding.root)
        // updating the questionnaire
        logD(LogCategory.UI, "showQuestionnaire before set adapter adapter questionnaires: " + questionnaireAdapter.questionnaire)
        logD(LogCategory.UI, "showQuestionnaire questionnaires to get: ${getQuestionnaire()}")
        questionnaireCardStackListener.setQuestionnaire(questionnaireListener.getQuestionnaire())
        // Replaces the list inside the adapter that initCardStackView attached. The adapter
        // instance itself stays the same.
        questionnaireAdapter.questionnaire = getQuestionnaire()

        logD(LogCategory.UI, "showQuestionnaire after set adapter adapter questionnaires: " + questionnaireAdapter.questionnaire)
        onGierButtonStateChange(GierButtonState(isEnabled = true))
    }

    internal fun showPause() {
        logD(LogCategory.UI, "show pause. current state [${stateMachine.state::class.java.simpleName}]")
        eventListener.onPause()
    }

    /**
     * The end callback reads the state again. If a disconnect moved the machine to NoLoad during
     * the animation, the intensity controller stays disabled, while the capsule, the animation and
     * onTreatment still update.
     */
    internal fun showInTreatment() {
        logD(LogCategory.UI, "show in treatment. current state [${stateMachine.state::class.java.simpleName}]")
        val layoutApplied = object : TransitionListenerAdapter() {
            override fun onTransitionEnd(transition: Transition) {
                logD(LogCategory.UI, "In treatment layout applied")
                binding.treatmentCapsuleView.showInTreatmentState()
                if (stateMachine.state != State.NoLoad) {
                    binding.intensityControllerView.enable()
                    binding.intensityControllerView.reset()
                }
                lottieTreatmentAnimation.handleTreatment()
                eventListener.onTreatment()
            }
        }
        // TransitionManager starts no transition on a view not laid out yet (the screen made anew
        // during a treatment), so no end would come: there the layout is applied at once.
        val animated = ViewCompat.isLaidOut(binding.root)
        TransitionManager.beginDelayedTransition(binding.root, AutoTransition().apply { addListener(layoutApplied) })
        inTreatmentConstraintSet.applyTo(binding.root)
        onGierButtonStateChange(GierButtonState(isEnabled = true))
        onTreatmentConnected.invoke()
        // With no animation, the end callback is run by hand after the GIER and connected
        // callbacks, so both paths give the same calls in the same order.
        if (!animated) layoutApplied.onTransitionEnd(AutoTransition())
    }

    /**
     * Unlike the no-tooltip variant, this screen may ask the host to show the GIER tooltip.
     */
    internal fun showInTreatmentNoRelaxation() {
        logD(LogCategory.UI, "show treatment no relaxation. current state [${stateMachine.state::class.java.simpleName}]")
        binding.intensityControllerView.showHelpIcon()
        TransitionManager.beginDelayedTransition(binding.root)
        inTreatmentNoRelaxationConstraintSet.applyTo(binding.root)
        onGierButtonStateChange(GierButtonState(isVisible = true, isEnabled = true))
        shouldTooltipAppear()
    }

    /**
     * Example: a threshold of 3 and 2 local treatments gives 2 <= 3, so onTooltipAppear runs
     * unless the repository says it already appeared this session. With 4 treatments, or a null
     * count, nothing is shown.
     */
    private fun shouldTooltipAppear() {
        val numOfTreatToPresentGIERToolTip : Int = gierRepository.getLocalNumOfTreatToPresentGIERToolTip().toInt()
        val shouldToolTipAppear : Boolean = gierRepository.getLocalNumOfTreatments().numOfTreatments?.let { it.toInt() <= numOfTreatToPresentGIERToolTip } ?: false
        if (shouldToolTipAppear && !gierRepository.getDidTooltipAppearInCurrentSession()) {
            onTooltipAppear()
        }
    }

    internal fun showInTreatmentNoRelaxationNoTooltip() {
        logD(LogCategory.UI, "show treatment no relaxation no tooltip. current state [${stateMachine.state::class.java.simpleName}]")
        binding.intensityControllerView.showHelpIcon()
        // Read before the new constraint set is applied, so it reflects the tooltip as it was in
        // the previous layout. If the tooltip was showing, the capsule switches to the
        // active-round animation and the tooltip is shown again.
        val shouldShowTooltip = binding.intensityTooltipView.isToolTipShown()
        TransitionManager.beginDelayedTransition(binding.root)
        inTreatmentNoRelaxationNoTooltipConstraintSet.applyTo(binding.root)
        if (shouldShowTooltip) {
            binding.capsuleAnimationView.hide()
            binding.capsuleAnimationViewTreatment.hide()
            binding.capsuleAnimationViewTreatmentActiveRound.show()
            lottieTreatmentAnimation.updateTreatmentCapsuleConstraints(TreatmentAnimationType.CAPSULE_ACTIVE_ROUND)
            binding.intensityTooltipView.showTooltip()
        }
        onGierButtonStateChange(GierButtonState(isVisible = true, isEnabled = true))
    }

    internal fun showRelaxationVideo() {
        logD(LogCategory.UI, "show relaxation video. current state [${stateMachine.state::class.java.simpleName}]")
        binding.treatmentCapsuleView.showReturnToInTreatmentState()
        binding.intensityControllerView.hideHelpIcon()
        TransitionManager.beginDelayedTransition(binding.root)
        onGierButtonStateChange(GierButtonState(isVisible = true, isEnabled = true))
    }

    /**
     * Called only from showIdle, before idleConstraintSet is applied, so its visibility edits take
     * effect in that apply.
     */
    private fun updateTreatmentInstructions(treatmentInstructions: TreatmentInstructions) {
        updateTreatmentInfo(treatmentInstructions.treatmentDefaultTime)
        updateTreatmentLastSession(treatmentInstructions.treatmentLastSession)
    }

    /**
     * With no last session, the date and its label are set INVISIBLE rather than GONE, so they
     * keep their space in the idle layout.
     */
    private fun updateTreatmentLastSession(treatmentLastSession: String?) {
        if (treatmentLastSession != null) {
            updateLastSessionStartTime(treatmentLastSession)
        } else {
            logD(LogCategory.UI, "hide groupLastSession")
            idleConstraintSet.setVisibility(binding.tvDate.id, ConstraintSet.INVISIBLE)
            idleConstraintSet.setVisibility(binding.tvLastSession.id, ConstraintSet.INVISIBLE)
        }
    }

    private fun updateTreatmentInfo(treatmentDefaultTime: String?) {
        // The instructions are made visible whatever the default time, which is formatted into the
        // string as given.
        idleConstraintSet.setVisibility(binding.tvInstructions.id, ConstraintSet.VISIBLE)
        binding.tvInstructions.text = binding.root.context.getString(R.string.treatment_instructions, treatmentDefaultTime)
    }

    /**
     * The text is set on the view directly, but visibility goes through idleConstraintSet.
     * Applying that set writes its own visibility onto these views, so setting it on the views
     * directly would be overwritten.
     */
    private fun updateLastSessionStartTime(lastSessionStartTime: String) {
        binding.tvDate.text = lastSessionStartTime

        idleConstraintSet.setVisibility(binding.tvDate.id, ConstraintSet.VISIBLE)
        idleConstraintSet.setVisibility(binding.tvLastSession.id, ConstraintSet.VISIBLE)
    }

    private fun tryToSetPausedIntensity() {
        try {
            val bleConnectivitySession: BleConnectivitySession = get()
            val deviceStatus = bleConnectivitySession.deviceStatus!!
            logD(LogCategory.UI, "Setting paused intensity")
            binding.intensityControllerView.setIntensityStatus(IntensityStatus(
                    deviceStatus.treatmentActualIntensityInPercentage,
                    deviceStatus.treatmentConfiguredIntensityInPercentage),
                    shouldOverride = true)
        } catch (e: Exception) {
            // no device status available, the intensity is left as is
        }
    }

    private fun initCardStackView() {
        logD(LogCategory.UI, "initCardStackView")
        with(binding.cardStackView) {
            // The layout manager reports card events to questionnaireCardStackListener. It shows
            // three cards stacked from the top, allows only left swipes, uses a slow animation and
            // disables vertical scrolling.
            val layoutManager = CardStackLayoutManager(binding.root.context, questionnaireCardStackListener).apply {
                setVisibleCount(3)
                setStackFrom(StackFrom.Top)
                setDirections(listOf(Direction.Left))
                setSwipeAnimationSetting(SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Left)
                        .setDuration(Duration.Slow.duration)
                        .build())
                setCanScrollVertical(false)
            }

            logD(LogCategory.UI, "Create QuestionnaireAdapter cardStackView from device connected state machine")
            adapter = questionnaireAdapter
            setLayoutManager(layoutManager)
        }
    }

    /**
     * Runs after every property initializer above, so stateMachine and the constraint sets already
     * exist before any of the view callbacks below can fire.
     */
    init {
        logD(LogCategory.UI, "DeviceConnected STM initCardStackView questionnaire $questionnaire")
        questionnaireCardStackListener.setCardStackView(binding.cardStackView)
        questionnaireCardStackListener.setQuestionnaire(questionnaire)

        // Each user input path checks uiBlocked and then starts a 600 ms block. For example, taps
        // at 0 ms and 200 ms send one call, and a tap at 700 ms sends another. The intensity
        // change is logged even when it is dropped.
        binding.intensityControllerView.intensityListener = { intensity ->
            logD(LogCategory.UI, "Intensity changed to $intensity")
            if (!uiBlocked) {
                throttleUiCalls()
                viewListener.onIntensityChanged(intensity)
            }
        }
        binding.treatmentCapsuleView.setOnStartTreatmentClickListener {
            logD(LogCategory.UI, "Start treatment clicked")
            if (!uiBlocked) {
                throttleUiCalls()
                // Starts the treatment with a fixed default intensity of 12.
                viewListener.onStartTreatmentClicked(12)
            }
        }
        binding.treatmentCapsuleView.setOnPauseTreatmentClickListener {
            logD(LogCategory.UI, "Pause treatment clicked")
            if (!uiBlocked) {
                throttleUiCalls()
                viewListener.onPauseTreatmentClicked()
            }
        }
        binding.deviceStatusView.setConnected()
        initCardStackView()
    }

    /**
     * The listener is told first, so a questionnaire it changes after a baseline no-pain answer is
     * what getQuestionnaire rebuilds here. Only that answer reloads the adapter, which is read
     * from the card stack view.
     */
    internal fun onCardDisappeared(position: Int, userQuestionnaireFeedback: UserQuestionnaireFeedback) {
        logD(LogCategory.UI, "Card in position[$position] disappeared")
        questionnaireListener.onCardDisappeared(position, userQuestionnaireFeedback)
        if (isBaselineNoPainAnswer(position, userQuestionnaireFeedback, QuestionnaireType.BASELINE)) {
            val questionnaireAdapter: QuestionnaireAdapter = binding.cardStackView.adapter as QuestionnaireAdapter
            questionnaireAdapter.questionnaire = getQuestionnaire()
            questionnaireAdapter.notifyDataSetChanged()
        }
        // Blocks input for the length of the slow swipe animation and sets the slow left swipe
        // again for the next card.
        uiBlocked = true
        (binding.cardStackView.layoutManager as CardStackLayoutManager).setSwipeAnimationSetting(
                SwipeAnimationSetting.Builder()
                        .setDirection(Direction.Left)
                        .setDuration(Duration.Slow.duration)
                        .build())
        binding.root.postDelayed({ uiBlocked = false }, Duration.Slow.duration.toLong())
    }


    /**
     * Shared by the intensity, start and pause paths. The posted callback clears the flag whatever
     * set it last.
     */
    private fun throttleUiCalls() {
        uiBlocked = true
        binding.root.postDelayed({ uiBlocked = false }, 600)
    }
}
