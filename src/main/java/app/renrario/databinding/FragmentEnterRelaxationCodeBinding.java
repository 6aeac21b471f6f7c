/*
 * Gives typed access to the relaxation-code entry layout: a send button, a text field, a
 * TextInputLayout and a Toolbar, all under a ConstraintLayout root. The inflate overloads inflate
 * the layout and funnel into bind, which resolves all four children before constructing anything.
 * Every field is final and set once in the private constructor, which only bind calls after its
 * null checks. So a binding obtained from these factory methods always has all four views present.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentEnterRelaxationCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * The editable field. tiSpecialCode is looked up separately by its own ID, so both views must
   * exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextInputEditText edSpecialCode;

  @NonNull
  public final TextInputLayout tiSpecialCode;

  @NonNull
  public final Toolbar toolbar;

  private FragmentEnterRelaxationCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull TextInputEditText edSpecialCode,
      @NonNull TextInputLayout tiSpecialCode, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edSpecialCode = edSpecialCode;
    this.tiSpecialCode = tiSpecialCode;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEnterRelaxationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without container layout params and left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEnterRelaxationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_enter_relaxation_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEnterRelaxationCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order decides which ID the exception names when several views are missing;
      // btnSend is checked first.
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edSpecialCode;
      TextInputEditText edSpecialCode = ViewBindings.findChildViewById(rootView, id);
      if (edSpecialCode == null) {
        break missingId;
      }

      id = R.id.tiSpecialCode;
      TextInputLayout tiSpecialCode = ViewBindings.findChildViewById(rootView, id);
      if (tiSpecialCode == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentEnterRelaxationCodeBinding((ConstraintLayout) rootView, btnSend,
          edSpecialCode, tiSpecialCode, toolbar);
    }
    // Example: with btnSend found but edSpecialCode missing, id holds R.id.edSpecialCode and the
    // thrown message names that entry. The later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
