/*
 * Binds an onboarding instruction item whose root is a ScrollView, exposing two text views and a
 * LottieAnimationView as typed fields. Inflation returns the layout root unattached, optionally
 * adds it to a parent, and passes it to bind. Bind resolves the three children in order and builds
 * the binding only if all exist. Otherwise it throws with the name of the first missing id.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.airbnb.lottie.LottieAnimationView;

public final class LayoutOnboardingInstructionItemBinding implements ViewBinding {
  /**
   * A ScrollView takes a single direct child, so the three views below sit somewhere inside that
   * child; the child lookups search beneath the root.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView instructionsText;

  @NonNull
  public final LottieAnimationView patchAnimation;

  @NonNull
  public final AppCompatTextView subInstructionsTextBelow;

  /**
   * Reached only through bind, after all three lookups succeeded.
   */
  private LayoutOnboardingInstructionItemBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView instructionsText,
      @NonNull LottieAnimationView patchAnimation,
      @NonNull AppCompatTextView subInstructionsTextBelow) {
    this.rootView = rootView;
    this.instructionsText = instructionsText;
    this.patchAnimation = patchAnimation;
    this.subInstructionsTextBelow = subInstructionsTextBelow;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingInstructionItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached root that the caller must place in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingInstructionItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching here keeps the returned view the ScrollView root; parent only shapes its
    // layout params.
    View root = inflater.inflate(R.layout.layout_onboarding_instruction_item, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingInstructionItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // Lookups run in the order instructionsText, patchAnimation, subInstructionsTextBelow, and id
    // holds whichever failed. For example, a layout without the animation view reports
    // patchAnimation even if the text below is missing too.
    missingId: {
      id = R.id.instructionsText;
      AppCompatTextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      id = R.id.patchAnimation;
      LottieAnimationView patchAnimation = ViewBindings.findChildViewById(rootView, id);
      if (patchAnimation == null) {
        break missingId;
      }

      id = R.id.subInstructionsTextBelow;
      AppCompatTextView subInstructionsTextBelow = ViewBindings.findChildViewById(rootView, id);
      if (subInstructionsTextBelow == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a ScrollView.
      return new LayoutOnboardingInstructionItemBinding((ScrollView) rootView, instructionsText,
          patchAnimation, subInstructionsTextBelow);
    }
    // Builds the message from the failing id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
