/*
 * Binds the login screen's layout to typed view references. inflate builds the view tree from
 * R.layout.fragment_login and passes its root to bind. bind looks up the sign-in button, the email
 * and password fields with their wrapping TextInputLayouts, and two text views, and stores them in
 * one immutable holder. Callers can either inflate fresh views or bind a tree they already have.
 * On both paths every lookup must succeed before an instance exists, so each public field can be
 * used without a null check.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSignIn;

  @NonNull
  public final TextInputEditText edEmailAddress;

  @NonNull
  public final TextInputEditText edPassword;

  @NonNull
  public final TextInputLayout tilEmailAddress;

  @NonNull
  public final TextInputLayout tilPassword;

  @NonNull
  public final AppCompatTextView tvForgotPassword;

  @NonNull
  public final AppCompatTextView tvNoAccountAction;

  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSignIn, @NonNull TextInputEditText edEmailAddress,
      @NonNull TextInputEditText edPassword, @NonNull TextInputLayout tilEmailAddress,
      @NonNull TextInputLayout tilPassword, @NonNull AppCompatTextView tvForgotPassword,
      @NonNull AppCompatTextView tvNoAccountAction) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.edEmailAddress = edEmailAddress;
    this.edPassword = edPassword;
    this.tilEmailAddress = tilEmailAddress;
    this.tilPassword = tilPassword;
    this.tvForgotPassword = tvForgotPassword;
    this.tvNoAccountAction = tvNoAccountAction;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build matching layout params for the root.
    // attachToRoot stays false so that the addView below is the only place the root joins the
    // parent. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. The first view not found breaks out of this
    // block, skipping the return, so id names exactly that view. For example, if the button and
    // email field are present but edPassword is absent, the block exits at the third check and the
    // message names the edPassword id.
    missingId: {
      id = R.id.btnSignIn;
      MaterialButton btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.edEmailAddress;
      TextInputEditText edEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (edEmailAddress == null) {
        break missingId;
      }

      id = R.id.edPassword;
      TextInputEditText edPassword = ViewBindings.findChildViewById(rootView, id);
      if (edPassword == null) {
        break missingId;
      }

      id = R.id.tilEmailAddress;
      TextInputLayout tilEmailAddress = ViewBindings.findChildViewById(rootView, id);
      if (tilEmailAddress == null) {
        break missingId;
      }

      id = R.id.tilPassword;
      TextInputLayout tilPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilPassword == null) {
        break missingId;
      }

      id = R.id.tvForgotPassword;
      AppCompatTextView tvForgotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotPassword == null) {
        break missingId;
      }

      id = R.id.tvNoAccountAction;
      AppCompatTextView tvNoAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (tvNoAccountAction == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentLoginBinding((ConstraintLayout) rootView, btnSignIn, edEmailAddress,
          edPassword, tilEmailAddress, tilPassword, tvForgotPassword, tvNoAccountAction);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
