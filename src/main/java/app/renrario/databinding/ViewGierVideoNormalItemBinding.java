/*
 * Binds one normal video list item: a thumbnail, play and star icons, and four text views for
 * duration, popularity, info and name. inflate builds view_gier_video_normal_item and calls bind.
 * bind looks up the seven children by ID in declaration order and constructs the binding only
 * after every lookup succeeds. A missing child stops the search and raises a NullPointerException
 * naming that ID, so later children are never searched.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.imageview.ShapeableImageView;

public final class ViewGierVideoNormalItemBinding implements ViewBinding {
  /**
   * Root ConstraintLayout of the item, returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as ShapeableImageView; the layout element with this id must be that type, or bind
   * fails with ClassCastException when assigning it.
   */
  @NonNull
  public final ShapeableImageView ivNormalVideoThumbnail;

  @NonNull
  public final AppCompatImageView ivPlayIcon;

  @NonNull
  public final AppCompatImageView ivPopularStarIcon;

  @NonNull
  public final AppCompatTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvPopular;

  @NonNull
  public final AppCompatTextView tvVideoInfo;

  @NonNull
  public final AppCompatTextView tvVideoName;

  /**
   * Only bind calls this private constructor, after each argument passed its null check, so every
   * field is set once and never null.
   */
  private ViewGierVideoNormalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView ivNormalVideoThumbnail, @NonNull AppCompatImageView ivPlayIcon,
      @NonNull AppCompatImageView ivPopularStarIcon, @NonNull AppCompatTextView tvDuration,
      @NonNull AppCompatTextView tvPopular, @NonNull AppCompatTextView tvVideoInfo,
      @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.ivNormalVideoThumbnail = ivNormalVideoThumbnail;
    this.ivPlayIcon = ivPlayIcon;
    this.ivPopularStarIcon = ivPopularStarIcon;
    this.tvDuration = tvDuration;
    this.tvPopular = tvPopular;
    this.tvVideoInfo = tvVideoInfo;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGierVideoNormalItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: the caller must add the root to a container before it is laid out.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGierVideoNormalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false gives the root the parent's layout params without
    // attaching it; addView then runs only on request.
    View root = inflater.inflate(R.layout.view_gier_video_normal_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGierVideoNormalItemBinding bind(@NonNull View rootView) {
    // id keeps the first view ID that could not be found.
    int id;
    // Seven lookups run in a fixed order. For example, if tvDuration and tvVideoName are both
    // missing, the first three succeed, the fourth breaks with id set to R.id.tvDuration, and
    // tvVideoName is never checked.
    missingId: {
      id = R.id.ivNormalVideoThumbnail;
      ShapeableImageView ivNormalVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivNormalVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.ivPlayIcon;
      AppCompatImageView ivPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayIcon == null) {
        break missingId;
      }

      id = R.id.ivPopularStarIcon;
      AppCompatImageView ivPopularStarIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivPopularStarIcon == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      AppCompatTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvPopular;
      AppCompatTextView tvPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvPopular == null) {
        break missingId;
      }

      id = R.id.tvVideoInfo;
      AppCompatTextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or ClassCastException is thrown here.
      return new ViewGierVideoNormalItemBinding((ConstraintLayout) rootView, ivNormalVideoThumbnail,
          ivPlayIcon, ivPopularStarIcon, tvDuration, tvPopular, tvVideoInfo, tvVideoName);
    }
    // id is the ID that caused the break, converted to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
