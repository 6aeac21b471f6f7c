/*
 * Binds the views of the fragment_account_settings layout, two switches, eight text views, three
 * dividers and a toolbar, to final fields of one object. inflate builds the layout and hands its
 * root to bind; bind looks up each view by id in a fixed order and, once all fourteen are found,
 * passes them with the root to the private constructor. The first id not found stops the lookups
 * and becomes the subject of a NullPointerException, so no partly filled instance is ever created.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class FragmentAccountSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * divider, divider2 and divider4 are typed only as View, so a view of any class with those ids
   * satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider4;

  /**
   * The two SwitchCompat fields expose checked state directly; nothing here sets listeners or
   * values, so they keep the state inflation gave them.
   */
  @NonNull
  public final SwitchCompat swGetDiaryNotification;

  @NonNull
  public final SwitchCompat swPersonalInfoInDiary;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvAdolescents;

  @NonNull
  public final AppCompatTextView tvDeleteAccount;

  @NonNull
  public final AppCompatTextView tvDeleteFeatureCode2;

  @NonNull
  public final AppCompatTextView tvFeatureCode2;

  @NonNull
  public final AppCompatTextView tvGetDiaryNotificationDescription;

  @NonNull
  public final AppCompatTextView tvInsuranceInfo;

  @NonNull
  public final AppCompatTextView tvLogOut;

  @NonNull
  public final AppCompatTextView tvPersonalInfoInDiaryDescription;

  /**
   * Assigns without checks, relying on bind to pass only non-null views. The argument order in
   * bind's call must track this parameter list, since eight adjacent AppCompatTextView parameters
   * would accept a swap without a compile error.
   */
  private FragmentAccountSettingsBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull View divider2, @NonNull View divider4, @NonNull SwitchCompat swGetDiaryNotification,
      @NonNull SwitchCompat swPersonalInfoInDiary, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvAdolescents, @NonNull AppCompatTextView tvDeleteAccount,
      @NonNull AppCompatTextView tvDeleteFeatureCode2, @NonNull AppCompatTextView tvFeatureCode2,
      @NonNull AppCompatTextView tvGetDiaryNotificationDescription,
      @NonNull AppCompatTextView tvInsuranceInfo, @NonNull AppCompatTextView tvLogOut,
      @NonNull AppCompatTextView tvPersonalInfoInDiaryDescription) {
    this.rootView = rootView;
    this.divider = divider;
    this.divider2 = divider2;
    this.divider4 = divider4;
    this.swGetDiaryNotification = swGetDiaryNotification;
    this.swPersonalInfoInDiary = swPersonalInfoInDiary;
    this.toolbar = toolbar;
    this.tvAdolescents = tvAdolescents;
    this.tvDeleteAccount = tvDeleteAccount;
    this.tvDeleteFeatureCode2 = tvDeleteFeatureCode2;
    this.tvFeatureCode2 = tvFeatureCode2;
    this.tvGetDiaryNotificationDescription = tvGetDiaryNotificationDescription;
    this.tvInsuranceInfo = tvInsuranceInfo;
    this.tvLogOut = tvLogOut;
    this.tvPersonalInfoInDiaryDescription = tvPersonalInfoInDiaryDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root, not parent; parent is
    // still used to build the root's LayoutParams.
    View root = inflater.inflate(R.layout.fragment_account_settings, parent, false);
    // When attachToParent is true, parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountSettingsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing leaves the block with its id.
    int id;
    missingId: {
      // If divider2 is absent, id equals R.id.divider2 at the break, and the message names
      // divider2 even when views checked later are missing too.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider4;
      View divider4 = ViewBindings.findChildViewById(rootView, id);
      if (divider4 == null) {
        break missingId;
      }

      id = R.id.swGetDiaryNotification;
      SwitchCompat swGetDiaryNotification = ViewBindings.findChildViewById(rootView, id);
      if (swGetDiaryNotification == null) {
        break missingId;
      }

      id = R.id.swPersonalInfoInDiary;
      SwitchCompat swPersonalInfoInDiary = ViewBindings.findChildViewById(rootView, id);
      if (swPersonalInfoInDiary == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvAdolescents;
      AppCompatTextView tvAdolescents = ViewBindings.findChildViewById(rootView, id);
      if (tvAdolescents == null) {
        break missingId;
      }

      id = R.id.tvDeleteAccount;
      AppCompatTextView tvDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteAccount == null) {
        break missingId;
      }

      id = R.id.tvDeleteFeatureCode2;
      AppCompatTextView tvDeleteFeatureCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDeleteFeatureCode2 == null) {
        break missingId;
      }

      id = R.id.tvFeatureCode2;
      AppCompatTextView tvFeatureCode2 = ViewBindings.findChildViewById(rootView, id);
      if (tvFeatureCode2 == null) {
        break missingId;
      }

      id = R.id.tvGetDiaryNotificationDescription;
      AppCompatTextView tvGetDiaryNotificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvGetDiaryNotificationDescription == null) {
        break missingId;
      }

      id = R.id.tvInsuranceInfo;
      AppCompatTextView tvInsuranceInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInsuranceInfo == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      AppCompatTextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvPersonalInfoInDiaryDescription;
      AppCompatTextView tvPersonalInfoInDiaryDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonalInfoInDiaryDescription == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; rootView must be a
      // ConstraintLayout or this cast throws ClassCastException.
      return new FragmentAccountSettingsBinding((ConstraintLayout) rootView, divider, divider2,
          divider4, swGetDiaryNotification, swPersonalInfoInDiary, toolbar, tvAdolescents,
          tvDeleteAccount, tvDeleteFeatureCode2, tvFeatureCode2, tvGetDiaryNotificationDescription,
          tvInsuranceInfo, tvLogOut, tvPersonalInfoInDiaryDescription);
    }
    // Turns the int id into a name such as "app.renrario:id/tvLogOut" for the message. It throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so callers of bind and inflate get no compile-time prompt to
    // handle a layout that lacks a required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
