/*
 * Binds the device-searching treatment screen: it inflates the fragment_treatment_device_searching
 * layout and resolves seven child views, including two buttons, a Lottie animation, a progress bar
 * and a status view, into final fields. inflate builds the hierarchy and passes its root to bind,
 * which checks each ID in declaration order. Any missing view aborts with a NullPointerException
 * naming it, so an instance exists only when all seven are present.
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

public final class FragmentTreatmentDeviceSearchingBinding implements ViewBinding {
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

  private FragmentTreatmentDeviceSearchingBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnConnectDevice, @NonNull MaterialButton btnDontHaveDevice,
      @NonNull LottieAnimationView capsuleAnimationView, @NonNull DeviceStatusView deviceStatusView,
      @NonNull Guideline guideBottom, @NonNull AppCompatImageView imgCapsule,
      @NonNull ProgressBar progressBar) {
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
  public static FragmentTreatmentDeviceSearchingBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent, the root element's layout_* attributes are not turned into LayoutParams
    // until the caller adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentDeviceSearchingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies LayoutParams here; attaching is done below so the same path works
    // whether or not attachToParent is set.
    View root = inflater.inflate(R.layout.fragment_treatment_device_searching, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it without a
    // check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentDeviceSearchingBinding bind(@NonNull View rootView) {
    // id holds the view being looked up so a missing one can be reported by name.
    int id;
    // A break jumps past the return to the error code with id holding the ID that failed, so only
    // the first missing view is reported.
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

      // progressBar is looked up last, so if it were the only absent view, all six earlier lookups
      // would succeed before id is set to R.id.progressBar and the block is left.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven lookups succeed, so a root of
      // another type fails here with ClassCastException.
      return new FragmentTreatmentDeviceSearchingBinding((ConstraintLayout) rootView,
          btnConnectDevice, btnDontHaveDevice, capsuleAnimationView, deviceStatusView, guideBottom,
          imgCapsule, progressBar);
    }
    // Resolves the failed integer ID to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
