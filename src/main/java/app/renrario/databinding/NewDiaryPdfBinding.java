/*
 * Gives typed access to the views of the diary PDF page: count and title texts for day totals, a
 * prevention and treatment text block, four legend views, a RecyclerView table, and a user and
 * date line. The inflate methods build the tree from R.layout.new_diary_pdf and pass the root to
 * bind. bind resolves seventeen children by their snake_case IDs and hands them to the private
 * constructor, which stores them in camelCase final fields. Callers must fill the texts and give
 * the table its data; this class only finds the views.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.views.pdf.hartford.view.SeverityLegendView;
import app.renrario.views.pdf.hartford.view.SymptomsLegendView;
import app.renrario.views.pdf.hartford.view.TreatmentEfficacyLegendView;
import app.renrario.views.pdf.hartford.view.TreatmentsLegendView;

public final class NewDiaryPdfBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Rows holding a count and a title; hiding a row hides both texts inside it.
   */
  @NonNull
  public final LinearLayout migraineDays;

  /**
   * Text views whose content is set by callers.
   */
  @NonNull
  public final TextView migraineDaysCount;

  @NonNull
  public final TextView migraineDaysTitle;

  @NonNull
  public final TextView moderateSevereCount;

  @NonNull
  public final LinearLayout moderateSevereDays;

  @NonNull
  public final TextView moderateSevereTitle;

  @NonNull
  public final TextView nerivioTitle;

  @NonNull
  public final TextView nerivioTitleAdditional;

  @NonNull
  public final LinearLayout preventionsTreatments;

  @NonNull
  public final TextView preventionsTreatmentsBody;

  @NonNull
  public final TextView preventionsTreatmentsTitle;

  /**
   * Found with the ID severity_level_view but typed as SeverityLegendView, so the view in the
   * layout must be of that class.
   */
  @NonNull
  public final SeverityLegendView severityLevelView;

  /**
   * Legend views of the app's own types; this class only holds them.
   */
  @NonNull
  public final SymptomsLegendView symptomsLegendView;

  /**
   * RecyclerView for the diary rows. It shows nothing until a caller gives it an adapter and a
   * layout manager, and neither is set here.
   */
  @NonNull
  public final RecyclerView table;

  @NonNull
  public final TreatmentEfficacyLegendView treatmentEfficacyLegendView;

  @NonNull
  public final TreatmentsLegendView treatmentsLegendView;

  /**
   * Text view for the user and date line, filled in by callers.
   */
  @NonNull
  public final TextView userInfoAndDate;

  /**
   * Private, so an instance is built only by bind, after all seventeen lookups returned a view.
   */
  private NewDiaryPdfBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout migraineDays, @NonNull TextView migraineDaysCount,
      @NonNull TextView migraineDaysTitle, @NonNull TextView moderateSevereCount,
      @NonNull LinearLayout moderateSevereDays, @NonNull TextView moderateSevereTitle,
      @NonNull TextView nerivioTitle, @NonNull TextView nerivioTitleAdditional,
      @NonNull LinearLayout preventionsTreatments, @NonNull TextView preventionsTreatmentsBody,
      @NonNull TextView preventionsTreatmentsTitle, @NonNull SeverityLegendView severityLevelView,
      @NonNull SymptomsLegendView symptomsLegendView, @NonNull RecyclerView table,
      @NonNull TreatmentEfficacyLegendView treatmentEfficacyLegendView,
      @NonNull TreatmentsLegendView treatmentsLegendView, @NonNull TextView userInfoAndDate) {
    this.rootView = rootView;
    this.migraineDays = migraineDays;
    this.migraineDaysCount = migraineDaysCount;
    this.migraineDaysTitle = migraineDaysTitle;
    this.moderateSevereCount = moderateSevereCount;
    this.moderateSevereDays = moderateSevereDays;
    this.moderateSevereTitle = moderateSevereTitle;
    this.nerivioTitle = nerivioTitle;
    this.nerivioTitleAdditional = nerivioTitleAdditional;
    this.preventionsTreatments = preventionsTreatments;
    this.preventionsTreatmentsBody = preventionsTreatmentsBody;
    this.preventionsTreatmentsTitle = preventionsTreatmentsTitle;
    this.severityLevelView = severityLevelView;
    this.symptomsLegendView = symptomsLegendView;
    this.table = table;
    this.treatmentEfficacyLegendView = treatmentEfficacyLegendView;
    this.treatmentsLegendView = treatmentsLegendView;
    this.userInfoAndDate = userInfoAndDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no layout params until the caller attaches it.
   */
  @NonNull
  public static NewDiaryPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it directly.
   */
  @NonNull
  public static NewDiaryPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attachToRoot is false, so the page root comes back
    // and bind receives that root rather than the parent.
    View root = inflater.inflate(R.layout.new_diary_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The given view must be a ConstraintLayout whose descendants hold all seventeen IDs. The first
   * absent ID causes the exception, and a wrong root type causes a cast failure.
   */
  @NonNull
  public static NewDiaryPdfBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each break exits with id set to the failed lookup. For example, if the first three views are
    // found and moderate_severe_count is not, the message names moderate_severe_count, and the
    // later IDs are never checked.
    missingId: {
      id = R.id.migraine_days;
      LinearLayout migraineDays = ViewBindings.findChildViewById(rootView, id);
      if (migraineDays == null) {
        break missingId;
      }

      id = R.id.migraine_days_count;
      TextView migraineDaysCount = ViewBindings.findChildViewById(rootView, id);
      if (migraineDaysCount == null) {
        break missingId;
      }

      id = R.id.migraine_days_title;
      TextView migraineDaysTitle = ViewBindings.findChildViewById(rootView, id);
      if (migraineDaysTitle == null) {
        break missingId;
      }

      id = R.id.moderate_severe_count;
      TextView moderateSevereCount = ViewBindings.findChildViewById(rootView, id);
      if (moderateSevereCount == null) {
        break missingId;
      }

      id = R.id.moderate_severe_days;
      LinearLayout moderateSevereDays = ViewBindings.findChildViewById(rootView, id);
      if (moderateSevereDays == null) {
        break missingId;
      }

      id = R.id.moderate_severe_title;
      TextView moderateSevereTitle = ViewBindings.findChildViewById(rootView, id);
      if (moderateSevereTitle == null) {
        break missingId;
      }

      id = R.id.nerivio_title;
      TextView nerivioTitle = ViewBindings.findChildViewById(rootView, id);
      if (nerivioTitle == null) {
        break missingId;
      }

      id = R.id.nerivio_title_additional;
      TextView nerivioTitleAdditional = ViewBindings.findChildViewById(rootView, id);
      if (nerivioTitleAdditional == null) {
        break missingId;
      }

      id = R.id.preventions_treatments;
      LinearLayout preventionsTreatments = ViewBindings.findChildViewById(rootView, id);
      if (preventionsTreatments == null) {
        break missingId;
      }

      id = R.id.preventions_treatments_body;
      TextView preventionsTreatmentsBody = ViewBindings.findChildViewById(rootView, id);
      if (preventionsTreatmentsBody == null) {
        break missingId;
      }

      id = R.id.preventions_treatments_title;
      TextView preventionsTreatmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (preventionsTreatmentsTitle == null) {
        break missingId;
      }

      id = R.id.severity_level_view;
      SeverityLegendView severityLevelView = ViewBindings.findChildViewById(rootView, id);
      if (severityLevelView == null) {
        break missingId;
      }

      id = R.id.symptoms_legend_view;
      SymptomsLegendView symptomsLegendView = ViewBindings.findChildViewById(rootView, id);
      if (symptomsLegendView == null) {
        break missingId;
      }

      // The lookup relies only on the ID and the RecyclerView type; the table's contents are not
      // touched here.
      id = R.id.table;
      RecyclerView table = ViewBindings.findChildViewById(rootView, id);
      if (table == null) {
        break missingId;
      }

      id = R.id.treatment_efficacy_legend_view;
      TreatmentEfficacyLegendView treatmentEfficacyLegendView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentEfficacyLegendView == null) {
        break missingId;
      }

      id = R.id.treatments_legend_view;
      TreatmentsLegendView treatmentsLegendView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentsLegendView == null) {
        break missingId;
      }

      id = R.id.user_info_and_date;
      TextView userInfoAndDate = ViewBindings.findChildViewById(rootView, id);
      if (userInfoAndDate == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new NewDiaryPdfBinding((ConstraintLayout) rootView, migraineDays, migraineDaysCount,
          migraineDaysTitle, moderateSevereCount, moderateSevereDays, moderateSevereTitle,
          nerivioTitle, nerivioTitleAdditional, preventionsTreatments, preventionsTreatmentsBody,
          preventionsTreatmentsTitle, severityLevelView, symptomsLegendView, table,
          treatmentEfficacyLegendView, treatmentsLegendView, userInfoAndDate);
    }
    // Turns the failed ID into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, because the return value is declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
