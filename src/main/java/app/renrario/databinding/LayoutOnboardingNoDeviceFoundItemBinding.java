/*
 * Gives typed access to the two required children of the layout_onboarding_no_device_found_item
 * layout: an image view and a text view under a ConstraintLayout root. Both inflate overloads
 * build the view tree and pass its root to bind, which looks up each child by id and builds the
 * binding only if both exist. No binding object can therefore hold a null view field.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class LayoutOnboardingNoDeviceFoundItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView instructionsImage;

  @NonNull
  public final AppCompatTextView instructionsText;

  /**
   * Private, so instances come only from bind, after both child lookups have succeeded.
   */
  private LayoutOnboardingNoDeviceFoundItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView instructionsImage, @NonNull AppCompatTextView instructionsText) {
    this.rootView = rootView;
    this.instructionsImage = instructionsImage;
    this.instructionsText = instructionsText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingNoDeviceFoundItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because addView is then called on it.
   */
  @NonNull
  public static LayoutOnboardingNoDeviceFoundItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater size the root with layout parameters taken from
    // the parent without attaching it; the attach happens below, so the root is added at most
    // once.
    View root = inflater.inflate(R.layout.layout_onboarding_no_device_found_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingNoDeviceFoundItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.instructionsImage;
      AppCompatImageView instructionsImage = ViewBindings.findChildViewById(rootView, id);
      if (instructionsImage == null) {
        break missingId;
      }

      id = R.id.instructionsText;
      AppCompatTextView instructionsText = ViewBindings.findChildViewById(rootView, id);
      if (instructionsText == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException.
      return new LayoutOnboardingNoDeviceFoundItemBinding((ConstraintLayout) rootView,
          instructionsImage, instructionsText);
    }
    // id still holds the lookup that failed. For example, if the image is found but the text is
    // not, it holds R.id.instructionsText and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
