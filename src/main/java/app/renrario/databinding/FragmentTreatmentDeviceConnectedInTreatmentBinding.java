/*
 * Binds the views of the fragment_treatment_device_connected_in_treatment layout to typed final
 * fields that callers use directly. Both inflate overloads inflate that layout and hand the root
 * to bind, and bind can also be called on a root inflated elsewhere. bind finds seventeen children
 * by id, one after another, and calls the private constructor only when none is missing, so every
 * public field of a built instance is non-null. The layout must contain each of those ids with a
 * matching view type; otherwise bind throws, naming the first id it could not find.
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
 * Instances exist only through bind, since the constructor is private; each field is final and
 * points at a view within the inflated hierarchy.
 */
public final class FragmentTreatmentDeviceConnectedInTreatmentBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout before storing it here; getRoot is the only way out.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field and those below each hold the child with the same-named id, as found by bind, and
   * cannot be null after construction.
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

  @NonNull
  public final IntensityTooltipTabDotsView intensityTooltipView;

  @NonNull
  public final Guideline topGuideline;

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
   * Just copies in views that bind has already located and checked for null.
   */
  private FragmentTreatmentDeviceConnectedInTreatmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView capsuleAnimationView,
      @NonNull LottieAnimationView capsuleAnimationViewTreatment,
      @NonNull LottieAnimationView capsuleAnimationViewTreatmentActiveRound,
      @NonNull CardStackView cardStackView, @NonNull DeviceStatusView deviceStatusView,
      @NonNull IntensityControllerView intensityControllerView,
      @NonNull IntensityTooltipTabDotsView intensityTooltipView, @NonNull Guideline topGuideline,
      @NonNull TreatmentCapsuleView treatmentCapsuleView,
      @NonNull TreatmentRelaxationView treatmentRelaxView, @NonNull AppCompatTextView tvBottomMessage,
      @NonNull AppCompatTextView tvDate, @NonNull AppCompatTextView tvDoneQuestionnaire,
      @NonNull AppCompatTextView tvInstructions, @NonNull AppCompatTextView tvLastSession,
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
    // Hands back the same view that bind received, typed as ConstraintLayout.
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attaching, so the root gets no
   * layout params from a container.
   */
  @NonNull
  public static FragmentTreatmentDeviceConnectedInTreatmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one call; attachToParent true needs a non-null parent, because the root
   * is then passed to parent.addView.
   */
  @NonNull
  public static FragmentTreatmentDeviceConnectedInTreatmentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns the new root rather than parent while
    // still taking layout params from parent when one is given; attaching is done by hand just
    // below.
    View root = inflater.inflate(R.layout.fragment_treatment_device_connected_in_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required id is absent this throws NullPointerException, even though, when
    // attachToParent was true, the root is already in parent.
    return bind(root);
  }

  /**
   * Works on a root inflated by any means; rootView has to be a ConstraintLayout, since the cast
   * happens only after all children are found.
   */
  @NonNull
  public static FragmentTreatmentDeviceConnectedInTreatmentBinding bind(@NonNull View rootView) {
    // Any missing child breaks out with its id, which is reported below.
    int id;
    // A break from anywhere in this block skips the constructor and lands on the error path, with
    // id still set to the lookup that just failed.
    missingId: {
      id = R.id.capsuleAnimationView;
      // Searches the descendants of rootView, excluding rootView itself, and yields null when no
      // view has the id.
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

      // Lookups stop at the first miss, so when several ids are absent, such as tvInstructions and
      // tvNotFastenTitle, only the earlier one, tvInstructions, is reported.
      id = R.id.tvNotFastenTitle;
      AppCompatTextView tvNotFastenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotFastenTitle == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups have succeeded; a root that is not a
      // ConstraintLayout fails here with ClassCastException.
      return new FragmentTreatmentDeviceConnectedInTreatmentBinding((ConstraintLayout) rootView,
          capsuleAnimationView, capsuleAnimationViewTreatment,
          capsuleAnimationViewTreatmentActiveRound, cardStackView, deviceStatusView,
          intensityControllerView, intensityTooltipView, topGuideline, treatmentCapsuleView,
          treatmentRelaxView, tvBottomMessage, tvDate, tvDoneQuestionnaire, tvInstructions,
          tvLastSession, tvNotFastenDescription, tvNotFastenTitle);
    }
    // Converts the numeric id into its resource name in package:type/entry form, for example
    // ending in id/tvNotFastenTitle, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing loudly here means bind never returns null and never returns a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
