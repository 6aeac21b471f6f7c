/*
 * Ties the views of the fragment_my_analytics layout to typed fields, so callers need no
 * findViewById calls of their own. Callers get an instance from inflate, which inflates the layout
 * and hands the new root to bind, or from bind directly with a root they already inflated. bind
 * looks up each child by its R.id in a fixed order and calls the private constructor only when
 * every lookup succeeds. The first view that cannot be found ends the search and raises a
 * NullPointerException naming that id. The resulting object holds references into one inflated
 * tree and never changes them.
 */
package app.renrario.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.renrario.R;
import app.renrario.utils.graphs.ConfiguredLineChart;
import app.renrario.utils.graphs.ConfiguredPieChart;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;

public final class FragmentMyAnalyticsBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot. Its declared type
   * rests on the cast in bind, so the layout's top-level element must be a ConstraintLayout or
   * bind throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public final field below is filled once by the constructor from the matching lookup in
   * bind, and none is ever replaced. Inflating again yields a new binding with new views rather
   * than updating this one.
   */
  @NonNull
  public final AppCompatImageView attackPerMonthImageView;

  @NonNull
  public final AppCompatImageView attackPerMonthInfo;

  /**
   * Pie chart fields use the app's ConfiguredPieChart type. The layout element under this id must
   * be that class or a subclass, because the assignment in bind casts the found view to it.
   */
  @NonNull
  public final ConfiguredPieChart combinedMedicationUsePieChart;

  /**
   * This is the app's R.id.content, not android.R.id.content, and the lookup uses the former. The
   * element must be a ScrollView or a subclass for bind to succeed.
   */
  @NonNull
  public final ScrollView content;

  @NonNull
  public final ConfiguredPieChart functionalDisabilityPieChart;

  /**
   * Bound from R.id.group_empty. The resource id is snake case while the field is camel case, so
   * when renaming, search the layout for group_empty, not groupEmpty.
   */
  @NonNull
  public final ConstraintLayout groupEmpty;

  /**
   * Bound from R.id.group_error and typed LinearLayout, unlike groupEmpty, which is a
   * ConstraintLayout. Changing either element's type in the layout needs a matching change here.
   */
  @NonNull
  public final LinearLayout groupError;

  @NonNull
  public final ConfiguredPieChart headachePieChart;

  /**
   * The only line chart in this binding, typed as the app's ConfiguredLineChart; every other chart
   * field is a ConfiguredPieChart.
   */
  @NonNull
  public final ConfiguredLineChart headachesAndTreatmentsLineChart;

  /**
   * Material LinearProgressIndicator, a separate view from the plain android ProgressBar held in
   * progressBar. The two are independent, and changing one does not affect the other.
   */
  @NonNull
  public final LinearProgressIndicator horizontalProgressBar;

  @NonNull
  public final TextView horizontalProgressBarTitle;

  /**
   * Held as AppCompatImageButton, so listeners set on ibRefresh and ibShare go to the views found
   * under R.id.ibRefresh and R.id.ibShare.
   */
  @NonNull
  public final AppCompatImageButton ibRefresh;

  @NonNull
  public final AppCompatImageButton ibShare;

  @NonNull
  public final AppCompatImageView ivStarsDuration;

  @NonNull
  public final AppCompatImageView ivStarsIntensity;

  @NonNull
  public final AppCompatImageView ivStarsTiming;

  /**
   * Declared ConstraintLayout, and bind casts the view found under R.id.llAttacksImages to that
   * type, so the layout element with this id must be a ConstraintLayout or a subclass.
   */
  @NonNull
  public final ConstraintLayout llAttacksImages;

  @NonNull
  public final ConfiguredPieChart otherSymptomsPieChart;

  @NonNull
  public final ConfiguredPieChart painLevelPieChart;

  /**
   * Also a ConfiguredPieChart, found under R.id.prodromeChart. Unlike its sibling chart fields,
   * its name has no PieChart suffix, so a search for that suffix misses it.
   */
  @NonNull
  public final ConfiguredPieChart prodromeChart;

  /**
   * Plain android.widget.ProgressBar under R.id.progressBar, independent of horizontalProgressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  /**
   * The layout element must be a MaterialButton or a subclass, since the assignment in bind casts
   * to that class.
   */
  @NonNull
  public final MaterialButton retryButton;

  @NonNull
  public final ConfiguredPieChart returnToDailyPieChart;

  @NonNull
  public final ConfiguredPieChart symptomsPieChart;

  /**
   * This is androidx.appcompat.widget.Toolbar, not android.widget.Toolbar. The two are unrelated
   * classes, so the layout must use the appcompat one for the cast in bind to succeed.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView totalAttackImageView;

  @NonNull
  public final AppCompatImageView totalAttackInfo;

  @NonNull
  public final AppCompatImageView treatWithNerivioImageView;

  @NonNull
  public final AppCompatImageView treatWithNerivioInfo;

  @NonNull
  public final AppCompatImageView treatmentPerMonthImageView;

  @NonNull
  public final AppCompatImageView treatmentPerMonthInfo;

  /**
   * The text fields from here on are all AppCompatTextView. The only plain TextView in the binding
   * is horizontalProgressBarTitle above.
   */
  @NonNull
  public final AppCompatTextView tvAnalyticsEmptyBody;

  @NonNull
  public final AppCompatTextView tvAnalyticsEmptyTitle;

  @NonNull
  public final AppCompatTextView tvAnalyticsErrorBody;

  @NonNull
  public final AppCompatTextView tvAnalyticsErrorTitle;

  @NonNull
  public final AppCompatTextView tvAttackPerMonth;

  @NonNull
  public final AppCompatTextView tvAttackPerMonthMsg;

  @NonNull
  public final AppCompatTextView tvBadIntensityRecommendation;

  @NonNull
  public final AppCompatTextView tvDataDuration;

  @NonNull
  public final AppCompatTextView tvFunctionalDisabilityTitle;

  @NonNull
  public final AppCompatTextView tvHeadacheTitle;

  @NonNull
  public final AppCompatTextView tvHeadachesAndTreatmentsLineChartTitle;

  @NonNull
  public final AppCompatTextView tvOtherSymptomsTitle;

  @NonNull
  public final AppCompatTextView tvPainLevelTitle;

  @NonNull
  public final AppCompatTextView tvPercentAttackTitle;

  @NonNull
  public final AppCompatTextView tvPercentDurationEndTreatmentTitle;

  @NonNull
  public final AppCompatTextView tvPercentIntensityTitle;

  @NonNull
  public final AppCompatTextView tvPostTreatmentOutcomeTitle;

  @NonNull
  public final AppCompatTextView tvProdromeTitle;

  @NonNull
  public final AppCompatTextView tvReturnToDailyTitle;

  @NonNull
  public final AppCompatTextView tvStartTreatmentRecommendation;

  @NonNull
  public final AppCompatTextView tvSymptomsTitle;

  @NonNull
  public final AppCompatTextView tvTherapyUseTitle;

  @NonNull
  public final AppCompatTextView tvTotalAttack;

  @NonNull
  public final AppCompatTextView tvTotalAttackMsg;

  @NonNull
  public final AppCompatTextView tvTreatWithNerivio;

  @NonNull
  public final AppCompatTextView tvTreatWithNerivioMsg;

  @NonNull
  public final AppCompatTextView tvTreatmentPerMonth;

  @NonNull
  public final AppCompatTextView tvTreatmentPerMonthMsg;

  @NonNull
  public final AppCompatTextView tvTreatmentsTitle;

  @NonNull
  public final AppCompatTextView tvYourMigraine;

  /**
   * Guidelines are views too, so they are looked up and required like any other child. Removing
   * either one from the layout makes bind throw, even though it only serves as a positioning
   * helper.
   */
  @NonNull
  public final Guideline verticalHalfGuideline;

  @NonNull
  public final Guideline verticalHalfGuideline2;

  /**
   * Private, so the only way in is bind, which reaches this call only after every lookup has
   * returned non-null; that is what backs the NonNull annotations here. Arguments must stay in
   * field order, because many share a type and a swap would compile without complaint.
   */
  private FragmentMyAnalyticsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView attackPerMonthImageView,
      @NonNull AppCompatImageView attackPerMonthInfo,
      @NonNull ConfiguredPieChart combinedMedicationUsePieChart, @NonNull ScrollView content,
      @NonNull ConfiguredPieChart functionalDisabilityPieChart,
      @NonNull ConstraintLayout groupEmpty, @NonNull LinearLayout groupError,
      @NonNull ConfiguredPieChart headachePieChart,
      @NonNull ConfiguredLineChart headachesAndTreatmentsLineChart,
      @NonNull LinearProgressIndicator horizontalProgressBar,
      @NonNull TextView horizontalProgressBarTitle, @NonNull AppCompatImageButton ibRefresh,
      @NonNull AppCompatImageButton ibShare, @NonNull AppCompatImageView ivStarsDuration,
      @NonNull AppCompatImageView ivStarsIntensity, @NonNull AppCompatImageView ivStarsTiming,
      @NonNull ConstraintLayout llAttacksImages,
      @NonNull ConfiguredPieChart otherSymptomsPieChart,
      @NonNull ConfiguredPieChart painLevelPieChart, @NonNull ConfiguredPieChart prodromeChart,
      @NonNull ProgressBar progressBar, @NonNull MaterialButton retryButton,
      @NonNull ConfiguredPieChart returnToDailyPieChart,
      @NonNull ConfiguredPieChart symptomsPieChart, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView totalAttackImageView,
      @NonNull AppCompatImageView totalAttackInfo,
      @NonNull AppCompatImageView treatWithNerivioImageView,
      @NonNull AppCompatImageView treatWithNerivioInfo,
      @NonNull AppCompatImageView treatmentPerMonthImageView,
      @NonNull AppCompatImageView treatmentPerMonthInfo,
      @NonNull AppCompatTextView tvAnalyticsEmptyBody,
      @NonNull AppCompatTextView tvAnalyticsEmptyTitle,
      @NonNull AppCompatTextView tvAnalyticsErrorBody,
      @NonNull AppCompatTextView tvAnalyticsErrorTitle,
      @NonNull AppCompatTextView tvAttackPerMonth,
      @NonNull AppCompatTextView tvAttackPerMonthMsg,
      @NonNull AppCompatTextView tvBadIntensityRecommendation,
      @NonNull AppCompatTextView tvDataDuration,
      @NonNull AppCompatTextView tvFunctionalDisabilityTitle,
      @NonNull AppCompatTextView tvHeadacheTitle,
      @NonNull AppCompatTextView tvHeadachesAndTreatmentsLineChartTitle,
      @NonNull AppCompatTextView tvOtherSymptomsTitle,
      @NonNull AppCompatTextView tvPainLevelTitle,
      @NonNull AppCompatTextView tvPercentAttackTitle,
      @NonNull AppCompatTextView tvPercentDurationEndTreatmentTitle,
      @NonNull AppCompatTextView tvPercentIntensityTitle,
      @NonNull AppCompatTextView tvPostTreatmentOutcomeTitle,
      @NonNull AppCompatTextView tvProdromeTitle,
      @NonNull AppCompatTextView tvReturnToDailyTitle,
      @NonNull AppCompatTextView tvStartTreatmentRecommendation,
      @NonNull AppCompatTextView tvSymptomsTitle,
      @NonNull AppCompatTextView tvTherapyUseTitle,
      @NonNull AppCompatTextView tvTotalAttack, @NonNull AppCompatTextView tvTotalAttackMsg,
      @NonNull AppCompatTextView tvTreatWithNerivio,
      @NonNull AppCompatTextView tvTreatWithNerivioMsg,
      @NonNull AppCompatTextView tvTreatmentPerMonth,
      @NonNull AppCompatTextView tvTreatmentPerMonthMsg,
      @NonNull AppCompatTextView tvTreatmentsTitle, @NonNull AppCompatTextView tvYourMigraine,
      @NonNull Guideline verticalHalfGuideline, @NonNull Guideline verticalHalfGuideline2) {
    // No checks here: nullness is settled in bind, and the constructor only stores references, so
    // creating a binding does nothing to the views themselves.
    this.rootView = rootView;
    this.attackPerMonthImageView = attackPerMonthImageView;
    this.attackPerMonthInfo = attackPerMonthInfo;
    this.combinedMedicationUsePieChart = combinedMedicationUsePieChart;
    this.content = content;
    this.functionalDisabilityPieChart = functionalDisabilityPieChart;
    this.groupEmpty = groupEmpty;
    this.groupError = groupError;
    this.headachePieChart = headachePieChart;
    this.headachesAndTreatmentsLineChart = headachesAndTreatmentsLineChart;
    this.horizontalProgressBar = horizontalProgressBar;
    this.horizontalProgressBarTitle = horizontalProgressBarTitle;
    this.ibRefresh = ibRefresh;
    this.ibShare = ibShare;
    this.ivStarsDuration = ivStarsDuration;
    this.ivStarsIntensity = ivStarsIntensity;
    this.ivStarsTiming = ivStarsTiming;
    this.llAttacksImages = llAttacksImages;
    this.otherSymptomsPieChart = otherSymptomsPieChart;
    this.painLevelPieChart = painLevelPieChart;
    this.prodromeChart = prodromeChart;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
    this.returnToDailyPieChart = returnToDailyPieChart;
    this.symptomsPieChart = symptomsPieChart;
    this.toolbar = toolbar;
    this.totalAttackImageView = totalAttackImageView;
    this.totalAttackInfo = totalAttackInfo;
    this.treatWithNerivioImageView = treatWithNerivioImageView;
    this.treatWithNerivioInfo = treatWithNerivioInfo;
    this.treatmentPerMonthImageView = treatmentPerMonthImageView;
    this.treatmentPerMonthInfo = treatmentPerMonthInfo;
    this.tvAnalyticsEmptyBody = tvAnalyticsEmptyBody;
    this.tvAnalyticsEmptyTitle = tvAnalyticsEmptyTitle;
    this.tvAnalyticsErrorBody = tvAnalyticsErrorBody;
    this.tvAnalyticsErrorTitle = tvAnalyticsErrorTitle;
    this.tvAttackPerMonth = tvAttackPerMonth;
    this.tvAttackPerMonthMsg = tvAttackPerMonthMsg;
    this.tvBadIntensityRecommendation = tvBadIntensityRecommendation;
    this.tvDataDuration = tvDataDuration;
    this.tvFunctionalDisabilityTitle = tvFunctionalDisabilityTitle;
    this.tvHeadacheTitle = tvHeadacheTitle;
    this.tvHeadachesAndTreatmentsLineChartTitle = tvHeadachesAndTreatmentsLineChartTitle;
    this.tvOtherSymptomsTitle = tvOtherSymptomsTitle;
    this.tvPainLevelTitle = tvPainLevelTitle;
    this.tvPercentAttackTitle = tvPercentAttackTitle;
    this.tvPercentDurationEndTreatmentTitle = tvPercentDurationEndTreatmentTitle;
    this.tvPercentIntensityTitle = tvPercentIntensityTitle;
    this.tvPostTreatmentOutcomeTitle = tvPostTreatmentOutcomeTitle;
    this.tvProdromeTitle = tvProdromeTitle;
    this.tvReturnToDailyTitle = tvReturnToDailyTitle;
    this.tvStartTreatmentRecommendation = tvStartTreatmentRecommendation;
    this.tvSymptomsTitle = tvSymptomsTitle;
    this.tvTherapyUseTitle = tvTherapyUseTitle;
    this.tvTotalAttack = tvTotalAttack;
    this.tvTotalAttackMsg = tvTotalAttackMsg;
    this.tvTreatWithNerivio = tvTreatWithNerivio;
    this.tvTreatWithNerivioMsg = tvTreatWithNerivioMsg;
    this.tvTreatmentPerMonth = tvTreatmentPerMonth;
    this.tvTreatmentPerMonthMsg = tvTreatmentPerMonthMsg;
    this.tvTreatmentsTitle = tvTreatmentsTitle;
    this.tvYourMigraine = tvYourMigraine;
    this.verticalHalfGuideline = verticalHalfGuideline;
    this.verticalHalfGuideline2 = verticalHalfGuideline2;
  }

  /**
   * Returns the same ConstraintLayout given to the constructor, which is the view passed to bind;
   * for callers of inflate this is the freshly inflated layout root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching. With a null parent the inflater has nothing to
   * build LayoutParams from, so the root's layout_ attributes are dropped until the caller adds
   * the view to a container.
   */
  @NonNull
  public static FragmentMyAnalyticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates a detached root and then adds it to parent by hand when attachToParent is true.
   * parent may be null only when attachToParent is false; otherwise parent.addView throws
   * NullPointerException.
   */
  @NonNull
  public static FragmentMyAnalyticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here whatever attachToParent says. The inflater then returns the layout root
    // itself rather than parent, which bind needs, while parent still supplies LayoutParams for
    // that root.
    View root = inflater.inflate(R.layout.fragment_my_analytics, parent, false);
    if (attachToParent) {
      // Adding happens before bind runs, so if bind then throws, the inflated view stays attached
      // to parent.
      parent.addView(root);
    }
    // Same path as calling bind on an already inflated view, so both entry points share its
    // checks.
    return bind(root);
  }

  /**
   * Accepts any View but treats it as the layout's root. Children are searched under rootView by
   * id, and the final cast requires rootView itself to be a ConstraintLayout.
   */
  @NonNull
  public static FragmentMyAnalyticsBinding bind(@NonNull View rootView) {
    // Every view is required; the first one not found is reported by its resource name.
    int id;
    // The labeled block works as a forward jump. Any failed lookup breaks out to the error code
    // after the block, while full success returns from inside it, so the code after the block runs
    // only on failure. The label missingId and the later String variable of the same name live in
    // separate Java namespaces and do not clash.
    missingId: {
      // id is assigned before each lookup so that after a break it still holds the id of the view
      // that was not found. Moving an assignment below its lookup would report the previous view
      // instead.
      id = R.id.attackPerMonthImageView;
      // findChildViewById is generic in its return type, so the cast to AppCompatImageView happens
      // at this assignment. A view of the wrong class under this id throws ClassCastException here
      // instead of taking the missing-view path.
      AppCompatImageView attackPerMonthImageView = ViewBindings.findChildViewById(rootView, id);
      // A null result means no view with this id exists under rootView; the break skips every
      // later lookup.
      if (attackPerMonthImageView == null) {
        break missingId;
      }

      id = R.id.attackPerMonthInfo;
      AppCompatImageView attackPerMonthInfo = ViewBindings.findChildViewById(rootView, id);
      if (attackPerMonthInfo == null) {
        break missingId;
      }

      id = R.id.combinedMedicationUsePieChart;
      ConfiguredPieChart combinedMedicationUsePieChart = ViewBindings.findChildViewById(rootView, id);
      if (combinedMedicationUsePieChart == null) {
        break missingId;
      }

      id = R.id.content;
      ScrollView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.functionalDisabilityPieChart;
      ConfiguredPieChart functionalDisabilityPieChart = ViewBindings.findChildViewById(rootView, id);
      if (functionalDisabilityPieChart == null) {
        break missingId;
      }

      // Ids are the names written in the layout. After a failure here, the error message shows
      // group_empty, not the field name groupEmpty.
      id = R.id.group_empty;
      ConstraintLayout groupEmpty = ViewBindings.findChildViewById(rootView, id);
      if (groupEmpty == null) {
        break missingId;
      }

      id = R.id.group_error;
      LinearLayout groupError = ViewBindings.findChildViewById(rootView, id);
      if (groupError == null) {
        break missingId;
      }

      id = R.id.headachePieChart;
      ConfiguredPieChart headachePieChart = ViewBindings.findChildViewById(rootView, id);
      if (headachePieChart == null) {
        break missingId;
      }

      id = R.id.headachesAndTreatmentsLineChart;
      ConfiguredLineChart headachesAndTreatmentsLineChart = ViewBindings.findChildViewById(rootView, id);
      if (headachesAndTreatmentsLineChart == null) {
        break missingId;
      }

      // Checked before progressBar, so if the layout lacks both progress views, the error names
      // horizontalProgressBar, since it comes first in this order.
      id = R.id.horizontalProgressBar;
      LinearProgressIndicator horizontalProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBar == null) {
        break missingId;
      }

      id = R.id.horizontalProgressBarTitle;
      TextView horizontalProgressBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (horizontalProgressBarTitle == null) {
        break missingId;
      }

      id = R.id.ibRefresh;
      AppCompatImageButton ibRefresh = ViewBindings.findChildViewById(rootView, id);
      if (ibRefresh == null) {
        break missingId;
      }

      id = R.id.ibShare;
      AppCompatImageButton ibShare = ViewBindings.findChildViewById(rootView, id);
      if (ibShare == null) {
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

      id = R.id.llAttacksImages;
      ConstraintLayout llAttacksImages = ViewBindings.findChildViewById(rootView, id);
      if (llAttacksImages == null) {
        break missingId;
      }

      id = R.id.otherSymptomsPieChart;
      ConfiguredPieChart otherSymptomsPieChart = ViewBindings.findChildViewById(rootView, id);
      if (otherSymptomsPieChart == null) {
        break missingId;
      }

      id = R.id.painLevelPieChart;
      ConfiguredPieChart painLevelPieChart = ViewBindings.findChildViewById(rootView, id);
      if (painLevelPieChart == null) {
        break missingId;
      }

      id = R.id.prodromeChart;
      ConfiguredPieChart prodromeChart = ViewBindings.findChildViewById(rootView, id);
      if (prodromeChart == null) {
        break missingId;
      }

      // progressBar has its own id, separate from horizontalProgressBar. A layout that keeps only
      // one of them still fails, here or at the earlier lookup.
      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.retryButton;
      MaterialButton retryButton = ViewBindings.findChildViewById(rootView, id);
      if (retryButton == null) {
        break missingId;
      }

      id = R.id.returnToDailyPieChart;
      ConfiguredPieChart returnToDailyPieChart = ViewBindings.findChildViewById(rootView, id);
      if (returnToDailyPieChart == null) {
        break missingId;
      }

      id = R.id.symptomsPieChart;
      ConfiguredPieChart symptomsPieChart = ViewBindings.findChildViewById(rootView, id);
      if (symptomsPieChart == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.totalAttackImageView;
      AppCompatImageView totalAttackImageView = ViewBindings.findChildViewById(rootView, id);
      if (totalAttackImageView == null) {
        break missingId;
      }

      id = R.id.totalAttackInfo;
      AppCompatImageView totalAttackInfo = ViewBindings.findChildViewById(rootView, id);
      if (totalAttackInfo == null) {
        break missingId;
      }

      id = R.id.treatWithNerivioImageView;
      AppCompatImageView treatWithNerivioImageView = ViewBindings.findChildViewById(rootView, id);
      if (treatWithNerivioImageView == null) {
        break missingId;
      }

      id = R.id.treatWithNerivioInfo;
      AppCompatImageView treatWithNerivioInfo = ViewBindings.findChildViewById(rootView, id);
      if (treatWithNerivioInfo == null) {
        break missingId;
      }

      id = R.id.treatmentPerMonthImageView;
      AppCompatImageView treatmentPerMonthImageView = ViewBindings.findChildViewById(rootView, id);
      if (treatmentPerMonthImageView == null) {
        break missingId;
      }

      id = R.id.treatmentPerMonthInfo;
      AppCompatImageView treatmentPerMonthInfo = ViewBindings.findChildViewById(rootView, id);
      if (treatmentPerMonthInfo == null) {
        break missingId;
      }

      // The empty-state and error-state text views are required as well, so the layout must keep
      // them even when they are hidden. Visibility does not affect the lookup, only presence in
      // the tree does.
      id = R.id.tvAnalyticsEmptyBody;
      AppCompatTextView tvAnalyticsEmptyBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyticsEmptyBody == null) {
        break missingId;
      }

      id = R.id.tvAnalyticsEmptyTitle;
      AppCompatTextView tvAnalyticsEmptyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyticsEmptyTitle == null) {
        break missingId;
      }

      id = R.id.tvAnalyticsErrorBody;
      AppCompatTextView tvAnalyticsErrorBody = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyticsErrorBody == null) {
        break missingId;
      }

      id = R.id.tvAnalyticsErrorTitle;
      AppCompatTextView tvAnalyticsErrorTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnalyticsErrorTitle == null) {
        break missingId;
      }

      id = R.id.tvAttackPerMonth;
      AppCompatTextView tvAttackPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackPerMonth == null) {
        break missingId;
      }

      id = R.id.tvAttackPerMonthMsg;
      AppCompatTextView tvAttackPerMonthMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvAttackPerMonthMsg == null) {
        break missingId;
      }

      id = R.id.tvBadIntensityRecommendation;
      AppCompatTextView tvBadIntensityRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvBadIntensityRecommendation == null) {
        break missingId;
      }

      id = R.id.tvDataDuration;
      AppCompatTextView tvDataDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDataDuration == null) {
        break missingId;
      }

      id = R.id.tvFunctionalDisabilityTitle;
      AppCompatTextView tvFunctionalDisabilityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvFunctionalDisabilityTitle == null) {
        break missingId;
      }

      id = R.id.tvHeadacheTitle;
      AppCompatTextView tvHeadacheTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadacheTitle == null) {
        break missingId;
      }

      id = R.id.tvHeadachesAndTreatmentsLineChartTitle;
      AppCompatTextView tvHeadachesAndTreatmentsLineChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHeadachesAndTreatmentsLineChartTitle == null) {
        break missingId;
      }

      id = R.id.tvOtherSymptomsTitle;
      AppCompatTextView tvOtherSymptomsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherSymptomsTitle == null) {
        break missingId;
      }

      id = R.id.tvPainLevelTitle;
      AppCompatTextView tvPainLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPainLevelTitle == null) {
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

      id = R.id.tvPostTreatmentOutcomeTitle;
      AppCompatTextView tvPostTreatmentOutcomeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTreatmentOutcomeTitle == null) {
        break missingId;
      }

      id = R.id.tvProdromeTitle;
      AppCompatTextView tvProdromeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvProdromeTitle == null) {
        break missingId;
      }

      id = R.id.tvReturnToDailyTitle;
      AppCompatTextView tvReturnToDailyTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnToDailyTitle == null) {
        break missingId;
      }

      id = R.id.tvStartTreatmentRecommendation;
      AppCompatTextView tvStartTreatmentRecommendation = ViewBindings.findChildViewById(rootView, id);
      if (tvStartTreatmentRecommendation == null) {
        break missingId;
      }

      id = R.id.tvSymptomsTitle;
      AppCompatTextView tvSymptomsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSymptomsTitle == null) {
        break missingId;
      }

      id = R.id.tvTherapyUseTitle;
      AppCompatTextView tvTherapyUseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTherapyUseTitle == null) {
        break missingId;
      }

      id = R.id.tvTotalAttack;
      AppCompatTextView tvTotalAttack = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAttack == null) {
        break missingId;
      }

      id = R.id.tvTotalAttackMsg;
      AppCompatTextView tvTotalAttackMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAttackMsg == null) {
        break missingId;
      }

      id = R.id.tvTreatWithNerivio;
      AppCompatTextView tvTreatWithNerivio = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatWithNerivio == null) {
        break missingId;
      }

      id = R.id.tvTreatWithNerivioMsg;
      AppCompatTextView tvTreatWithNerivioMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatWithNerivioMsg == null) {
        break missingId;
      }

      id = R.id.tvTreatmentPerMonth;
      AppCompatTextView tvTreatmentPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentPerMonth == null) {
        break missingId;
      }

      id = R.id.tvTreatmentPerMonthMsg;
      AppCompatTextView tvTreatmentPerMonthMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentPerMonthMsg == null) {
        break missingId;
      }

      id = R.id.tvTreatmentsTitle;
      AppCompatTextView tvTreatmentsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTreatmentsTitle == null) {
        break missingId;
      }

      id = R.id.tvYourMigraine;
      AppCompatTextView tvYourMigraine = ViewBindings.findChildViewById(rootView, id);
      if (tvYourMigraine == null) {
        break missingId;
      }

      id = R.id.verticalHalfGuideline;
      Guideline verticalHalfGuideline = ViewBindings.findChildViewById(rootView, id);
      if (verticalHalfGuideline == null) {
        break missingId;
      }

      // Last lookup in the chain. When it succeeds, control falls through to the return, so id is
      // never read on the success path.
      id = R.id.verticalHalfGuideline2;
      Guideline verticalHalfGuideline2 = ViewBindings.findChildViewById(rootView, id);
      if (verticalHalfGuideline2 == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all child lookups. If the root is not a
      // ConstraintLayout this throws ClassCastException, not the NullPointerException below.
      // Arguments follow constructor order, and adjacent ones often share a type, so any
      // reordering needs care on both sides.
      return new FragmentMyAnalyticsBinding((ConstraintLayout) rootView, attackPerMonthImageView,
          attackPerMonthInfo, combinedMedicationUsePieChart, content, functionalDisabilityPieChart,
          groupEmpty, groupError, headachePieChart, headachesAndTreatmentsLineChart,
          horizontalProgressBar, horizontalProgressBarTitle, ibRefresh, ibShare, ivStarsDuration,
          ivStarsIntensity, ivStarsTiming, llAttacksImages, otherSymptomsPieChart, painLevelPieChart,
          prodromeChart, progressBar, retryButton, returnToDailyPieChart, symptomsPieChart, toolbar,
          totalAttackImageView, totalAttackInfo, treatWithNerivioImageView, treatWithNerivioInfo,
          treatmentPerMonthImageView, treatmentPerMonthInfo, tvAnalyticsEmptyBody, tvAnalyticsEmptyTitle,
          tvAnalyticsErrorBody, tvAnalyticsErrorTitle, tvAttackPerMonth, tvAttackPerMonthMsg,
          tvBadIntensityRecommendation, tvDataDuration, tvFunctionalDisabilityTitle,
          tvHeadacheTitle, tvHeadachesAndTreatmentsLineChartTitle, tvOtherSymptomsTitle,
          tvPainLevelTitle, tvPercentAttackTitle, tvPercentDurationEndTreatmentTitle,
          tvPercentIntensityTitle, tvPostTreatmentOutcomeTitle, tvProdromeTitle,
          tvReturnToDailyTitle, tvStartTreatmentRecommendation, tvSymptomsTitle, tvTherapyUseTitle,
          tvTotalAttack, tvTotalAttackMsg, tvTreatWithNerivio, tvTreatWithNerivioMsg,
          tvTreatmentPerMonth, tvTreatmentPerMonthMsg, tvTreatmentsTitle, tvYourMigraine,
          verticalHalfGuideline, verticalHalfGuideline2);
    }
    // Reached only through a break. getResourceName returns the full package:type/entry form, for
    // example the app package followed by :id/group_empty when group_empty was absent, so the
    // message names the layout id rather than the Java field.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a plain unchecked exception carrying the name built above. Callers of inflate or
    // bind receive it directly, and no binding object has been created.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
