/*
 * Holds the patch instructions screen's action button, toolbar, title text and ViewPager, together
 * with the ConstraintLayout root. inflate builds the tree from
 * fragment_on_boarding_patch_instructions and delegates to bind. bind searches below the root for
 * the four children in order and throws on the first absent one, so every field of an instance is
 * non-null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingPatchInstructionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final ViewPager viewPager;

  private FragmentOnBoardingPatchInstructionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvTitle, @NonNull ViewPager viewPager) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.toolbar = toolbar;
    this.tvTitle = tvTitle;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingPatchInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingPatchInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root matching layout params. The
    // addView below attaches it only when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_on_boarding_patch_instructions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingPatchInstructionsBinding bind(@NonNull View rootView) {
    int id;
    // The order is btnAction, toolbar, tvTitle, viewPager. If only viewPager is missing, the first
    // three checks pass, id ends as R.id.viewPager, and the exception names it.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // All four children were found by this point. The remaining requirement is that rootView be
      // a ConstraintLayout.
      return new FragmentOnBoardingPatchInstructionsBinding((ConstraintLayout) rootView, btnAction,
          toolbar, tvTitle, viewPager);
    }
    // Resolves the last assigned id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
