/*
 * Collects the notification list screen's views in one holder. These are a non-touchable frame, a
 * linear progress indicator with its title text, a progress bar, the list RecyclerView, a
 * swipe-to-refresh container and an empty-state text view. inflate loads the layout and passes the
 * root to bind, which finds all seven children beneath the ConstraintLayout root in the order the
 * fields are declared. Construction is all-or-nothing: the first absent child aborts with an
 * exception naming its id, so code using an instance can reach every field without null checks.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentNotificationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout nonTouchableFrame;

  @NonNull
  public final LinearProgressIndicator notificationsHorizontalProgressBar;

  @NonNull
  public final TextView notificationsHorizontalProgressBarTitle;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvNotificationItems;

  @NonNull
  public final SwipeRefreshLayout swipeToRefresh;

  @NonNull
  public final AppCompatTextView tvNotificationsEmpty;

  private FragmentNotificationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout nonTouchableFrame,
      @NonNull LinearProgressIndicator notificationsHorizontalProgressBar,
      @NonNull TextView notificationsHorizontalProgressBarTitle, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvNotificationItems, @NonNull SwipeRefreshLayout swipeToRefresh,
      @NonNull AppCompatTextView tvNotificationsEmpty) {
    this.rootView = rootView;
    this.nonTouchableFrame = nonTouchableFrame;
    this.notificationsHorizontalProgressBar = notificationsHorizontalProgressBar;
    this.notificationsHorizontalProgressBarTitle = notificationsHorizontalProgressBarTitle;
    this.progressBar = progressBar;
    this.rvNotificationItems = rvNotificationItems;
    this.swipeToRefresh = swipeToRefresh;
    this.tvNotificationsEmpty = tvNotificationsEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the returned root has no layout params from a
    // container and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNotificationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false in this call. When attachToParent is true, the addView below
    // does the attaching instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_notification_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNotificationListBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block stops at the first lookup that returns null. For example, if
    // nonTouchableFrame and the indicator are found but the title TextView is missing, the break
    // fires at the third check and the message carries the resource name of
    // notificationsHorizontalProgressBarTitle.
    missingId: {
      id = R.id.nonTouchableFrame;
      // findChildViewById searches the views below rootView, not rootView itself, so each id must
      // belong to a descendant of the root.
      FrameLayout nonTouchableFrame = ViewBindings.findChildViewById(rootView, id);
      if (nonTouchableFrame == null) {
        break missingId;
      }

      id = R.id.notificationsHorizontalProgressBar;
      LinearProgressIndicator notificationsHorizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHorizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.notificationsHorizontalProgressBarTitle;
      TextView notificationsHorizontalProgressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (notificationsHorizontalProgressBarTitle == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rvNotificationItems;
      RecyclerView rvNotificationItems = ViewBindings.findChildViewById(rootView, id);
      if (rvNotificationItems == null) {
        break missingId;
      }

      id = R.id.swipeToRefresh;
      SwipeRefreshLayout swipeToRefresh = ViewBindings.findChildViewById(rootView, id);
      if (swipeToRefresh == null) {
        break missingId;
      }

      id = R.id.tvNotificationsEmpty;
      AppCompatTextView tvNotificationsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationsEmpty == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null. The cast still requires the root
      // to be a ConstraintLayout.
      return new FragmentNotificationListBinding((ConstraintLayout) rootView, nonTouchableFrame,
          notificationsHorizontalProgressBar, notificationsHorizontalProgressBarTitle, progressBar,
          rvNotificationItems, swipeToRefresh, tvNotificationsEmpty);
    }
    // Resolves the failing id to its package:type/entry name so the exception identifies the
    // missing view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
