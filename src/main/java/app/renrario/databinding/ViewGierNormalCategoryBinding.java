/*
 * Gives typed access to the two header text views and the RecyclerView of the
 * view_gier_normal_category layout. Both inflate overloads create the layout and pass its root to
 * bind. bind finds the three children by id and builds the object only when all exist, otherwise
 * throwing a NullPointerException naming the missing id.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ViewGierNormalCategoryBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView gierNormalCategoryTitle;

  public final AppCompatTextView gierSeeAllCategoryTv;

  /**
   * Only located here. This class sets no adapter or layout manager on it.
   */
  public final RecyclerView rvGierVideos;

  private ViewGierNormalCategoryBinding(ConstraintLayout rootView,
      AppCompatTextView gierNormalCategoryTitle, AppCompatTextView gierSeeAllCategoryTv,
      RecyclerView rvGierVideos) {
    this.rootView = rootView;
    this.gierNormalCategoryTitle = gierNormalCategoryTitle;
    this.gierSeeAllCategoryTv = gierSeeAllCategoryTv;
    this.rvGierVideos = rvGierVideos;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewGierNormalCategoryBinding inflate(LayoutInflater inflater) {
    // Without a parent, nothing is attached and no container-derived layout params are applied.
    return inflate(inflater, null, false);
  }

  public static ViewGierNormalCategoryBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params only. The view is added by addView afterwards, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_gier_normal_category, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGierNormalCategoryBinding bind(View rootView) {
    int id;
    // Lookups run title, see-all text, then RecyclerView. The first null breaks out with id still
    // set to that view's id.
    missingId: {
      id = R.id.gierNormalCategoryTitle;
      AppCompatTextView gierNormalCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (gierNormalCategoryTitle == null) {
        break missingId;
      }

      id = R.id.gierSeeAllCategoryTv;
      AppCompatTextView gierSeeAllCategoryTv = ViewBindings.findChildViewById(rootView, id);
      if (gierSeeAllCategoryTv == null) {
        break missingId;
      }

      id = R.id.rvGierVideos;
      RecyclerView rvGierVideos = ViewBindings.findChildViewById(rootView, id);
      if (rvGierVideos == null) {
        break missingId;
      }

      // Reached only when all three views were found. Throws ClassCastException if the root is not
      // a ConstraintLayout.
      return new ViewGierNormalCategoryBinding((ConstraintLayout) rootView,
          gierNormalCategoryTitle, gierSeeAllCategoryTv, rvGierVideos);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
