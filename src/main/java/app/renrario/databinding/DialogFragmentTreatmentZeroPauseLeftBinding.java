/*
 * Inflates dialog_fragment_treatment_zero_pause_left and exposes its ConstraintLayout root with
 * two MaterialButtons and two AppCompatTextViews. Its field set matches the pause binding in this
 * package except that it has no tvTimer. The two inflate overloads defer to bind, which resolves
 * each child by id and either returns a complete holder or throws, naming the first missing id.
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

public final class DialogFragmentTreatmentZeroPauseLeftBinding implements ViewBinding {
  /**
   * Held for getRoot; it is the view handed to bind, not a separately found child.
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
  public final AppCompatTextView tvTitle;

  /**
   * Both buttons share a type, as do both text views, so swapping arguments here or at the call in
   * bind would compile silently and bind the wrong view.
   */
  private DialogFragmentTreatmentZeroPauseLeftBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnResume, @NonNull MaterialButton btnStop,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnResume = btnResume;
    this.btnStop = btnStop;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentTreatmentZeroPauseLeftBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentTreatmentZeroPauseLeftBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. The addView below
    // attaches it only when asked, and then parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_treatment_zero_pause_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentTreatmentZeroPauseLeftBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is btnResume, btnStop, tvDescription, tvTitle. id is updated before each search,
    // so breaking out leaves it pointing at the first child that findChildViewById could not find
    // below rootView.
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

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast comes after all lookups, so a missing child is reported before a wrong root type
      // would surface as ClassCastException.
      return new DialogFragmentTreatmentZeroPauseLeftBinding((ConstraintLayout) rootView, btnResume,
          btnStop, tvDescription, tvTitle);
    }
    // If btnStop were missing, id still equals R.id.btnStop, and the thrown message names it in
    // the form package:id/btnStop.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
