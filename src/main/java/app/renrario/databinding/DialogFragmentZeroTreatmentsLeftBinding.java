/*
 * Inflates dialog_fragment_zero_treatments_left and binds a ConstraintLayout root, two
 * MaterialButtons, one AppCompatImageView and two AppCompatTextViews. Creation always passes
 * through bind, which resolves the five children by id in a fixed order. bind returns only when
 * all five are present; otherwise it throws, naming the first missing id. The public final fields
 * tie each holder to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class DialogFragmentZeroTreatmentsLeftBinding implements ViewBinding {
  /**
   * The view given to bind, exposed through getRoot and cast to ConstraintLayout only after every
   * child has been found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final AppCompatImageView imgLowBattery;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The order of the arguments must match the call at the end of bind. The two MaterialButton
   * arguments share a type, and so do the two text views, so a swap would still compile.
   */
  private DialogFragmentZeroTreatmentsLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnLater,
      @NonNull AppCompatImageView imgLowBattery, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLater = btnLater;
    this.imgLowBattery = imgLowBattery;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentZeroTreatmentsLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentZeroTreatmentsLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to the addView call below. That lets a parent provide layout
    // params without attaching, but attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.dialog_fragment_zero_treatments_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentZeroTreatmentsLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Checks run btnAction, btnLater, imgLowBattery, tvDescription, tvTitle, and each search
    // stores its id first. The first null exits the labeled block, so later views are never looked
    // up and id reports the earliest gap.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnLater;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      // findChildViewById is generic and the cast happens on assignment. A view with this id that
      // is not an AppCompatImageView throws ClassCastException rather than taking the missing-id
      // path.
      id = R.id.imgLowBattery;
      AppCompatImageView imgLowBattery = ViewBindings.findChildViewById(rootView, id);
      if (imgLowBattery == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogFragmentZeroTreatmentsLeftBinding((ConstraintLayout) rootView, btnAction,
          btnLater, imgLowBattery, tvDescription, tvTitle);
    }
    // If imgLowBattery were absent, id is R.id.imgLowBattery at the break, and the message ends
    // with its name in the form package:id/imgLowBattery.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
