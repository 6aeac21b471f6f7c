/*
 * Wraps the inflated circular progress layout so callers reach its progress indicator and its text
 * view through typed final fields instead of repeated lookups. Callers either use one of the two
 * inflate overloads, which both end in bind, or call bind on a view they already hold. bind
 * resolves each child once and fails fast if either is absent, so a returned binding never holds a
 * null field.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.progressindicator.CircularProgressIndicator;

public final class CircularTextPercantageProgressBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircularProgressIndicator progressBarCircularOta;

  @NonNull
  public final AppCompatTextView tvProgressBarCircularOta;

  private CircularTextPercantageProgressBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircularProgressIndicator progressBarCircularOta,
      @NonNull AppCompatTextView tvProgressBarCircularOta) {
    this.rootView = rootView;
    this.progressBarCircularOta = progressBarCircularOta;
    this.tvProgressBarCircularOta = tvProgressBarCircularOta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CircularTextPercantageProgressBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CircularTextPercantageProgressBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, which bind
    // needs, while a non-null parent still supplies layout params; attaching happens on the next
    // step, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.circular_text_percantage_progress_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CircularTextPercantageProgressBarBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so on a break id names the first child that was
    // not found and the later lookups are skipped.
    missingId: {
      id = R.id.progressBarCircularOta;
      CircularProgressIndicator progressBarCircularOta = ViewBindings.findChildViewById(rootView, id);
      if (progressBarCircularOta == null) {
        break missingId;
      }

      id = R.id.tvProgressBarCircularOta;
      AppCompatTextView tvProgressBarCircularOta = ViewBindings.findChildViewById(rootView, id);
      if (tvProgressBarCircularOta == null) {
        break missingId;
      }

      // The cast requires the view passed to bind to be a ConstraintLayout, otherwise a
      // ClassCastException is thrown here after both children were found.
      return new CircularTextPercantageProgressBarBinding((ConstraintLayout) rootView,
          progressBarCircularOta, tvProgressBarCircularOta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
