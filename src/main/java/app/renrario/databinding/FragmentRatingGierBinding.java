/*
 * Provides typed views for the fragment_rating_gier layout: two MaterialButtons, a close image and
 * a nested ConstraintLayout inside the root. inflate creates the view tree and bind resolves the
 * four children beneath the root, so a returned binding never has a null field. A missing child
 * raises a NullPointerException with its resource name.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentRatingGierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnFilled;

  @NonNull
  public final MaterialButton btnOutlined;

  /**
   * A second ConstraintLayout, distinct from rootView, found among the root's descendants by its
   * own id.
   */
  @NonNull
  public final ConstraintLayout clRatingContainer;

  @NonNull
  public final AppCompatImageView ivClose;

  private FragmentRatingGierBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnFilled, @NonNull MaterialButton btnOutlined,
      @NonNull ConstraintLayout clRatingContainer, @NonNull AppCompatImageView ivClose) {
    this.rootView = rootView;
    this.btnFilled = btnFilled;
    this.btnOutlined = btnOutlined;
    this.clRatingContainer = clRatingContainer;
    this.ivClose = ivClose;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingGierBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is created unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingGierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach true, inflate would return the parent instead of the layout root. Keeping it
    // false gives bind the layout's own root, and addView below does the attaching, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rating_gier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingGierBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this block, leaving id at that child's id.
    missingId: {
      id = R.id.btnFilled;
      MaterialButton btnFilled = ViewBindings.findChildViewById(rootView, id);
      if (btnFilled == null) {
        break missingId;
      }

      id = R.id.btnOutlined;
      MaterialButton btnOutlined = ViewBindings.findChildViewById(rootView, id);
      if (btnOutlined == null) {
        break missingId;
      }

      id = R.id.clRatingContainer;
      ConstraintLayout clRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRatingContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the layout root is a ConstraintLayout.
      return new FragmentRatingGierBinding((ConstraintLayout) rootView, btnFilled, btnOutlined,
          clRatingContainer, ivClose);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
