/*
 * Binds the battery-status layout to typed fields. inflate builds the view tree from
 * R.layout.view_battery_status and hands its root to bind. bind looks up two image views, four
 * Barrier views and one text view by ID. It fails with a NullPointerException naming the first ID
 * it cannot find. The finished object only holds references, and callers reach the views through
 * its public final fields and getRoot.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ViewBatteryStatusBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind obtains it by casting the passed view to ConstraintLayout, so a
   * layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView batteryImgView;

  @NonNull
  public final AppCompatImageView batteryLowImgView;

  @NonNull
  public final Barrier batteryTextBarrierBottom;

  @NonNull
  public final Barrier batteryTextBarrierLeft;

  @NonNull
  public final Barrier batteryTextBarrierRight;

  @NonNull
  public final Barrier batteryTextBarrierTop;

  @NonNull
  public final AppCompatTextView tvBatteryPercentage;

  private ViewBatteryStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView batteryImgView, @NonNull AppCompatImageView batteryLowImgView,
      @NonNull Barrier batteryTextBarrierBottom, @NonNull Barrier batteryTextBarrierLeft,
      @NonNull Barrier batteryTextBarrierRight, @NonNull Barrier batteryTextBarrierTop,
      @NonNull AppCompatTextView tvBatteryPercentage) {
    this.rootView = rootView;
    this.batteryImgView = batteryImgView;
    this.batteryLowImgView = batteryLowImgView;
    this.batteryTextBarrierBottom = batteryTextBarrierBottom;
    this.batteryTextBarrierLeft = batteryTextBarrierLeft;
    this.batteryTextBarrierRight = batteryTextBarrierRight;
    this.batteryTextBarrierTop = batteryTextBarrierTop;
    this.tvBatteryPercentage = tvBatteryPercentage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewBatteryStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBatteryStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed while attach is always false, which lets the inflater build layout
    // parameters suited to parent without attaching. Attaching is then done by the explicit
    // addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_battery_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewBatteryStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this block to the throw below, with id still holding the
    // ID just tried; only a complete set of views reaches the return. Lookups run in field order,
    // so if both batteryLowImgView and tvBatteryPercentage are missing, the error names
    // batteryLowImgView.
    missingId: {
      id = R.id.batteryImgView;
      AppCompatImageView batteryImgView = ViewBindings.findChildViewById(rootView, id);
      if (batteryImgView == null) {
        break missingId;
      }

      id = R.id.batteryLowImgView;
      AppCompatImageView batteryLowImgView = ViewBindings.findChildViewById(rootView, id);
      if (batteryLowImgView == null) {
        break missingId;
      }

      id = R.id.batteryTextBarrierBottom;
      Barrier batteryTextBarrierBottom = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextBarrierBottom == null) {
        break missingId;
      }

      id = R.id.batteryTextBarrierLeft;
      Barrier batteryTextBarrierLeft = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextBarrierLeft == null) {
        break missingId;
      }

      id = R.id.batteryTextBarrierRight;
      Barrier batteryTextBarrierRight = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextBarrierRight == null) {
        break missingId;
      }

      id = R.id.batteryTextBarrierTop;
      Barrier batteryTextBarrierTop = ViewBindings.findChildViewById(rootView, id);
      if (batteryTextBarrierTop == null) {
        break missingId;
      }

      id = R.id.tvBatteryPercentage;
      AppCompatTextView tvBatteryPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryPercentage == null) {
        break missingId;
      }

      return new ViewBatteryStatusBinding((ConstraintLayout) rootView, batteryImgView,
          batteryLowImgView, batteryTextBarrierBottom, batteryTextBarrierLeft,
          batteryTextBarrierRight, batteryTextBarrierTop, tvBatteryPercentage);
    }
    // getResourceName yields the full name in package:id/entry form, for example ending in
    // id/batteryTextBarrierTop when that barrier is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
