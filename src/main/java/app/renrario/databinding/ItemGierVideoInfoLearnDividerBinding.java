/*
 * Wraps the root of item_gier_video_info_learn_divider, which exposes no child views, so bind does
 * no ID lookups and accepts any View type as root.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.renrario.R;

public final class ItemGierVideoInfoLearnDividerBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ItemGierVideoInfoLearnDividerBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGierVideoInfoLearnDividerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGierVideoInfoLearnDividerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only sets layout params; addView attaches the root when asked and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_gier_video_info_learn_divider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGierVideoInfoLearnDividerBinding bind(@NonNull View rootView) {
    // @NonNull is not enforced at run time, so this check is the only guard that keeps a null root
    // out of the field.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemGierVideoInfoLearnDividerBinding(rootView);
  }
}
