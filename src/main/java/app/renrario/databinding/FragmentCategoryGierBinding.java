/*
 * Binds the category list layout and exposes its single RecyclerView. inflate builds the tree and
 * hands the root to bind, which returns a binding or throws, naming the missing id.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

/** Category list screen of the Gier application */
public final class FragmentCategoryGierBinding implements ViewBinding {
  /**
   * Layout root; bind casts whatever view it receives to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /** List of category for gier app */
  @NonNull public final RecyclerView rvGierCategoryList;

  private FragmentCategoryGierBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGierCategoryList) {
    this.rootView = rootView;
    this.rvGierCategoryList = rvGierCategoryList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCategoryGierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCategoryGierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_category_gier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCategoryGierBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, control reaches the code after this block only when rvGierCategoryList
    // is absent below rootView.
    missingId: {
      id = R.id.rvGierCategoryList;
      RecyclerView rvGierCategoryList = ViewBindings.findChildViewById(rootView, id);
      if (rvGierCategoryList == null) {
        break missingId;
      }

      return new FragmentCategoryGierBinding((ConstraintLayout) rootView, rvGierCategoryList);
    }
    // Gives the readable resource name of the missing id, in package:type/entry form, for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
