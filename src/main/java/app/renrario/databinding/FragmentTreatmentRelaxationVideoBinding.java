/*
 * Binds the fragment_treatment_relaxation_video layout to a typed holder of twenty-one required
 * children plus its ConstraintLayout root. inflate creates the tree from the resource and hands
 * the root to bind. bind looks up each child, stops at the first missing one, and otherwise passes
 * all of them to the private constructor. Three of the children are looked up by snake_case IDs
 * while their fields use camelCase, so field names and resource names differ for those. Once
 * constructed, the holder's fields never change and are never null.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.DeviceStatusView;
import app.renrario.views.IntensityControllerView;
import app.renrario.views.TreatmentCapsuleView;
import app.renrario.views.TreatmentRelaxationView;
import app.renrario.views.intensitytooltip.IntensityTooltipTabDotsView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.textview.MaterialTextView;
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Implements ViewBinding through getRoot(). The public fields expose every child that bind
 * verified, so callers read them directly without casting.
 */
public final class FragmentTreatmentRelaxationVideoBinding implements ViewBinding {
  /**
   * Private, with access only through getRoot(), which returns it already typed as
   * ConstraintLayout by the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView capsuleAnimationView;

  @NonNull
  public final LottieAnimationView capsuleAnimationViewTreatment;

  @NonNull
  public final LottieAnimationView capsuleAnimationViewTreatmentActiveRound;

  @NonNull
  public final CardStackView cardStackView;

  @NonNull
  public final DeviceStatusView deviceStatusView;

  @NonNull
  public final IntensityControllerView intensityControllerView;

  @NonNull
  public final IntensityTooltipTabDotsView intensityTooltipView;

  /**
   * Looked up by R.id.relax_audio_indicator. The field name is the camelCase form of that ID.
   */
  @NonNull
  public final LottieAnimationView relaxAudioIndicator;

  /**
   * Typed as MaterialTextView, so the view with ID relax_state_tv must be that class or a
   * subclass. findChildViewById's generic return would otherwise fail with ClassCastException at
   * this assignment.
   */
  @NonNull
  public final MaterialTextView relaxStateTv;

  /**
   * Found through R.id.relax_video_btn and declared as AppCompatImageButton, so the XML element
   * must be of that type.
   */
  @NonNull
  public final AppCompatImageButton relaxVideoBtn;

  /**
   * Layout-only positioning lines. They are still mandatory for bind, so deleting either from the
   * layout makes binding throw.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline topGuideline2;

  @NonNull
  public final TreatmentCapsuleView treatmentCapsuleView;

  @NonNull
  public final TreatmentRelaxationView treatmentRelaxView;

  @NonNull
  public final AppCompatTextView tvBottomMessage;

  @NonNull
  public final AppCompatTextView tvDate;

  @NonNull
  public final AppCompatTextView tvDoneQuestionnaire;

  @NonNull
  public final AppCompatTextView tvInstructions;

  @NonNull
  public final AppCompatTextView tvLastSession;

  @NonNull
  public final AppCompatTextView tvNotFastenDescription;

  @NonNull
  public final AppCompatTextView tvNotFastenTitle;

  /**
   * Private, so the null checks in bind cannot be bypassed. Its twenty-two parameters are the root
   * and then each child, in field declaration order.
   */
  private FragmentTreatmentRelaxationVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView capsuleAnimationView,
      @NonNull LottieAnimationView capsuleAnimationViewTreatment,
      @NonNull LottieAnimationView capsuleAnimationViewTreatmentActiveRound,
      @NonNull CardStackView cardStackView, @NonNull DeviceStatusView deviceStatusView,
      @NonNull IntensityControllerView intensityControllerView,
      @NonNull IntensityTooltipTabDotsView intensityTooltipView,
      @NonNull LottieAnimationView relaxAudioIndicator, @NonNull MaterialTextView relaxStateTv,
      @NonNull AppCompatImageButton relaxVideoBtn, @NonNull Guideline topGuideline,
      @NonNull Guideline topGuideline2, @NonNull TreatmentCapsuleView treatmentCapsuleView,
      @NonNull TreatmentRelaxationView treatmentRelaxView,
      @NonNull AppCompatTextView tvBottomMessage, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDoneQuestionnaire, @NonNull AppCompatTextView tvInstructions,
      @NonNull AppCompatTextView tvLastSession,
      @NonNull AppCompatTextView tvNotFastenDescription,
      @NonNull AppCompatTextView tvNotFastenTitle) {
    this.rootView = rootView;
    this.capsuleAnimationView = capsuleAnimationView;
    this.capsuleAnimationViewTreatment = capsuleAnimationViewTreatment;
    this.capsuleAnimationViewTreatmentActiveRound = capsuleAnimationViewTreatmentActiveRound;
    this.cardStackView = cardStackView;
    this.deviceStatusView = deviceStatusView;
    this.intensityControllerView = intensityControllerView;
    this.intensityTooltipView = intensityTooltipView;
    this.relaxAudioIndicator = relaxAudioIndicator;
    this.relaxStateTv = relaxStateTv;
    this.relaxVideoBtn = relaxVideoBtn;
    this.topGuideline = topGuideline;
    this.topGuideline2 = topGuideline2;
    this.treatmentCapsuleView = treatmentCapsuleView;
    this.treatmentRelaxView = treatmentRelaxView;
    this.tvBottomMessage = tvBottomMessage;
    this.tvDate = tvDate;
    this.tvDoneQuestionnaire = tvDoneQuestionnaire;
    this.tvInstructions = tvInstructions;
    this.tvLastSession = tvLastSession;
    this.tvNotFastenDescription = tvNotFastenDescription;
    this.tvNotFastenTitle = tvNotFastenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Always the view passed to bind, never a copy or a wrapper.
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentRelaxationVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent, so attachToParent has to be false, since there is no container to add
    // to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentRelaxationVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attachToRoot, because true would make LayoutInflater return parent rather
    // than the inflated root, and bind must receive the root. parent is still given so that
    // matching layout params are generated.
    View root = inflater.inflate(R.layout.fragment_treatment_relaxation_video, parent, false);
    // If this is true, parent must not be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root here comes straight from the resource, so a failure in bind means the layout for
    // the current configuration lacks one of the required IDs.
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentRelaxationVideoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups follow field-name order, so the three relax IDs are checked after
      // intensityTooltipView and before topGuideline. For example, if relax_state_tv and tvDate
      // are both absent, the break at relax_state_tv fires first, and only relax_state_tv is named
      // in the exception.
      id = R.id.capsuleAnimationView;
      LottieAnimationView capsuleAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (capsuleAnimationView == null) {
        break missingId;
      }

      id = R.id.capsuleAnimationViewTreatment;
      LottieAnimationView capsuleAnimationViewTreatment = ViewBindings.findChildViewById(rootView, id);
      if (capsuleAnimationViewTreatment == null) {
        break missingId;
      }

      id = R.id.capsuleAnimationViewTreatmentActiveRound;
      LottieAnimationView capsuleAnimationViewTreatmentActiveRound = ViewBindings.findChildViewById(rootView, id);
      if (capsuleAnimationViewTreatmentActiveRound == null) {
        break missingId;
      }

      id = R.id.cardStackView;
      CardStackView cardStackView = ViewBindings.findChildViewById(rootView, id);
      if (cardStackView == null) {
        break missingId;
      }

      id = R.id.deviceStatusView;
      DeviceStatusView deviceStatusView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusView == null) {
        break missingId;
      }

      id = R.id.intensityControllerView;
      IntensityControllerView intensityControllerView = ViewBindings.findChildViewById(rootView, id);
      if (intensityControllerView == null) {
        break missingId;
      }

      id = R.id.intensityTooltipView;
      IntensityTooltipTabDotsView intensityTooltipView = ViewBindings.findChildViewById(rootView, id);
      if (intensityTooltipView == null) {
        break missingId;
      }

      // From here on, three IDs use underscores while the rest use camelCase. The local variable
      // names keep to camelCase regardless.
      id = R.id.relax_audio_indicator;
      LottieAnimationView relaxAudioIndicator = ViewBindings.findChildViewById(rootView, id);
      if (relaxAudioIndicator == null) {
        break missingId;
      }

      id = R.id.relax_state_tv;
      MaterialTextView relaxStateTv = ViewBindings.findChildViewById(rootView, id);
      if (relaxStateTv == null) {
        break missingId;
      }

      id = R.id.relax_video_btn;
      AppCompatImageButton relaxVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (relaxVideoBtn == null) {
        break missingId;
      }

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
        break missingId;
      }

      id = R.id.topGuideline2;
      Guideline topGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline2 == null) {
        break missingId;
      }

      id = R.id.treatmentCapsuleView;
      TreatmentCapsuleView treatmentCapsuleView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentCapsuleView == null) {
        break missingId;
      }

      id = R.id.treatmentRelaxView;
      TreatmentRelaxationView treatmentRelaxView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentRelaxView == null) {
        break missingId;
      }

      id = R.id.tvBottomMessage;
      AppCompatTextView tvBottomMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMessage == null) {
        break missingId;
      }

      id = R.id.tvDate;
      AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvDoneQuestionnaire;
      AppCompatTextView tvDoneQuestionnaire = ViewBindings.findChildViewById(rootView, id);
      if (tvDoneQuestionnaire == null) {
        break missingId;
      }

      id = R.id.tvInstructions;
      AppCompatTextView tvInstructions = ViewBindings.findChildViewById(rootView, id);
      if (tvInstructions == null) {
        break missingId;
      }

      id = R.id.tvLastSession;
      AppCompatTextView tvLastSession = ViewBindings.findChildViewById(rootView, id);
      if (tvLastSession == null) {
        break missingId;
      }

      id = R.id.tvNotFastenDescription;
      AppCompatTextView tvNotFastenDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFastenDescription == null) {
        break missingId;
      }

      id = R.id.tvNotFastenTitle;
      AppCompatTextView tvNotFastenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFastenTitle == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeeded. The same locals are passed on in
      // declaration order.
      return new FragmentTreatmentRelaxationVideoBinding((ConstraintLayout) rootView,
          capsuleAnimationView, capsuleAnimationViewTreatment,
          capsuleAnimationViewTreatmentActiveRound, cardStackView, deviceStatusView,
          intensityControllerView, intensityTooltipView, relaxAudioIndicator, relaxStateTv,
          relaxVideoBtn, topGuideline, topGuideline2, treatmentCapsuleView, treatmentRelaxView,
          tvBottomMessage, tvDate, tvDoneQuestionnaire, tvInstructions, tvLastSession,
          tvNotFastenDescription, tvNotFastenTitle);
    }
    // Only reached by break. getResourceName gives the qualified name, e.g.
    // "app.renrario:id/relax_video_btn", so the message shows the snake_case XML ID rather than
    // the field name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no partly populated holder ever reaches a caller.
    // The message is the fixed prefix followed by the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
