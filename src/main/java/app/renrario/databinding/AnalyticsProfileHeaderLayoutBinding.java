/*
 * Ties the profile header layout's five child views, one image and four texts, to final fields so
 * callers can set them without searching the view tree. inflate builds the hierarchy from the
 * layout resource and hands it to bind, which resolves each child by ID and stops at the first one
 * that is absent. The root must be a ConstraintLayout, since bind casts it.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class AnalyticsProfileHeaderLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivProfile;

  @NonNull
  public final AppCompatTextView tvDateRange;

  @NonNull
  public final AppCompatTextView tvDaysTotal;

  @NonNull
  public final AppCompatTextView tvPatternsTitle;

  @NonNull
  public final AppCompatTextView tvProfileName;

  /**
   * Only bind calls this, and only after every child has been found non-null, so no field is ever
   * null.
   */
  private AnalyticsProfileHeaderLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivProfile, @NonNull AppCompatTextView tvDateRange,
      @NonNull AppCompatTextView tvDaysTotal, @NonNull AppCompatTextView tvPatternsTitle,
      @NonNull AppCompatTextView tvProfileName) {
    this.rootView = rootView;
    this.ivProfile = ivProfile;
    this.tvDateRange = tvDateRange;
    this.tvDaysTotal = tvDaysTotal;
    this.tvPatternsTitle = tvPatternsTitle;
    this.tvProfileName = tvProfileName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AnalyticsProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AnalyticsProfileHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; addView below does the attaching when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.analytics_profile_header_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AnalyticsProfileHeaderLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required child view in turn; the first one missing is reported by its ID.
    int id;
    // id always holds the last ID tried, so breaking out names the view that failed; for example,
    // if tvDaysTotal is absent, tvPatternsTitle and tvProfileName are never looked up and the
    // message names tvDaysTotal.
    missingId: {
      id = R.id.ivProfile;
      AppCompatImageView ivProfile = ViewBindings.findChildViewById(rootView, id);
      if (ivProfile == null) {
        break missingId;
      }

      id = R.id.tvDateRange;
      AppCompatTextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.tvDaysTotal;
      AppCompatTextView tvDaysTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvDaysTotal == null) {
        break missingId;
      }

      id = R.id.tvPatternsTitle;
      AppCompatTextView tvPatternsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPatternsTitle == null) {
        break missingId;
      }

      id = R.id.tvProfileName;
      AppCompatTextView tvProfileName = ViewBindings.findChildViewById(rootView, id);
      if (tvProfileName == null) {
        break missingId;
      }

      return new AnalyticsProfileHeaderLayoutBinding((ConstraintLayout) rootView, ivProfile,
          tvDateRange, tvDaysTotal, tvPatternsTitle, tvProfileName);
    }
    // getResourceName turns the numeric ID into its package:type/name form so the error is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
