/*
 * Holds typed references to the two MaterialButtons and the PlayerView of the
 * view_treatment_relaxation layout. inflate requires a parent, adds the layout's views straight
 * into it and binds that parent, which then serves as the root. bind looks up the three ids in
 * order and throws a NullPointerException naming the first one missing.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

import com.google.android.material.button.MaterialButton;

public final class ViewTreatmentRelaxationBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialButton relaxCloseBtn;

  @NonNull
  public final MaterialButton relaxMinimizeBtn;

  @NonNull
  public final PlayerView relaxVideoPlayer;

  private ViewTreatmentRelaxationBinding(@NonNull View rootView,
      @NonNull MaterialButton relaxCloseBtn, @NonNull MaterialButton relaxMinimizeBtn,
      @NonNull PlayerView relaxVideoPlayer) {
    this.rootView = rootView;
    this.relaxCloseBtn = relaxCloseBtn;
    this.relaxMinimizeBtn = relaxMinimizeBtn;
    this.relaxVideoPlayer = relaxVideoPlayer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTreatmentRelaxationBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the two-argument inflate always attaches, so no detached variant
    // exists. Inflating twice into one parent adds a second copy, and bind then finds the first
    // copy's matching children.
    inflater.inflate(R.layout.view_treatment_relaxation, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewTreatmentRelaxationBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.relaxCloseBtn;
      MaterialButton relaxCloseBtn = ViewBindings.findChildViewById(rootView, id);
      if (relaxCloseBtn == null) {
        break missingId;
      }

      id = R.id.relaxMinimizeBtn;
      MaterialButton relaxMinimizeBtn = ViewBindings.findChildViewById(rootView, id);
      if (relaxMinimizeBtn == null) {
        break missingId;
      }

      id = R.id.relaxVideoPlayer;
      // This only finds the PlayerView; nothing here attaches a player to it.
      PlayerView relaxVideoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (relaxVideoPlayer == null) {
        break missingId;
      }

      return new ViewTreatmentRelaxationBinding(rootView, relaxCloseBtn, relaxMinimizeBtn,
          relaxVideoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
