/*
 * Binds a layout whose root LinearLayout holds a count text and a title text. The root is exposed
 * twice, through getRoot and as migraineDays, because bind takes migraineDays from the root itself
 * rather than by id lookup, so both point to the same object. inflate creates the layout detached
 * and may add it to a parent. bind checks the two text views before building the binding.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class TopEggBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The same object as rootView; see bind.
   */
  @NonNull
  public final LinearLayout migraineDays;

  @NonNull
  public final TextView migraineDaysCount;

  @NonNull
  public final TextView migraineDaysTitle;

  private TopEggBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout migraineDays,
      @NonNull TextView migraineDaysCount, @NonNull TextView migraineDaysTitle) {
    this.rootView = rootView;
    this.migraineDays = migraineDays;
    this.migraineDaysCount = migraineDaysCount;
    this.migraineDaysTitle = migraineDaysTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopEggBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopEggBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.top_egg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopEggBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This field needs no lookup because the root is cast directly, so there is no missing-id
      // case for it. A root that is not a LinearLayout throws ClassCastException here, before any
      // child is checked.
      LinearLayout migraineDays = (LinearLayout) rootView;

      // The count is checked before the title, so if both are missing the exception names
      // migraine_days_count.
      id = R.id.migraine_days_count;
      TextView migraineDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (migraineDaysCount == null) {
        break missingId;
      }

      id = R.id.migraine_days_title;
      TextView migraineDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (migraineDaysTitle == null) {
        break missingId;
      }

      return new TopEggBinding((LinearLayout) rootView, migraineDays, migraineDaysCount,
          migraineDaysTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
