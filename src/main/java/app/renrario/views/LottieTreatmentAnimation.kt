/*
 * Plays a looping capsule treatment animation whose speed, pause and transparency follow the
 * current intensity and progress values. A two-state machine (Idle and Treatment) turns
 * handleTreatment and handleIdle calls into play or stop side effects. While in Treatment, each
 * end of the treatment animation posts a delayed runnable that plays it again, and playIdle
 * cancels both the pending runnable and the animation. updateTreatmentAnimation bypasses the state
 * machine: it switches which of the two Lottie views animates and re-pins the capsule view to it.
 */
package app.renrario.views

import android.animation.Animator
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.renrario.R
import app.renrario.logs.LogCategory
import app.renrario.logs.logV
import com.airbnb.lottie.LottieAnimationView
import com.tinder.StateMachine
import kotlin.math.max

class LottieTreatmentAnimation(private val lottieAnimationViewTreatment: LottieAnimationView, private val lottieAnimationViewTreatmentActiveRound: LottieAnimationView, private val layoutRoot: ConstraintLayout) {

    /**
     * Each assignment immediately recomputes the treatment view's alpha, e.g. progress 50 gives 1
     * - 0.45 = 0.55.
     */
    var progress: Int = 0
        set(value) {
            field = value
            setTreatmentAlpha()
        }

    /**
     * Read only when a play starts or a replay delay is computed, so a change takes effect on the
     * next play or the next end of the animation.
     */
    var intensity: Int = 0
    /**
     * Only two transitions exist: OnTreatment from Idle and OnIdle from Treatment; the same event
     * sent twice in a row is an invalid transition with no side effect.
     */
    private val stateMachine: StateMachine<LottieTreatmentAnimation.State, LottieTreatmentAnimation.Event, LottieTreatmentAnimation.SideEffect> = StateMachine.create {
        initialState(LottieTreatmentAnimation.State.Idle)
        state<LottieTreatmentAnimation.State.Idle> {
            on<LottieTreatmentAnimation.Event.OnTreatment> {
                transitionTo(
                    LottieTreatmentAnimation.State.Treatment,
                    LottieTreatmentAnimation.SideEffect.PlayTreatment
                )
            }
        }
        state<LottieTreatmentAnimation.State.Treatment> {
            on<LottieTreatmentAnimation.Event.OnIdle> {
                transitionTo(
                    LottieTreatmentAnimation.State.Idle,
                    LottieTreatmentAnimation.SideEffect.PlayIdle
                )
            }
        }
        onTransition {
            // Invalid transitions carry no side effect, so they are dropped here and nothing is
            // played or stopped.
            val validTransition = it as? StateMachine.Transition.Valid ?: return@onTransition
            when (validTransition.sideEffect) {
                LottieTreatmentAnimation.SideEffect.PlayIdle -> playIdle()
                LottieTreatmentAnimation.SideEffect.PlayTreatment -> playTreatment()
                null -> Unit
            }
        }
    }

    init {
        // The listener is attached to the treatment view only, so the round view never replays
        // itself after it ends.
        lottieAnimationViewTreatment.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(p0: Animator) = Unit

            override fun onAnimationEnd(p0: Animator) {
                logV(LogCategory.UI, "onAnimationEnd on state = ${stateMachine.state}")
                if (stateMachine.state == LottieTreatmentAnimation.State.Treatment) {
                    // playTreatmentRunnable is declared below this init block but is read only
                    // when an animation ends, after construction has finished.
                    lottieAnimationViewTreatment.postDelayed(playTreatmentRunnable, calculateDelay())
                }
            }

            override fun onAnimationCancel(p0: Animator) = Unit

            override fun onAnimationRepeat(p0: Animator) = Unit
        })
    }

    private val playTreatmentRunnable = Runnable {
        playTreatment()
    }

    fun handleIdle() {
        stateMachine.transition(Event.OnIdle)
    }

    fun handleTreatment() {
        stateMachine.transition(Event.OnTreatment)
    }

    @VisibleForTesting
    fun playIdle() {
        // The pending replay is removed first; otherwise a runnable already posted would restart
        // the animation after it was cancelled.
        lottieAnimationViewTreatment.removeCallbacks(playTreatmentRunnable)
        lottieAnimationViewTreatment.cancelAnimation()
    }

    @VisibleForTesting
    fun playTreatment() {
        playInternal()
    }

    /**
     * Both branches load a new animation and play it at once without changing the state machine's
     * state, and each stops the other view's animation.
     */
    fun updateTreatmentAnimation(animationType: TreatmentAnimationType) {
        when(animationType) {
            TreatmentAnimationType.CAPSULE_ACTIVE_ROUND -> {
                lottieAnimationViewTreatmentActiveRound.setAnimation(R.raw.capsule_active_round)
                updateTreatmentCapsuleConstraints(TreatmentAnimationType.CAPSULE_ACTIVE_ROUND)
                lottieAnimationViewTreatment.cancelAnimation()
                playInternalRound()
            }
            TreatmentAnimationType.CAPSULE_ACTIVE_IN_TREATMENT -> {
                lottieAnimationViewTreatment.setAnimation(R.raw.capsule_active_in_treatment)
                updateTreatmentCapsuleConstraints(TreatmentAnimationType.CAPSULE_ACTIVE_IN_TREATMENT)
                lottieAnimationViewTreatmentActiveRound.cancelAnimation()
                playInternal()
            }
        }
    }

    @VisibleForTesting
    internal fun updateTreatmentCapsuleConstraints(constraintsType: TreatmentAnimationType) {
        // Cloning the current layout keeps every other constraint, so only the four edges of
        // treatmentCapsuleView change.
        val set = ConstraintSet()
        set.clone(layoutRoot)
        when (constraintsType) {
            TreatmentAnimationType.CAPSULE_ACTIVE_ROUND -> {
                set.connect(R.id.treatmentCapsuleView, ConstraintSet.TOP, R.id.capsuleAnimationViewTreatmentActiveRound, ConstraintSet.TOP)
                set.connect(R.id.treatmentCapsuleView, ConstraintSet.BOTTOM, R.id.capsuleAnimationViewTreatmentActiveRound, ConstraintSet.BOTTOM)

                set.connect(R.id.treatmentCapsuleView, ConstraintSet.START, R.id.capsuleAnimationViewTreatmentActiveRound, ConstraintSet.START)
                set.connect(R.id.treatmentCapsuleView, ConstraintSet.END, R.id.capsuleAnimationViewTreatmentActiveRound, ConstraintSet.END)
            }
            TreatmentAnimationType.CAPSULE_ACTIVE_IN_TREATMENT -> {
                set.connect(R.id.treatmentCapsuleView, ConstraintSet.TOP, R.id.capsuleAnimationViewTreatment, ConstraintSet.TOP)
                set.connect(R.id.treatmentCapsuleView, ConstraintSet.BOTTOM, R.id.capsuleAnimationViewTreatment, ConstraintSet.BOTTOM)

                set.connect(R.id.treatmentCapsuleView, ConstraintSet.START, R.id.capsuleAnimationViewTreatment, ConstraintSet.START)
                set.connect(R.id.treatmentCapsuleView, ConstraintSet.END, R.id.capsuleAnimationViewTreatment, ConstraintSet.END)
            }
        }

        set.applyTo(layoutRoot)
    }

    private fun playInternal() {
        lottieAnimationViewTreatment.speed = calculateSpeed()
        // One repeat means the animation plays twice and then ends, which fires onAnimationEnd and
        // its delayed replay.
        lottieAnimationViewTreatment.repeatCount = 1 // Important - we are replaying after an animation end.
        lottieAnimationViewTreatment.playAnimation()
    }

    private fun playInternalRound() {
        lottieAnimationViewTreatmentActiveRound.speed = calculateSpeed()
        lottieAnimationViewTreatmentActiveRound.repeatCount = 1 // Important - we are replaying after an animation end.
        lottieAnimationViewTreatmentActiveRound.playAnimation()
    }

    private fun calculateSpeed(): Float {
        // The sum is computed as a Double and then narrowed; intensity 0 gives 0.7, 50 gives 1.0,
        // and 100 gives 1.3.
        val speed = (intensity * 0.006F + 0.7).toFloat() // Empiric formula
        logV(LogCategory.UI, "Calculated speed = $speed for intensity = $intensity")
        return speed
    }

    private fun calculateDelay(): Long {
        // Intensity 0 gives 4000 ms and 25 gives 2000 ms; from 50 upward the value is clamped to
        // 0, so the replay is posted with no delay.
        val delay = max(0F, (-0.08F * intensity + 4)).times(1000F).toLong()
        logV(LogCategory.UI, "Calculated delay = $delay for intensity = $intensity")
        return delay
    }

    private fun setTreatmentAlpha() {
        // Progress 0 gives full opacity and 100 gives 0.1.
        val progressAlpha = 1 - (0.009 * progress) // Empiric formula
        logV(LogCategory.UI, "Calculated alpha = $progressAlpha for progress = $progress")
        lottieAnimationViewTreatment.alpha = progressAlpha.toFloat()
    }

    @VisibleForTesting
    sealed class State {
        object Idle : State()
        object Treatment : State()
    }

    @VisibleForTesting
    sealed class Event {
        object OnIdle : Event()
        object OnTreatment : Event()
    }

    @VisibleForTesting
    sealed class SideEffect {
        object PlayIdle : SideEffect()
        object PlayTreatment : SideEffect()
    }

}
