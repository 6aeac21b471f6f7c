/*
 * Provides typed references to btnLeave, btnSendAgain and tvDescription in the
 * fragment_verify_email layout. inflate creates the tree, optionally attaches it, and passes the
 * root to bind. bind fetches the three views in that order and either builds the binding or throws
 * a NullPointerException naming the first view it could not find.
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

public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnLeave;

  @NonNull
  public final MaterialButton btnSendAgain;

  @NonNull
  public final AppCompatTextView tvDescription;

  private FragmentVerifyEmailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnLeave, @NonNull MaterialButton btnSendAgain,
      @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnSendAgain = btnSendAgain;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied through addView rather than through the inflater, so bind always
    // receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // Order matters for reporting. If btnLeave and tvDescription are both absent, the break
    // happens at btnLeave and tvDescription is never looked up.
    missingId: {
      id = R.id.btnLeave;
      MaterialButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.btnSendAgain;
      MaterialButton btnSendAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSendAgain == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new FragmentVerifyEmailBinding((ConstraintLayout) rootView, btnLeave, btnSendAgain,
          tvDescription);
    }
    // The message appends the full resource name, which ends in id/btnSendAgain when that button
    // is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
