/*
 * Binds the device-paired onboarding layout to typed view references. inflate loads
 * R.layout.fragment_on_boarding_device_paired and hands the root to bind, which looks up seven
 * child views by ID and passes them to the private constructor. bind either returns a holder with
 * every view found or throws, so no field is ever null. The object keeps no state beyond these
 * references.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingDevicePairedBinding implements ViewBinding {
  /**
   * Top of the inflated tree, reached through getRoot; the child views below are public final
   * fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDoItLater;

  @NonNull
  public final MaterialButton btnLearnHowToPlace;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTip;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentOnBoardingDevicePairedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDoItLater, @NonNull MaterialButton btnLearnHowToPlace,
      @NonNull AppCompatImageView icon, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTip,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnDoItLater = btnDoItLater;
    this.btnLearnHowToPlace = btnLearnHowToPlace;
    this.icon = icon;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTip = tvTip;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingDevicePairedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so layout parameters that depend on a parent
    // are not applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingDevicePairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; parent only supplies layout parameters, and the attaching is
    // done below so bind gets the same root either way. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding_device_paired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingDevicePairedBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the return and reaching the
    // throw.
    missingId: {
      id = R.id.btnDoItLater;
      MaterialButton btnDoItLater = ViewBindings.findChildViewById(rootView, id);
      if (btnDoItLater == null) {
        break missingId;
      }

      id = R.id.btnLearnHowToPlace;
      MaterialButton btnLearnHowToPlace = ViewBindings.findChildViewById(rootView, id);
      if (btnLearnHowToPlace == null) {
        break missingId;
      }

      id = R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTip;
      AppCompatTextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's root view to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new FragmentOnBoardingDevicePairedBinding((ConstraintLayout) rootView, btnDoItLater,
          btnLearnHowToPlace, icon, toolbar, tvDescription, tvTip, tvTitle);
    }
    // id holds the first ID that failed in lookup order: if only icon is absent, id is R.id.icon
    // and the message ends with its resource name. The local String may reuse the label's name
    // because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
