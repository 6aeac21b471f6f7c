/*
 * Wraps a layout whose root is itself a RecyclerView. There are no child lookups, so bind only
 * checks for null and casts the root, and both rowList and getRoot() return that same
 * RecyclerView.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.renrario.R;

/**
 * A view binding type which allows you to reference the inflated hierarchy and casts the views
 * with the correct type.
 */
public final class RowItemBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rowList;

  private RowItemBinding(@NonNull RecyclerView rootView, @NonNull RecyclerView rowList) {
    this.rootView = rootView;
    this.rowList = rowList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowItemBinding bind(@NonNull View rootView) {
    // This method fails in only two ways: a null root, reported by this NullPointerException, or a
    // root of another type, which fails the cast below with a ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView rowList = (RecyclerView) rootView;

    return new RowItemBinding((RecyclerView) rootView, rowList);
  }
}
