/*
 * Binds the fragment_sign_out_setting layout, giving typed access to a text field, the layout
 * wrapping it and a toolbar, all under a ConstraintLayout root. inflate creates the tree and hands
 * the root to bind. bind resolves the three views by ID in a fixed order and returns a filled
 * object, or throws naming the first missing ID.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentSignOutSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The editable input; its TextInputLayout counterpart is bound separately as tilSignOutSetting,
   * and both must exist for bind to succeed.
   */
  @NonNull
  public final TextInputEditText edSignOutSetting;

  @NonNull
  public final TextInputLayout tilSignOutSetting;

  @NonNull
  public final Toolbar toolbar;

  private FragmentSignOutSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText edSignOutSetting, @NonNull TextInputLayout tilSignOutSetting,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.edSignOutSetting = edSignOutSetting;
    this.tilSignOutSetting = tilSignOutSetting;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignOutSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to passing a null parent and false, which leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignOutSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the root take that parent's layout params without being added
    // to it yet.
    View root = inflater.inflate(R.layout.fragment_sign_out_setting, parent, false);
    // A true flag requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignOutSettingBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is reported below.
    int id;
    // Example: if edSignOutSetting and tilSignOutSetting resolve but toolbar does not, control
    // leaves the block with id equal to R.id.toolbar, and the message names it.
    missingId: {
      id = R.id.edSignOutSetting;
      TextInputEditText edSignOutSetting = ViewBindings.findChildViewById(rootView, id);
      if (edSignOutSetting == null) {
        break missingId;
      }

      id = R.id.tilSignOutSetting;
      TextInputLayout tilSignOutSetting = ViewBindings.findChildViewById(rootView, id);
      if (tilSignOutSetting == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all three views were found; the cast requires a ConstraintLayout root.
      return new FragmentSignOutSettingBinding((ConstraintLayout) rootView, edSignOutSetting,
          tilSignOutSetting, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
