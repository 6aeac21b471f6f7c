/*
 * Binds a layout whose root LinearLayout is itself the dots container, so bind does no child
 * lookup and both the root field and dotsContainer hold the same view. Either inflate overload
 * ends in bind.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renrario.R;

public final class CustomDotsViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout dotsContainer;

  private CustomDotsViewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dotsContainer) {
    this.rootView = rootView;
    this.dotsContainer = dotsContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomDotsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomDotsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the layout's root itself, which the cast in bind depends on;
    // attachToParent true then adds it to parent, which must be non-null.
    View root = inflater.inflate(R.layout.custom_dots_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomDotsViewBinding bind(@NonNull View rootView) {
    // Despite the annotation, a null view is rejected here with a NullPointerException naming
    // rootView, before the cast runs.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    LinearLayout dotsContainer = (LinearLayout) rootView;
    return new CustomDotsViewBinding((LinearLayout) rootView, dotsContainer);
  }
}
