/*
 * Binds the total item layout, which has a LinearLayout root and a TextView with id title. The
 * root is returned by getRoot and is also exposed as totalContainer. Callers inflate it detached
 * or attached to a parent, and bind requires the title view before casting the root and building
 * the binding.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class TotalItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * The same LinearLayout as rootView, assigned in bind without an id lookup.
   */
  @NonNull
  public final LinearLayout totalContainer;

  private TotalItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
      @NonNull LinearLayout totalContainer) {
    this.rootView = rootView;
    this.title = title;
    this.totalContainer = totalContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TotalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; attachToParent alone decides whether the root is added to
    // parent below.
    View root = inflater.inflate(R.layout.total_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing title breaks out of the block, and the thrown NullPointerException names this
      // id.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, and only after the title
      // was found.
      LinearLayout totalContainer = (LinearLayout) rootView;

      return new TotalItemBinding((LinearLayout) rootView, title, totalContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
