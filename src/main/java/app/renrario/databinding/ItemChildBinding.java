/*
 * Wraps an inflated item_child layout in typed references to its ConstraintLayout root, a
 * MaterialButton and three AppCompatTextViews. Both inflate overloads end in bind, and bind can
 * also take a view inflated elsewhere, so every instance passes bind's checks. bind looks up each
 * child by ID in a fixed order and throws at the first one missing, so an object exists only when
 * all four views were found.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class ItemChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatTextView tvChildName;

  @NonNull
  public final AppCompatTextView tvEmail;

  @NonNull
  public final AppCompatTextView tvIncompleteSignupIndicator;

  private ItemChildBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton btnAction,
      @NonNull AppCompatTextView tvChildName, @NonNull AppCompatTextView tvEmail,
      @NonNull AppCompatTextView tvIncompleteSignupIndicator) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.tvChildName = tvChildName;
    this.tvEmail = tvEmail;
    this.tvIncompleteSignupIndicator = tvIncompleteSignupIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives the root layout params of the parent's own type. Attaching is left to
    // addView below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChildBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so when a failed lookup breaks out of this block, id still
    // names the missing view. A layout lacking tvEmail, for instance, leaves id equal to
    // R.id.tvEmail.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.tvChildName;
      AppCompatTextView tvChildName = ViewBindings.findChildViewById(rootView, id);
      if (tvChildName == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      AppCompatTextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvIncompleteSignupIndicator;
      AppCompatTextView tvIncompleteSignupIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvIncompleteSignupIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemChildBinding((ConstraintLayout) rootView, btnAction, tvChildName, tvEmail,
          tvIncompleteSignupIndicator);
    }
    // getResourceName renders the failing ID in package:type/entry form, so the tvEmail case gives
    // a message ending in id/tvEmail.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
