/*
 * Wraps the title header item layout: a FrameLayout root with a TextView of id header_title
 * beneath it. The no-parent inflate delegates to the three-argument form, which inflates detached
 * and adds the result to the parent only when attachToParent is true, then hands the new root to
 * bind for the id check and cast.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class TitleItemHeaderBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView headerTitle;

  private TitleItemHeaderBinding(@NonNull FrameLayout rootView, @NonNull TextView headerTitle) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleItemHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleItemHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is always the new layout root
    // and attachment is decided solely by attachToParent below.
    View root = inflater.inflate(R.layout.title_item_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleItemHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // header_title is the only required child; if it is missing, the break leads to an exception
      // naming this id.
      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      // The root is cast only after the child is found, so a view without header_title fails with
      // NullPointerException before any ClassCastException could arise.
      return new TitleItemHeaderBinding((FrameLayout) rootView, headerTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
