/*
 * Binds the no-devices-found screen: two action buttons, a RecyclerView stored as instructions,
 * and a toolbar, held with the ConstraintLayout root. Inflating or binding an existing tree both
 * pass through bind. bind checks each child below the root in turn and throws on the first one
 * missing, so an instance is never partially filled.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class FragmentOnBoardingNoDevicesFoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnContactSupport;

  @NonNull
  public final MaterialButton btnSearchAgain;

  @NonNull
  public final RecyclerView instructions;

  @NonNull
  public final Toolbar toolbar;

  private FragmentOnBoardingNoDevicesFoundBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnContactSupport, @NonNull MaterialButton btnSearchAgain,
      @NonNull RecyclerView instructions, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.btnSearchAgain = btnSearchAgain;
    this.instructions = instructions;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoardingNoDevicesFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, giving a detached root that has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoardingNoDevicesFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent contributes layout params only; the addView branch is the one place the root is
    // attached, and there parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_on_boarding_no_devices_found, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoardingNoDevicesFoundBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run btnContactSupport, btnSearchAgain, instructions, toolbar. Because id is
    // reassigned before each search, a break leaves it pointing at the first missing view. For
    // example, a layout lacking only the toolbar gets through three checks and then reports the
    // toolbar id.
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

      id = R.id.instructions;
      RecyclerView instructions = ViewBindings.findChildViewById(rootView, id);
      if (instructions == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; a different root type raises
      // ClassCastException after all lookups succeed.
      return new FragmentOnBoardingNoDevicesFoundBinding((ConstraintLayout) rootView,
          btnContactSupport, btnSearchAgain, instructions, toolbar);
    }
    // Converts the failing id into its resource name so the exception names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
