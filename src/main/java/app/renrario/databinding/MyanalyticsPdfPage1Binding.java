/*
 * Binds the myanalytics_pdf_page1 tree to fourteen public final fields: an included header held as
 * its own binding, LinearLayout and ConstraintLayout groups, a LineChartWithBlackTextColor, a
 * BigPieWithBlackTextColor, and several text views. inflate builds the tree and passes it to bind.
 * bind resolves the ids in field order, delegates the header to
 * AnalyticsProfileHeaderLayoutBinding.bind, and calls the private constructor only after every
 * lookup has succeeded. A caller holding a binding can therefore rely on every field being
 * non-null.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.pdf.BigPieWithBlackTextColor;
import app.renrario.views.pdf.LineChartWithBlackTextColor;

public final class MyanalyticsPdfPage1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the included header's binding rather than its root view, so the header's children are
   * reached through this object's own fields.
   */
  @NonNull
  public final AnalyticsProfileHeaderLayoutBinding analyticsProfileHeader;

  /**
   * The declared view classes must match the classes in the layout. findChildViewById returns
   * whatever view has the id, and a mismatch fails in bind with a ClassCastException rather than
   * the missing-view message.
   */
  @NonNull
  public final LinearLayout groupAttackCounter2;

  @NonNull
  public final LinearLayout groupAttackCounters;

  @NonNull
  public final ConstraintLayout groupHeadachesAndTreatments;

  @NonNull
  public final ConstraintLayout groupHeader;

  @NonNull
  public final ConstraintLayout groupMigraines;

  @NonNull
  public final ConstraintLayout groupPainIntensity;

  /**
   * Typed to the app's own chart classes from views.pdf, so callers can use their specific methods
   * without casting.
   */
  @NonNull
  public final LineChartWithBlackTextColor headachesAndTreatmentsLineChart;

  @NonNull
  public final BigPieWithBlackTextColor painLevelPieChart;

  @NonNull
  public final AppCompatTextView tvAttackPerMonth;

  @NonNull
  public final AppCompatTextView tvHeadachesAndTreatmentsTitle;

  @NonNull
  public final AppCompatTextView tvMigrainesTitle;

  @NonNull
  public final AppCompatTextView tvPainIntensityTitle;

  @NonNull
  public final AppCompatTextView tvTotalAttack;

  /**
   * Several parameters share a type, such as the five AppCompatTextView titles and counters.
   * Reordering arguments at the call in bind would still compile but would assign the wrong views,
   * so this list and that call must change together.
   */
  private MyanalyticsPdfPage1Binding(@NonNull ConstraintLayout rootView,
      @NonNull AnalyticsProfileHeaderLayoutBinding analyticsProfileHeader,
      @NonNull LinearLayout groupAttackCounter2, @NonNull LinearLayout groupAttackCounters,
      @NonNull ConstraintLayout groupHeadachesAndTreatments, @NonNull ConstraintLayout groupHeader,
      @NonNull ConstraintLayout groupMigraines, @NonNull ConstraintLayout groupPainIntensity,
      @NonNull LineChartWithBlackTextColor headachesAndTreatmentsLineChart,
      @NonNull BigPieWithBlackTextColor painLevelPieChart,
      @NonNull AppCompatTextView tvAttackPerMonth,
      @NonNull AppCompatTextView tvHeadachesAndTreatmentsTitle,
      @NonNull AppCompatTextView tvMigrainesTitle, @NonNull AppCompatTextView tvPainIntensityTitle,
      @NonNull AppCompatTextView tvTotalAttack) {
    this.rootView = rootView;
    this.analyticsProfileHeader = analyticsProfileHeader;
    this.groupAttackCounter2 = groupAttackCounter2;
    this.groupAttackCounters = groupAttackCounters;
    this.groupHeadachesAndTreatments = groupHeadachesAndTreatments;
    this.groupHeader = groupHeader;
    this.groupMigraines = groupMigraines;
    this.groupPainIntensity = groupPainIntensity;
    this.headachesAndTreatmentsLineChart = headachesAndTreatmentsLineChart;
    this.painLevelPieChart = painLevelPieChart;
    this.tvAttackPerMonth = tvAttackPerMonth;
    this.tvHeadachesAndTreatmentsTitle = tvHeadachesAndTreatmentsTitle;
    this.tvMigrainesTitle = tvMigrainesTitle;
    this.tvPainIntensityTitle = tvPainIntensityTitle;
    this.tvTotalAttack = tvTotalAttack;
  }

  /**
   * Narrows ViewBinding's View return type to ConstraintLayout, which matches the cast applied to
   * the root in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyanalyticsPdfPage1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the other overload, a true attachToParent requires a non-null parent.
   */
  @NonNull
  public static MyanalyticsPdfPage1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take layout parameters from the parent without
    // attaching the root, so addView below adds it at most once.
    View root = inflater.inflate(R.layout.myanalytics_pdf_page1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any already inflated tree that contains all fourteen ids. Each call performs a fresh
   * search and returns a new binding.
   */
  @NonNull
  public static MyanalyticsPdfPage1Binding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child view; its id is reported below.
    int id;
    missingId: {
      // The header is checked first. If it is absent, the error names analyticsProfileHeader even
      // when later views are missing too.
      id = R.id.analyticsProfileHeader;
      View analyticsProfileHeader = ViewBindings.findChildViewById(rootView, id);
      if (analyticsProfileHeader == null) {
        break missingId;
      }
      // Runs as soon as the header is found, before the remaining lookups. The nested binding
      // resolves the header's own children from the header view, not from rootView.
      AnalyticsProfileHeaderLayoutBinding binding_analyticsProfileHeader = AnalyticsProfileHeaderLayoutBinding.bind(analyticsProfileHeader);

      id = R.id.groupAttackCounter2;
      LinearLayout groupAttackCounter2 = ViewBindings.findChildViewById(rootView, id);
      if (groupAttackCounter2 == null) {
        break missingId;
      }

      id = R.id.groupAttackCounters;
      LinearLayout groupAttackCounters = ViewBindings.findChildViewById(rootView, id);
      if (groupAttackCounters == null) {
        break missingId;
      }

      id = R.id.groupHeadachesAndTreatments;
      ConstraintLayout groupHeadachesAndTreatments = ViewBindings.findChildViewById(rootView, id);
      if (groupHeadachesAndTreatments == null) {
        break missingId;
      }

      id = R.id.groupHeader;
      ConstraintLayout groupHeader = ViewBindings.findChildViewById(rootView, id);
      if (groupHeader == null) {
        break missingId;
      }

      id = R.id.groupMigraines;
      ConstraintLayout groupMigraines = ViewBindings.findChildViewById(rootView, id);
      if (groupMigraines == null) {
        break missingId;
      }

      id = R.id.groupPainIntensity;
      ConstraintLayout groupPainIntensity = ViewBindings.findChildViewById(rootView, id);
      if (groupPainIntensity == null) {
        break missingId;
      }

      // The chart lookups are typed to custom classes. A view of another class under these ids
      // would fail with a cast error, not with the missing-view message.
      id = R.id.headachesAndTreatmentsLineChart;
      LineChartWithBlackTextColor headachesAndTreatmentsLineChart = ViewBindings.findChildViewById(rootView, id);
      if (headachesAndTreatmentsLineChart == null) {
        break missingId;
      }

      id = R.id.painLevelPieChart;
      BigPieWithBlackTextColor painLevelPieChart = ViewBindings.findChildViewById(rootView, id);
      if (painLevelPieChart == null) {
        break missingId;
      }

      id = R.id.tvAttackPerMonth;
      AppCompatTextView tvAttackPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackPerMonth == null) {
        break missingId;
      }

      id = R.id.tvHeadachesAndTreatmentsTitle;
      AppCompatTextView tvHeadachesAndTreatmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadachesAndTreatmentsTitle == null) {
        break missingId;
      }

      id = R.id.tvMigrainesTitle;
      AppCompatTextView tvMigrainesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMigrainesTitle == null) {
        break missingId;
      }

      id = R.id.tvPainIntensityTitle;
      AppCompatTextView tvPainIntensityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPainIntensityTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAttack;
      AppCompatTextView tvTotalAttack = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAttack == null) {
        break missingId;
      }

      // Reached only when none of the fourteen lookups returned null. The root cast requires the
      // layout's top element to be a ConstraintLayout.
      return new MyanalyticsPdfPage1Binding((ConstraintLayout) rootView,
          binding_analyticsProfileHeader, groupAttackCounter2, groupAttackCounters,
          groupHeadachesAndTreatments, groupHeader, groupMigraines, groupPainIntensity,
          headachesAndTreatmentsLineChart, painLevelPieChart, tvAttackPerMonth,
          tvHeadachesAndTreatmentsTitle, tvMigrainesTitle, tvPainIntensityTitle, tvTotalAttack);
    }
    // Example: if every view up to painLevelPieChart exists but tvAttackPerMonth does not, id
    // holds R.id.tvAttackPerMonth when the block is left, and the message carries that resource's
    // full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
