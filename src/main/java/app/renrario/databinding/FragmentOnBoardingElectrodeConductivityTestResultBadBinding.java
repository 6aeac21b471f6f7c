/*
 * Binds the bad-result screen of the electrode conductivity test to typed view references. inflate
 * loads R.layout.fragment_on_boarding_electrode_conductivity_test_result_bad, then bind looks up
 * five child views by ID and builds the holder through the private constructor only when all are
 * found. The holder stores just the root and these views and exposes the root through getRoot.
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

public final class FragmentOnBoardingElectrodeConductivityTestResultBadBinding implements ViewBinding {
  /**
   * Cast from the View given to bind; getRoot returns this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnTryAgainTestResultBad;

  /**
   * A Guideline draws nothing, yet bind still requires it, so removing it from the layout makes
   * bind throw.
   */
  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final AppCompatImageView halfCapsuleTestBadImgView;

  @NonNull
  public final AppCompatTextView tvElectrodeTestResultBadMessage;

  @NonNull
  public final AppCompatTextView tvElectrodeTestResultBadTitle;

  /**
   * Stores the references unchanged; only bind calls it, after every lookup returned non-null.
   */
  private FragmentOnBoardingElectrodeConductivityTestResultBadBinding(
      @NonNull ConstraintLayout rootView, @NonNull MaterialButton btnTryAgainTestResultBad,
      @NonNull Guideline guideBottom, @NonNull AppCompatImageView halfCapsuleTestBadImgView,
      @NonNull AppCompatTextView tvElectrodeTestResultBadMessage,
      @NonNull AppCompatTextView tvElectrodeTestResultBadTitle) {
    this.rootView = rootView;
    this.btnTryAgainTestResultBad = btnTryAgainTestResultBad;
    this.guideBottom = guideBottom;
    this.halfCapsuleTestBadImgView = halfCapsuleTestBadImgView;
    this.tvElectrodeTestResultBadMessage = tvElectrodeTestResultBadMessage;
    this.tvElectrodeTestResultBadTitle = tvElectrodeTestResultBadTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestResultBadBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached and without parent
    // layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestResultBadBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied after the fact rather than passed to the inflater, since an
    // attaching inflate would return the parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_on_boarding_electrode_conductivity_test_result_bad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingElectrodeConductivityTestResultBadBinding bind(
      @NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each null lookup breaks to the code after this block; the block itself cannot fall through
    // because it ends in a return.
    missingId: {
      id = R.id.btnTryAgainTestResultBad;
      MaterialButton btnTryAgainTestResultBad = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgainTestResultBad == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.halfCapsuleTestBadImgView;
      // The generic findChildViewById takes its type from the variable, so a view of another class
      // with this ID would fail with ClassCastException.
      AppCompatImageView halfCapsuleTestBadImgView = ViewBindings.findChildViewById(rootView, id);
      if (halfCapsuleTestBadImgView == null) {
        break missingId;
      }

      id = R.id.tvElectrodeTestResultBadMessage;
      AppCompatTextView tvElectrodeTestResultBadMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrodeTestResultBadMessage == null) {
        break missingId;
      }

      id = R.id.tvElectrodeTestResultBadTitle;
      AppCompatTextView tvElectrodeTestResultBadTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvElectrodeTestResultBadTitle == null) {
        break missingId;
      }

      return new FragmentOnBoardingElectrodeConductivityTestResultBadBinding(
          (ConstraintLayout) rootView, btnTryAgainTestResultBad, guideBottom,
          halfCapsuleTestBadImgView, tvElectrodeTestResultBadMessage, tvElectrodeTestResultBadTitle);
    }
    // With, say, tvElectrodeTestResultBadMessage missing, id equals
    // R.id.tvElectrodeTestResultBadMessage and getResourceName yields its package-qualified name
    // for the NullPointerException text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
