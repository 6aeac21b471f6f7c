/*
 * Holds typed references to the views of the view_treatment_capsule layout, whose root must be a
 * ConstraintLayout. Both inflate overloads create the layout detached, optionally add it to a
 * parent, then pass the new root to bind. bind finds six child views by id and stops at the first
 * missing one with a NullPointerException naming it. Otherwise it casts the root itself for the
 * remaining field.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class ViewTreatmentCapsuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnPause;

  @NonNull
  public final Group groupInTreatment;

  @NonNull
  public final AppCompatImageView imgCapsule;

  /**
   * The same object as getRoot. bind takes it from the cast rootView rather than by id, because
   * the child search never examines rootView itself.
   */
  @NonNull
  public final ConstraintLayout treatmentCapsuleRoot;

  @NonNull
  public final AppCompatTextView tvMinutes;

  @NonNull
  public final AppCompatTextView tvSeconds;

  @NonNull
  public final AppCompatTextView tvStart;

  private ViewTreatmentCapsuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnPause, @NonNull Group groupInTreatment,
      @NonNull AppCompatImageView imgCapsule, @NonNull ConstraintLayout treatmentCapsuleRoot,
      @NonNull AppCompatTextView tvMinutes, @NonNull AppCompatTextView tvSeconds,
      @NonNull AppCompatTextView tvStart) {
    this.rootView = rootView;
    this.btnPause = btnPause;
    this.groupInTreatment = groupInTreatment;
    this.imgCapsule = imgCapsule;
    this.treatmentCapsuleRoot = treatmentCapsuleRoot;
    this.tvMinutes = tvMinutes;
    this.tvSeconds = tvSeconds;
    this.tvStart = tvStart;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTreatmentCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is not attached, so the
    // caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTreatmentCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take layout params suited to parent without being
    // added. Attaching is left to the explicit addView, so bind always receives the layout's own
    // root rather than parent.
    View root = inflater.inflate(R.layout.view_treatment_capsule, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTreatmentCapsuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnPause;
      MaterialButton btnPause = ViewBindings.findChildViewById(rootView, id);
      if (btnPause == null) {
        break missingId;
      }

      id = R.id.groupInTreatment;
      Group groupInTreatment = ViewBindings.findChildViewById(rootView, id);
      if (groupInTreatment == null) {
        break missingId;
      }

      id = R.id.imgCapsule;
      AppCompatImageView imgCapsule = ViewBindings.findChildViewById(rootView, id);
      if (imgCapsule == null) {
        break missingId;
      }

      id = R.id.tvMinutes;
      AppCompatTextView tvMinutes = ViewBindings.findChildViewById(rootView, id);
      if (tvMinutes == null) {
        break missingId;
      }

      id = R.id.tvSeconds;
      AppCompatTextView tvSeconds = ViewBindings.findChildViewById(rootView, id);
      if (tvSeconds == null) {
        break missingId;
      }

      id = R.id.tvStart;
      AppCompatTextView tvStart = ViewBindings.findChildViewById(rootView, id);
      if (tvStart == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ConstraintLayout. It runs
      // only after all lookups succeed, so a missing id is reported first.
      ConstraintLayout treatmentCapsuleRoot = (ConstraintLayout) rootView;

      return new ViewTreatmentCapsuleBinding((ConstraintLayout) rootView, btnPause,
          groupInTreatment, imgCapsule, treatmentCapsuleRoot, tvMinutes, tvSeconds, tvStart);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
