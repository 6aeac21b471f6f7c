/*
 * Binds the daily migraine trends row layout. inflate builds the tree from
 * R.layout.view_daily_migraine_trends_row, and bind resolves views by ID into public final fields:
 * four ConstraintLayout groups, four indicator images and five text views. Each of morning,
 * afternoon, evening and night has a group, an indicator and a value text, and tvDayTitle is the
 * one label not tied to a period. bind either returns a complete binding or throws a
 * NullPointerException naming the first ID it could not find.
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

public final class ViewDailyMigraineTrendsRowBinding implements ViewBinding {
  /**
   * Root of the row, reached through getRoot. bind casts the passed view, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The four group fields are ConstraintLayout containers found below the root. bind checks only
   * their type and presence, not where they sit in the tree.
   */
  @NonNull
  public final ConstraintLayout groupAfternoon;

  @NonNull
  public final ConstraintLayout groupEvening;

  @NonNull
  public final ConstraintLayout groupMorning;

  @NonNull
  public final ConstraintLayout groupNight;

  @NonNull
  public final AppCompatImageView ivAfternoonIndicator;

  @NonNull
  public final AppCompatImageView ivEveningIndicator;

  @NonNull
  public final AppCompatImageView ivMorningIndicator;

  @NonNull
  public final AppCompatImageView ivNightIndicator;

  @NonNull
  public final AppCompatTextView tvAfternoonValue;

  /**
   * tvDayTitle is the only field not paired with one of the four periods.
   */
  @NonNull
  public final AppCompatTextView tvDayTitle;

  @NonNull
  public final AppCompatTextView tvEveningValue;

  @NonNull
  public final AppCompatTextView tvMorningValue;

  @NonNull
  public final AppCompatTextView tvNightValue;

  /**
   * Called only from bind once all thirteen lookups have succeeded, so every field is non-null for
   * the binding's lifetime.
   */
  private ViewDailyMigraineTrendsRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupAfternoon, @NonNull ConstraintLayout groupEvening,
      @NonNull ConstraintLayout groupMorning, @NonNull ConstraintLayout groupNight,
      @NonNull AppCompatImageView ivAfternoonIndicator,
      @NonNull AppCompatImageView ivEveningIndicator,
      @NonNull AppCompatImageView ivMorningIndicator,
      @NonNull AppCompatImageView ivNightIndicator, @NonNull AppCompatTextView tvAfternoonValue,
      @NonNull AppCompatTextView tvDayTitle, @NonNull AppCompatTextView tvEveningValue,
      @NonNull AppCompatTextView tvMorningValue, @NonNull AppCompatTextView tvNightValue) {
    this.rootView = rootView;
    this.groupAfternoon = groupAfternoon;
    this.groupEvening = groupEvening;
    this.groupMorning = groupMorning;
    this.groupNight = groupNight;
    this.ivAfternoonIndicator = ivAfternoonIndicator;
    this.ivEveningIndicator = ivEveningIndicator;
    this.ivMorningIndicator = ivMorningIndicator;
    this.ivNightIndicator = ivNightIndicator;
    this.tvAfternoonValue = tvAfternoonValue;
    this.tvDayTitle = tvDayTitle;
    this.tvEveningValue = tvEveningValue;
    this.tvMorningValue = tvMorningValue;
    this.tvNightValue = tvNightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyMigraineTrendsRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add getRoot to a container to
    // show it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyMigraineTrendsRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, supplies layout parameters for the root, while false leaves attaching to
    // the addView below. A null parent with attachToParent true throws there with
    // NullPointerException.
    View root = inflater.inflate(R.layout.view_daily_migraine_trends_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDailyMigraineTrendsRowBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Each miss breaks to the throw after this block, with id holding the ID just tried. Lookups
    // run in alphabetical order of field names, so if groupNight and ivMorningIndicator are both
    // missing, the error names groupNight.
    missingId: {
      id = R.id.groupAfternoon;
      ConstraintLayout groupAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (groupAfternoon == null) {
        break missingId;
      }

      id = R.id.groupEvening;
      ConstraintLayout groupEvening = ViewBindings.findChildViewById(rootView, id);
      if (groupEvening == null) {
        break missingId;
      }

      id = R.id.groupMorning;
      ConstraintLayout groupMorning = ViewBindings.findChildViewById(rootView, id);
      if (groupMorning == null) {
        break missingId;
      }

      id = R.id.groupNight;
      ConstraintLayout groupNight = ViewBindings.findChildViewById(rootView, id);
      if (groupNight == null) {
        break missingId;
      }

      id = R.id.ivAfternoonIndicator;
      AppCompatImageView ivAfternoonIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivAfternoonIndicator == null) {
        break missingId;
      }

      id = R.id.ivEveningIndicator;
      AppCompatImageView ivEveningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivEveningIndicator == null) {
        break missingId;
      }

      id = R.id.ivMorningIndicator;
      AppCompatImageView ivMorningIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivMorningIndicator == null) {
        break missingId;
      }

      id = R.id.ivNightIndicator;
      AppCompatImageView ivNightIndicator = ViewBindings.findChildViewById(rootView, id);
      if (ivNightIndicator == null) {
        break missingId;
      }

      id = R.id.tvAfternoonValue;
      AppCompatTextView tvAfternoonValue = ViewBindings.findChildViewById(rootView, id);
      if (tvAfternoonValue == null) {
        break missingId;
      }

      id = R.id.tvDayTitle;
      AppCompatTextView tvDayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDayTitle == null) {
        break missingId;
      }

      id = R.id.tvEveningValue;
      AppCompatTextView tvEveningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvEveningValue == null) {
        break missingId;
      }

      id = R.id.tvMorningValue;
      AppCompatTextView tvMorningValue = ViewBindings.findChildViewById(rootView, id);
      if (tvMorningValue == null) {
        break missingId;
      }

      id = R.id.tvNightValue;
      AppCompatTextView tvNightValue = ViewBindings.findChildViewById(rootView, id);
      if (tvNightValue == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The stored root is the same view object
      // passed to bind, only cast.
      return new ViewDailyMigraineTrendsRowBinding((ConstraintLayout) rootView, groupAfternoon,
          groupEvening, groupMorning, groupNight, ivAfternoonIndicator, ivEveningIndicator,
          ivMorningIndicator, ivNightIndicator, tvAfternoonValue, tvDayTitle, tvEveningValue,
          tvMorningValue, tvNightValue);
    }
    // getResourceName gives the package:id/entry form, for example ending in id/tvDayTitle when
    // the title is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
