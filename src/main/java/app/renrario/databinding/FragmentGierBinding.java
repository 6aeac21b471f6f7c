/*
 * Binds the Gier screen layout, handing out its inner constraint layout, divider, progress bar,
 * toolbar and the two custom Gier views as typed fields. inflate builds the view tree and passes
 * it to bind. bind checks the six required children in declaration order and either returns a
 * fully populated binding or throws naming the first absent id. The binding only holds references
 * and never changes the views itself.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.GierIntensityControllerView;
import app.renrario.views.GierTreatmentCapsuleView;

public final class FragmentGierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is separate from rootView even though both are ConstraintLayout; it holds the child
   * carrying the constraintLayout id.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * Typed as plain View, so bind accepts any view class carrying the divider id.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final GierIntensityControllerView intensityControllerView;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final GierTreatmentCapsuleView treatmentCapsuleView;

  private FragmentGierBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout constraintLayout, @NonNull View divider,
      @NonNull GierIntensityControllerView intensityControllerView,
      @NonNull ProgressBar progressBar, @NonNull Toolbar toolbar,
      @NonNull GierTreatmentCapsuleView treatmentCapsuleView) {
    this.rootView = rootView;
    this.constraintLayout = constraintLayout;
    this.divider = divider;
    this.intensityControllerView = intensityControllerView;
    this.progressBar = progressBar;
    this.toolbar = toolbar;
    this.treatmentCapsuleView = treatmentCapsuleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent only for layout parameters, because attachment is decided by the
    // flag just below. A true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGierBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss at any of the six lookups jumps past the return to the throw, with id left on the
    // failing view.
    missingId: {
      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.intensityControllerView;
      // The lookup is generic, so its result is cast to GierIntensityControllerView. A view of
      // another class under this id fails with ClassCastException rather than the missing-view
      // error.
      GierIntensityControllerView intensityControllerView = ViewBindings.findChildViewById(rootView, id);
      if (intensityControllerView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.treatmentCapsuleView;
      GierTreatmentCapsuleView treatmentCapsuleView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentCapsuleView == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root cast assumes the layout's top element
      // is a ConstraintLayout.
      return new FragmentGierBinding((ConstraintLayout) rootView, constraintLayout, divider,
          intensityControllerView, progressBar, toolbar, treatmentCapsuleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
