/*
 * Binds a capsule layout whose only looked-up child is a timer button. bind finds btnTimer by ID
 * and throws if it is absent. Otherwise it stores the root twice, as rootView and as
 * treatmentCapsuleRoot, so both name the same ConstraintLayout.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ViewGierTreatmentCapsuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnTimer;

  /**
   * Same object as rootView: bind assigns the root itself here rather than searching for a child.
   */
  @NonNull
  public final ConstraintLayout treatmentCapsuleRoot;

  private ViewGierTreatmentCapsuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnTimer, @NonNull ConstraintLayout treatmentCapsuleRoot) {
    this.rootView = rootView;
    this.btnTimer = btnTimer;
    this.treatmentCapsuleRoot = treatmentCapsuleRoot;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGierTreatmentCapsuleBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a binding whose root has no parent and no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGierTreatmentCapsuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is deferred so bind always receives the inflated root; attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_gier_treatment_capsule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGierTreatmentCapsuleBinding bind(@NonNull View rootView) {
    // id keeps the first view ID that could not be found.
    int id;
    // Only btnTimer can be missing, so any exception from this method names R.id.btnTimer.
    missingId: {
      id = R.id.btnTimer;
      AppCompatButton btnTimer = ViewBindings.findChildViewById(rootView, id);
      if (btnTimer == null) {
        break missingId;
      }

      // The root itself fills this field, so no lookup or null check is needed; the cast still
      // requires a ConstraintLayout root.
      ConstraintLayout treatmentCapsuleRoot = (ConstraintLayout) rootView;

      return new ViewGierTreatmentCapsuleBinding((ConstraintLayout) rootView, btnTimer,
          treatmentCapsuleRoot);
    }
    // Runs only after the break, with id still holding R.id.btnTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
