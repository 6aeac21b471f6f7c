/*
 * Binds the joined-study settings layout: a done button, a Toolbar and two text views, one for the
 * ID value and one for leaving the study, under a ConstraintLayout root. Both inflate overloads
 * end in bind, after inflating detached and attaching only on request. bind resolves each child in
 * turn. It either returns a binding whose fields are all non-null or throws a NullPointerException
 * naming the first absent view.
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

import com.google.android.material.button.MaterialButton;

public final class FragmentJoinedStudySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnDone;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvIdValue;

  @NonNull
  public final AppCompatTextView tvLeaveStudy;

  private FragmentJoinedStudySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnDone, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvIdValue, @NonNull AppCompatTextView tvLeaveStudy) {
    this.rootView = rootView;
    this.btnDone = btnDone;
    this.toolbar = toolbar;
    this.tvIdValue = tvIdValue;
    this.tvLeaveStudy = tvLeaveStudy;
  }

  /**
   * Returns the ConstraintLayout that bind received; holding the binding keeps this whole view
   * tree reachable.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJoinedStudySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJoinedStudySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false means the inflater only reads layout params from it; the addView
    // below is the only place the root is attached.
    View root = inflater.inflate(R.layout.fragment_joined_study_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJoinedStudySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // By this point btnDone and toolbar have both been found; a missing tvIdValue stops the
      // lookup here and the message names it.
      id = R.id.tvIdValue;
      AppCompatTextView tvIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdValue == null) {
        break missingId;
      }

      id = R.id.tvLeaveStudy;
      AppCompatTextView tvLeaveStudy = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaveStudy == null) {
        break missingId;
      }

      return new FragmentJoinedStudySettingsBinding((ConstraintLayout) rootView, btnDone, toolbar,
          tvIdValue, tvLeaveStudy);
    }
    // Example: with only tvLeaveStudy absent, id is R.id.tvLeaveStudy and the message is the fixed
    // prefix followed by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
