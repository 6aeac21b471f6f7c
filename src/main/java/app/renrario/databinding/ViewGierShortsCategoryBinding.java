/*
 * Binds a category layout, a title text view and a RecyclerView of videos, to typed fields.
 * inflate builds view_gier_shorts_category and passes its root to bind. bind finds the title and
 * then the list by ID and throws on the first one absent, so a returned binding holds both views.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ViewGierShortsCategoryBinding implements ViewBinding {
  /**
   * Root of the bound tree; getRoot returns this same instance to attach or display.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView gierShortsCategoryTitle;

  /**
   * Nothing in this class sets the list's adapter or layout manager; callers have to supply both.
   */
  @NonNull
  public final RecyclerView rvGierVideos;

  private ViewGierShortsCategoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView gierShortsCategoryTitle, @NonNull RecyclerView rvGierVideos) {
    this.rootView = rootView;
    this.gierShortsCategoryTitle = gierShortsCategoryTitle;
    this.rvGierVideos = rvGierVideos;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGierShortsCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGierShortsCategoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false applies the parent's layout params. The root is added only
    // when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_gier_shorts_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGierShortsCategoryBinding bind(@NonNull View rootView) {
    // id keeps the first view ID that could not be found.
    int id;
    // The title is checked before the list, so when both are absent the message names
    // gierShortsCategoryTitle and the list is never searched.
    missingId: {
      id = R.id.gierShortsCategoryTitle;
      AppCompatTextView gierShortsCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (gierShortsCategoryTitle == null) {
        break missingId;
      }

      id = R.id.rvGierVideos;
      RecyclerView rvGierVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvGierVideos == null) {
        break missingId;
      }

      return new ViewGierShortsCategoryBinding((ConstraintLayout) rootView,
          gierShortsCategoryTitle, rvGierVideos);
    }
    // Reached only through a break, so id is always the ID of the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
