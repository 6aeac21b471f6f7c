/*
 * Binds the device-not-fastened treatment screen: it inflates the
 * fragment_treatment_device_not_fastened layout and resolves eighteen child views by ID into final
 * fields. The two-argument inflate inflates the layout, optionally adds it to a parent, and then
 * hands the root to bind. bind looks up every child in a fixed order and stops at the first one it
 * cannot find. Only a complete set of views, with a ConstraintLayout root, produces an instance,
 * so callers can use every field without null checks.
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
 * Instances are immutable holders of view references; they keep the views of one inflation and do
 * no lookups after construction.
 */
public final class FragmentTreatmentDeviceNotFastenedBinding implements ViewBinding {
  /**
   * Holds the same object bind received, exposed only through getRoot with the narrower
   * ConstraintLayout type.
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
   * Guidelines draw nothing and only anchor constraints, yet both are still required, so removing
   * one from the layout makes bind fail.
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

  private FragmentTreatmentDeviceNotFastenedBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView capsuleAnimationView,
      @NonNull LottieAnimationView capsuleAnimationViewTreatment,
      @NonNull LottieAnimationView capsuleAnimationViewTreatmentActiveRound,
      @NonNull CardStackView cardStackView, @NonNull DeviceStatusView deviceStatusView,
      @NonNull IntensityControllerView intensityControllerView,
      @NonNull IntensityTooltipTabDotsView intensityTooltipView, @NonNull Guideline topGuideline,
      @NonNull Guideline topGuideline2, @NonNull TreatmentCapsuleView treatmentCapsuleView,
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
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build LayoutParams from, so layout_* attributes on
   * the layout's root element are not applied until the view is added somewhere.
   */
  @NonNull
  public static FragmentTreatmentDeviceNotFastenedBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentDeviceNotFastenedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that the parent, when given, only supplies
    // LayoutParams; adding the view is left to the attachToParent check below.
    View root = inflater.inflate(R.layout.fragment_treatment_device_not_fastened, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional addView, so if a view is missing the exception is thrown
    // while root is already attached to parent.
    return bind(root);
  }

  /**
   * Returns a binding for an already inflated hierarchy, throwing NullPointerException naming the
   * first absent ID, or ClassCastException if a view has an unexpected type or the root is not a
   * ConstraintLayout.
   */
  @NonNull
  public static FragmentTreatmentDeviceNotFastenedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // Each break leaves this block and skips the return, so control reaches the error code below
    // only when a lookup failed, with id still set to that lookup's ID.
    missingId: {
      id = R.id.capsuleAnimationView;
      // findChildViewById searches the descendants of rootView rather than rootView itself, and
      // the result is cast to the declared type on assignment, so a matching ID on a view of
      // another class fails here with ClassCastException.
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

      // If the layout lacked tvDate, the twelve lookups above would succeed, id would become
      // R.id.tvDate, and the break would report that ID without checking the five views after it.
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

      // The cast runs only after all lookups succeed, so a root of another type still fails, but
      // only when every child ID is present.
      return new FragmentTreatmentDeviceNotFastenedBinding((ConstraintLayout) rootView,
          capsuleAnimationView, capsuleAnimationViewTreatment,
          capsuleAnimationViewTreatmentActiveRound, cardStackView, deviceStatusView,
          intensityControllerView, intensityTooltipView, topGuideline, topGuideline2,
          treatmentCapsuleView, treatmentRelaxView, tvBottomMessage, tvDate, tvDoneQuestionnaire,
          tvInstructions, tvLastSession, tvNotFastenDescription, tvNotFastenTitle);
    }
    // getResourceName turns the integer ID into a readable package:type/entry name, such as one
    // ending in id/tvDate, so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
