/*
 * Binds the fragment_ward_list layout: an add button, a loading progress bar, a RecyclerView, a
 * SwipeRefreshLayout and a toolbar, all under a ConstraintLayout root. inflate builds the tree and
 * hands its root to bind, which looks each view up in that order. bind constructs the binding only
 * when all five are present. A missing view stops the lookups and throws a NullPointerException
 * with that view's resource name.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentWardListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAdd;

  @NonNull
  public final ProgressBar pbLoading;

  @NonNull
  public final RecyclerView rvChildren;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final Toolbar toolbar;

  private FragmentWardListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAdd, @NonNull ProgressBar pbLoading,
      @NonNull RecyclerView rvChildren, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.pbLoading = pbLoading;
    this.rvChildren = rvChildren;
    this.swipeToRefresh = swipeToRefresh;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWardListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWardListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false gives the root layout params derived from parent.
    // The flag is honoured by addView, so the caller must pass a parent whenever it is true.
    View root = inflater.inflate(R.layout.fragment_ward_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWardListBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if rvChildren is the first absent view, btnAdd and pbLoading resolve, then id
    // becomes R.id.rvChildren and the break skips the rest. The message names rvChildren even if
    // toolbar is missing too.
    missingId: {
      id = R.id.btnAdd;
      MaterialButton btnAdd = ViewBindings.findChildViewById(rootView, id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.pbLoading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.rvChildren;
      // findChildViewById searches all descendants of rootView, not just its direct children, so
      // views nested in other containers are still found.
      RecyclerView rvChildren = ViewBindings.findChildViewById(rootView, id);
      if (rvChildren == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentWardListBinding((ConstraintLayout) rootView, btnAdd, pbLoading,
          rvChildren, swipeToRefresh, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
