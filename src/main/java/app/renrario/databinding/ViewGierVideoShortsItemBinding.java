/*
 * Binds one shorts video item made of a play button image, a shaped thumbnail and a name label
 * under a ConstraintLayout root. inflate builds view_gier_video_shorts_item and hands its root to
 * bind. bind resolves the three children by ID in a fixed order and either returns a binding with
 * all three or throws, naming the first missing ID.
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

public final class ViewGierVideoShortsItemBinding implements ViewBinding {
  /**
   * Root of the item; getRoot returns it so a caller can add it to a list or container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPlayButton;

  /**
   * Typed as ShapeableImageView, so the matching layout element must be that class or a subclass.
   */
  @NonNull
  public final ShapeableImageView ivVideoThumbnail;

  @NonNull
  public final AppCompatTextView tvVideoName;

  private ViewGierVideoShortsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPlayButton, @NonNull ShapeableImageView ivVideoThumbnail,
      @NonNull AppCompatTextView tvVideoName) {
    this.rootView = rootView;
    this.ivPlayButton = ivPlayButton;
    this.ivVideoThumbnail = ivVideoThumbnail;
    this.tvVideoName = tvVideoName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGierVideoShortsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGierVideoShortsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is held false so the root, not the parent, goes to bind; attachToParent true requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.view_gier_video_shorts_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGierVideoShortsItemBinding bind(@NonNull View rootView) {
    // id keeps the first view ID that could not be found.
    int id;
    // Checked in the order ivPlayButton, ivVideoThumbnail, tvVideoName; with the thumbnail
    // missing, id is R.id.ivVideoThumbnail and tvVideoName is never searched.
    missingId: {
      id = R.id.ivPlayButton;
      AppCompatImageView ivPlayButton = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayButton == null) {
        break missingId;
      }

      id = R.id.ivVideoThumbnail;
      ShapeableImageView ivVideoThumbnail = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumbnail == null) {
        break missingId;
      }

      id = R.id.tvVideoName;
      AppCompatTextView tvVideoName = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoName == null) {
        break missingId;
      }

      // Reached only when all three lookups returned views, which keeps the constructor's @NonNull
      // arguments non-null.
      return new ViewGierVideoShortsItemBinding((ConstraintLayout) rootView, ivPlayButton,
          ivVideoThumbnail, tvVideoName);
    }
    // Runs only after a break; the resource name of id goes into the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
