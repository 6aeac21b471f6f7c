/*
 * Binds the fragment_update_insurance_info layout to a typed holder of five required children
 * under a ConstraintLayout root. inflate creates the tree from the resource and passes its root to
 * bind. bind checks each child in field-name order and, if all are present, hands them to the
 * private constructor. If any child is missing, bind throws naming the first missing ID, so a
 * constructed holder never has a null field.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.InsuranceDataView;

import com.google.android.material.button.MaterialButton;

/**
 * Implements ViewBinding through getRoot(), and the public fields give typed access to the five
 * children.
 */
public final class FragmentUpdateInsuranceInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Toolbar insuranceToolbar;

  @NonNull
  public final AppCompatTextView tvSubtitle;

  @NonNull
  public final InsuranceDataView viewInsuranceData;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private FragmentUpdateInsuranceInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull Guideline guideBottom,
      @NonNull Toolbar insuranceToolbar, @NonNull AppCompatTextView tvSubtitle,
      @NonNull InsuranceDataView viewInsuranceData) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.guideBottom = guideBottom;
    this.insuranceToolbar = insuranceToolbar;
    this.tvSubtitle = tvSubtitle;
    this.viewInsuranceData = viewInsuranceData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateInsuranceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout's own root instead of parent;
    // parent is still used for layout params.
    View root = inflater.inflate(R.layout.fragment_update_insurance_info, parent, false);
    // Requires a non-null parent when true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateInsuranceInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Checked in field-name order. If btnAction and tvSubtitle are both missing, only btnAction
      // is reported.
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.insuranceToolbar;
      Toolbar insuranceToolbar = ViewBindings.findChildViewById(rootView, id);
      if (insuranceToolbar == null) {
        break missingId;
      }

      id = R.id.tvSubtitle;
      AppCompatTextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      id = R.id.viewInsuranceData;
      InsuranceDataView viewInsuranceData = ViewBindings.findChildViewById(rootView, id);
      if (viewInsuranceData == null) {
        break missingId;
      }

      return new FragmentUpdateInsuranceInfoBinding((ConstraintLayout) rootView, btnAction,
          guideBottom, insuranceToolbar, tvSubtitle, viewInsuranceData);
    }
    // id still holds the failing lookup. getResourceName gives a name such as
    // "app.renrario:id/btnAction".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, so callers never get a holder with missing views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
