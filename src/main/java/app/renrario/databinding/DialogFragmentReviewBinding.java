/*
 * Inflates the dialog_fragment_review layout and keeps typed references to its root
 * ConstraintLayout and four child views: two MaterialButtons and two AppCompatTextViews. Both
 * inflate overloads end in bind. bind looks up each child by id below the root, then either builds
 * the holder or throws an exception that names the first id it could not find. The fields are
 * final, so one holder reflects exactly one inflated tree, and a different tree needs a new
 * holder.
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

public final class DialogFragmentReviewBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View object that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnNoThanks;

  @NonNull
  public final MaterialButton btnReview;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private DialogFragmentReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnNoThanks, @NonNull MaterialButton btnReview,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnNoThanks = btnNoThanks;
    this.btnReview = btnReview;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the view, while a non-null parent still
    // supplies layout params. Attaching happens below only on request, so attachToParent true
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentReviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view. The order is btnNoThanks, btnReview, tvDescription, tvTitle, and the root is
    // cast to ConstraintLayout only after all four are found.
    missingId: {
      id = R.id.btnNoThanks;
      MaterialButton btnNoThanks = ViewBindings.findChildViewById(rootView, id);
      if (btnNoThanks == null) {
        break missingId;
      }

      id = R.id.btnReview;
      MaterialButton btnReview = ViewBindings.findChildViewById(rootView, id);
      if (btnReview == null) {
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

      return new DialogFragmentReviewBinding((ConstraintLayout) rootView, btnNoThanks, btnReview,
          tvDescription, tvTitle);
    }
    // getResourceName turns the int id back into a name. If btnReview were absent, the message
    // would end with the name of R.id.btnReview, in the form package:id/btnReview.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
