/*
 * Gives typed access to the eight child views of the view_gier_category layout, so callers use
 * fields instead of repeated lookups. Both inflate overloads create the layout and pass its root
 * to bind. bind finds each child by id and calls the private constructor only after every lookup
 * succeeds. A caller that already holds an inflated view can call bind directly, and a missing
 * child ends bind with a NullPointerException naming its id.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ViewGierCategoryBinding implements ViewBinding {
  /**
   * The layout root, cast to ConstraintLayout in bind and handed out by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Non-null once an instance exists, like every public view field here, because bind builds the
   * object only after each lookup returned a view.
   */
  public final CardView cvImage;

  public final AppCompatImageView ivImage;

  public final AppCompatImageView ivPlay;

  public final AppCompatTextView tvDescription;

  public final AppCompatTextView tvTagPopular;

  public final AppCompatTextView tvTagVideoLength;

  public final AppCompatTextView tvTitle;

  public final AppCompatTextView tvVideoInfo;

  private ViewGierCategoryBinding(ConstraintLayout rootView, CardView cvImage,
      AppCompatImageView ivImage, AppCompatImageView ivPlay, AppCompatTextView tvDescription,
      AppCompatTextView tvTagPopular, AppCompatTextView tvTagVideoLength,
      AppCompatTextView tvTitle, AppCompatTextView tvVideoInfo) {
    this.rootView = rootView;
    this.cvImage = cvImage;
    this.ivImage = ivImage;
    this.ivPlay = ivPlay;
    this.tvDescription = tvDescription;
    this.tvTagPopular = tvTagPopular;
    this.tvTagVideoLength = tvTagVideoLength;
    this.tvTitle = tvTitle;
    this.tvVideoInfo = tvVideoInfo;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewGierCategoryBinding inflate(LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root gets no layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  public static ViewGierCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed only so the root gets suitable layout params. Attaching is done
    // separately below, so bind always receives the layout root rather than the parent;
    // attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gier_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGierCategoryBinding bind(View rootView) {
    int id;
    // Any failed lookup breaks out to the throw after this block. Because id is reassigned before
    // each lookup, it holds the first id that failed: with both ivPlay and tvTitle absent, the
    // message names ivPlay.
    missingId: {
      id = R.id.cvImage;
      CardView cvImage = ViewBindings.findChildViewById(rootView, id);
      if (cvImage == null) {
        break missingId;
      }

      id = R.id.ivImage;
      AppCompatImageView ivImage = ViewBindings.findChildViewById(rootView, id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.ivPlay;
      AppCompatImageView ivPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivPlay == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTagPopular;
      AppCompatTextView tvTagPopular = ViewBindings.findChildViewById(rootView, id);
      if (tvTagPopular == null) {
        break missingId;
      }

      id = R.id.tvTagVideoLength;
      AppCompatTextView tvTagVideoLength = ViewBindings.findChildViewById(rootView, id);
      if (tvTagVideoLength == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoInfo;
      AppCompatTextView tvVideoInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout.
      return new ViewGierCategoryBinding((ConstraintLayout) rootView, cvImage, ivImage, ivPlay,
          tvDescription, tvTagPopular, tvTagVideoLength, tvTitle, tvVideoInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
