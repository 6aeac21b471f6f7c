/*
 * Binds the device status layout, whose views inflate adds directly into a caller-supplied parent,
 * so the parent itself serves as the root. bind then resolves a BatteryStatusView and two text
 * views by ID and throws a NullPointerException naming the first one missing.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.BatteryStatusView;

public final class ViewDeviceStatusBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final BatteryStatusView batteryStatusView;

  @NonNull
  public final AppCompatTextView tvState;

  @NonNull
  public final AppCompatTextView tvTreatmentsLeft;

  private ViewDeviceStatusBinding(@NonNull View rootView,
      @NonNull BatteryStatusView batteryStatusView, @NonNull AppCompatTextView tvState,
      @NonNull AppCompatTextView tvTreatmentsLeft) {
    this.rootView = rootView;
    this.batteryStatusView = batteryStatusView;
    this.tvState = tvState;
    this.tvTreatmentsLeft = tvTreatmentsLeft;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDeviceStatusBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not checked at run time, so a null parent is rejected here, with
    // the message parent, before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, the inflater adds the inflated views to parent, so
    // bind is handed parent rather than a new root.
    inflater.inflate(R.layout.view_device_status, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewDeviceStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.batteryStatusView;
      BatteryStatusView batteryStatusView = ViewBindings.findChildViewById(rootView, id);
      if (batteryStatusView == null) {
        break missingId;
      }

      id = R.id.tvState;
      AppCompatTextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = R.id.tvTreatmentsLeft;
      AppCompatTextView tvTreatmentsLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentsLeft == null) {
        break missingId;
      }

      // No cast is needed because the root is stored as a plain View.
      return new ViewDeviceStatusBinding(rootView, batteryStatusView, tvState, tvTreatmentsLeft);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
