/*
 * Binds the common data privacy layout: agree, disagree and leave buttons, the screen title, the
 * consent title and body, the update-later text, and two fields typed only as View. inflate
 * creates the tree and hands the root to bind. bind resolves nine ids in order and either returns
 * a full binding or throws, naming the first missing id. getRoot returns the top ConstraintLayout.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

/** Common data privacy fragment. */
public final class FragmentDataPrivacyCommonBinding implements ViewBinding {
  /**
   * Layout root; bind casts it to ConstraintLayout.
   */
  @NonNull private final ConstraintLayout rootView;

  /** Agree button */
  @NonNull public final MaterialButton btnAgree;

  /** Top boundary of the {@link #btnAgree} */
  @NonNull public final View btnAgreeTopBound;

  /** Button container */
  @NonNull public final View btnContainer;

  /** Disagree button */
  @NonNull public final MaterialButton btnDisagree;

  /** Leave button */
  @NonNull public final AppCompatButton btnLeave;

  /** Screen title */
  @NonNull public final AppCompatTextView title;

  /** Consent body */
  @NonNull public final AppCompatTextView tvConsentBody;

  /** Consent head */
  @NonNull public final AppCompatTextView tvConsentTitle;

  /** Update later text */
  @NonNull public final AppCompatTextView tvUpdateLater;

  /**
   * Private, so every instance comes from bind with all nine views present.
   */
  private FragmentDataPrivacyCommonBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAgree, @NonNull View btnAgreeTopBound, @NonNull View btnContainer,
      @NonNull MaterialButton btnDisagree, @NonNull AppCompatButton btnLeave,
      @NonNull AppCompatTextView title, @NonNull AppCompatTextView tvConsentBody,
      @NonNull AppCompatTextView tvConsentTitle, @NonNull AppCompatTextView tvUpdateLater) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.btnAgreeTopBound = btnAgreeTopBound;
    this.btnContainer = btnContainer;
    this.btnDisagree = btnDisagree;
    this.btnLeave = btnLeave;
    this.title = title;
    this.tvConsentBody = tvConsentBody;
    this.tvConsentTitle = tvConsentTitle;
    this.tvUpdateLater = tvUpdateLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPrivacyCommonBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, giving a detached root without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataPrivacyCommonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached so the root is returned; addView below needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_data_privacy_common, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataPrivacyCommonBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAgree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // btnAgreeTopBound and btnContainer are bound as plain View, so the layout may use any view
      // class for them without a ClassCastException.
      id = R.id.btnAgreeTopBound;
      View btnAgreeTopBound = ViewBindings.findChildViewById(rootView, id);
      if (btnAgreeTopBound == null) {
        break missingId;
      }

      id = R.id.btnContainer;
      View btnContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnContainer == null) {
        break missingId;
      }

      id = R.id.btnDisagree;
      MaterialButton btnDisagree = ViewBindings.findChildViewById(rootView, id);
      if (btnDisagree == null) {
        break missingId;
      }

      // MaterialButton extends AppCompatButton, so any MaterialButton at this id would still
      // assign here, while a plain AppCompatButton under btnAgree or btnDisagree would throw
      // ClassCastException.
      id = R.id.btnLeave;
      AppCompatButton btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.title;
      AppCompatTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tvConsentBody;
      AppCompatTextView tvConsentBody = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentBody == null) {
        break missingId;
      }

      id = R.id.tvConsentTitle;
      AppCompatTextView tvConsentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConsentTitle == null) {
        break missingId;
      }

      // Example: if only tvUpdateLater were absent, the eight earlier lookups succeed, id ends as
      // R.id.tvUpdateLater, and the exception names it.
      id = R.id.tvUpdateLater;
      AppCompatTextView tvUpdateLater = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLater == null) {
        break missingId;
      }

      return new FragmentDataPrivacyCommonBinding((ConstraintLayout) rootView, btnAgree,
          btnAgreeTopBound, btnContainer, btnDisagree, btnLeave, title, tvConsentBody,
          tvConsentTitle, tvUpdateLater);
    }
    // Gives the failing id's package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
