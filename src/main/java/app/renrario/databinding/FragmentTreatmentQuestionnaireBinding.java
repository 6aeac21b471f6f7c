/*
 * Binds the fragment_treatment_questionnaire layout to a typed holder. inflate builds the view
 * tree from the layout resource and hands its root to bind. bind finds eighteen required children
 * beneath that root, and the private constructor stores them with the root in final fields. Every
 * path that creates an instance goes through bind, whether the caller inflates here or passes a
 * tree it already holds. No instance is built while any lookup has come back null, so every field
 * is non-null once an object exists.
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
 * Implements ViewBinding, whose one requirement is getRoot(). The public fields give callers typed
 * handles into the same tree, so they need no findViewById calls or casts of their own.
 */
public final class FragmentTreatmentQuestionnaireBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot(). The ConstraintLayout type is guaranteed by
   * the cast in bind, not by the lookups.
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
   * The guidelines only position other children inside the ConstraintLayout. bind still requires
   * both, so removing either from the XML makes bind throw.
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
   * Private, so instances come only from bind, which null-checks every argument first. The
   * parameters follow the order in which the fields are declared.
   */
  private FragmentTreatmentQuestionnaireBinding(@NonNull ConstraintLayout rootView,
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
    // Returns the same root each time; this is the view that bind received.
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means there is no container to derive layout params from, and attachToParent
    // must be false because there is nothing to add the root to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return parent instead of
    // the new view, and bind needs the layout's own root. parent is still passed so the root's
    // layout params are built for that container.
    View root = inflater.inflate(R.layout.fragment_treatment_questionnaire, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A failed lookup at this point means the inflated layout, for the current configuration, has
    // no view with that ID.
    return bind(root);
  }

  /**
   * Accepts any view tree, not only one inflated above. If the root is not a ConstraintLayout, the
   * cast in the return throws ClassCastException, and it does so only after all eighteen lookups
   * have succeeded.
   */
  @NonNull
  public static FragmentTreatmentQuestionnaireBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Lookups run in field-name order, and that order decides what is reported when several
      // views are missing. For example, if both tvDate and tvInstructions are absent, the break at
      // tvDate fires first, and only tvDate appears in the message.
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

      // Reached only when every lookup found its view. Each local then goes into the field of the
      // same name.
      return new FragmentTreatmentQuestionnaireBinding((ConstraintLayout) rootView,
          capsuleAnimationView, capsuleAnimationViewTreatment,
          capsuleAnimationViewTreatmentActiveRound, cardStackView, deviceStatusView,
          intensityControllerView, intensityTooltipView, topGuideline, topGuideline2,
          treatmentCapsuleView, treatmentRelaxView, tvBottomMessage, tvDate, tvDoneQuestionnaire,
          tvInstructions, tvLastSession, tvNotFastenDescription, tvNotFastenTitle);
    }
    // Reached only through a break, with id still set to the failing lookup. getResourceName turns
    // it into package:type/name form, e.g. "app.renrario:id/tvDate".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so a caller never receives a partly bound holder. The
    // prefix plus the resource name forms the whole message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
