/*
 * Holds typed references to the root and two required children of the
 * fragment_on_boarding_treatment_instructions layout. Both inflate overloads build the view tree
 * and pass it to bind, which looks up each child by id and throws if any is absent. bind may also
 * be called on a root that was inflated elsewhere.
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

public final class FragmentOnBoardingTreatmentInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView instructionsText;

  @NonNull
  public final AppCompatImageView patchImage;

  private FragmentOnBoardingTreatmentInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView instructionsText, @NonNull AppCompatImageView patchImage) {
    this.rootView = rootView;
    this.instructionsText = instructionsText;
    this.patchImage = patchImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingTreatmentInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no parent layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingTreatmentInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. When attachToParent is true the root is added below, so
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_on_boarding_treatment_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingTreatmentInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it holding the id that was not found.
    missingId: {
      id = R.id.instructionsText;
      AppCompatTextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      id = R.id.patchImage;
      AppCompatImageView patchImage = ViewBindings.findChildViewById(rootView, id);
      if (patchImage == null) {
        break missingId;
      }

      return new FragmentOnBoardingTreatmentInstructionsBinding((ConstraintLayout) rootView,
          instructionsText, patchImage);
    }
    // The resource name, not the raw integer, goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
