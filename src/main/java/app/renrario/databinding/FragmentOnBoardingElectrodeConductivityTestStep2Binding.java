/*
 * Binds the second step of the electrode conductivity test layout, holding a Lottie animation view
 * and a toolbar. inflate loads R.layout.fragment_on_boarding_electrode_conductivity_test_step2 and
 * calls bind, which throws unless both views are found.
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

import com.airbnb.lottie.LottieAnimationView;

public final class FragmentOnBoardingElectrodeConductivityTestStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView capsuleCountDownAnimationView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private; bind is the only caller and passes non-null views.
   */
  private FragmentOnBoardingElectrodeConductivityTestStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView capsuleCountDownAnimationView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.capsuleCountDownAnimationView = capsuleCountDownAnimationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestStep2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestStep2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, then added by hand when asked, so bind always receives the layout root;
    // parent must be non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_on_boarding_electrode_conductivity_test_step2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestStep2Binding bind(
      @NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from either lookup breaks out of the block with id naming the view that failed.
    missingId: {
      id = R.id.capsuleCountDownAnimationView;
      LottieAnimationView capsuleCountDownAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (capsuleCountDownAnimationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new FragmentOnBoardingElectrodeConductivityTestStep2Binding((ConstraintLayout) rootView,
          capsuleCountDownAnimationView, toolbar);
    }
    // With toolbar missing, id equals R.id.toolbar and the exception message ends with that ID's
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
