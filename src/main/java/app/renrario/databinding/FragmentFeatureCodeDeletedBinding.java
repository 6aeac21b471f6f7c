/*
 * Binds the feature-code-deleted screen, whose layout holds a done button and a Toolbar under a
 * ConstraintLayout root. inflate builds the tree, attaches it only if asked, and hands it to bind.
 * bind then finds both children and throws a NullPointerException naming whichever one is missing
 * first.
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

public final class FragmentFeatureCodeDeletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final Toolbar toolbar;

  private FragmentFeatureCodeDeletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeatureCodeDeletedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that never attaches and passes no parent to the inflater, so the root gets
    // no container-specific layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeatureCodeDeletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_feature_code_deleted, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeatureCodeDeletedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // btnDone is looked up before toolbar, so if both are absent the message names btnDone and
      // toolbar is never searched.
      id = R.id.btnDone;
      MaterialButton btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentFeatureCodeDeletedBinding((ConstraintLayout) rootView, btnDone, toolbar);
    }
    // Resolves the failing id to its resource name; a layout missing toolbar yields a message
    // ending in id/toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
