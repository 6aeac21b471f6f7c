/*
 * Inflates diary_calendar_footer, whose root is itself a Space, and exposes that one view twice:
 * through getRoot and through the field space. No children are looked up, so bind fails only on a
 * null root or a root that is not a Space.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import app.renrario.R;

public final class DiaryCalendarFooterBinding implements ViewBinding {
  @NonNull
  private final Space rootView;

  @NonNull
  public final Space space;

  private DiaryCalendarFooterBinding(@NonNull Space rootView, @NonNull Space space) {
    this.rootView = rootView;
    this.space = space;
  }

  @Override
  @NonNull
  public Space getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryCalendarFooterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryCalendarFooterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.diary_calendar_footer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryCalendarFooterBinding bind(@NonNull View rootView) {
    // @NonNull does not stop a null at run time; this check throws a NullPointerException whose
    // message is the text rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields end up referring to this same object. A root of any other type fails here with
    // ClassCastException.
    Space space = (Space) rootView;

    return new DiaryCalendarFooterBinding((Space) rootView, space);
  }
}
