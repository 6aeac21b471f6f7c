/*
 * Wraps a dialog layout whose only exposed view is its FrameLayout root; bind looks up no
 * children, so binding cannot fail on a missing id.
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

public final class DialogFragmentRefillBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private DialogFragmentRefillBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentRefillBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentRefillBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the FrameLayout root itself; attaching to parent is done
    // separately and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_refill, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentRefillBinding bind(@NonNull View rootView) {
    // A null view is rejected with a NullPointerException naming rootView; a non-null view that is
    // not a FrameLayout fails at the cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new DialogFragmentRefillBinding((FrameLayout) rootView);
  }
}
