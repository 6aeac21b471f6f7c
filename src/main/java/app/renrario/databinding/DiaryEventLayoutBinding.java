/*
 * Binds the diary_event_layout row to typed fields: a title, a time with a capsule image, pain and
 * intensity label/value pairs, an episode text, a divider and an anchor view. inflate produces the
 * tree and bind finds all ten views by id in a fixed order. The constructor runs only after every
 * view is found; otherwise a NullPointerException names the first missing id. The overload that
 * takes a parent and attachToParent false gives the row layout params without attaching it, which
 * is what a RecyclerView item needs, because the list attaches its item views itself.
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

public final class DiaryEventLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView diaryEventIntensityField;

  @NonNull
  public final AppCompatTextView diaryEventIntensityValue;

  @NonNull
  public final AppCompatTextView diaryEventPainField;

  @NonNull
  public final AppCompatTextView diaryEventPainValue;

  @NonNull
  public final AppCompatTextView diaryEventTime;

  @NonNull
  public final AppCompatImageView diaryEventTimeCapsule;

  @NonNull
  public final AppCompatTextView diaryEventTitle;

  /**
   * Held as a plain View, so only View methods such as setting visibility can be used without a
   * cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppCompatTextView episode;

  /**
   * Also a plain View. bind requires it just as strictly as the visible fields, even if it only
   * serves as a layout reference.
   */
  @NonNull
  public final View timeCenterAnchor;

  private DiaryEventLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView diaryEventIntensityField,
      @NonNull AppCompatTextView diaryEventIntensityValue,
      @NonNull AppCompatTextView diaryEventPainField,
      @NonNull AppCompatTextView diaryEventPainValue, @NonNull AppCompatTextView diaryEventTime,
      @NonNull AppCompatImageView diaryEventTimeCapsule,
      @NonNull AppCompatTextView diaryEventTitle, @NonNull View divider,
      @NonNull AppCompatTextView episode, @NonNull View timeCenterAnchor) {
    this.rootView = rootView;
    this.diaryEventIntensityField = diaryEventIntensityField;
    this.diaryEventIntensityValue = diaryEventIntensityValue;
    this.diaryEventPainField = diaryEventPainField;
    this.diaryEventPainValue = diaryEventPainValue;
    this.diaryEventTime = diaryEventTime;
    this.diaryEventTimeCapsule = diaryEventTimeCapsule;
    this.diaryEventTitle = diaryEventTitle;
    this.divider = divider;
    this.episode = episode;
    this.timeCenterAnchor = timeCenterAnchor;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiaryEventLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the row gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiaryEventLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching happens in the next step, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.diary_event_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiaryEventLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups follow constructor-parameter order. For example, with both the pain value and the
      // episode missing, only the pain value's id is reported.
      id = R.id.diary_event_intensity_field;
      AppCompatTextView diaryEventIntensityField = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventIntensityField == null) {
        break missingId;
      }

      id = R.id.diary_event_intensity_value;
      AppCompatTextView diaryEventIntensityValue = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventIntensityValue == null) {
        break missingId;
      }

      id = R.id.diary_event_pain_field;
      AppCompatTextView diaryEventPainField = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventPainField == null) {
        break missingId;
      }

      id = R.id.diary_event_pain_value;
      AppCompatTextView diaryEventPainValue = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventPainValue == null) {
        break missingId;
      }

      id = R.id.diary_event_time;
      AppCompatTextView diaryEventTime = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventTime == null) {
        break missingId;
      }

      id = R.id.diary_event_time_capsule;
      // Typed lookups also check the class. A view with this id that is not an AppCompatImageView
      // passes the null check, then throws ClassCastException at this assignment.
      AppCompatImageView diaryEventTimeCapsule = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventTimeCapsule == null) {
        break missingId;
      }

      id = R.id.diary_event_title;
      AppCompatTextView diaryEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (diaryEventTitle == null) {
        break missingId;
      }

      id = R.id.divider;
      // Here the target type is View, so any view class with this id is accepted; only a missing
      // id can fail this step.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.episode;
      AppCompatTextView episode = ViewBindings.findChildViewById(rootView, id);
      if (episode == null) {
        break missingId;
      }

      id = R.id.time_center_anchor;
      View timeCenterAnchor = ViewBindings.findChildViewById(rootView, id);
      if (timeCenterAnchor == null) {
        break missingId;
      }

      // The row's root must be a ConstraintLayout; any other root type throws ClassCastException
      // before the binding is created.
      return new DiaryEventLayoutBinding((ConstraintLayout) rootView, diaryEventIntensityField,
          diaryEventIntensityValue, diaryEventPainField, diaryEventPainValue, diaryEventTime,
          diaryEventTimeCapsule, diaryEventTitle, divider, episode, timeCenterAnchor);
    }
    // The message gives the full resource name, such as "app.renrario:id/episode".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
