/*
 * Gives typed access to the views of the third analytics PDF page, so callers can fill them in
 * without looking each one up by ID. Both inflate methods build the view tree from
 * R.layout.myanalytics_pdf_page3 and pass its root to bind. bind resolves fourteen child views and
 * hands them, with the root, to the private constructor. The result is a binding object whose
 * final fields all point at views that exist. getRoot returns the ConstraintLayout at the top of
 * the page, which callers attach or render.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;

public final class MyanalyticsPdfPage3Binding implements ViewBinding {
  /**
   * Top view of the inflated page. It is kept private and reached only through getRoot, whose
   * return type is narrowed from View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Container layouts for sections of the page; a visibility or layout change on one of them also
   * applies to every view inside it.
   */
  @NonNull
  public final ConstraintLayout groupAttackCounters;

  @NonNull
  public final LinearLayout groupTreatments;

  @NonNull
  public final LinearLayout groupTreatmentsPerMonth;

  /**
   * Image views found under the ivStars IDs; nothing in this class sets their content.
   */
  @NonNull
  public final AppCompatImageView ivStarsDuration;

  @NonNull
  public final AppCompatImageView ivStarsIntensity;

  @NonNull
  public final AppCompatImageView ivStarsTiming;

  /**
   * Text views filled in by callers; this class only finds them and stores them.
   */
  @NonNull
  public final AppCompatTextView tvBadIntensityRecommendation;

  @NonNull
  public final AppCompatTextView tvPercentAttackTitle;

  @NonNull
  public final AppCompatTextView tvPercentDurationEndTreatmentTitle;

  @NonNull
  public final AppCompatTextView tvPercentIntensityTitle;

  @NonNull
  public final AppCompatTextView tvStartTreatmentRecommendation;

  @NonNull
  public final AppCompatTextView tvTreatmentsPerMonth;

  @NonNull
  public final AppCompatTextView tvTreatmentsTitle;

  @NonNull
  public final AppCompatTextView tvTreatmentsWithNerivio;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null before it gets here.
   */
  private MyanalyticsPdfPage3Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout groupAttackCounters, @NonNull LinearLayout groupTreatments,
      @NonNull LinearLayout groupTreatmentsPerMonth, @NonNull AppCompatImageView ivStarsDuration,
      @NonNull AppCompatImageView ivStarsIntensity, @NonNull AppCompatImageView ivStarsTiming,
      @NonNull AppCompatTextView tvBadIntensityRecommendation,
      @NonNull AppCompatTextView tvPercentAttackTitle,
      @NonNull AppCompatTextView tvPercentDurationEndTreatmentTitle,
      @NonNull AppCompatTextView tvPercentIntensityTitle,
      @NonNull AppCompatTextView tvStartTreatmentRecommendation,
      @NonNull AppCompatTextView tvTreatmentsPerMonth,
      @NonNull AppCompatTextView tvTreatmentsTitle,
      @NonNull AppCompatTextView tvTreatmentsWithNerivio) {
    this.rootView = rootView;
    this.groupAttackCounters = groupAttackCounters;
    this.groupTreatments = groupTreatments;
    this.groupTreatmentsPerMonth = groupTreatmentsPerMonth;
    this.ivStarsDuration = ivStarsDuration;
    this.ivStarsIntensity = ivStarsIntensity;
    this.ivStarsTiming = ivStarsTiming;
    this.tvBadIntensityRecommendation = tvBadIntensityRecommendation;
    this.tvPercentAttackTitle = tvPercentAttackTitle;
    this.tvPercentDurationEndTreatmentTitle = tvPercentDurationEndTreatmentTitle;
    this.tvPercentIntensityTitle = tvPercentIntensityTitle;
    this.tvStartTreatmentRecommendation = tvStartTreatmentRecommendation;
    this.tvTreatmentsPerMonth = tvTreatmentsPerMonth;
    this.tvTreatmentsTitle = tvTreatmentsTitle;
    this.tvTreatmentsWithNerivio = tvTreatmentsWithNerivio;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from any container, and the
   * caller must attach it wherever it is needed.
   */
  @NonNull
  public static MyanalyticsPdfPage3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because addView below is called on it
   * directly.
   */
  @NonNull
  public static MyanalyticsPdfPage3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so LayoutInflater can build matching layout params, and
    // attachToRoot is false, so this call returns the page root itself rather than the parent.
    View root = inflater.inflate(R.layout.myanalytics_pdf_page3, parent, false);
    // The view is attached here as a separate step, so the binding is built around the page root
    // whichever way the flag is set.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Takes any view whose tree holds all the required IDs, and the view itself must be a
   * ConstraintLayout or the cast in the return below fails.
   */
  @NonNull
  public static MyanalyticsPdfPage3Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Every break leaves id set to the lookup that failed. For example, if groupAttackCounters is
    // found but groupTreatments is not, the block exits with id equal to R.id.groupTreatments, and
    // that entry's name goes into the exception.
    missingId: {
      id = R.id.groupAttackCounters;
      ConstraintLayout groupAttackCounters = ViewBindings.findChildViewById(rootView, id);
      if (groupAttackCounters == null) {
        break missingId;
      }

      id = R.id.groupTreatments;
      LinearLayout groupTreatments = ViewBindings.findChildViewById(rootView, id);
      if (groupTreatments == null) {
        break missingId;
      }

      id = R.id.groupTreatmentsPerMonth;
      LinearLayout groupTreatmentsPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (groupTreatmentsPerMonth == null) {
        break missingId;
      }

      id = R.id.ivStarsDuration;
      AppCompatImageView ivStarsDuration = ViewBindings.findChildViewById(rootView, id);
      if (ivStarsDuration == null) {
        break missingId;
      }

      id = R.id.ivStarsIntensity;
      AppCompatImageView ivStarsIntensity = ViewBindings.findChildViewById(rootView, id);
      if (ivStarsIntensity == null) {
        break missingId;
      }

      id = R.id.ivStarsTiming;
      AppCompatImageView ivStarsTiming = ViewBindings.findChildViewById(rootView, id);
      if (ivStarsTiming == null) {
        break missingId;
      }

      id = R.id.tvBadIntensityRecommendation;
      AppCompatTextView tvBadIntensityRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvBadIntensityRecommendation == null) {
        break missingId;
      }

      id = R.id.tvPercentAttackTitle;
      AppCompatTextView tvPercentAttackTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentAttackTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentDurationEndTreatmentTitle;
      AppCompatTextView tvPercentDurationEndTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentDurationEndTreatmentTitle == null) {
        break missingId;
      }

      id = R.id.tvPercentIntensityTitle;
      AppCompatTextView tvPercentIntensityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentIntensityTitle == null) {
        break missingId;
      }

      id = R.id.tvStartTreatmentRecommendation;
      AppCompatTextView tvStartTreatmentRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTreatmentRecommendation == null) {
        break missingId;
      }

      id = R.id.tvTreatmentsPerMonth;
      AppCompatTextView tvTreatmentsPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentsPerMonth == null) {
        break missingId;
      }

      id = R.id.tvTreatmentsTitle;
      AppCompatTextView tvTreatmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentsTitle == null) {
        break missingId;
      }

      id = R.id.tvTreatmentsWithNerivio;
      AppCompatTextView tvTreatmentsWithNerivio = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentsWithNerivio == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups returned a view. The cast throws
      // ClassCastException if the root is some other kind of view.
      return new MyanalyticsPdfPage3Binding((ConstraintLayout) rootView, groupAttackCounters,
          groupTreatments, groupTreatmentsPerMonth, ivStarsDuration, ivStarsIntensity, ivStarsTiming,
          tvBadIntensityRecommendation, tvPercentAttackTitle, tvPercentDurationEndTreatmentTitle,
          tvPercentIntensityTitle, tvStartTreatmentRecommendation, tvTreatmentsPerMonth,
          tvTreatmentsTitle, tvTreatmentsWithNerivio);
    }
    // Converts the numeric ID into its resource name of the form package:type/entry, so the
    // message names the view and not a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the @NonNull promise on the return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
