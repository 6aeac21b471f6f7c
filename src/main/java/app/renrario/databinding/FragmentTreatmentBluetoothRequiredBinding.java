/*
 * Wraps the fragment_treatment_bluetooth_required layout, whose only bound child is
 * btnEnableBluetooth. inflate creates the tree and forwards the root to bind, which requires that
 * button and otherwise throws with its resource name.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentTreatmentBluetoothRequiredBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnEnableBluetooth;

  private FragmentTreatmentBluetoothRequiredBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnEnableBluetooth) {
    this.rootView = rootView;
    this.btnEnableBluetooth = btnEnableBluetooth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentBluetoothRequiredBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach, so the returned root has no layout params from any container
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentBluetoothRequiredBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_treatment_bluetooth_required, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentBluetoothRequiredBinding bind(@NonNull View rootView) {
    int id;
    // With a single lookup, id is R.id.btnEnableBluetooth whenever the block is left by break, so
    // the message can only name that button.
    missingId: {
      id = R.id.btnEnableBluetooth;
      MaterialButton btnEnableBluetooth = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableBluetooth == null) {
        break missingId;
      }

      return new FragmentTreatmentBluetoothRequiredBinding((ConstraintLayout) rootView,
          btnEnableBluetooth);
    }
    // Resources.getResourceName throws Resources.NotFoundException if rootView's resources do not
    // know the ID, and that exception would replace the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
