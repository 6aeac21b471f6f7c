/*
 * Holds the root and one RecyclerView from the fragment_main_gier layout. An instance is created
 * either by inflating that layout or by binding an existing tree. bind is the common end of both
 * paths. It refuses to build an instance unless a RecyclerView with id rvGierCategories sits below
 * the root.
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

public final class FragmentMainGierBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGierCategories;

  private FragmentMainGierBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvGierCategories) {
    this.rootView = rootView;
    this.rvGierCategories = rvGierCategories;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMainGierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMainGierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true with a null parent fails at addView, so callers that attach
    // must supply the container.
    View root = inflater.inflate(R.layout.fragment_main_gier, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMainGierBinding bind(@NonNull View rootView) {
    int id;
    // If rvGierCategories is missing, control leaves this block with id still set to it, and the
    // code below turns that id into an error message.
    missingId: {
      id = R.id.rvGierCategories;
      RecyclerView rvGierCategories = ViewBindings.findChildViewById(rootView, id);
      if (rvGierCategories == null) {
        break missingId;
      }

      // Casting rootView to ConstraintLayout throws ClassCastException if the bound tree's root is
      // some other view type.
      return new FragmentMainGierBinding((ConstraintLayout) rootView, rvGierCategories);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
