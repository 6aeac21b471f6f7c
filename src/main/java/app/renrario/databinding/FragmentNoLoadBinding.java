/*
 * Binds the fragment_no_load layout. No child views are looked up, so the holder carries only its
 * ConstraintLayout root.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.renrario.R;

public final class FragmentNoLoadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private FragmentNoLoadBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNoLoadBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNoLoadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_no_load, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNoLoadBinding bind(@NonNull View rootView) {
    // There is no child id to report here, so a null root is rejected directly with an exception
    // naming the parameter.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The only remaining requirement is that the root be a ConstraintLayout, which this cast
    // enforces.
    return new FragmentNoLoadBinding((ConstraintLayout) rootView);
  }
}
