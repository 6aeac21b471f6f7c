/*
 * Gives typed access to the device-not-paired screen: contact-support and search buttons, a
 * toolbar, and description and title text views, all under a ConstraintLayout root. inflate
 * creates the views from fragment_on_boarding_device_not_paired and passes the root to bind. bind
 * finds the five children in a fixed order and throws on the first miss. As a result, every field
 * of a returned binding refers to a real view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingDeviceNotPairedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContactSupport;

  @NonNull
  public final MaterialButton btnSearch;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvDescription;

  @NonNull
  public final AppCompatTextView tvTitle;

  private FragmentOnBoardingDeviceNotPairedBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContactSupport, @NonNull MaterialButton btnSearch,
      @NonNull Toolbar toolbar, @NonNull AppCompatTextView tvDescription,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnSearch = btnSearch;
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
  public static FragmentOnBoardingDeviceNotPairedBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached tree with no parent layout params; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingDeviceNotPairedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying parent here only yields suitable layout params for the root. Attaching is done
    // separately and requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_on_boarding_device_not_paired, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingDeviceNotPairedBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order is btnContactSupport, btnSearch, toolbar, tvDescription, tvTitle. For
    // example, if btnSearch and tvTitle are both missing, the block breaks at btnSearch and only
    // that id appears in the message. The later tvTitle lookup is never reached.
    missingId: {
      id = R.id.btnContactSupport;
      MaterialButton btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      MaterialButton btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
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

      // Built only when all five lookups returned views. The cast requires the layout root to be a
      // ConstraintLayout.
      return new FragmentOnBoardingDeviceNotPairedBinding((ConstraintLayout) rootView,
          btnContactSupport, btnSearch, toolbar, tvDescription, tvTitle);
    }
    // Resolves whichever id was last assigned to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
