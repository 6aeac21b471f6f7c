/*
 * Exposes the fragment_order_device layout as typed fields: a SwitchCompat, a Toolbar and five
 * AppCompatTextViews under a ConstraintLayout root. Either inflate overload leads to bind, which
 * resolves all seven children by id in the order they are declared before building the instance. A
 * missing child aborts binding with a NullPointerException naming its resource, so code using
 * these fields can assume none are null.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class FragmentOrderDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Resolved first in bind, so a layout lacking it fails before any other child is checked.
   */
  @NonNull
  public final SwitchCompat swKeepBgConnection;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatTextView tvBuyDevice;

  @NonNull
  public final AppCompatTextView tvConnectNewDevice;

  @NonNull
  public final AppCompatTextView tvOta;

  @NonNull
  public final AppCompatTextView tvOtaFwUpgradeAvailableBadge;

  @NonNull
  public final AppCompatTextView tvSendLogs;

  /**
   * Takes views that bind has already resolved; no lookup happens here.
   */
  private FragmentOrderDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat swKeepBgConnection, @NonNull Toolbar toolbar,
      @NonNull AppCompatTextView tvBuyDevice, @NonNull AppCompatTextView tvConnectNewDevice,
      @NonNull AppCompatTextView tvOta, @NonNull AppCompatTextView tvOtaFwUpgradeAvailableBadge,
      @NonNull AppCompatTextView tvSendLogs) {
    this.rootView = rootView;
    this.swKeepBgConnection = swKeepBgConnection;
    this.toolbar = toolbar;
    this.tvBuyDevice = tvBuyDevice;
    this.tvConnectNewDevice = tvConnectNewDevice;
    this.tvOta = tvOta;
    this.tvOtaFwUpgradeAvailableBadge = tvOtaFwUpgradeAvailableBadge;
    this.tvSendLogs = tvSendLogs;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the parent supply layout params. If
    // attachToParent is true, parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_order_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderDeviceBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block replaces seven nested null checks. Each lookup stores its id first, and a
    // null result breaks out with id still pointing at that view.
    missingId: {
      id = R.id.swKeepBgConnection;
      SwitchCompat swKeepBgConnection = ViewBindings.findChildViewById(rootView, id);
      if (swKeepBgConnection == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBuyDevice;
      AppCompatTextView tvBuyDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvBuyDevice == null) {
        break missingId;
      }

      id = R.id.tvConnectNewDevice;
      AppCompatTextView tvConnectNewDevice = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectNewDevice == null) {
        break missingId;
      }

      id = R.id.tvOta;
      AppCompatTextView tvOta = ViewBindings.findChildViewById(rootView, id);
      if (tvOta == null) {
        break missingId;
      }

      id = R.id.tvOtaFwUpgradeAvailableBadge;
      // As with every lookup here, the return type of findChildViewById is inferred from the
      // declared type of the local variable.
      AppCompatTextView tvOtaFwUpgradeAvailableBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvOtaFwUpgradeAvailableBadge == null) {
        break missingId;
      }

      id = R.id.tvSendLogs;
      AppCompatTextView tvSendLogs = ViewBindings.findChildViewById(rootView, id);
      if (tvSendLogs == null) {
        break missingId;
      }

      return new FragmentOrderDeviceBinding((ConstraintLayout) rootView, swKeepBgConnection,
          toolbar, tvBuyDevice, tvConnectNewDevice, tvOta, tvOtaFwUpgradeAvailableBadge,
          tvSendLogs);
    }
    // getResourceName maps the int id back to its resource name so the exception text identifies
    // the missing view. For example, a layout without tvSendLogs fails only after the six earlier
    // lookups succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
