/*
 * Exposes the six views of the fragment_treatment layout as typed fields: three text views, two
 * buttons and a progress bar. inflate builds the tree and passes it to bind, which resolves the
 * views one after another. It constructs the binding only after every lookup succeeds. Callers
 * then read the public final fields directly, and the binding holds no other state and performs no
 * view logic itself.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentTreatmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView deviceDisconnectedTooltip;

  @NonNull
  public final AppCompatTextView gierStateTv;

  @NonNull
  public final MaterialButton gierVideoBtn;

  @NonNull
  public final MaterialButton refillBtn;

  @NonNull
  public final ProgressBar refillProgressBar;

  @NonNull
  public final AppCompatTextView refillTv;

  /**
   * Private, so the only route to an instance is bind, which ensures each argument is non-null
   * before calling it.
   */
  private FragmentTreatmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView deviceDisconnectedTooltip, @NonNull AppCompatTextView gierStateTv,
      @NonNull MaterialButton gierVideoBtn, @NonNull MaterialButton refillBtn,
      @NonNull ProgressBar refillProgressBar, @NonNull AppCompatTextView refillTv) {
    this.rootView = rootView;
    this.deviceDisconnectedTooltip = deviceDisconnectedTooltip;
    this.gierStateTv = gierStateTv;
    this.gierVideoBtn = gierVideoBtn;
    this.refillBtn = refillBtn;
    this.refillProgressBar = refillProgressBar;
    this.refillTv = refillTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTreatmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching means the layout params come from parent. The
    // explicit addView then attaches the root when requested, and with attachToParent true a null
    // parent would throw NullPointerException there.
    View root = inflater.inflate(R.layout.fragment_treatment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTreatmentBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and stop at the first null. If both refillBtn and refillTv
    // are missing, the block breaks with id equal to R.id.refillBtn, and only that name reaches
    // the message.
    missingId: {
      id = R.id.deviceDisconnectedTooltip;
      AppCompatTextView deviceDisconnectedTooltip = ViewBindings.findChildViewById(rootView, id);
      if (deviceDisconnectedTooltip == null) {
        break missingId;
      }

      id = R.id.gierStateTv;
      AppCompatTextView gierStateTv = ViewBindings.findChildViewById(rootView, id);
      if (gierStateTv == null) {
        break missingId;
      }

      id = R.id.gierVideoBtn;
      // The variable's type sets the lookup's type, so a view with this ID that is not a
      // MaterialButton fails with ClassCastException instead of the missing-ID error.
      MaterialButton gierVideoBtn = ViewBindings.findChildViewById(rootView, id);
      if (gierVideoBtn == null) {
        break missingId;
      }

      id = R.id.refillBtn;
      MaterialButton refillBtn = ViewBindings.findChildViewById(rootView, id);
      if (refillBtn == null) {
        break missingId;
      }

      id = R.id.refillProgressBar;
      ProgressBar refillProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (refillProgressBar == null) {
        break missingId;
      }

      id = R.id.refillTv;
      AppCompatTextView refillTv = ViewBindings.findChildViewById(rootView, id);
      if (refillTv == null) {
        break missingId;
      }

      return new FragmentTreatmentBinding((ConstraintLayout) rootView, deviceDisconnectedTooltip,
          gierStateTv, gierVideoBtn, refillBtn, refillProgressBar, refillTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
