/*
 * Wraps the views of the fragment_resend_email layout in one object, so callers reach the resend
 * button, the email field and its layout, the bottom guideline and the toolbar through typed final
 * fields. Both inflate overloads lead to bind. bind looks each view up by ID under the root and
 * builds the object only when all five are found; otherwise it throws, naming the first absent ID.
 * The root must be a ScrollView, since bind casts it to that type.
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

public final class FragmentResendEmailBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final TextInputEditText edEmailAddress;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final TextInputLayout tilEmailAddress;

  @NonNull
  public final Toolbar toolbar;

  private FragmentResendEmailBinding(@NonNull ScrollView rootView, @NonNull MaterialButton btnResend,
      @NonNull TextInputEditText edEmailAddress, @NonNull Guideline guideBottom,
      @NonNull TextInputLayout tilEmailAddress, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnResend = btnResend;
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
  public static FragmentResendEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResendEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When given, the parent is used here only to build the root's layout params; attaching is
    // done separately below, so the same bind path runs either way.
    View root = inflater.inflate(R.layout.fragment_resend_email, parent, false);
    // Requires a non-null parent whenever attachToParent is true, because parent is dereferenced
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResendEmailBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is reported below.
    int id;
    // Example: if btnResend and edEmailAddress are found but guideBottom is not, id still holds
    // R.id.guideBottom at the break, so the exception names that resource.
    missingId: {
      id = R.id.btnResend;
      MaterialButton btnResend = ViewBindings.findChildViewById(rootView, id);
      if (btnResend == null) {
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

      // Throws ClassCastException if the root is not a ScrollView, even when every child was
      // found.
      return new FragmentResendEmailBinding((ScrollView) rootView, btnResend, edEmailAddress,
          guideBottom, tilEmailAddress, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
