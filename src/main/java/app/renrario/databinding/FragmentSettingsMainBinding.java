/*
 * Binds the fragment_settings_main layout: a ConstraintLayout root with sixteen required child
 * views. Most are AppCompatTextView entries, plus a profile area, an image, a badge image, a
 * language view and a guideline. Callers inflate through either inflate overload or bind an
 * existing root; both paths reach bind, which looks the sixteen IDs up one by one in declaration
 * order and builds the object only if every one resolves. The first unresolved ID ends the search
 * and is reported by resource name in a NullPointerException, so a layout variant lacking any of
 * these views can't be bound.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class FragmentSettingsMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as a plain View, so only View members such as click listeners and visibility are
   * available without a cast.
   */
  @NonNull
  public final View btnLanguage;

  @NonNull
  public final AppCompatImageView circle;

  /**
   * A Guideline positions other children and isn't drawn, but bind still requires it.
   */
  @NonNull
  public final Guideline dividerGuideline;

  /**
   * Also a plain View; whatever widget the layout uses here isn't exposed beyond the View API.
   */
  @NonNull
  public final View profileContainer;

  @NonNull
  public final AppCompatTextView tvAbout;

  @NonNull
  public final AppCompatTextView tvAccountSettings;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvDevice;

  @NonNull
  public final AppCompatTextView tvHelp;

  @NonNull
  public final AppCompatTextView tvLanguage;

  @NonNull
  public final AppCompatTextView tvPostTreatment;

  /**
   * An AppCompatImageView despite the tv prefix, so TextView calls don't apply to it.
   */
  @NonNull
  public final AppCompatImageView tvPostTreatmentNotificationBadge;

  @NonNull
  public final AppCompatTextView tvPreventiveTreatment;

  @NonNull
  public final AppCompatTextView tvReview;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final AppCompatTextView tvViewProfile;

  /**
   * Private: instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentSettingsMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull View btnLanguage, @NonNull AppCompatImageView circle,
      @NonNull Guideline dividerGuideline, @NonNull View profileContainer,
      @NonNull AppCompatTextView tvAbout, @NonNull AppCompatTextView tvAccountSettings,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvDevice,
      @NonNull AppCompatTextView tvHelp, @NonNull AppCompatTextView tvLanguage,
      @NonNull AppCompatTextView tvPostTreatment,
      @NonNull AppCompatImageView tvPostTreatmentNotificationBadge,
      @NonNull AppCompatTextView tvPreventiveTreatment, @NonNull AppCompatTextView tvReview,
      @NonNull AppCompatTextView tvUserName, @NonNull AppCompatTextView tvViewProfile) {
    this.rootView = rootView;
    this.btnLanguage = btnLanguage;
    this.circle = circle;
    this.dividerGuideline = dividerGuideline;
    this.profileContainer = profileContainer;
    this.tvAbout = tvAbout;
    this.tvAccountSettings = tvAccountSettings;
    this.tvChat = tvChat;
    this.tvDevice = tvDevice;
    this.tvHelp = tvHelp;
    this.tvLanguage = tvLanguage;
    this.tvPostTreatment = tvPostTreatment;
    this.tvPostTreatmentNotificationBadge = tvPostTreatmentNotificationBadge;
    this.tvPreventiveTreatment = tvPreventiveTreatment;
    this.tvReview = tvReview;
    this.tvUserName = tvUserName;
    this.tvViewProfile = tvViewProfile;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is inflated standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the inflater uses it only to build the root's layout params;
    // attachment, if requested, happens through addView next.
    View root = inflater.inflate(R.layout.fragment_settings_main, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsMainBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is reported below.
    int id;
    // Lookups run in a fixed order and id is updated before each one, so the error names only the
    // first absent view. If both tvHelp and tvReview were missing, the message would cite tvHelp
    // and say nothing of tvReview.
    missingId: {
      id = R.id.btnLanguage;
      View btnLanguage = ViewBindings.findChildViewById(rootView, id);
      if (btnLanguage == null) {
        break missingId;
      }

      id = R.id.circle;
      AppCompatImageView circle = ViewBindings.findChildViewById(rootView, id);
      if (circle == null) {
        break missingId;
      }

      id = R.id.dividerGuideline;
      Guideline dividerGuideline = ViewBindings.findChildViewById(rootView, id);
      if (dividerGuideline == null) {
        break missingId;
      }

      id = R.id.profileContainer;
      View profileContainer = ViewBindings.findChildViewById(rootView, id);
      if (profileContainer == null) {
        break missingId;
      }

      id = R.id.tvAbout;
      AppCompatTextView tvAbout = ViewBindings.findChildViewById(rootView, id);
      if (tvAbout == null) {
        break missingId;
      }

      id = R.id.tvAccountSettings;
      AppCompatTextView tvAccountSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountSettings == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = ViewBindings.findChildViewById(rootView, id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvDevice;
      AppCompatTextView tvDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvDevice == null) {
        break missingId;
      }

      id = R.id.tvHelp;
      AppCompatTextView tvHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      AppCompatTextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvPostTreatment;
      AppCompatTextView tvPostTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTreatment == null) {
        break missingId;
      }

      id = R.id.tvPostTreatmentNotificationBadge;
      // The badge is fetched as an image type, so a view of an unrelated class with this ID in the
      // layout would fail at this assignment with ClassCastException.
      AppCompatImageView tvPostTreatmentNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTreatmentNotificationBadge == null) {
        break missingId;
      }

      id = R.id.tvPreventiveTreatment;
      AppCompatTextView tvPreventiveTreatment = ViewBindings.findChildViewById(rootView, id);
      if (tvPreventiveTreatment == null) {
        break missingId;
      }

      id = R.id.tvReview;
      AppCompatTextView tvReview = ViewBindings.findChildViewById(rootView, id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.tvViewProfile;
      AppCompatTextView tvViewProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvViewProfile == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order; several arguments share the
      // AppCompatTextView type, so a swap would still compile and bind the wrong views.
      return new FragmentSettingsMainBinding((ConstraintLayout) rootView, btnLanguage, circle,
          dividerGuideline, profileContainer, tvAbout, tvAccountSettings, tvChat, tvDevice, tvHelp,
          tvLanguage, tvPostTreatment, tvPostTreatmentNotificationBadge, tvPreventiveTreatment,
          tvReview, tvUserName, tvViewProfile);
    }
    // getResourceName gives the full resource name for the stored id, so the message points at the
    // exact entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
