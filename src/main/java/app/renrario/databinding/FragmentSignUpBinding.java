/*
 * Binds the fragment_sign_up layout: a MaterialButton, a Toolbar, three text views and a
 * ProfileDataView from the app's views package, all under a ConstraintLayout root. The inflate
 * overloads build the tree and pass its root to bind, which resolves the six children in
 * declaration order. Each lookup must succeed before the binding is built; the first one that
 * fails ends binding with a NullPointerException naming that resource.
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
import app.renrario.views.ProfileDataView;

import com.google.android.material.button.MaterialButton;

public final class FragmentSignUpBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final AppCompatTextView titleSignUp;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAlreadyHaveAccount;

  @NonNull
  public final AppCompatTextView tvAlreadyHaveAccountAction;

  /**
   * The view with this id in the layout must be a ProfileDataView. A view of another class makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ProfileDataView viewProfileData;

  /**
   * Only bind calls this, after every argument has been found.
   */
  private FragmentSignUpBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull AppCompatTextView titleSignUp,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvAlreadyHaveAccount,
      @NonNull AppCompatTextView tvAlreadyHaveAccountAction,
      @NonNull ProfileDataView viewProfileData) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.titleSignUp = titleSignUp;
    this.toolbar = toolbar;
    this.tvAlreadyHaveAccount = tvAlreadyHaveAccount;
    this.tvAlreadyHaveAccountAction = tvAlreadyHaveAccountAction;
    this.viewProfileData = viewProfileData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent and left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSignUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is fixed at false so that inflate returns the layout root. Passing attachToParent as
    // true then adds the root through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sign_up, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSignUpBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so that a break carries the failing id to the error path.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.titleSignUp;
      AppCompatTextView titleSignUp = ViewBindings.findChildViewById(rootView, id);
      if (titleSignUp == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAlreadyHaveAccount;
      AppCompatTextView tvAlreadyHaveAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAccount == null) {
        break missingId;
      }

      id = R.id.tvAlreadyHaveAccountAction;
      AppCompatTextView tvAlreadyHaveAccountAction = ViewBindings.findChildViewById(rootView, id);
      if (tvAlreadyHaveAccountAction == null) {
        break missingId;
      }

      id = R.id.viewProfileData;
      ProfileDataView viewProfileData = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileData == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout and throws
      // ClassCastException otherwise.
      return new FragmentSignUpBinding((ConstraintLayout) rootView, btnAction, titleSignUp,
          toolbar, tvAlreadyHaveAccount, tvAlreadyHaveAccountAction, viewProfileData);
    }
    // For example, with viewProfileData absent, the five earlier lookups succeed, id is
    // R.id.viewProfileData, and its resource name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
