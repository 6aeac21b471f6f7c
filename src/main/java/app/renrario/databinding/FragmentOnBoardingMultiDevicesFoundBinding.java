/*
 * Binds the multi-devices-found onboarding layout to typed view references, including a
 * RecyclerView with ID devices. inflate loads R.layout.fragment_on_boarding_multi_devices_found
 * and hands the root to bind, which looks up seven child views by ID in field order. The holder is
 * constructed only when all seven exist, and it keeps just these references.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingMultiDevicesFoundBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same View bind received, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContactSupport;

  @NonNull
  public final MaterialButton btnSearchAgain;

  /**
   * Only the RecyclerView itself is bound here; this class sets no adapter or layout manager on
   * it.
   */
  @NonNull
  public final RecyclerView devices;

  @NonNull
  public final Guideline guideBottom;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so construction goes through bind, which checks each view before calling it.
   */
  private FragmentOnBoardingMultiDevicesFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContactSupport, @NonNull MaterialButton btnSearchAgain,
      @NonNull RecyclerView devices, @NonNull Guideline guideBottom, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvDescription, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnSearchAgain = btnSearchAgain;
    this.devices = devices;
    this.guideBottom = guideBottom;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingMultiDevicesFoundBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent means no parent-derived layout parameters for the root, and the view is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingMultiDevicesFoundBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attachToParent is true, because an attaching inflate would
    // return the parent rather than the layout root; addView below does the attaching and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_on_boarding_multi_devices_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingMultiDevicesFoundBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Every break leaves this labelled block early, skipping the return and going to the throw.
    missingId: {
      id = R.id.btnContactSupport;
      MaterialButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btnSearchAgain;
      MaterialButton btnSearchAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnSearchAgain == null) {
        break missingId;
      }

      id = R.id.devices;
      // findChildViewById's generic return takes its type from the variable, so a non-RecyclerView
      // with this ID throws ClassCastException.
      RecyclerView devices = ViewBindings.findChildViewById(rootView, id);
      if (devices == null) {
        break missingId;
      }

      id = R.id.guideBottom;
      Guideline guideBottom = ViewBindings.findChildViewById(rootView, id);
      if (guideBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      AppCompatTextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All seven views were found; the cast still fails if the layout root is not a
      // ConstraintLayout.
      return new FragmentOnBoardingMultiDevicesFoundBinding((ConstraintLayout) rootView,
          btnContactSupport, btnSearchAgain, devices, guideBottom, toolbar, tvDescription, tvTitle);
    }
    // id names the view that broke out first: with btnSearchAgain and tvTitle both missing, the
    // message names btnSearchAgain, since it is looked up earlier.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
