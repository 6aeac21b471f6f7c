/*
 * Gives typed access to the views of the fragment_treatment_device_connecting_searching layout.
 * inflate builds the tree from that layout and passes the root to bind, which resolves seven ids
 * in a fixed order and hands the views to the private constructor. A missing id ends bind with a
 * NullPointerException naming it, so every field of a built instance is non-null.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
 * Immutable once built; its fields point into the single tree returned by getRoot.
 */
public final class FragmentTreatmentDeviceConnectingSearchingBinding implements ViewBinding {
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

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Reached only from bind, after all seven lookups have returned non-null views.
   */
  private FragmentTreatmentDeviceConnectingSearchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnectDevice, @NonNull MaterialButton btnDontHaveDevice,
      @NonNull LottieAnimationView capsuleAnimationView,
      @NonNull DeviceStatusView deviceStatusView, @NonNull Guideline guideBottom,
      @NonNull AppCompatImageView imgCapsule, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnConnectDevice = btnConnectDevice;
    this.btnDontHaveDevice = btnDontHaveDevice;
    this.capsuleAnimationView = capsuleAnimationView;
    this.deviceStatusView = deviceStatusView;
    this.guideBottom = guideBottom;
    this.imgCapsule = imgCapsule;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentDeviceConnectingSearchingBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentDeviceConnectingSearchingBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, it only shapes the root's layout parameters here; attaching is left
    // to the check below.
    View root = inflater.inflate(R.layout.fragment_treatment_device_connecting_searching, parent, false);
    // With attachToParent true, parent must not be null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view throws from bind even when the root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentDeviceConnectingSearchingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break lands after the block with id still holding the failed lookup, which the message
    // below turns into a resource name.
    missingId: {
      // Checked in this fixed order, stopping at the first gap. A layout lacking only progressBar
      // reports app.renrario:id/progressBar.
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

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, and only after
      // all seven lookups pass.
      return new FragmentTreatmentDeviceConnectingSearchingBinding((ConstraintLayout) rootView,
          btnConnectDevice, btnDontHaveDevice, capsuleAnimationView, deviceStatusView, guideBottom,
          imgCapsule, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName yields package:type/entry, so a missing guide reads Missing required view
    // with ID: app.renrario:id/guideBottom.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
