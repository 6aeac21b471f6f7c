/*
 * Binds the data privacy layout, whose root is a ScrollView, and exposes its agree button,
 * toolbar, two ConstraintLayout Groups and six text views as typed fields. inflate builds the view
 * tree and passes the root to bind. bind requires all ten ids in a fixed order and throws, naming
 * the first one missing. Setting visibility on a Group applies it to every view the Group
 * references, so callers can switch the accepted and not-accepted sets as a whole. getRoot returns
 * the ScrollView itself.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

/** DataPrivacyFragment */
public final class FragmentDataPrivacyBinding implements ViewBinding {
  /**
   * A ScrollView here, so getRoot returns that type, and the cast in bind requires the layout root
   * to be one.
   */
  @NonNull private final ScrollView rootView;

  /** Agree button */
  @NonNull public final MaterialButton btnAgree;

  /** Additional consent data accepted fields group */
  @NonNull public final Group groupAccepted;

  /** Additional consent data not accepted fields group */
  @NonNull public final Group groupNotAccepted;

  /** Toolbar */
  @NonNull public final Toolbar toolbar;

  /** Non mandatory consent description header */
  @NonNull public final AppCompatTextView tvAdditionalConsent;

  /** Non mandatory description text */
  @NonNull public final AppCompatTextView tvAdditionalConsentBody;

  /** Contact customer text */
  @NonNull public final AppCompatTextView tvContactCustomer;

  /** Mandatory description text */
  @NonNull public final AppCompatTextView tvMandatoryBody;

  /** Mandatory head */
  @NonNull public final AppCompatTextView tvMandatoryTitle;

  /** Non mandatory consent request text */
  @NonNull public final AppCompatTextView tvNonMandatoryConsentRequest;

  /**
   * Called only from bind, once all ten lookups have succeeded.
   */
  private FragmentDataPrivacyBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton btnAgree, @NonNull Group groupAccepted,
      @NonNull Group groupNotAccepted, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAdditionalConsent,
      @NonNull AppCompatTextView tvAdditionalConsentBody,
      @NonNull AppCompatTextView tvContactCustomer, @NonNull AppCompatTextView tvMandatoryBody,
      @NonNull AppCompatTextView tvMandatoryTitle,
      @NonNull AppCompatTextView tvNonMandatoryConsentRequest) {
    this.rootView = rootView;
    this.btnAgree = btnAgree;
    this.groupAccepted = groupAccepted;
    this.groupNotAccepted = groupNotAccepted;
    this.toolbar = toolbar;
    this.tvAdditionalConsent = tvAdditionalConsent;
    this.tvAdditionalConsentBody = tvAdditionalConsentBody;
    this.tvContactCustomer = tvContactCustomer;
    this.tvMandatoryBody = tvMandatoryBody;
    this.tvMandatoryTitle = tvMandatoryTitle;
    this.tvNonMandatoryConsentRequest = tvNonMandatoryConsentRequest;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDataPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller later adds the returned root wherever it is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDataPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the ScrollView root because attachToRoot is false; attaching, which
    // needs a non-null parent, happens below.
    View root = inflater.inflate(R.layout.fragment_data_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDataPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // A ScrollView may hold one direct child, so every lookup succeeds through that child and its
    // descendants.
    missingId: {
      id = R.id.btnAgree;
      MaterialButton btnAgree = ViewBindings.findChildViewById(rootView, id);
      if (btnAgree == null) {
        break missingId;
      }

      // Groups are Views in the hierarchy, so both must exist in the layout even though they only
      // control other views' visibility.
      id = R.id.groupAccepted;
      Group groupAccepted = ViewBindings.findChildViewById(rootView, id);
      if (groupAccepted == null) {
        break missingId;
      }

      id = R.id.groupNotAccepted;
      Group groupNotAccepted = ViewBindings.findChildViewById(rootView, id);
      if (groupNotAccepted == null) {
        break missingId;
      }

      // The toolbar is required like the text views; a layout without it fails here, before any
      // text view is checked.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdditionalConsent;
      AppCompatTextView tvAdditionalConsent = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalConsent == null) {
        break missingId;
      }

      id = R.id.tvAdditionalConsentBody;
      AppCompatTextView tvAdditionalConsentBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAdditionalConsentBody == null) {
        break missingId;
      }

      id = R.id.tvContactCustomer;
      AppCompatTextView tvContactCustomer = ViewBindings.findChildViewById(rootView, id);
      if (tvContactCustomer == null) {
        break missingId;
      }

      id = R.id.tvMandatoryBody;
      AppCompatTextView tvMandatoryBody = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatoryBody == null) {
        break missingId;
      }

      id = R.id.tvMandatoryTitle;
      AppCompatTextView tvMandatoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMandatoryTitle == null) {
        break missingId;
      }

      // Example: this is the tenth and last check; if it fails after nine successes, id stays
      // R.id.tvNonMandatoryConsentRequest, and none of the views found so far is returned.
      id = R.id.tvNonMandatoryConsentRequest;
      AppCompatTextView tvNonMandatoryConsentRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvNonMandatoryConsentRequest == null) {
        break missingId;
      }

      // Casting to ScrollView throws ClassCastException if the root is another type, even after
      // all lookups pass.
      return new FragmentDataPrivacyBinding((ScrollView) rootView, btnAgree, groupAccepted,
          groupNotAccepted, toolbar, tvAdditionalConsent, tvAdditionalConsentBody,
          tvContactCustomer, tvMandatoryBody, tvMandatoryTitle, tvNonMandatoryConsentRequest);
    }
    // Turns the failing id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
