/*
 * Binds a tooltip layout made of a root ConstraintLayout holding two buttons, a shaped image, a
 * close icon and a text view. inflate builds view_gier_tooltip and calls bind. bind looks up the
 * five children by ID in a fixed order and returns a binding only when all are present; otherwise
 * it throws a NullPointerException carrying the name of the first missing ID.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewGierTooltipBinding implements ViewBinding {
  /**
   * Same view that bind received, exposed through getRoot for attaching the tooltip to a
   * container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnToolTipPlayVideo;

  @NonNull
  public final AppCompatButton btnTooltipExplore;

  /**
   * Typed as ShapeableImageView, so the layout element with this id must be that class or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ShapeableImageView ivTooltip;

  @NonNull
  public final AppCompatImageView ivTooltipClose;

  @NonNull
  public final AppCompatTextView tvTooltip;

  private ViewGierTooltipBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnToolTipPlayVideo, @NonNull AppCompatButton btnTooltipExplore,
      @NonNull ShapeableImageView ivTooltip, @NonNull AppCompatImageView ivTooltipClose,
      @NonNull AppCompatTextView tvTooltip) {
    this.rootView = rootView;
    this.btnToolTipPlayVideo = btnToolTipPlayVideo;
    this.btnTooltipExplore = btnTooltipExplore;
    this.ivTooltip = ivTooltip;
    this.ivTooltipClose = ivTooltipClose;
    this.tvTooltip = tvTooltip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGierTooltipBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: the result is detached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGierTooltipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false here so that bind runs on the root view itself whether or not a parent
    // is given.
    View root = inflater.inflate(R.layout.view_gier_tooltip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGierTooltipBinding bind(@NonNull View rootView) {
    // id keeps the first view ID that could not be found.
    int id;
    // Five lookups run in declaration order; the first null breaks out with id naming that view.
    // For example, a layout lacking only tvTooltip passes four checks and reports tvTooltip.
    missingId: {
      id = R.id.btnToolTipPlayVideo;
      AppCompatButton btnToolTipPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnToolTipPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnTooltipExplore;
      AppCompatButton btnTooltipExplore = ViewBindings.findChildViewById(rootView, id);
      if (btnTooltipExplore == null) {
        break missingId;
      }

      id = R.id.ivTooltip;
      ShapeableImageView ivTooltip = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltip == null) {
        break missingId;
      }

      id = R.id.ivTooltipClose;
      AppCompatImageView ivTooltipClose = ViewBindings.findChildViewById(rootView, id);
      if (ivTooltipClose == null) {
        break missingId;
      }

      id = R.id.tvTooltip;
      AppCompatTextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      // Reached only when all five lookups succeeded, which keeps every @NonNull field in the new
      // binding non-null.
      return new ViewGierTooltipBinding((ConstraintLayout) rootView, btnToolTipPlayVideo,
          btnTooltipExplore, ivTooltip, ivTooltipClose, tvTooltip);
    }
    // The NullPointerException reports a layout mismatch rather than a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
