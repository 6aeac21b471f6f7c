/*
 * Gives typed access to a small loading panel: a ProgressBar and a text view under a
 * ConstraintLayout root. The inflate methods build it from R.layout.progress_bar_info_prepare_ota,
 * and bind finds the two children, or throws naming the first one that is absent.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class ProgressBarInfoPrepareOtaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Progress view and its text, set by callers; this class only finds them.
   */
  @NonNull
  public final ProgressBar customProgressBarInfo;

  @NonNull
  public final AppCompatTextView tvLoadingInfo;

  private ProgressBarInfoPrepareOtaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar customProgressBarInfo, @NonNull AppCompatTextView tvLoadingInfo) {
    this.rootView = rootView;
    this.customProgressBarInfo = customProgressBarInfo;
    this.tvLoadingInfo = tvLoadingInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressBarInfoPrepareOtaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static ProgressBarInfoPrepareOtaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the panel root for bind, and attaching to the parent
    // is done separately above.
    View root = inflater.inflate(R.layout.progress_bar_info_prepare_ota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressBarInfoPrepareOtaBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // If the progress bar is found but tvLoadingInfo is not, the block exits with id set to
    // R.id.tvLoadingInfo, and that name appears in the exception.
    missingId: {
      id = R.id.customProgressBarInfo;
      ProgressBar customProgressBarInfo = ViewBindings.findChildViewById(rootView, id);
      if (customProgressBarInfo == null) {
        break missingId;
      }

      id = R.id.tvLoadingInfo;
      AppCompatTextView tvLoadingInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvLoadingInfo == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ProgressBarInfoPrepareOtaBinding((ConstraintLayout) rootView,
          customProgressBarInfo, tvLoadingInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
