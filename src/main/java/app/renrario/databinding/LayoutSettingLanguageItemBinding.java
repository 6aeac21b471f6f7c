/*
 * Wraps a layout_setting_language_item tree in an object whose final fields reach its image view
 * isSelectedImage and its text view tvLanguage. The root is typed as a ConstraintLayout. inflate
 * creates the tree and hands it to bind, and callers may also pass bind a tree they inflated
 * themselves. The image is looked up before the text, and only the first id that is absent is
 * reported.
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

public final class LayoutSettingLanguageItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView isSelectedImage;

  @NonNull
  public final AppCompatTextView tvLanguage;

  private LayoutSettingLanguageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView isSelectedImage, @NonNull AppCompatTextView tvLanguage) {
    this.rootView = rootView;
    this.isSelectedImage = isSelectedImage;
    this.tvLanguage = tvLanguage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout parameters from a container and stays unattached, so
   * the caller must add getRoot() itself.
   */
  @NonNull
  public static LayoutSettingLanguageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSettingLanguageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_setting_language_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nothing is cached: each call searches rootView again and returns a new binding, even for a
   * view that was bound before.
   */
  @NonNull
  public static LayoutSettingLanguageItemBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      id = R.id.isSelectedImage;
      AppCompatImageView isSelectedImage = ViewBindings.findChildViewById(rootView, id);
      if (isSelectedImage == null) {
        break missingId;
      }

      // id is reassigned before each lookup. If the image was found but the text view is missing,
      // the thrown message names tvLanguage rather than isSelectedImage.
      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      return new LayoutSettingLanguageItemBinding((ConstraintLayout) rootView, isSelectedImage,
          tvLanguage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull return contract, so a broken layout
    // fails at bind time rather than at the first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
