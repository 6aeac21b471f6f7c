/*
 * Holds typed references to the root ConstraintLayout and seventeen child views of
 * R.layout.fragment_treatment_device_connected_in_treatment_no_relaxation_no_tooltip. It uses the
 * same fields, lookup order and failure rule as
 * FragmentTreatmentDeviceConnectedInTreatmentNoRelaxationBinding; only the inflated layout
 * differs. inflate builds that layout, may add it to a parent, and then calls bind, while bind can
 * also be applied to an existing tree. bind resolves each id in turn and either constructs the
 * binding from all of them or throws, naming the first id it could not resolve.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import com.yuyakaido.android.cardstackview.CardStackView;

/**
 * Every field is final and set exactly once by the constructor, so a binding never changes which
 * views it points to.
 */
public final class FragmentTreatmentDeviceConnectedInTreatmentNoRelaxationNoTooltipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the view it receives to ConstraintLayout before storing it
   * here.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each of the three Lottie fields has its own id, and a missing one makes bind throw before any
   * instance exists.
   */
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

  /**
   * bind requires a view with this id in this layout as well, so it cannot be removed from the
   * layout without bind throwing.
   */
  @NonNull
  public final IntensityTooltipTabDotsView intensityTooltipView;

  /**
   * Bound as a view even though a Guideline only positions other views; it must still be present
   * for bind to succeed.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final TreatmentCapsuleView treatmentCapsuleView;

  @NonNull
  public final TreatmentRelaxationView treatmentRelaxView;

  /**
   * The AppCompatTextView fields are interchangeable by type; which text view each holds depends
   * only on the id bind used.
   */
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

  private FragmentTreatmentDeviceConnectedInTreatmentNoRelaxationNoTooltipBinding(
      @NonNull ConstraintLayout rootView, @NonNull LottieAnimationView capsuleAnimationView,
      @NonNull LottieAnimationView capsuleAnimationViewTreatment,
      @NonNull LottieAnimationView capsuleAnimationViewTreatmentActiveRound,
      @NonNull CardStackView cardStackView, @NonNull DeviceStatusView deviceStatusView,
      @NonNull IntensityControllerView intensityControllerView,
      @NonNull IntensityTooltipTabDotsView intensityTooltipView, @NonNull Guideline topGuideline,
      @NonNull TreatmentCapsuleView treatmentCapsuleView,
      @NonNull TreatmentRelaxationView treatmentRelaxView,
      @NonNull AppCompatTextView tvBottomMessage, @NonNull AppCompatTextView tvDate,
      @NonNull AppCompatTextView tvDoneQuestionnaire, @NonNull AppCompatTextView tvInstructions,
      @NonNull AppCompatTextView tvLastSession, @NonNull AppCompatTextView tvNotFastenDescription,
      @NonNull AppCompatTextView tvNotFastenTitle) {
    this.rootView = rootView;
    this.capsuleAnimationView = capsuleAnimationView;
    this.capsuleAnimationViewTreatment = capsuleAnimationViewTreatment;
    this.capsuleAnimationViewTreatmentActiveRound = capsuleAnimationViewTreatmentActiveRound;
    this.cardStackView = cardStackView;
    this.deviceStatusView = deviceStatusView;
    this.intensityControllerView = intensityControllerView;
    this.intensityTooltipView = intensityTooltipView;
    this.topGuideline = topGuideline;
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

  /**
   * Hands back the ConstraintLayout root required by ViewBinding; it is the same object bind
   * received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater generates no layout params for the root, so the returned view
   * has none until it is added somewhere.
   */
  @NonNull
  public static FragmentTreatmentDeviceConnectedInTreatmentNoRelaxationNoTooltipBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentDeviceConnectedInTreatmentNoRelaxationNoTooltipBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given: the parent is used only to generate
    // layout params, and adding happens below.
    View root = inflater.inflate(R.layout.fragment_treatment_device_connected_in_treatment_no_relaxation_no_tooltip, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly; the add happens before bind checks the ids.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failing bind leaves a view added above inside parent.
    return bind(root);
  }

  /**
   * The received view must be a ConstraintLayout. The cast happens in the final return, after
   * every id has been found, so a wrong root type throws ClassCastException rather than the
   * missing-view error.
   */
  @NonNull
  public static FragmentTreatmentDeviceConnectedInTreatmentNoRelaxationNoTooltipBinding bind(
      @NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    // Every break leaves this block before the return, so control reaches the error path below
    // with id set to the failed lookup; the return runs only if all seventeen lookups succeed.
    missingId: {
      id = R.id.capsuleAnimationView;
      // The returned view is cast to LottieAnimationView at this assignment, so a view with this
      // id of another class throws ClassCastException here; only views below rootView are
      // searched.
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

      id = R.id.topGuideline;
      Guideline topGuideline = ViewBindings.findChildViewById(rootView, id);
      if (topGuideline == null) {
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

      // Only the first missing id is reported: if tvDate and tvNotFastenTitle are both absent, the
      // break here fires first and the tvNotFastenTitle lookup never runs.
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

      // Passing this check means none of the seventeen locals is null.
      id = R.id.tvNotFastenTitle;
      AppCompatTextView tvNotFastenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFastenTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameters. Same-typed neighbours such as
      // tvDate and tvDoneQuestionnaire could be swapped without a compile error and would bind the
      // wrong views.
      return new FragmentTreatmentDeviceConnectedInTreatmentNoRelaxationNoTooltipBinding((ConstraintLayout) rootView,
          capsuleAnimationView, capsuleAnimationViewTreatment,
          capsuleAnimationViewTreatmentActiveRound, cardStackView, deviceStatusView,
          intensityControllerView, intensityTooltipView, topGuideline, treatmentCapsuleView,
          treatmentRelaxView, tvBottomMessage, tvDate, tvDoneQuestionnaire, tvInstructions,
          tvLastSession, tvNotFastenDescription, tvNotFastenTitle);
    }
    // id holds the id whose lookup failed, so the name is reported in package:type/entry form, for
    // example app.renrario:id/tvDate.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which is the type a caller must catch to
    // handle a mismatched layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
