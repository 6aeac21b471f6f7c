/*
 * Binds fragment_treatment_completed, giving typed fields for two buttons, a DeviceStatusView and
 * a description text view. Both inflate overloads produce the view tree and call bind, which looks
 * up the four children in a fixed order. bind throws on the first one it cannot find, and
 * otherwise passes all four with the root ConstraintLayout to the private constructor. The fields
 * are final and public, so callers read them straight off the instance.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.DeviceStatusView;

import com.google.android.material.button.MaterialButton;

public final class FragmentTreatmentCompletedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnLater;

  @NonNull
  public final DeviceStatusView deviceStatusView;

  @NonNull
  public final AppCompatTextView tvDescription;

  /**
   * Takes views that bind has already checked for null, and nothing here validates them again.
   */
  private FragmentTreatmentCompletedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnLater,
      @NonNull DeviceStatusView deviceStatusView, @NonNull AppCompatTextView tvDescription) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLater = btnLater;
    this.deviceStatusView = deviceStatusView;
    this.tvDescription = tvDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentCompletedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentCompletedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_treatment_completed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentCompletedBinding bind(@NonNull View rootView) {
    int id;
    // The label lets any failed lookup jump past the return to the error path. id is updated
    // before each lookup so it names the view being sought. For example, with btnLater absent, id
    // is R.id.btnLater at the break.
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.btnLater;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      id = R.id.deviceStatusView;
      // The assignment casts the found view to DeviceStatusView, so a different view class under
      // this ID throws ClassCastException.
      DeviceStatusView deviceStatusView = ViewBindings.findChildViewById(rootView, id);
      if (deviceStatusView == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      return new FragmentTreatmentCompletedBinding((ConstraintLayout) rootView, btnAction,
          btnLater, deviceStatusView, tvDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
