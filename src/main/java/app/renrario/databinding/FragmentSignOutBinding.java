/*
 * Binds the fragment_sign_out layout, exposing its toolbar and two text views under a
 * ConstraintLayout root. Either inflate overload produces the view tree and passes its root to
 * bind. bind resolves toolbar, tvSignOut and tvSignOutSettings by ID and either builds the object
 * or throws a NullPointerException naming the first ID not found.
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

public final class FragmentSignOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvSignOut;

  @NonNull
  public final AppCompatTextView tvSignOutSettings;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private FragmentSignOutBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvSignOut, @NonNull AppCompatTextView tvSignOutSettings) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvSignOut = tvSignOut;
    this.tvSignOutSettings = tvSignOutSettings;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here; the attach step follows separately.
    View root = inflater.inflate(R.layout.fragment_sign_out, parent, false);
    // parent has to be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignOutBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is reported below.
    int id;
    // On a break, id is the last ID assigned, which is the one whose lookup failed. Example: a
    // missing tvSignOut leaves id at R.id.tvSignOut, and the toolbar already found is discarded.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSignOut;
      AppCompatTextView tvSignOut = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOut == null) {
        break missingId;
      }

      id = R.id.tvSignOutSettings;
      AppCompatTextView tvSignOutSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvSignOutSettings == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentSignOutBinding((ConstraintLayout) rootView, toolbar, tvSignOut,
          tvSignOutSettings);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
