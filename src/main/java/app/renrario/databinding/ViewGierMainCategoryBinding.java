/*
 * Gives typed access to the eight child views of the view_gier_main_category layout: two buttons,
 * a thumbnail, three text views, a dot view and a guideline. Both inflate overloads create the
 * layout and pass its root to bind. bind checks each id in turn and calls the private constructor
 * only once all are found. Otherwise it throws a NullPointerException that names the first absent
 * id.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewGierMainCategoryBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is the ConstraintLayout that bind casts from the view it was given.
   */
  private final ConstraintLayout rootView;

  /**
   * Non-null in any constructed instance, as are the other public fields, because only bind
   * creates instances and only after every null check passed.
   */
  public final AppCompatButton btnMainCategoryPlayVideo;

  public final AppCompatButton btnMainCategoryVideoInfo;

  public final View durationDot;

  /**
   * A ConstraintLayout Guideline is itself a view, so it must exist under this id for binding to
   * succeed.
   */
  public final Guideline gv50;

  public final ShapeableImageView ivMainCategoryVideoThumbnail;

  public final AppCompatTextView tvCategoryName;

  public final AppCompatTextView tvVideoDuration;

  public final AppCompatTextView tvVideoName;

  private ViewGierMainCategoryBinding(ConstraintLayout rootView,
      AppCompatButton btnMainCategoryPlayVideo, AppCompatButton btnMainCategoryVideoInfo,
      View durationDot, Guideline gv50, ShapeableImageView ivMainCategoryVideoThumbnail,
      AppCompatTextView tvCategoryName, AppCompatTextView tvVideoDuration,
      AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.btnMainCategoryPlayVideo = btnMainCategoryPlayVideo;
    this.btnMainCategoryVideoInfo = btnMainCategoryVideoInfo;
    this.durationDot = durationDot;
    this.gv50 = gv50;
    this.ivMainCategoryVideoThumbnail = ivMainCategoryVideoThumbnail;
    this.tvCategoryName = tvCategoryName;
    this.tvVideoDuration = tvVideoDuration;
    this.tvVideoName = tvVideoName;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewGierMainCategoryBinding inflate(LayoutInflater inflater) {
    // Uses no parent, so the returned root is unattached and has no container-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  public static ViewGierMainCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params only, and attaching happens by addView below. Passing
    // attachToParent true with a null parent fails there.
    View root = inflater.inflate(R.layout.view_gier_main_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGierMainCategoryBinding bind(View rootView) {
    int id;
    // The labeled block turns any failed lookup into a jump to the throw. id keeps the value of
    // that lookup, so with durationDot and tvVideoName both absent, the message names durationDot.
    missingId: {
      id = R.id.btnMainCategoryPlayVideo;
      AppCompatButton btnMainCategoryPlayVideo = ViewBindings.findChildViewById(rootView, id);
      if (btnMainCategoryPlayVideo == null) {
        break missingId;
      }

      id = R.id.btnMainCategoryVideoInfo;
      AppCompatButton btnMainCategoryVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (btnMainCategoryVideoInfo == null) {
        break missingId;
      }

      id = R.id.durationDot;
      View durationDot = ViewBindings.findChildViewById(rootView, id);
      if (durationDot == null) {
        break missingId;
      }

      id = R.id.gv50;
      Guideline gv50 = ViewBindings.findChildViewById(rootView, id);
      if (gv50 == null) {
        break missingId;
      }

      id = R.id.ivMainCategoryVideoThumbnail;
      // The declared ShapeableImageView type is checked by the cast the generic lookup produces,
      // so a plain image view under this id fails with ClassCastException.
      ShapeableImageView ivMainCategoryVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivMainCategoryVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.tvCategoryName;
      AppCompatTextView tvCategoryName = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryName == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      AppCompatTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout.
      return new ViewGierMainCategoryBinding((ConstraintLayout) rootView, btnMainCategoryPlayVideo,
          btnMainCategoryVideoInfo, durationDot, gv50, ivMainCategoryVideoThumbnail,
          tvCategoryName, tvVideoDuration, tvVideoName);
    }
    // Turns the failed numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
