/*
 * Binds the join-study settings layout: a send button, a study-ID text field, a TextInputLayout
 * and a Toolbar, all inside a ConstraintLayout root. inflate builds the view tree and forwards it
 * to bind, which can also be called on its own for a tree inflated elsewhere. bind resolves the
 * four children in a fixed order and throws a NullPointerException naming the first missing one,
 * so a returned binding has no null views.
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

public final class FragmentJoinStudySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnSend;

  /**
   * edStudyId and tilStudyId are separate IDs, and bind requires both, so removing either one from
   * the layout makes binding fail.
   */
  @NonNull
  public final TextInputEditText edStudyId;

  @NonNull
  public final TextInputLayout tilStudyId;

  @NonNull
  public final Toolbar toolbar;

  private FragmentJoinStudySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnSend, @NonNull TextInputEditText edStudyId,
      @NonNull TextInputLayout tilStudyId, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.edStudyId = edStudyId;
    this.tilStudyId = tilStudyId;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinStudySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no container, the inflated root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinStudySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_join_study_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinStudySettingsBinding bind(@NonNull View rootView) {
    // Holds the ID of the view being looked up; it is read after the block only when a lookup
    // fails.
    int id;
    missingId: {
      id = R.id.btnSend;
      MaterialButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.edStudyId;
      TextInputEditText edStudyId = ViewBindings.findChildViewById(rootView, id);
      if (edStudyId == null) {
        break missingId;
      }

      id = R.id.tilStudyId;
      TextInputLayout tilStudyId = ViewBindings.findChildViewById(rootView, id);
      if (tilStudyId == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // All four views were found; the root view must be a ConstraintLayout for this cast to
      // succeed.
      return new FragmentJoinStudySettingsBinding((ConstraintLayout) rootView, btnSend, edStudyId,
          tilStudyId, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
