/*
 * Wraps the fragment_special_codes layout so callers get typed references to its toolbar and
 * tvSpecialCode1 view instead of looking them up by ID. Both inflate overloads create the view
 * tree and hand it to bind. bind resolves each child in a fixed order and builds one immutable
 * instance, and getRoot returns the ConstraintLayout that bind received.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class FragmentSpecialCodesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSpecialCode1;

  private FragmentSpecialCodesBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvSpecialCode1) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvSpecialCode1 = tvSpecialCode1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialCodesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialCodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater take layout params from parent
    // without attaching the root. Attaching is done by the addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_special_codes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialCodesBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break out of this block names the first view that
    // was not found. For example, if both views are missing, the message names toolbar.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSpecialCode1;
      AppCompatTextView tvSpecialCode1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSpecialCode1 == null) {
        break missingId;
      }

      return new FragmentSpecialCodesBinding((ConstraintLayout) rootView, toolbar, tvSpecialCode1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
