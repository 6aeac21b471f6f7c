/*
 * Binds the good-result screen of the electrode conductivity test to typed view references.
 * inflate loads R.layout.fragment_on_boarding_electrode_conductivity_test_result_good and passes
 * its root to bind, which requires four child views by ID before constructing the holder. No state
 * exists beyond these references, and a missing view makes bind throw.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingElectrodeConductivityTestResultGoodBinding implements ViewBinding {
  /**
   * The inflated root, exposed through getRoot; bind casts to ConstraintLayout, so the layout's
   * root must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnOkTestResultGood;

  @NonNull
  public final AppCompatImageView capsuleStartTestImgView;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final AppCompatTextView tvElectrodeTestResultGoodTitle;

  /**
   * Only bind constructs the holder, and only after each of the four lookups succeeded.
   */
  private FragmentOnBoardingElectrodeConductivityTestResultGoodBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton btnOkTestResultGood,
      @NonNull AppCompatImageView capsuleStartTestImgView, @NonNull Guideline guideBottom,
      @NonNull AppCompatTextView tvElectrodeTestResultGoodTitle) {
    this.rootView = rootView;
    this.btnOkTestResultGood = btnOkTestResultGood;
    this.capsuleStartTestImgView = capsuleStartTestImgView;
    this.guideBottom = guideBottom;
    this.tvElectrodeTestResultGoodTitle = tvElectrodeTestResultGoodTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestResultGoodBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestResultGoodBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the returned view equal to the layout
    // root; a true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_on_boarding_electrode_conductivity_test_result_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestResultGoodBinding bind(
      @NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in field order, and the first null breaks to the throw below.
    missingId: {
      id = R.id.btnOkTestResultGood;
      MaterialButton btnOkTestResultGood = ViewBindings.findChildViewById(rootView, id);
      if (btnOkTestResultGood == null) {
        break missingId;
      }

      id = R.id.capsuleStartTestImgView;
      AppCompatImageView capsuleStartTestImgView = ViewBindings.findChildViewById(rootView, id);
      if (capsuleStartTestImgView == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.tvElectrodeTestResultGoodTitle;
      AppCompatTextView tvElectrodeTestResultGoodTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrodeTestResultGoodTitle == null) {
        break missingId;
      }

      // Reached only when none of the four lookups broke out.
      return new FragmentOnBoardingElectrodeConductivityTestResultGoodBinding(
          (ConstraintLayout) rootView, btnOkTestResultGood, capsuleStartTestImgView, guideBottom,
          tvElectrodeTestResultGoodTitle);
    }
    // If capsuleStartTestImgView alone is missing, id is still R.id.capsuleStartTestImgView, so
    // getResourceName names that view in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
