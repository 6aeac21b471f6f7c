/*
 * Binds the views of the view_gier_intensity_controller layout, which is inflated straight into a
 * caller's container instead of producing its own root. inflate adds the layout's children to the
 * given parent and then binds that parent, so getRoot returns the caller's container. bind expects
 * a view whose children include the four ids and throws a NullPointerException naming the first
 * one it cannot find.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ViewGierIntensityControllerBinding implements ViewBinding {
  /**
   * Typed View rather than ConstraintLayout because the root is whatever container the caller
   * supplied. No cast happens in bind.
   */
  private final View rootView;

  public final AppCompatImageView btnDecreaseIntensity;

  public final AppCompatImageView btnIncreaseIntensity;

  public final Group groupIntensity;

  public final AppCompatTextView tvIntensityValue;

  private ViewGierIntensityControllerBinding(View rootView,
      AppCompatImageView btnDecreaseIntensity, AppCompatImageView btnIncreaseIntensity,
      Group groupIntensity, AppCompatTextView tvIntensityValue) {
    this.rootView = rootView;
    this.btnDecreaseIntensity = btnDecreaseIntensity;
    this.btnIncreaseIntensity = btnIncreaseIntensity;
    this.groupIntensity = groupIntensity;
    this.tvIntensityValue = tvIntensityValue;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * There is no overload without a parent and no attach flag: this layout can only be placed
   * inside an existing container.
   */
  public static ViewGierIntensityControllerBinding inflate(LayoutInflater inflater,
      ViewGroup parent) {
    // Rejects a null parent up front with the message "parent", before any inflation runs.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate with a non-null root attaches the inflated content to parent.
    inflater.inflate(R.layout.view_gier_intensity_controller, parent);
    // Binds the parent, not the inflated view, since the children now live directly inside it.
    return bind(parent);
  }

  public static ViewGierIntensityControllerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.btnDecreaseIntensity;
      AppCompatImageView btnDecreaseIntensity = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreaseIntensity == null) {
        break missingId;
      }

      id = R.id.btnIncreaseIntensity;
      AppCompatImageView btnIncreaseIntensity = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreaseIntensity == null) {
        break missingId;
      }

      id = R.id.groupIntensity;
      // Group is a ConstraintLayout helper, and it is found by id like any other child.
      Group groupIntensity = ViewBindings.findChildViewById(rootView, id);
      if (groupIntensity == null) {
        break missingId;
      }

      id = R.id.tvIntensityValue;
      AppCompatTextView tvIntensityValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntensityValue == null) {
        break missingId;
      }

      // Keeps rootView exactly as given.
      return new ViewGierIntensityControllerBinding(rootView, btnDecreaseIntensity,
          btnIncreaseIntensity, groupIntensity, tvIntensityValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
