/*
 * Holds typed references to the five views of the fragment_pending_study_settings layout: a
 * toolbar, a MaterialButton and three text views. The two inflate overloads create the view tree
 * and hand it to bind. bind looks up each view by ID in a fixed order and builds the object only
 * when all five are found. Because of that, callers can use any public field without a null check,
 * and a layout lacking one of the views fails at bind time with the missing ID's name.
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

public final class FragmentPendingStudySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final MaterialButton tvCancel;

  @NonNull
  public final AppCompatTextView tvCheckAgain;

  @NonNull
  public final AppCompatTextView tvIdValue;

  @NonNull
  public final AppCompatTextView tvProcessRequest;

  /**
   * Private, so construction goes through bind; the parameter order must match the argument order
   * at the call in bind.
   */
  private FragmentPendingStudySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar toolbar, @NonNull MaterialButton tvCancel,
      @NonNull AppCompatTextView tvCheckAgain, @NonNull AppCompatTextView tvIdValue,
      @NonNull AppCompatTextView tvProcessRequest) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvCancel = tvCancel;
    this.tvCheckAgain = tvCheckAgain;
    this.tvIdValue = tvIdValue;
    this.tvProcessRequest = tvProcessRequest;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingStudySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, leaving placement of the root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingStudySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater; when attachToParent is true, the root is added
    // afterward with addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_pending_study_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingStudySettingsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order toolbar, tvCancel, tvCheckAgain, tvIdValue, tvProcessRequest, and the
    // first null result exits the block. For example, if tvCheckAgain and tvIdValue are both
    // absent, the exception names only tvCheckAgain.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      // tvCancel is resolved as a MaterialButton, not a text view, so the view under this ID must
      // be that class or a subclass, or the assignment throws ClassCastException.
      MaterialButton tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvCheckAgain;
      AppCompatTextView tvCheckAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckAgain == null) {
        break missingId;
      }

      id = R.id.tvIdValue;
      AppCompatTextView tvIdValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIdValue == null) {
        break missingId;
      }

      id = R.id.tvProcessRequest;
      AppCompatTextView tvProcessRequest = ViewBindings.findChildViewById(rootView, id);
      if (tvProcessRequest == null) {
        break missingId;
      }

      // Only reached when all five lookups returned views; the root must be a ConstraintLayout for
      // the cast to succeed.
      return new FragmentPendingStudySettingsBinding((ConstraintLayout) rootView, toolbar, tvCancel,
          tvCheckAgain, tvIdValue, tvProcessRequest);
    }
    // id still holds the ID of the lookup that failed, since each step assigned it before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
