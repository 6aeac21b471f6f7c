/*
 * Binds the fragment_scanner_tester layout, whose ConstraintLayout root holds three
 * MaterialButtons reached as aButton, bButton and cButton. inflate builds the view tree and hands
 * its root to bind. bind resolves the buttons by ID in that order and either returns the filled
 * object or throws, naming the first ID it couldn't find.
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

public final class FragmentScannerTesterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton aButton;

  @NonNull
  public final MaterialButton bButton;

  @NonNull
  public final MaterialButton cButton;

  private FragmentScannerTesterBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton aButton, @NonNull MaterialButton bButton,
      @NonNull MaterialButton cButton) {
    this.rootView = rootView;
    this.aButton = aButton;
    this.bButton = bButton;
    this.cButton = cButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentScannerTesterBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentScannerTesterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_scanner_tester, parent, false);
    // parent must be non-null when this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentScannerTesterBinding bind(@NonNull View rootView) {
    // Breaks out on the first missing view; its ID is reported below.
    int id;
    // The labeled block lets every failed lookup jump to one shared error path; leaving the block
    // without a return means id holds the missing view's ID.
    missingId: {
      id = R.id.aButton;
      MaterialButton aButton = ViewBindings.findChildViewById(rootView, id);
      if (aButton == null) {
        break missingId;
      }

      id = R.id.bButton;
      MaterialButton bButton = ViewBindings.findChildViewById(rootView, id);
      if (bButton == null) {
        break missingId;
      }

      id = R.id.cButton;
      MaterialButton cButton = ViewBindings.findChildViewById(rootView, id);
      if (cButton == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout.
      return new FragmentScannerTesterBinding((ConstraintLayout) rootView, aButton, bButton,
          cButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure surfaces as a NullPointerException, so callers that catch it must
    // match on that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
