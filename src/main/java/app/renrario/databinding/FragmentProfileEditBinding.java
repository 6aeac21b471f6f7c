/*
 * Binds the fragment_profile_edit layout, which holds a ProfileDataView from the app's own views
 * package alongside two MaterialButtons and a Toolbar. The inflate overloads create the tree and
 * hand its root to bind. bind resolves the four children beneath the root and constructs the
 * binding only when all are present; otherwise it throws, naming the first absent id.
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
import app.renrario.views.ProfileDataView;

import com.google.android.material.button.MaterialButton;

public final class FragmentProfileEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final Toolbar toolbar;

  /**
   * The layout's view with this id must be a ProfileDataView. Otherwise the assignment in bind
   * fails with a ClassCastException.
   */
  @NonNull
  public final ProfileDataView viewProfileData;

  private FragmentProfileEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnCancel,
      @NonNull Toolbar toolbar, @NonNull ProfileDataView viewProfileData) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnCancel = btnCancel;
    this.toolbar = toolbar;
    this.viewProfileData = viewProfileData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here. Passing attachToParent as true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.fragment_profile_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileEditBinding bind(@NonNull View rootView) {
    int id;
    // id holds the id under lookup so the error path below can report it after a break.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      MaterialButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewProfileData;
      ProfileDataView viewProfileData = ViewBindings.findChildViewById(rootView, id);
      if (viewProfileData == null) {
        break missingId;
      }

      return new FragmentProfileEditBinding((ConstraintLayout) rootView, btnAction, btnCancel,
          toolbar, viewProfileData);
    }
    // For example, if btnCancel is missing, btnAction has already matched, id is R.id.btnCancel,
    // and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
