/*
 * Binds one page view of an intensity tooltip, with a ConstraintLayout root holding a description
 * text and an image view. Both inflate overloads return the layout root and pass it to bind. Bind
 * resolves the two children by id and throws naming the first one not found.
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

public final class LayoutIntensityTooltipPageBinding implements ViewBinding {
  /**
   * bind casts the root to ConstraintLayout, so a layout with another top-level type fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView descriptionTextView;

  @NonNull
  public final AppCompatImageView iconPageNumImageView;

  private LayoutIntensityTooltipPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView descriptionTextView,
      @NonNull AppCompatImageView iconPageNumImageView) {
    this.rootView = rootView;
    this.descriptionTextView = descriptionTextView;
    this.iconPageNumImageView = iconPageNumImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIntensityTooltipPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is left detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIntensityTooltipPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so bind gets the layout's own root; the parent only supplies layout
    // params.
    View root = inflater.inflate(R.layout.layout_intensity_tooltip_page, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutIntensityTooltipPageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // If descriptionTextView is missing, iconPageNumImageView is never checked and the error names
    // descriptionTextView.
    missingId: {
      id = R.id.descriptionTextView;
      AppCompatTextView descriptionTextView = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTextView == null) {
        break missingId;
      }

      id = R.id.iconPageNumImageView;
      AppCompatImageView iconPageNumImageView = ViewBindings.findChildViewById(rootView, id);
      if (iconPageNumImageView == null) {
        break missingId;
      }

      return new LayoutIntensityTooltipPageBinding((ConstraintLayout) rootView, descriptionTextView,
          iconPageNumImageView);
    }
    // Turns the failing id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
