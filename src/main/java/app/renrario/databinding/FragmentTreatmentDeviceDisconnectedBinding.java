/*
 * Gives typed access to the views of the fragment_treatment_device_disconnected layout, following
 * the same inflate, bind and constructor path as the other bindings here. bind resolves six ids,
 * the same ones the searching binding checks except progressBar, and throws a NullPointerException
 * naming the first one missing. Only a fully resolved tree yields an instance, and its final
 * fields never change.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.DeviceStatusView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;

/**
 * Each public field is a non-null view inside the tree returned by getRoot.
 */
public final class FragmentTreatmentDeviceDisconnectedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnConnectDevice;

  @NonNull
  public final MaterialButton btnDontHaveDevice;

  @NonNull
  public final LottieAnimationView capsuleAnimationView;

  @NonNull
  public final DeviceStatusView deviceStatusView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final AppCompatImageView imgCapsule;

  /**
   * Private, so the only way to obtain an instance is through the checks in bind.
   */
  private FragmentTreatmentDeviceDisconnectedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnectDevice, @NonNull MaterialButton btnDontHaveDevice,
      @NonNull LottieAnimationView capsuleAnimationView,
      @NonNull DeviceStatusView deviceStatusView, @NonNull Guideline guideBottom,
      @NonNull AppCompatImageView imgCapsule) {
    this.rootView = rootView;
    this.btnConnectDevice = btnConnectDevice;
    this.btnDontHaveDevice = btnDontHaveDevice;
    this.capsuleAnimationView = capsuleAnimationView;
    this.deviceStatusView = deviceStatusView;
    this.guideBottom = guideBottom;
    this.imgCapsule = imgCapsule;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching, leaving the root free of container layout
   * parameters.
   */
  @NonNull
  public static FragmentTreatmentDeviceDisconnectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentDeviceDisconnectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach; the parent is passed only to build layout parameters
    // for the root.
    View root = inflater.inflate(R.layout.fragment_treatment_device_disconnected, parent, false);
    // A true flag with a null parent fails with NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentDeviceDisconnectedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null; a layout missing both guideBottom and
    // imgCapsule reports only guideBottom.
    missingId: {
      id = R.id.btnConnectDevice;
      MaterialButton btnConnectDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnConnectDevice == null) {
        break missingId;
      }

      id = R.id.btnDontHaveDevice;
      MaterialButton btnDontHaveDevice = ViewBindings.findChildViewById(rootView, id);
      if (btnDontHaveDevice == null) {
        break missingId;
      }

      id = R.id.capsuleAnimationView;
      LottieAnimationView capsuleAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (capsuleAnimationView == null) {
        break missingId;
      }

      id = R.id.deviceStatusView;
      DeviceStatusView deviceStatusView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusView == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.imgCapsule;
      AppCompatImageView imgCapsule = ViewBindings.findChildViewById(rootView, id);
      if (imgCapsule == null) {
        break missingId;
      }

      // The cast to ConstraintLayout comes last, so a root of another class throws
      // ClassCastException only once all six views are found.
      return new FragmentTreatmentDeviceDisconnectedBinding((ConstraintLayout) rootView,
          btnConnectDevice, btnDontHaveDevice, capsuleAnimationView, deviceStatusView, guideBottom,
          imgCapsule);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, which keeps the @NonNull promise of bind and of both
    // inflate methods.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
