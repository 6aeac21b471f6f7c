/*
 * Turns the notification row layout into a holder of six typed child views under a
 * ConstraintLayout root. inflate creates the tree and hands its root to bind, which looks up each
 * child by id in a fixed order. It then either builds an instance or throws, naming the id that
 * failed. The foreground and background ConstraintLayouts come from ids written with underscores,
 * view_foreground and view_background, while their fields use camel case. After bind, callers
 * reach views only through the public final fields and the root through getRoot, and nothing is
 * looked up again.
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

public final class ItemNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvNotificationContent;

  @NonNull
  public final AppCompatTextView tvNotificationTitle;

  /**
   * Despite its tv prefix this field is an AppCompatImageView, and bind looks it up with that
   * type.
   */
  @NonNull
  public final AppCompatImageView tvNotificationUnreadIndicator;

  @NonNull
  public final AppCompatTextView tvTimestamp;

  @NonNull
  public final ConstraintLayout viewBackground;

  @NonNull
  public final ConstraintLayout viewForeground;

  private ItemNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvNotificationContent,
      @NonNull AppCompatTextView tvNotificationTitle,
      @NonNull AppCompatImageView tvNotificationUnreadIndicator,
      @NonNull AppCompatTextView tvTimestamp, @NonNull ConstraintLayout viewBackground,
      @NonNull ConstraintLayout viewForeground) {
    this.rootView = rootView;
    this.tvNotificationContent = tvNotificationContent;
    this.tvNotificationTitle = tvNotificationTitle;
    this.tvNotificationUnreadIndicator = tvNotificationUnreadIndicator;
    this.tvTimestamp = tvTimestamp;
    this.viewBackground = viewBackground;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing false lets the inflater take layout params from the container
    // without attaching. With attachToParent true and a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNotificationListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break out of this block skips the return and falls through to the exception, with id still
    // holding the lookup that failed. Checks run in the order written, so only the first missing
    // view is reported. For example, if tvTimestamp and view_foreground are both absent, the
    // message ends in id/tvTimestamp.
    missingId: {
      id = R.id.tvNotificationContent;
      AppCompatTextView tvNotificationContent = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationContent == null) {
        break missingId;
      }

      id = R.id.tvNotificationTitle;
      AppCompatTextView tvNotificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationTitle == null) {
        break missingId;
      }

      id = R.id.tvNotificationUnreadIndicator;
      AppCompatImageView tvNotificationUnreadIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationUnreadIndicator == null) {
        break missingId;
      }

      id = R.id.tvTimestamp;
      AppCompatTextView tvTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (tvTimestamp == null) {
        break missingId;
      }

      id = R.id.view_background;
      ConstraintLayout viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      id = R.id.view_foreground;
      ConstraintLayout viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after all six children were found, so a
      // root of another type throws ClassCastException rather than the missing-view message.
      return new ItemNotificationListBinding((ConstraintLayout) rootView, tvNotificationContent,
          tvNotificationTitle, tvNotificationUnreadIndicator, tvTimestamp, viewBackground,
          viewForeground);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
