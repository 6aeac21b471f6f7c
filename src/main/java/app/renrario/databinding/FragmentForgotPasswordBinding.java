/*
 * Wraps the inflated forgot-password layout so callers reach its email field, send button,
 * guideline and toolbar through typed fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which resolves every required child once and fails fast if any is absent.
 * After that, the object only hands out the cached references.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Instances come only from bind, because the constructor is private, so every public field has
 * already been checked non-null.
 */
public final class FragmentForgotPasswordBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnSend;

  @NonNull
  public final TextInputEditText edEmailAddress;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final TextInputLayout tilEmailAddress;

  @NonNull
  public final Toolbar toolbar;

  private FragmentForgotPasswordBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnSend,
      @NonNull TextInputEditText edEmailAddress, @NonNull Guideline guideBottom,
      @NonNull TextInputLayout tilEmailAddress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edEmailAddress = edEmailAddress;
    this.guideBottom = guideBottom;
    this.tilEmailAddress = tilEmailAddress;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout parameters. The flag
    // below decides attachment, and true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A miss breaks out of this labeled block, skipping the constructor and reaching the throw
    // with id still on the absent view.
    missingId: {
      id = R.id.btnSend;
      // Lookups run in a fixed order and stop at the first miss. If both edEmailAddress and
      // toolbar were absent, only edEmailAddress would be named.
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edEmailAddress;
      TextInputEditText edEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edEmailAddress == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.tilEmailAddress;
      TextInputLayout tilEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailAddress == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast runs only after all five children are found. A root that is not a ScrollView
      // would then raise ClassCastException instead of the missing-view error.
      return new FragmentForgotPasswordBinding((ScrollView) rootView, btnSend, edEmailAddress,
          guideBottom, tilEmailAddress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
