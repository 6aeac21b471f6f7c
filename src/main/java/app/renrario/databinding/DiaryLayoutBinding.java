/*
 * Gives typed, non-null access to the sixteen child views of the diary_layout resource, so callers
 * reach the calendar, the PDF view, the progress bars and the buttons without their own id
 * lookups. inflate adds the layout into a caller-supplied parent and hands that parent to bind.
 * bind looks up each view by id and either builds the binding with all of them or throws, naming
 * the first id it could not find. The constructor is private and only stores references, so bind,
 * directly or through inflate, is the only way to get an instance, and each field is set once.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.diary.DiaryEventsView;

import com.github.barteksc.pdfviewer.PDFView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.kizitonwose.calendarview.CalendarView;

public final class DiaryLayoutBinding implements ViewBinding {
  /**
   * The view passed to bind; for an instance made by inflate this is the caller's parent
   * container, not a view created by the inflation.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button addDiaryButton;

  @NonNull
  public final AppCompatImageButton btnNextMonth;

  @NonNull
  public final AppCompatImageButton btnPrevMonth;

  @NonNull
  public final ConstraintLayout dailyError;

  @NonNull
  public final CalendarView diaryCalendar;

  @NonNull
  public final AppCompatTextView diaryCurrentDate;

  @NonNull
  public final DiaryEventsView diaryEvents;

  @NonNull
  public final LinearProgressIndicator diaryHorizontalProgressBar;

  @NonNull
  public final TextView diaryHorizontalProgressBarTitle;

  @NonNull
  public final ProgressBar diaryMonthProgressBar;

  @NonNull
  public final ProgressBar diaryProgressBar;

  @NonNull
  public final AppCompatImageButton diaryRefreshMonth;

  @NonNull
  public final AppCompatImageButton diaryShare;

  @NonNull
  public final PDFView diaryTabularPdfView;

  @NonNull
  public final AppCompatImageButton diaryViewMode;

  @NonNull
  public final FrameLayout nonTouchableFrame;

  /**
   * Does no checking of its own; the non-null promise on every field rests on bind having found
   * each view before calling here.
   */
  private DiaryLayoutBinding(@NonNull View rootView, @NonNull Button addDiaryButton,
      @NonNull AppCompatImageButton btnNextMonth, @NonNull AppCompatImageButton btnPrevMonth,
      @NonNull ConstraintLayout dailyError, @NonNull CalendarView diaryCalendar,
      @NonNull AppCompatTextView diaryCurrentDate, @NonNull DiaryEventsView diaryEvents,
      @NonNull LinearProgressIndicator diaryHorizontalProgressBar,
      @NonNull TextView diaryHorizontalProgressBarTitle,
      @NonNull ProgressBar diaryMonthProgressBar, @NonNull ProgressBar diaryProgressBar,
      @NonNull AppCompatImageButton diaryRefreshMonth, @NonNull AppCompatImageButton diaryShare,
      @NonNull PDFView diaryTabularPdfView, @NonNull AppCompatImageButton diaryViewMode,
      @NonNull FrameLayout nonTouchableFrame) {
    this.rootView = rootView;
    this.addDiaryButton = addDiaryButton;
    this.btnNextMonth = btnNextMonth;
    this.btnPrevMonth = btnPrevMonth;
    this.dailyError = dailyError;
    this.diaryCalendar = diaryCalendar;
    this.diaryCurrentDate = diaryCurrentDate;
    this.diaryEvents = diaryEvents;
    this.diaryHorizontalProgressBar = diaryHorizontalProgressBar;
    this.diaryHorizontalProgressBarTitle = diaryHorizontalProgressBarTitle;
    this.diaryMonthProgressBar = diaryMonthProgressBar;
    this.diaryProgressBar = diaryProgressBar;
    this.diaryRefreshMonth = diaryRefreshMonth;
    this.diaryShare = diaryShare;
    this.diaryTabularPdfView = diaryTabularPdfView;
    this.diaryViewMode = diaryViewMode;
    this.nonTouchableFrame = nonTouchableFrame;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * This form always attaches: LayoutInflater.inflate(resource, root) with a non-null root adds
   * the inflated views to that root. The binding is then built over the whole parent, so lookups
   * search everything in it, and views with the same ids already in the parent could be found
   * instead of the new ones.
   */
  @NonNull
  public static DiaryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so a null parent is caught here with an exception that
    // names the argument rather than failing later inside the inflater.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.diary_layout, parent);
    return bind(parent);
  }

  /**
   * Searches the descendants of rootView for each id in a fixed order, and all sixteen must be
   * present. The order only decides which id is reported when several are absent: if both
   * add_diary_button and diary_share are missing, the message names add_diary_button because it is
   * checked first and the search stops there.
   */
  @NonNull
  public static DiaryLayoutBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.add_diary_button;
      Button addDiaryButton = ViewBindings.findChildViewById(rootView, id);
      if (addDiaryButton == null) {
        break missingId;
      }

      id = R.id.btnNextMonth;
      AppCompatImageButton btnNextMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnNextMonth == null) {
        break missingId;
      }

      id = R.id.btnPrevMonth;
      AppCompatImageButton btnPrevMonth = ViewBindings.findChildViewById(rootView, id);
      if (btnPrevMonth == null) {
        break missingId;
      }

      id = R.id.dailyError;
      ConstraintLayout dailyError = ViewBindings.findChildViewById(rootView, id);
      if (dailyError == null) {
        break missingId;
      }

      id = R.id.diaryCalendar;
      CalendarView diaryCalendar = ViewBindings.findChildViewById(rootView, id);
      if (diaryCalendar == null) {
        break missingId;
      }

      id = R.id.diary_current_date;
      AppCompatTextView diaryCurrentDate = ViewBindings.findChildViewById(rootView, id);
      if (diaryCurrentDate == null) {
        break missingId;
      }

      id = R.id.diary_events;
      DiaryEventsView diaryEvents = ViewBindings.findChildViewById(rootView, id);
      if (diaryEvents == null) {
        break missingId;
      }

      id = R.id.diary_horizontalProgressBar;
      LinearProgressIndicator diaryHorizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (diaryHorizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.diary_horizontalProgressBarTitle;
      TextView diaryHorizontalProgressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryHorizontalProgressBarTitle == null) {
        break missingId;
      }

      id = R.id.diary_month_progress_bar;
      ProgressBar diaryMonthProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (diaryMonthProgressBar == null) {
        break missingId;
      }

      id = R.id.diaryProgressBar;
      ProgressBar diaryProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (diaryProgressBar == null) {
        break missingId;
      }

      id = R.id.diary_refresh_month;
      AppCompatImageButton diaryRefreshMonth = ViewBindings.findChildViewById(rootView, id);
      if (diaryRefreshMonth == null) {
        break missingId;
      }

      id = R.id.diary_share;
      AppCompatImageButton diaryShare = ViewBindings.findChildViewById(rootView, id);
      if (diaryShare == null) {
        break missingId;
      }

      id = R.id.diaryTabularPdfView;
      PDFView diaryTabularPdfView = ViewBindings.findChildViewById(rootView, id);
      if (diaryTabularPdfView == null) {
        break missingId;
      }

      id = R.id.diary_view_mode;
      AppCompatImageButton diaryViewMode = ViewBindings.findChildViewById(rootView, id);
      if (diaryViewMode == null) {
        break missingId;
      }

      id = R.id.nonTouchableFrame;
      FrameLayout nonTouchableFrame = ViewBindings.findChildViewById(rootView, id);
      if (nonTouchableFrame == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, so each argument is non-null.
      return new DiaryLayoutBinding(rootView, addDiaryButton, btnNextMonth, btnPrevMonth,
          dailyError, diaryCalendar, diaryCurrentDate, diaryEvents, diaryHorizontalProgressBar,
          diaryHorizontalProgressBarTitle, diaryMonthProgressBar, diaryProgressBar,
          diaryRefreshMonth, diaryShare, diaryTabularPdfView, diaryViewMode, nonTouchableFrame);
    }
    // id still holds the last id tried, which is the one that failed. Its resource name has the
    // form "package:id/entry", e.g. "app.renrario:id/diary_share", so the message names the view
    // in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing, rather than returning null or a partly filled binding, means a caller either gets
    // every view or none.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
