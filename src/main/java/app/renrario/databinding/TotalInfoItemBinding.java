/*
 * Binds the total info item layout: a root LinearLayout, exposed both through getRoot and as
 * totalContainer, and a TextView with id title found beneath it. inflate builds the layout
 * detached from any parent and may add it afterwards; bind verifies the title view and then casts
 * the root.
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

public final class TotalInfoItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  /**
   * Refers to the root view itself, not a separate child, so views added here are added to the
   * root.
   */
  @NonNull
  public final LinearLayout totalContainer;

  private TotalInfoItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title,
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
  public static TotalInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TotalInfoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used for layout parameters only; the addView below does any attaching, so root is
    // always the inflated layout.
    View root = inflater.inflate(R.layout.total_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TotalInfoItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // title is the only view looked up by id; if it is absent, the exception carries its
      // resource name.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast comes after the title lookup, so a root lacking a title fails with
      // NullPointerException even if it is not a LinearLayout.
      LinearLayout totalContainer = (LinearLayout) rootView;

      return new TotalInfoItemBinding((LinearLayout) rootView, title, totalContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
