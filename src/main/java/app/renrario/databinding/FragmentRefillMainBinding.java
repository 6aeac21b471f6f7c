/*
 * Binds the fragment_refill_main layout's ConstraintLayout root, MaterialButton, Toolbar and body
 * text view. inflate builds the tree and passes it to bind, which resolves the three children in
 * turn and throws, naming the first one absent. A returned binding therefore holds only non-null
 * views.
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

import com.google.android.material.button.MaterialButton;

public final class FragmentRefillMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBody;

  /**
   * Private; bind is the single path that creates instances.
   */
  private FragmentRefillMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvBody) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same instance given to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static FragmentRefillMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRefillMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true requires a non-null parent, since addView is called on it
    // below.
    View root = inflater.inflate(R.layout.fragment_refill_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRefillMainBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnAction, then toolbar, then tvBody. With only tvBody missing, two lookups
    // succeed and id ends as R.id.tvBody.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBody;
      AppCompatTextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      return new FragmentRefillMainBinding((ConstraintLayout) rootView, btnAction, toolbar, tvBody);
    }
    // The integer id is turned into its resource name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
