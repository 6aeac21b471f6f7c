/*
 * Binds a list or card item with a CardView root, exposing an image and two text views as typed
 * fields. Both inflate overloads keep the root unattached during inflation, add it to the parent
 * only on request, and pass it to bind. Bind looks up the three children in order and constructs
 * the binding only when all are found. Otherwise it throws naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class LayoutOnboardingMultiDeviceFoundItemBinding implements ViewBinding {
  /**
   * bind casts the inflated root to CardView; a layout with another top-level type throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView instructionsImage;

  @NonNull
  public final AppCompatTextView macAddress;

  @NonNull
  public final AppCompatTextView macAddressTitle;

  /**
   * Private; bind is the only caller and has already checked each view for null.
   */
  private LayoutOnboardingMultiDeviceFoundItemBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView instructionsImage, @NonNull AppCompatTextView macAddress,
      @NonNull AppCompatTextView macAddressTitle) {
    this.rootView = rootView;
    this.instructionsImage = instructionsImage;
    this.macAddress = macAddress;
    this.macAddressTitle = macAddressTitle;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOnboardingMultiDeviceFoundItemBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is used, so the card has no container until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOnboardingMultiDeviceFoundItemBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the card root rather than parent; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.layout_onboarding_multi_device_found_item, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOnboardingMultiDeviceFoundItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view and reports its id.
    int id;
    // id follows each lookup in turn, so a break reports the first absent view; a layout lacking
    // both macAddress and macAddressTitle is reported as missing macAddress.
    missingId: {
      id = R.id.instructionsImage;
      AppCompatImageView instructionsImage = ViewBindings.findChildViewById(rootView, id);
      if (instructionsImage == null) {
        break missingId;
      }

      id = R.id.macAddress;
      AppCompatTextView macAddress = ViewBindings.findChildViewById(rootView, id);
      if (macAddress == null) {
        break missingId;
      }

      id = R.id.macAddressTitle;
      AppCompatTextView macAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (macAddressTitle == null) {
        break missingId;
      }

      // Reached only when all three children were found.
      return new LayoutOnboardingMultiDeviceFoundItemBinding((CardView) rootView, instructionsImage,
          macAddress, macAddressTitle);
    }
    // Resolves the failing id to its package:type/entry name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
