/*
 * Wraps the views of the fragment_os_not_supported layout so callers reach the icon and three text
 * views as typed fields instead of looking them up by ID. Both inflate overloads end in bind. bind
 * finds each required child by ID and calls the private constructor only after all of them are
 * found. As a result, every instance holds all four views, and a layout missing any of them makes
 * bind throw instead of returning.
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

public final class FragmentOsNotSupportedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exclamationIcon;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvOsCurrent;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so an instance can only come from bind after every lookup has succeeded; the final
   * fields are never reassigned after this point.
   */
  private FragmentOsNotSupportedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView exclamationIcon, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvOsCurrent, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.exclamationIcon = exclamationIcon;
    this.tvDescription = tvDescription;
    this.tvOsCurrent = tvOsCurrent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOsNotSupportedBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root is inflated without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOsNotSupportedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. When attachToParent is true, the root is added
    // through addView instead, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_os_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOsNotSupportedBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, if the layout lacks tvDescription, the icon lookup succeeds and
    // the block exits with id equal to R.id.tvDescription.
    missingId: {
      id = R.id.exclamation_icon;
      AppCompatImageView exclamationIcon = ViewBindings.findChildViewById(rootView, id);
      if (exclamationIcon == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvOsCurrent;
      AppCompatTextView tvOsCurrent = ViewBindings.findChildViewById(rootView, id);
      if (tvOsCurrent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentOsNotSupportedBinding((ConstraintLayout) rootView, exclamationIcon,
          tvDescription, tvOsCurrent, tvTitle);
    }
    // Reached only through a break. getResourceName turns the numeric ID into a readable name for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
