/*
 * Inflates diary_day and binds its ConstraintLayout root with six children: one AppCompatTextView
 * and five AppCompatImageViews. Both inflate overloads pass the tree to bind. bind resolves the
 * six children in order, stops at the first one missing, and throws a NullPointerException
 * carrying that id's resource name. A holder is returned only when all six exist, and its final
 * fields pin it to that one tree.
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

public final class DiaryDayBinding implements ViewBinding {
  /**
   * The view that bind received, cast to ConstraintLayout only after all six children are found,
   * and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView diaryDayOfMonth;

  @NonNull
  public final AppCompatImageView diaryDayOfMonthDailyEventIndicator;

  @NonNull
  public final AppCompatImageView diaryDayOfMonthEventIndicator;

  @NonNull
  public final AppCompatImageView diaryDayOfMonthEventMenstruationAnswerIndicator;

  @NonNull
  public final AppCompatImageView diarySelectedDayOfMonth;

  @NonNull
  public final AppCompatImageView diaryTodayIndicator;

  /**
   * Five of these arguments share the type AppCompatImageView. Their order must match the call at
   * the end of bind, since a swap still compiles but points a field at the wrong image view.
   */
  private DiaryDayBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView diaryDayOfMonth,
      @NonNull AppCompatImageView diaryDayOfMonthDailyEventIndicator,
      @NonNull AppCompatImageView diaryDayOfMonthEventIndicator,
      @NonNull AppCompatImageView diaryDayOfMonthEventMenstruationAnswerIndicator,
      @NonNull AppCompatImageView diarySelectedDayOfMonth,
      @NonNull AppCompatImageView diaryTodayIndicator) {
    this.rootView = rootView;
    this.diaryDayOfMonth = diaryDayOfMonth;
    this.diaryDayOfMonthDailyEventIndicator = diaryDayOfMonthDailyEventIndicator;
    this.diaryDayOfMonthEventIndicator = diaryDayOfMonthEventIndicator;
    this.diaryDayOfMonthEventMenstruationAnswerIndicator = diaryDayOfMonthEventMenstruationAnswerIndicator;
    this.diarySelectedDayOfMonth = diarySelectedDayOfMonth;
    this.diaryTodayIndicator = diaryTodayIndicator;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False leaves attaching to addView below, so parent can supply layout params without
    // attaching. Requesting attachment with a null parent fails there.
    View root = inflater.inflate(R.layout.diary_day, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryDayBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is diary_day_of_month, then the daily event, event and menstruation answer
    // indicators, then the selected day and today views. Each search first stores its id, so a
    // break leaves id naming the earliest missing one.
    missingId: {
      id = R.id.diary_day_of_month;
      AppCompatTextView diaryDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayOfMonth == null) {
        break missingId;
      }

      id = R.id.diary_day_of_month_daily_event_indicator;
      // The generic lookup casts on assignment. A view with this id of some other type throws
      // ClassCastException instead of reaching the missing-id message.
      AppCompatImageView diaryDayOfMonthDailyEventIndicator = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayOfMonthDailyEventIndicator == null) {
        break missingId;
      }

      id = R.id.diary_day_of_month_event_indicator;
      AppCompatImageView diaryDayOfMonthEventIndicator = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayOfMonthEventIndicator == null) {
        break missingId;
      }

      id = R.id.diary_day_of_month_event_menstruation_answer_indicator;
      AppCompatImageView diaryDayOfMonthEventMenstruationAnswerIndicator = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayOfMonthEventMenstruationAnswerIndicator == null) {
        break missingId;
      }

      id = R.id.diary_selected_day_of_month;
      AppCompatImageView diarySelectedDayOfMonth = ViewBindings.findChildViewById(rootView, id);
      if (diarySelectedDayOfMonth == null) {
        break missingId;
      }

      id = R.id.diary_today_indicator;
      AppCompatImageView diaryTodayIndicator = ViewBindings.findChildViewById(rootView, id);
      if (diaryTodayIndicator == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null. A root of another type fails here
      // with ClassCastException after every child was found.
      return new DiaryDayBinding((ConstraintLayout) rootView, diaryDayOfMonth,
          diaryDayOfMonthDailyEventIndicator, diaryDayOfMonthEventIndicator,
          diaryDayOfMonthEventMenstruationAnswerIndicator, diarySelectedDayOfMonth,
          diaryTodayIndicator);
    }
    // If only diary_today_indicator were missing, the five earlier lookups succeed, id holds
    // R.id.diary_today_indicator, and the message ends with package:id/diary_today_indicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
