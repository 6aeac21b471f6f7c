/*
 * Binds the daily migraine trends graph layout. inflate builds the tree from
 * R.layout.view_daily_migraine_trends_graph, and bind resolves views by ID into public final
 * fields: seven DailyMigraineTrendsRowView rows, two LinearLayout containers, four image views and
 * eight text views. bind is the single place the tree is checked. It either returns a fully
 * populated binding or throws a NullPointerException naming the first ID not found. Nothing
 * changes after construction; callers use the fields and getRoot.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.migraineTrends.DailyMigraineTrendsRowView;

public final class ViewDailyMigraineTrendsGraphBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot. bind obtains it by casting, so the layout root
   * must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The seven row fields are declared in alphabetical order of their names rather than first to
   * seventh. Code that walks them as a sequence must put them in order itself.
   */
  @NonNull
  public final DailyMigraineTrendsRowView groupFifth;

  @NonNull
  public final DailyMigraineTrendsRowView groupFirst;

  @NonNull
  public final DailyMigraineTrendsRowView groupFourth;

  /**
   * groupHeader and groupLegend are typed LinearLayout, so assigning the lookup result fails with
   * ClassCastException if the view under that ID is of another class.
   */
  @NonNull
  public final LinearLayout groupHeader;

  @NonNull
  public final LinearLayout groupLegend;

  @NonNull
  public final DailyMigraineTrendsRowView groupSecond;

  @NonNull
  public final DailyMigraineTrendsRowView groupSeventh;

  @NonNull
  public final DailyMigraineTrendsRowView groupSixth;

  @NonNull
  public final DailyMigraineTrendsRowView groupThird;

  /**
   * The four image views and the four matching text views below are bound one per period: morning,
   * afternoon, evening and night.
   */
  @NonNull
  public final AppCompatImageView ivAfternoon;

  @NonNull
  public final AppCompatImageView ivEvening;

  @NonNull
  public final AppCompatImageView ivMorning;

  @NonNull
  public final AppCompatImageView ivNight;

  @NonNull
  public final AppCompatTextView tvAfternoon;

  @NonNull
  public final AppCompatTextView tvEvening;

  /**
   * tvNone, tvMild, tvModerate and tvSevere form a set of four labels. Like every field here they
   * are required, so removing one from the layout makes bind throw.
   */
  @NonNull
  public final AppCompatTextView tvMild;

  @NonNull
  public final AppCompatTextView tvModerate;

  @NonNull
  public final AppCompatTextView tvMorning;

  @NonNull
  public final AppCompatTextView tvNight;

  @NonNull
  public final AppCompatTextView tvNone;

  @NonNull
  public final AppCompatTextView tvSevere;

  /**
   * Only bind calls this constructor, and only after all twenty-one lookups succeed, so no field
   * is ever null.
   */
  private ViewDailyMigraineTrendsGraphBinding(@NonNull ConstraintLayout rootView,
      @NonNull DailyMigraineTrendsRowView groupFifth,
      @NonNull DailyMigraineTrendsRowView groupFirst,
      @NonNull DailyMigraineTrendsRowView groupFourth, @NonNull LinearLayout groupHeader,
      @NonNull LinearLayout groupLegend, @NonNull DailyMigraineTrendsRowView groupSecond,
      @NonNull DailyMigraineTrendsRowView groupSeventh,
      @NonNull DailyMigraineTrendsRowView groupSixth,
      @NonNull DailyMigraineTrendsRowView groupThird, @NonNull AppCompatImageView ivAfternoon,
      @NonNull AppCompatImageView ivEvening, @NonNull AppCompatImageView ivMorning,
      @NonNull AppCompatImageView ivNight, @NonNull AppCompatTextView tvAfternoon,
      @NonNull AppCompatTextView tvEvening, @NonNull AppCompatTextView tvMild,
      @NonNull AppCompatTextView tvModerate, @NonNull AppCompatTextView tvMorning,
      @NonNull AppCompatTextView tvNight, @NonNull AppCompatTextView tvNone,
      @NonNull AppCompatTextView tvSevere) {
    this.rootView = rootView;
    this.groupFifth = groupFifth;
    this.groupFirst = groupFirst;
    this.groupFourth = groupFourth;
    this.groupHeader = groupHeader;
    this.groupLegend = groupLegend;
    this.groupSecond = groupSecond;
    this.groupSeventh = groupSeventh;
    this.groupSixth = groupSixth;
    this.groupThird = groupThird;
    this.ivAfternoon = ivAfternoon;
    this.ivEvening = ivEvening;
    this.ivMorning = ivMorning;
    this.ivNight = ivNight;
    this.tvAfternoon = tvAfternoon;
    this.tvEvening = tvEvening;
    this.tvMild = tvMild;
    this.tvModerate = tvModerate;
    this.tvMorning = tvMorning;
    this.tvNight = tvNight;
    this.tvNone = tvNone;
    this.tvSevere = tvSevere;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDailyMigraineTrendsGraphBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds the root to a
    // container later if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDailyMigraineTrendsGraphBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build the root's layout parameters. Passing
    // false here leaves attachment to the explicit addView below, which requires a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.view_daily_migraine_trends_graph, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so the root is already inside parent when a missing ID
    // causes the throw.
    return bind(root);
  }

  @NonNull
  public static ViewDailyMigraineTrendsGraphBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks to the throw after this block with id still set to the ID just tried,
    // so the message names that view. Lookups run in alphabetical field order: with groupFirst and
    // groupSecond both absent the error names groupFirst, and groupFifth is checked before
    // groupFirst.
    missingId: {
      id = R.id.groupFifth;
      DailyMigraineTrendsRowView groupFifth = ViewBindings.findChildViewById(rootView, id);
      if (groupFifth == null) {
        break missingId;
      }

      id = R.id.groupFirst;
      DailyMigraineTrendsRowView groupFirst = ViewBindings.findChildViewById(rootView, id);
      if (groupFirst == null) {
        break missingId;
      }

      id = R.id.groupFourth;
      DailyMigraineTrendsRowView groupFourth = ViewBindings.findChildViewById(rootView, id);
      if (groupFourth == null) {
        break missingId;
      }

      id = R.id.groupHeader;
      LinearLayout groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.groupLegend;
      LinearLayout groupLegend = ViewBindings.findChildViewById(rootView, id);
      if (groupLegend == null) {
        break missingId;
      }

      id = R.id.groupSecond;
      DailyMigraineTrendsRowView groupSecond = ViewBindings.findChildViewById(rootView, id);
      if (groupSecond == null) {
        break missingId;
      }

      id = R.id.groupSeventh;
      DailyMigraineTrendsRowView groupSeventh = ViewBindings.findChildViewById(rootView, id);
      if (groupSeventh == null) {
        break missingId;
      }

      id = R.id.groupSixth;
      DailyMigraineTrendsRowView groupSixth = ViewBindings.findChildViewById(rootView, id);
      if (groupSixth == null) {
        break missingId;
      }

      id = R.id.groupThird;
      DailyMigraineTrendsRowView groupThird = ViewBindings.findChildViewById(rootView, id);
      if (groupThird == null) {
        break missingId;
      }

      id = R.id.ivAfternoon;
      AppCompatImageView ivAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (ivAfternoon == null) {
        break missingId;
      }

      id = R.id.ivEvening;
      AppCompatImageView ivEvening = ViewBindings.findChildViewById(rootView, id);
      if (ivEvening == null) {
        break missingId;
      }

      id = R.id.ivMorning;
      AppCompatImageView ivMorning = ViewBindings.findChildViewById(rootView, id);
      if (ivMorning == null) {
        break missingId;
      }

      id = R.id.ivNight;
      AppCompatImageView ivNight = ViewBindings.findChildViewById(rootView, id);
      if (ivNight == null) {
        break missingId;
      }

      id = R.id.tvAfternoon;
      AppCompatTextView tvAfternoon = ViewBindings.findChildViewById(rootView, id);
      if (tvAfternoon == null) {
        break missingId;
      }

      id = R.id.tvEvening;
      AppCompatTextView tvEvening = ViewBindings.findChildViewById(rootView, id);
      if (tvEvening == null) {
        break missingId;
      }

      id = R.id.tvMild;
      AppCompatTextView tvMild = ViewBindings.findChildViewById(rootView, id);
      if (tvMild == null) {
        break missingId;
      }

      id = R.id.tvModerate;
      AppCompatTextView tvModerate = ViewBindings.findChildViewById(rootView, id);
      if (tvModerate == null) {
        break missingId;
      }

      id = R.id.tvMorning;
      AppCompatTextView tvMorning = ViewBindings.findChildViewById(rootView, id);
      if (tvMorning == null) {
        break missingId;
      }

      id = R.id.tvNight;
      AppCompatTextView tvNight = ViewBindings.findChildViewById(rootView, id);
      if (tvNight == null) {
        break missingId;
      }

      id = R.id.tvNone;
      AppCompatTextView tvNone = ViewBindings.findChildViewById(rootView, id);
      if (tvNone == null) {
        break missingId;
      }

      id = R.id.tvSevere;
      AppCompatTextView tvSevere = ViewBindings.findChildViewById(rootView, id);
      if (tvSevere == null) {
        break missingId;
      }

      // All twenty-one views have resolved, so the binding is built. The root cast is the last
      // point at which bind can still fail.
      return new ViewDailyMigraineTrendsGraphBinding((ConstraintLayout) rootView, groupFifth,
          groupFirst, groupFourth, groupHeader, groupLegend, groupSecond, groupSeventh, groupSixth,
          groupThird, ivAfternoon, ivEvening, ivMorning, ivNight, tvAfternoon, tvEvening, tvMild,
          tvModerate, tvMorning, tvNight, tvNone, tvSevere);
    }
    // getResourceName returns the package:id/entry form, for example ending in id/tvSevere when
    // only that label is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
