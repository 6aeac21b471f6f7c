/*
 * Inflates dialog_fragment_treatment_pause and binds its ConstraintLayout root plus five children:
 * two MaterialButtons and three AppCompatTextViews, one of which is tvTimer. Every creation path
 * goes through bind, so a holder exists only when every child was found. Otherwise bind throws a
 * NullPointerException that names the missing id. The public final fields let callers read the
 * views directly, and a fresh view tree needs a fresh holder.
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

public final class DialogFragmentTreatmentPauseBinding implements ViewBinding {
  /**
   * The object passed to bind, exposed through getRoot; it is not searched for by id.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnResume;

  @NonNull
  public final MaterialButton btnStop;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTimer;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Arguments are positional, and three of them share the type AppCompatTextView. Reordering
   * tvDescription, tvTimer and tvTitle here or at the call in bind would still compile but would
   * bind the wrong views.
   */
  private DialogFragmentTreatmentPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResume, @NonNull MaterialButton btnStop,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTimer,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnResume = btnResume;
    this.btnStop = btnStop;
    this.tvDescription = tvDescription;
    this.tvTimer = tvTimer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTreatmentPauseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTreatmentPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here keeps the inflater from attaching the view even when a parent is given. addView
    // below attaches it only on request, which fails on a null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_treatment_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTreatmentPauseBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run btnResume, btnStop, tvDescription, tvTimer, tvTitle. Because id is set
    // before each search, the first null breaks out with id still holding that view's id, and the
    // later lookups are skipped.
    missingId: {
      id = R.id.btnResume;
      MaterialButton btnResume = ViewBindings.findChildViewById(rootView, id);
      if (btnResume == null) {
        break missingId;
      }

      id = R.id.btnStop;
      MaterialButton btnStop = ViewBindings.findChildViewById(rootView, id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTimer;
      AppCompatTextView tvTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This cast is reached only after all five children were found. A layout whose root is not a
      // ConstraintLayout fails here with ClassCastException instead.
      return new DialogFragmentTreatmentPauseBinding((ConstraintLayout) rootView, btnResume, btnStop,
          tvDescription, tvTimer, tvTitle);
    }
    // For example, if only tvTimer were missing, the three earlier lookups succeed, id holds
    // R.id.tvTimer, and the message ends with its name in the form package:id/tvTimer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
