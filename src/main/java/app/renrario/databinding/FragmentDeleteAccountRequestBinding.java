/*
 * Exposes the toolbar and confirm button of a ConstraintLayout-rooted screen layout. Inflating or
 * binding a view resolves actionBtnOk and then toolbar by id. The first absent one stops the
 * lookup and is named in a NullPointerException, so a returned binding has both.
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

public final class FragmentDeleteAccountRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton actionBtnOk;

  /**
   * This is the AppCompat Toolbar; a view with this id of another Toolbar class, such as
   * android.widget.Toolbar, fails the cast when bind assigns it.
   */
  @NonNull
  public final Toolbar toolbar;

  private FragmentDeleteAccountRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton actionBtnOk, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionBtnOk = actionBtnOk;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeleteAccountRequestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeleteAccountRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the screen's own root for bind; when attachToParent is true it
    // is then added to parent, which must be non-null.
    View root = inflater.inflate(R.layout.fragment_delete_account_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeleteAccountRequestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.actionBtnOk;
      MaterialButton actionBtnOk = ViewBindings.findChildViewById(rootView, id);
      if (actionBtnOk == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentDeleteAccountRequestBinding((ConstraintLayout) rootView, actionBtnOk,
          toolbar);
    }
    // If actionBtnOk is missing, id still holds R.id.actionBtnOk and the toolbar is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
