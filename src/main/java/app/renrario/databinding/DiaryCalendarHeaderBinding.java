/*
 * Inflates diary_calendar_header and binds its ConstraintLayout root plus seven
 * AppCompatTextViews, one field per weekday. The root is exposed twice, as getRoot and as
 * diaryCalendarHeader, because bind takes it directly instead of searching for it. Both inflate
 * overloads finish in bind, which finds the seven children by id and throws a NullPointerException
 * naming the first one that is missing. Each holder is fixed to one view tree through its final
 * fields.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class DiaryCalendarHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind casts the root view itself into this field rather than finding
   * it by id.
   */
  @NonNull
  public final ConstraintLayout diaryCalendarHeader;

  @NonNull
  public final AppCompatTextView diaryDayFriday;

  @NonNull
  public final AppCompatTextView diaryDayMonday;

  @NonNull
  public final AppCompatTextView diaryDaySaturday;

  @NonNull
  public final AppCompatTextView diaryDaySunday;

  @NonNull
  public final AppCompatTextView diaryDayThursday;

  @NonNull
  public final AppCompatTextView diaryDayTuesday;

  @NonNull
  public final AppCompatTextView diaryDayWednesday;

  /**
   * The seven day arguments all share one type and come in alphabetical order of day name, Friday
   * through Wednesday, not in calendar order. They are positional, so a swap here or in bind
   * compiles and silently puts one label in another day's field.
   */
  private DiaryCalendarHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout diaryCalendarHeader, @NonNull AppCompatTextView diaryDayFriday,
      @NonNull AppCompatTextView diaryDayMonday, @NonNull AppCompatTextView diaryDaySaturday,
      @NonNull AppCompatTextView diaryDaySunday, @NonNull AppCompatTextView diaryDayThursday,
      @NonNull AppCompatTextView diaryDayTuesday, @NonNull AppCompatTextView diaryDayWednesday) {
    this.rootView = rootView;
    this.diaryCalendarHeader = diaryCalendarHeader;
    this.diaryDayFriday = diaryDayFriday;
    this.diaryDayMonday = diaryDayMonday;
    this.diaryDaySaturday = diaryDaySaturday;
    this.diaryDaySunday = diaryDaySunday;
    this.diaryDayThursday = diaryDayThursday;
    this.diaryDayTuesday = diaryDayTuesday;
    this.diaryDayWednesday = diaryDayWednesday;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryCalendarHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, with parent used only for layout params. addView below
    // attaches it when requested and needs parent to be non-null.
    View root = inflater.inflate(R.layout.diary_calendar_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryCalendarHeaderBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException even when children are also missing.
      ConstraintLayout diaryCalendarHeader = (ConstraintLayout) rootView;

      // Days are looked up alphabetically, with id set before each search. If diary_day_monday and
      // diary_day_sunday were both absent, the break happens at Monday, and only Monday is
      // reported.
      id = R.id.diary_day_friday;
      AppCompatTextView diaryDayFriday = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayFriday == null) {
        break missingId;
      }

      id = R.id.diary_day_monday;
      AppCompatTextView diaryDayMonday = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayMonday == null) {
        break missingId;
      }

      id = R.id.diary_day_saturday;
      AppCompatTextView diaryDaySaturday = ViewBindings.findChildViewById(rootView, id);
      if (diaryDaySaturday == null) {
        break missingId;
      }

      id = R.id.diary_day_sunday;
      AppCompatTextView diaryDaySunday = ViewBindings.findChildViewById(rootView, id);
      if (diaryDaySunday == null) {
        break missingId;
      }

      id = R.id.diary_day_thursday;
      AppCompatTextView diaryDayThursday = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayThursday == null) {
        break missingId;
      }

      id = R.id.diary_day_tuesday;
      AppCompatTextView diaryDayTuesday = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayTuesday == null) {
        break missingId;
      }

      id = R.id.diary_day_wednesday;
      AppCompatTextView diaryDayWednesday = ViewBindings.findChildViewById(rootView, id);
      if (diaryDayWednesday == null) {
        break missingId;
      }

      return new DiaryCalendarHeaderBinding((ConstraintLayout) rootView, diaryCalendarHeader,
          diaryDayFriday, diaryDayMonday, diaryDaySaturday, diaryDaySunday, diaryDayThursday,
          diaryDayTuesday, diaryDayWednesday);
    }
    // getResourceName maps the int back to a name of the form package:id/diary_day_monday, which
    // is appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
