/*
 * Wraps the divider_item layout, exposing no child views, only its root FrameLayout. Both inflate
 * forms create the layout detached, add it to the parent only when asked, and pass it to bind,
 * which rejects null and casts the root.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renrario.R;

public final class DividerItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DividerItemBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DividerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DividerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even with a parent, so the parent only supplies layout parameters;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.divider_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DividerItemBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, hence this explicit check; a non-null root that is not
    // a FrameLayout fails the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DividerItemBinding((FrameLayout) rootView);
  }
}
