/*
 * Binds the fragment_ota_main layout to typed references for its circular percentage progress bar,
 * file-status text and toolbar. Callers either inflate the layout through an inflate overload or
 * wrap an existing view through bind. Both paths end in bind, which resolves the three views in a
 * fixed order and builds the object only if all are present. Otherwise it throws an exception that
 * names the first absent ID.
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
import app.renrario.ble.ota.cypress.common_utils.CircularTextPercentagesProgressBar;

public final class FragmentOtaMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularTextPercentagesProgressBar circularTextPercentageProgressBar;

  @NonNull
  public final AppCompatTextView fileStatus;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Called only from bind, so each argument has already been checked as non-null.
   */
  private FragmentOtaMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularTextPercentagesProgressBar circularTextPercentageProgressBar,
      @NonNull AppCompatTextView fileStatus, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.circularTextPercentageProgressBar = circularTextPercentageProgressBar;
    this.fileStatus = fileStatus;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOtaMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent set to false, the only combination under
    // which a null parent is safe.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOtaMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so passing true for attachToParent requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_ota_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOtaMainBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share one error path. The progress bar is checked
    // first, so if both it and the toolbar are missing, only the progress bar's ID is reported.
    missingId: {
      id = R.id.circular_text_percentage_progress_bar;
      // The result is assigned to a CircularTextPercentagesProgressBar, so a view with this ID of
      // any other class throws ClassCastException here rather than returning null.
      CircularTextPercentagesProgressBar circularTextPercentageProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (circularTextPercentageProgressBar == null) {
        break missingId;
      }

      id = R.id.file_status;
      AppCompatTextView fileStatus = ViewBindings.findChildViewById(rootView, id);
      if (fileStatus == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentOtaMainBinding((ConstraintLayout) rootView,
          circularTextPercentageProgressBar, fileStatus, toolbar);
    }
    // Runs only after a break, with id still holding the ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
