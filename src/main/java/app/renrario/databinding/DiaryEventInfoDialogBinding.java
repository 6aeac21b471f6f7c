/*
 * Binds the diary_event_info_dialog layout, a page indicator and a ViewPager under a
 * ConstraintLayout root, to typed fields. Either inflate overload creates the tree and hands the
 * root to bind. bind looks up both views in a fixed order and builds the object only when both are
 * found; otherwise it throws a NullPointerException naming the first absent id. Nothing here
 * connects the indicator to the pager; the two are only exposed side by side.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import app.renrario.R;

import com.rd.PageIndicatorView;

public final class DiaryEventInfoDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageIndicatorView diaryEventInfoPageIndicator;

  @NonNull
  public final ViewPager diaryEventInfoPager;

  private DiaryEventInfoDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicatorView diaryEventInfoPageIndicator,
      @NonNull ViewPager diaryEventInfoPager) {
    this.rootView = rootView;
    this.diaryEventInfoPageIndicator = diaryEventInfoPageIndicator;
    this.diaryEventInfoPager = diaryEventInfoPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryEventInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root comes back unattached and without layout
    // params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryEventInfoDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.diary_event_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryEventInfoDialogBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The indicator is looked up first, so if both views are missing, the exception names the
      // indicator's id and the pager is never searched.
      id = R.id.diary_event_info_page_indicator;
      PageIndicatorView diaryEventInfoPageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventInfoPageIndicator == null) {
        break missingId;
      }

      id = R.id.diary_event_info_pager;
      // A view with this id that is not a ViewPager passes the null check, then throws
      // ClassCastException when assigned to the typed local.
      ViewPager diaryEventInfoPager = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventInfoPager == null) {
        break missingId;
      }

      // Only a ConstraintLayout root passes this cast, which matches the return type of getRoot.
      return new DiaryEventInfoDialogBinding((ConstraintLayout) rootView, diaryEventInfoPageIndicator,
          diaryEventInfoPager);
    }
    // The full resource name, such as "app.renrario:id/diary_event_info_pager", goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
