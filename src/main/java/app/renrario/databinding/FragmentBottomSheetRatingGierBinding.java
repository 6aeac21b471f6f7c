/*
 * Wraps the rating bottom sheet layout so callers reach its nine child views through typed final
 * fields instead of repeated lookups. An inflate overload builds the view tree and passes its root
 * to bind, or a caller can run bind on a tree it already has. bind resolves every required id in a
 * fixed order. It either returns a binding with all fields filled or throws, naming the first id
 * it could not find, so no instance ever holds a null field. getRoot returns the top
 * ConstraintLayout, which is the view a fragment shows.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.GierRatingStarsView;

/**
 * Bottom sheet for rating in the Gier application.
 * <p>
 * Has container for rating, and post rating confirmation
 */
public final class FragmentBottomSheetRatingGierBinding implements ViewBinding {
  /**
   * Top view of the inflated layout; bind casts it to ConstraintLayout, so a layout with another
   * root type fails there with a ClassCastException.
   */
  @NonNull private final ConstraintLayout rootView;

  /** Submit rating button */
  @NonNull public final AppCompatButton btnSubmit;

  /** Container of the confirmation */
  @NonNull public final ConstraintLayout clRatingConfirmation;

  /** Container of the rating */
  @NonNull public final ConstraintLayout clRatingContainer;

  /** Close icon button */
  @NonNull public final AppCompatImageView ivClose;

  /** Rating stars view */
  @NonNull public final GierRatingStarsView ivRatingStars;

  /** Star icon of the post rating confirmation */
  @NonNull public final AppCompatImageView ivStar;

  /** Description text of the rating confirmation */
  @NonNull public final AppCompatTextView tvDescriptionPostRating;

  /** Title of the rating container */
  @NonNull public final AppCompatTextView tvHowWasVideo;

  /** Title of the rating confirmation */
  @NonNull public final AppCompatTextView tvTitlePostRating;

  /**
   * Private so that bind is the only caller, and bind passes only views it has already found.
   */
  private FragmentBottomSheetRatingGierBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnSubmit, @NonNull ConstraintLayout clRatingConfirmation,
      @NonNull ConstraintLayout clRatingContainer, @NonNull AppCompatImageView ivClose,
      @NonNull GierRatingStarsView ivRatingStars, @NonNull AppCompatImageView ivStar,
      @NonNull AppCompatTextView tvDescriptionPostRating,
      @NonNull AppCompatTextView tvHowWasVideo, @NonNull AppCompatTextView tvTitlePostRating) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.clRatingConfirmation = clRatingConfirmation;
    this.clRatingContainer = clRatingContainer;
    this.ivClose = ivClose;
    this.ivRatingStars = ivRatingStars;
    this.ivStar = ivStar;
    this.tvDescriptionPostRating = tvDescriptionPostRating;
    this.tvHowWasVideo = tvHowWasVideo;
    this.tvTitlePostRating = tvTitlePostRating;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root gets no layout params from a container and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentBottomSheetRatingGierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBottomSheetRatingGierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself rather than the
    // parent; parent only supplies layout params, and the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_bottom_sheet_rating_gier, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup searches the views below rootView, not rootView itself; a view found under the
   * right id but of another class fails at its assignment with a ClassCastException, not with the
   * missing-view exception.
   */
  @NonNull
  public static FragmentBottomSheetRatingGierBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out of this labelled block to the error path, and id still holds
    // the id that was just tried.
    missingId: {
      id = R.id.btnSubmit;
      AppCompatButton btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      // Example: if btnSubmit exists but clRatingConfirmation does not, id stays
      // R.id.clRatingConfirmation, the remaining seven lookups are skipped, and the exception
      // names that view.
      id = R.id.clRatingConfirmation;
      ConstraintLayout clRatingConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (clRatingConfirmation == null) {
        break missingId;
      }

      id = R.id.clRatingContainer;
      ConstraintLayout clRatingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clRatingContainer == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRatingStars;
      GierRatingStarsView ivRatingStars = ViewBindings.findChildViewById(rootView, id);
      if (ivRatingStars == null) {
        break missingId;
      }

      id = R.id.ivStar;
      AppCompatImageView ivStar = ViewBindings.findChildViewById(rootView, id);
      if (ivStar == null) {
        break missingId;
      }

      id = R.id.tvDescriptionPostRating;
      AppCompatTextView tvDescriptionPostRating = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPostRating == null) {
        break missingId;
      }

      id = R.id.tvHowWasVideo;
      AppCompatTextView tvHowWasVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvHowWasVideo == null) {
        break missingId;
      }

      id = R.id.tvTitlePostRating;
      AppCompatTextView tvTitlePostRating = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePostRating == null) {
        break missingId;
      }

      return new FragmentBottomSheetRatingGierBinding((ConstraintLayout) rootView, btnSubmit,
          clRatingConfirmation, clRatingContainer, ivClose, ivRatingStars, ivStar,
          tvDescriptionPostRating, tvHowWasVideo, tvTitlePostRating);
    }
    // Converts the failing numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of leaving a null in a field marked @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
