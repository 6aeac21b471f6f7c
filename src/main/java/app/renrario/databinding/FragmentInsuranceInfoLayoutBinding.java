/*
 * Binds the insurance-info screen layout: an action button, a Toolbar stored as insuranceToolbar,
 * and the app's InsuranceDataView, all under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind verifies each of the three children in order before building the binding
 * and throws a NullPointerException naming the first missing one.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.InsuranceDataView;

import com.google.android.material.button.MaterialButton;

public final class FragmentInsuranceInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  /**
   * Its layout ID is insuranceToolbar rather than toolbar, so bind looks it up under
   * R.id.insuranceToolbar.
   */
  @NonNull
  public final Toolbar insuranceToolbar;

  @NonNull
  public final InsuranceDataView viewInsuranceData;

  private FragmentInsuranceInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull Toolbar insuranceToolbar,
      @NonNull InsuranceDataView viewInsuranceData) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.insuranceToolbar = insuranceToolbar;
    this.viewInsuranceData = viewInsuranceData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; attachToParent set to true leads to the explicit
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_insurance_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceInfoLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.insuranceToolbar;
      Toolbar insuranceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (insuranceToolbar == null) {
        break missingId;
      }

      id = R.id.viewInsuranceData;
      // The found view must be an InsuranceDataView, because the assignment to this local casts
      // it.
      InsuranceDataView viewInsuranceData = ViewBindings.findChildViewById(rootView, id);
      if (viewInsuranceData == null) {
        break missingId;
      }

      return new FragmentInsuranceInfoLayoutBinding((ConstraintLayout) rootView, btnAction,
          insuranceToolbar, viewInsuranceData);
    }
    // Example: a layout lacking viewInsuranceData breaks out at the third check, and
    // getResourceName gives a name ending in id/viewInsuranceData for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
