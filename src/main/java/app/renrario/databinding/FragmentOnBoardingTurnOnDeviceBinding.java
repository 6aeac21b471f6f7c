/*
 * Binds the fragment_on_boarding_turn_on_device layout: the ConstraintLayout root, two
 * MaterialButtons and a Toolbar. inflate builds the tree and defers to bind. bind resolves the
 * three children in field order and stops at the first missing one with a NullPointerException
 * naming it. Callers then use the public fields directly instead of calling findViewById.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingTurnOnDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLightIsFlashing;

  @NonNull
  public final MaterialButton btnLightNotFlashing;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private so every instance comes from bind, which has already checked each argument for null.
   */
  private FragmentOnBoardingTurnOnDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLightIsFlashing, @NonNull MaterialButton btnLightNotFlashing,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnLightIsFlashing = btnLightIsFlashing;
    this.btnLightNotFlashing = btnLightNotFlashing;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingTurnOnDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingTurnOnDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while still attaching false lets the inflater give the root the parent's
    // layout params. The attach itself is done by addView.
    View root = inflater.inflate(R.layout.fragment_on_boarding_turn_on_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingTurnOnDeviceBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order btnLightIsFlashing, btnLightNotFlashing, toolbar. If the first two
    // are found but toolbar is not, the last assignment leaves id equal to R.id.toolbar, and that
    // is what the exception reports.
    missingId: {
      id = R.id.btnLightIsFlashing;
      MaterialButton btnLightIsFlashing = ViewBindings.findChildViewById(rootView, id);
      if (btnLightIsFlashing == null) {
        break missingId;
      }

      id = R.id.btnLightNotFlashing;
      MaterialButton btnLightNotFlashing = ViewBindings.findChildViewById(rootView, id);
      if (btnLightNotFlashing == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOnBoardingTurnOnDeviceBinding((ConstraintLayout) rootView,
          btnLightIsFlashing, btnLightNotFlashing, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
