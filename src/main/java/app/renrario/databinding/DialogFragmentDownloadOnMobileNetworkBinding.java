/*
 * Binds a two-button dialog layout, exposing btnAction and btnLater under a ConstraintLayout root.
 * inflate either returns the detached root or adds it to the given parent, then bind searches
 * btnAction before btnLater. It stops at the first absent one and names it in a
 * NullPointerException.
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

public final class DialogFragmentDownloadOnMobileNetworkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnAction;

  @NonNull
  public final MaterialButton btnLater;

  private DialogFragmentDownloadOnMobileNetworkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnAction, @NonNull MaterialButton btnLater) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.btnLater = btnLater;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentDownloadOnMobileNetworkBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument overload inflates with no parent, so the root's layout_ attributes get no
    // parent to apply to and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentDownloadOnMobileNetworkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false returns the root itself for bind; attaching, when asked, happens separately and needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_download_on_mobile_network, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentDownloadOnMobileNetworkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnAction;
      MaterialButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      // Reached only after btnAction was found; if btnLater is then missing, id now holds
      // R.id.btnLater and the message names it instead.
      id = R.id.btnLater;
      MaterialButton btnLater = ViewBindings.findChildViewById(rootView, id);
      if (btnLater == null) {
        break missingId;
      }

      return new DialogFragmentDownloadOnMobileNetworkBinding((ConstraintLayout) rootView,
          btnAction, btnLater);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
