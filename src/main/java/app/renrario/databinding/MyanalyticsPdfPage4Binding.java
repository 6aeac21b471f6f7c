/*
 * Gives typed access to the views of the fourth analytics PDF page: four pie charts of the app's
 * own PieChartWithBlackTextColor type, the layouts grouping them, and a title. The inflate methods
 * build the tree from R.layout.myanalytics_pdf_page4 and pass the root to bind, which finds the
 * ten children and passes them to the private constructor. An instance exists only when every
 * child was found.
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
import app.renrario.views.pdf.PieChartWithBlackTextColor;

public final class MyanalyticsPdfPage4Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Chart views of the custom pie chart type. bind looks them up with that type, so a view with
   * the same ID but of another class in the layout would fail at the typed assignment.
   */
  @NonNull
  public final PieChartWithBlackTextColor combinedMedicationPieChart;

  /**
   * Layouts grouping the charts; hiding or rearranging one of them affects the chart and labels it
   * contains.
   */
  @NonNull
  public final ConstraintLayout groupCharts;

  @NonNull
  public final LinearLayout groupHeadache;

  @NonNull
  public final LinearLayout groupMedicationUse;

  @NonNull
  public final LinearLayout groupOtherSymptoms;

  @NonNull
  public final LinearLayout groupReturnToDaily;

  @NonNull
  public final PieChartWithBlackTextColor headachePieChart;

  @NonNull
  public final PieChartWithBlackTextColor otherSymptomsPieChart;

  @NonNull
  public final PieChartWithBlackTextColor returnToDailyPieChart;

  @NonNull
  public final AppCompatTextView tvPostTreatmentTitle;

  /**
   * Reachable only from bind, so each argument is already known not to be null.
   */
  private MyanalyticsPdfPage4Binding(@NonNull ConstraintLayout rootView,
      @NonNull PieChartWithBlackTextColor combinedMedicationPieChart,
      @NonNull ConstraintLayout groupCharts, @NonNull LinearLayout groupHeadache,
      @NonNull LinearLayout groupMedicationUse, @NonNull LinearLayout groupOtherSymptoms,
      @NonNull LinearLayout groupReturnToDaily, @NonNull PieChartWithBlackTextColor headachePieChart,
      @NonNull PieChartWithBlackTextColor otherSymptomsPieChart,
      @NonNull PieChartWithBlackTextColor returnToDailyPieChart,
      @NonNull AppCompatTextView tvPostTreatmentTitle) {
    this.rootView = rootView;
    this.combinedMedicationPieChart = combinedMedicationPieChart;
    this.groupCharts = groupCharts;
    this.groupHeadache = groupHeadache;
    this.groupMedicationUse = groupMedicationUse;
    this.groupOtherSymptoms = groupOtherSymptoms;
    this.groupReturnToDaily = groupReturnToDaily;
    this.headachePieChart = headachePieChart;
    this.otherSymptomsPieChart = otherSymptomsPieChart;
    this.returnToDailyPieChart = returnToDailyPieChart;
    this.tvPostTreatmentTitle = tvPostTreatmentTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no layout params are set; the caller attaches the root itself.
   */
  @NonNull
  public static MyanalyticsPdfPage4Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; otherwise addView below throws
   * NullPointerException.
   */
  @NonNull
  public static MyanalyticsPdfPage4Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the returned view is the page root, which bind needs,
    // and adding it to the parent is done separately below.
    View root = inflater.inflate(R.layout.myanalytics_pdf_page4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout whose tree contains every required ID, or this
   * method throws.
   */
  @NonNull
  public static MyanalyticsPdfPage4Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A break ends the block with id set to the ID that was not found. For example, if the first
    // four lookups succeed and groupOtherSymptoms is absent, id is R.id.groupOtherSymptoms when
    // the error is built.
    missingId: {
      id = R.id.combinedMedicationPieChart;
      PieChartWithBlackTextColor combinedMedicationPieChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedMedicationPieChart == null) {
        break missingId;
      }

      id = R.id.groupCharts;
      ConstraintLayout groupCharts = ViewBindings.findChildViewById(rootView, id);
      if (groupCharts == null) {
        break missingId;
      }

      id = R.id.groupHeadache;
      LinearLayout groupHeadache = ViewBindings.findChildViewById(rootView, id);
      if (groupHeadache == null) {
        break missingId;
      }

      id = R.id.groupMedicationUse;
      LinearLayout groupMedicationUse = ViewBindings.findChildViewById(rootView, id);
      if (groupMedicationUse == null) {
        break missingId;
      }

      id = R.id.groupOtherSymptoms;
      LinearLayout groupOtherSymptoms = ViewBindings.findChildViewById(rootView, id);
      if (groupOtherSymptoms == null) {
        break missingId;
      }

      id = R.id.groupReturnToDaily;
      LinearLayout groupReturnToDaily = ViewBindings.findChildViewById(rootView, id);
      if (groupReturnToDaily == null) {
        break missingId;
      }

      id = R.id.headachePieChart;
      PieChartWithBlackTextColor headachePieChart = ViewBindings.findChildViewById(rootView, id);
      if (headachePieChart == null) {
        break missingId;
      }

      id = R.id.otherSymptomsPieChart;
      PieChartWithBlackTextColor otherSymptomsPieChart = ViewBindings.findChildViewById(rootView, id);
      if (otherSymptomsPieChart == null) {
        break missingId;
      }

      id = R.id.returnToDailyPieChart;
      PieChartWithBlackTextColor returnToDailyPieChart = ViewBindings.findChildViewById(rootView, id);
      if (returnToDailyPieChart == null) {
        break missingId;
      }

      id = R.id.tvPostTreatmentTitle;
      AppCompatTextView tvPostTreatmentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTreatmentTitle == null) {
        break missingId;
      }

      // Runs only after all ten lookups succeeded. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new MyanalyticsPdfPage4Binding((ConstraintLayout) rootView,
          combinedMedicationPieChart, groupCharts, groupHeadache, groupMedicationUse,
          groupOtherSymptoms, groupReturnToDaily, headachePieChart, otherSymptomsPieChart,
          returnToDailyPieChart, tvPostTreatmentTitle);
    }
    // The resource name, not the raw integer, goes into the message so the missing view can be
    // found in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
