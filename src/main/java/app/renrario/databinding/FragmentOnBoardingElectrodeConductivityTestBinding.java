/*
 * Binds the electrode conductivity test onboarding layout to typed view references. Either inflate
 * overload loads R.layout.fragment_on_boarding_electrode_conductivity_test and calls bind, which
 * finds six child views by ID in a fixed order and builds the holder from them. The holder only
 * stores those references and the root. A missing view stops bind with an exception instead of
 * returning a partial object.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingElectrodeConductivityTestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnStartTrial;

  /**
   * The bottom Guideline is bound like any other view, so bind fails if the layout drops it or its
   * ID.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final LottieAnimationView startTestAnimationView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvElectrodeTestDescription;

  @NonNull
  public final AppCompatTextView tvElectrodeTestTitle;

  /**
   * Private, so every instance comes from bind with arguments already checked for null.
   */
  private FragmentOnBoardingElectrodeConductivityTestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnStartTrial, @NonNull Guideline guideBottom,
      @NonNull LottieAnimationView startTestAnimationView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvElectrodeTestDescription,
      @NonNull AppCompatTextView tvElectrodeTestTitle) {
    this.rootView = rootView;
    this.btnStartTrial = btnStartTrial;
    this.guideBottom = guideBottom;
    this.startTestAnimationView = startTestAnimationView;
    this.toolbar = toolbar;
    this.tvElectrodeTestDescription = tvElectrodeTestDescription;
    this.tvElectrodeTestTitle = tvElectrodeTestTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot to a container itself if
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding_electrode_conductivity_test, parent, false);
    // Attaching happens only after a detached inflate; passing true with a null parent throws
    // NullPointerException on the addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.btnStartTrial;
      // findChildViewById searches under rootView and gives null when no view has the ID, which
      // each check turns into a break.
      MaterialButton btnStartTrial = ViewBindings.findChildViewById(rootView, id);
      if (btnStartTrial == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.startTestAnimationView;
      LottieAnimationView startTestAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (startTestAnimationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvElectrodeTestDescription;
      AppCompatTextView tvElectrodeTestDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrodeTestDescription == null) {
        break missingId;
      }

      id = R.id.tvElectrodeTestTitle;
      AppCompatTextView tvElectrodeTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrodeTestTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the cast needs the layout root to be a
      // ConstraintLayout.
      return new FragmentOnBoardingElectrodeConductivityTestBinding((ConstraintLayout) rootView,
          btnStartTrial, guideBottom, startTestAnimationView, toolbar, tvElectrodeTestDescription,
          tvElectrodeTestTitle);
    }
    // id is left at the lookup that failed, so with startTestAnimationView missing the message
    // names that ID's resource name. If several views are missing, the earliest in lookup order is
    // the one named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
