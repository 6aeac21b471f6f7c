/*
 * Binds a layout whose root is itself a MaterialButton, so the binding holds no child views and
 * getRoot returns the button. The one-argument inflate creates it detached; the three-argument
 * form can add it to a parent afterwards; bind only checks for null and casts.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class ToolbarButtonBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ToolbarButtonBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout parameters only; attaching is done separately by addView, so root
    // is always the button.
    View root = inflater.inflate(R.layout.toolbar_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarButtonBinding bind(@NonNull View rootView) {
    // With no children to look up, null is the only input rejected here; the cast that follows
    // throws ClassCastException for any view that is not a MaterialButton.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ToolbarButtonBinding((MaterialButton) rootView);
  }
}
