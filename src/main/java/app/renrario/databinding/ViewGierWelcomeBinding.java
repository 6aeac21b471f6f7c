/*
 * Binds a welcome layout made of a close icon, a CardView, an image and title and message text
 * views under a ConstraintLayout root. inflate builds view_gier_welcome and passes its root to
 * bind. bind finds the five children by ID in declaration order and returns a binding only if each
 * one exists; otherwise it throws a NullPointerException with the first missing ID's resource
 * name.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ViewGierWelcomeBinding implements ViewBinding {
  /**
   * The root given to bind, exposed through getRoot for adding the welcome view to a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView closeBtn;

  /**
   * Found by ID like the other children, so it may be any descendant of the root, not only a
   * direct child.
   */
  @NonNull
  public final CardView cvGierWelcome;

  @NonNull
  public final AppCompatImageView gierWelcomeIV;

  @NonNull
  public final AppCompatTextView gierWelcomeMessageTV;

  @NonNull
  public final AppCompatTextView gierWelcomeTitleTV;

  private ViewGierWelcomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView closeBtn, @NonNull CardView cvGierWelcome,
      @NonNull AppCompatImageView gierWelcomeIV, @NonNull AppCompatTextView gierWelcomeMessageTV,
      @NonNull AppCompatTextView gierWelcomeTitleTV) {
    this.rootView = rootView;
    this.closeBtn = closeBtn;
    this.cvGierWelcome = cvGierWelcome;
    this.gierWelcomeIV = gierWelcomeIV;
    this.gierWelcomeMessageTV = gierWelcomeMessageTV;
    this.gierWelcomeTitleTV = gierWelcomeTitleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGierWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached view with no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGierWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation, but attaching waits for the
    // attachToParent check; true requires a non-null parent.
    View root = inflater.inflate(R.layout.view_gier_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGierWelcomeBinding bind(@NonNull View rootView) {
    // id keeps the first view ID that could not be found.
    int id;
    // Lookups run closeBtn, cvGierWelcome, gierWelcomeIV, gierWelcomeMessageTV,
    // gierWelcomeTitleTV. With only the title missing, four succeed and id ends as
    // R.id.gierWelcomeTitleTV.
    missingId: {
      id = R.id.closeBtn;
      AppCompatImageView closeBtn = ViewBindings.findChildViewById(rootView, id);
      if (closeBtn == null) {
        break missingId;
      }

      id = R.id.cvGierWelcome;
      CardView cvGierWelcome = ViewBindings.findChildViewById(rootView, id);
      if (cvGierWelcome == null) {
        break missingId;
      }

      id = R.id.gierWelcomeIV;
      AppCompatImageView gierWelcomeIV = ViewBindings.findChildViewById(rootView, id);
      if (gierWelcomeIV == null) {
        break missingId;
      }

      id = R.id.gierWelcomeMessageTV;
      AppCompatTextView gierWelcomeMessageTV = ViewBindings.findChildViewById(rootView, id);
      if (gierWelcomeMessageTV == null) {
        break missingId;
      }

      id = R.id.gierWelcomeTitleTV;
      AppCompatTextView gierWelcomeTitleTV = ViewBindings.findChildViewById(rootView, id);
      if (gierWelcomeTitleTV == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other view type throws
      // ClassCastException here.
      return new ViewGierWelcomeBinding((ConstraintLayout) rootView, closeBtn, cvGierWelcome,
          gierWelcomeIV, gierWelcomeMessageTV, gierWelcomeTitleTV);
    }
    // Reached only by a break, so id names the first child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
