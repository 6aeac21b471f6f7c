/*
 * Holds the category title and description text views of the view_gier_category_title layout.
 * Either inflate overload creates the layout and passes its root to bind, which finds both views
 * by id. bind builds the object only when both are present, and otherwise throws a
 * NullPointerException naming the id it could not find.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ViewGierCategoryTitleBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView tvCategoryDescription;

  public final TextView tvCategoryTitle;

  private ViewGierCategoryTitleBinding(ConstraintLayout rootView,
      TextView tvCategoryDescription, TextView tvCategoryTitle) {
    this.rootView = rootView;
    this.tvCategoryDescription = tvCategoryDescription;
    this.tvCategoryTitle = tvCategoryTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ViewGierCategoryTitleBinding inflate(LayoutInflater inflater) {
    // No parent means nothing is attached and the root gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  public static ViewGierCategoryTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. The view is added to it separately when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.view_gier_category_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ViewGierCategoryTitleBinding bind(View rootView) {
    int id;
    // tvCategoryDescription is checked first. If only tvCategoryTitle is missing, id was
    // reassigned to it before the break, so the message names the title view.
    missingId: {
      id = R.id.tvCategoryDescription;
      TextView tvCategoryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryDescription == null) {
        break missingId;
      }

      id = R.id.tvCategoryTitle;
      TextView tvCategoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCategoryTitle == null) {
        break missingId;
      }

      // Throws ClassCastException when the given root is not a ConstraintLayout.
      return new ViewGierCategoryTitleBinding((ConstraintLayout) rootView, tvCategoryDescription,
          tvCategoryTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
