/*
 * Drives the analytics screen by observing three view-model streams: the downloaded analytics
 * result, the generated PDF file, and progress info. Each stream toggles which of the content,
 * error, empty and progress groups are visible. A successful result is turned into line-chart and
 * pie-chart entries for ChartDataHelper, and also fills the star ratings, the total counters and
 * the date-range caption. The share button asks the view model to build a PDF; when the file
 * arrives it is exposed through FileProvider and offered in a share chooser. The binding is only
 * valid between onCreateView and onDestroyView, and every observer is tied to viewLifecycleOwner
 * so it stops with the view.
 */
package app.renrario.fragments.main

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.findNavController
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.databinding.FragmentMyAnalyticsBinding
import app.renrario.extensions.isIndeterminateSafely
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.model.MyAnalyticsDataModel
import app.renrario.utils.Result
import app.renrario.utils.graphs.ChartColors
import app.renrario.utils.graphs.ChartDataHelper
import app.renrario.viewmodels.MyAnalyticsViewModel
import app.renrario.viewmodels.ProgressBarInfo
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import java.io.File

class MyAnalyticsFragment : Fragment() {
    /**
     * Resolved through Koin's viewModel delegate on first access, so the same instance survives
     * view recreation while the fragment lives.
     */
    private val myAnalyticsViewModel: MyAnalyticsViewModel by viewModel()

    private var _binding: FragmentMyAnalyticsBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView, so only code
     * running while the view exists may use it.
     */
    private val binding get() = _binding!!
    private var navController: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentMyAnalyticsBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // initViews starts the first sync before the observers below are registered; LiveData
        // still hands its current value to an observer when it becomes active, so a result set in
        // the meantime is not lost.
        initViews()

        myAnalyticsViewModel.analyticsDataDownloadedLiveData.observe(viewLifecycleOwner) {
            when (it) {
                is Result.Success -> {
                    logI(LogCategory.UI, "Analytics data downloaded")
                    // A Success carrying null data redraws nothing, leaving whatever the progress
                    // observer last showed.
                    it.data?.let(::fillChartData)
                }

                is Result.Empty -> {
                    logI(LogCategory.UI, "Analytics data is empty")
                    // The share button is not touched here, so it keeps whatever visibility the
                    // last progress or success state gave it.
                    binding.content.isVisible = false
                    binding.groupError.isVisible = false
                    binding.progressBar.isVisible = false
                    binding.ibRefresh.isVisible = true
                    binding.horizontalProgressBar.isVisible = false
                    binding.horizontalProgressBarTitle.isVisible = false
                    binding.groupEmpty.isVisible = true
                }

                is Result.Error -> {
                    logI(LogCategory.UI, "Analytics data wasn't loaded")
                    binding.content.isVisible = false
                    binding.groupError.isVisible = true
                    binding.progressBar.isVisible = false
                    binding.ibRefresh.isVisible = true
                    binding.horizontalProgressBar.isVisible = false
                    binding.horizontalProgressBarTitle.isVisible = false
                    binding.groupEmpty.isVisible = false
                }

                is Result.InProgress -> Unit
            }
        }

        // A null emission throws NullPointerException through the non-null assertion.
        myAnalyticsViewModel.pdfCreatedLiveData.observe(viewLifecycleOwner) { file ->
            startShare(file!!)
        }

        myAnalyticsViewModel.progressLiveData.observe(viewLifecycleOwner, ::showProgressBar)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so dropping the binding here releases the old view
        // hierarchy.
        _binding = null
    }

    private fun initViews() {
        binding.ibShare.setOnClickListener {
            logI(LogCategory.UI, "Share button clicked")
            // The coroutine is cancelled when the view is destroyed; the finished PDF comes back
            // through pdfCreatedLiveData, not as a return value.
            viewLifecycleOwner.lifecycleScope.launch {
                myAnalyticsViewModel.initShare(requireContext())
            }
        }

        binding.ibRefresh.setOnClickListener {
            logI(LogCategory.UI, "Refresh button clicked")
            myAnalyticsViewModel.onRefreshButtonClicked()
        }

        binding.retryButton.setOnClickListener {
            // Retry repeats exactly the same sync call that the initial load makes.
            myAnalyticsViewModel.syncData(false)
        }

        // Runs on every view creation, so returning to this screen reloads the data.
        myAnalyticsViewModel.syncData(false)
    }

    @Suppress("MagicNumber")
    private fun fillChartData(dataModel: MyAnalyticsDataModel) {
        // The success layout shows content and both toolbar buttons and hides every error, empty
        // and progress view, reversing what the progress states hid.
        binding.progressBar.isVisible = false
        binding.groupError.isVisible = false
        binding.horizontalProgressBar.isVisible = false
        binding.horizontalProgressBarTitle.isVisible = false
        binding.groupEmpty.isVisible = false
        binding.content.isVisible = true
        binding.ibShare.isVisible = true
        binding.ibRefresh.isVisible = true

        // Each monthly entry is keyed to day 1 of its year and month; for example month 4 becomes
        // the first of April. LocalDate.of throws DateTimeException for a month outside 1..12.
        val headachesAndTreatments = dataModel.headacheAndTreatments.map {
            HeadachesAndTreatmentsData(
                treatedMigrainesDaysCount = it.treatedMigrainesDaysCount,
                reportedHeadachesDaysCount = it.reportedHeadachesDaysCount,
                acuteMedicationDaysCount = it.acuteMedicationDaysCount,
                otherSymptomDaysCount = it.otherSymptomDaysCount,
                date = LocalDate.of(it.year, it.month, 1),
            )
        }

        // Each key/value entry becomes one slice, and slice order follows the source collection's
        // iteration order; the same mapping is repeated for the other pie datasets below.
        val associatedSymptoms = dataModel.associatedSymptoms.map {
            PieChartData(
                value = it.value,
                label = it.key,
            )
        }

        val painLevelPercentages = dataModel.painLevelPercentages.map {
            PieChartData(
                value = it.value,
                label = it.key,
            )
        }

        val disabilityPercentages = dataModel.disabilityPercentages.map {
            PieChartData(
                value = it.value,
                label = it.key,
            )
        }

        val helpfulForHeadache = dataModel.helpfulForHeadache.map {
            PieChartData(
                value = it.value,
                label = it.key,
            )
        }

        val helpfulForOtherSymptoms = dataModel.helpfulForOtherSymptoms.map {
            PieChartData(
                value = it.value,
                label = it.key,
            )
        }

        val returnToDailyActivities = dataModel.returnToDailyActivities.map {
            PieChartData(
                value = it.value,
                label = it.key,
            )
        }

        val prodromeSymptoms = dataModel.prodromeSymptoms.map {
            PieChartData(
                value = it.value,
                label = it.key,
            )
        }

        val combinedTherapyAndMedicationUse = dataModel.combinedTherapyAndMedicationUse.map {
            PieChartData(
                value = it.value,
                label = it.key,
            )
        }

        // The month labels on the line chart use the view model's locale, the same one used for
        // the date-range caption.
        ChartDataHelper.updateHeadachesAndTreatmentsMultiLineData(
            lineData = headachesAndTreatments,
            chart = binding.headachesAndTreatmentsLineChart,
            dateFormatter = ChartDataHelper.getMonthFormatter(myAnalyticsViewModel.locale),
        )

        // Each chart is paired here with a fixed palette from ChartColors, so adding or moving a
        // chart means choosing its palette explicitly.
        ChartDataHelper.updatePieChartData(
            binding.symptomsPieChart,
            associatedSymptoms,
            ChartColors.PDF_NINE_OPTIONS,
        )

        ChartDataHelper.updatePieChartData(
            binding.headachePieChart,
            helpfulForHeadache,
            ChartColors.THREE_OPTIONS,
        )

        ChartDataHelper.updatePieChartData(
            binding.otherSymptomsPieChart,
            helpfulForOtherSymptoms,
            ChartColors.THREE_OPTIONS,
        )

        ChartDataHelper.updatePieChartData(
            binding.returnToDailyPieChart,
            returnToDailyActivities,
            ChartColors.THREE_OPTIONS,
        )

        ChartDataHelper.updatePieChartData(
            binding.combinedMedicationUsePieChart,
            combinedTherapyAndMedicationUse,
            ChartColors.PDF_FIVE_OPTIONS,
        )

        ChartDataHelper.updatePieChartData(
            binding.painLevelPieChart,
            painLevelPercentages,
            ChartColors.PDF_FIVE_OPTIONS,
        )

        ChartDataHelper.updatePieChartData(
            binding.functionalDisabilityPieChart,
            disabilityPercentages,
            ChartColors.FOUR_OPTIONS_GREEN,
        )

        ChartDataHelper.updatePieChartData(
            binding.prodromeChart,
            prodromeSymptoms,
            ChartColors.PDF_FIVE_OPTIONS,
        )

        setRatingViews(dataModel = dataModel)

        // Arguments are positional and must match setTotalValues' parameter order (total days,
        // days per month, treatments, treatments per month), or values land in the wrong text
        // views.
        setTotalValues(
            dataModel.headacheDaysTotal,
            dataModel.headacheDaysPerMonth,
            dataModel.treatmentsWithNerivio,
            dataModel.treatmentsPerMonth,
        )

        // The range runs from the model's start date to today, while the day count is taken from
        // totalDays in the model rather than derived from these two dates.
        val from = dataModel.startDate.toLocalDate()
        val to = LocalDate.now()
        val dateRange = ChartDataHelper.formatDateRange(from, to, myAnalyticsViewModel.locale)
        // The count is appended directly after the formatted range with no separating space,
        // giving "<range>(N <days>)".
        binding.tvDataDuration.text = "$dateRange(${dataModel.totalDays} ${getString(R.string.days)})"
    }

    private fun showProgressBar(progressBarInfo: ProgressBarInfo) {
        // Empty and error groups are hidden in every progress state, so a new load always clears
        // the previous outcome.
        binding.groupEmpty.isVisible = false
        binding.groupError.isVisible = false

        when (progressBarInfo) {
            is ProgressBarInfo.Circular -> {
                binding.content.isVisible = false
                binding.progressBar.isVisible = true
                binding.horizontalProgressBar.isVisible = false
                binding.horizontalProgressBarTitle.isVisible = false
                binding.ibShare.isVisible = false
                binding.ibRefresh.isVisible = false
            }

            is ProgressBarInfo.Horizontal -> {
                binding.content.isVisible = false
                binding.progressBar.isVisible = false
                binding.horizontalProgressBar.isVisible = true
                binding.horizontalProgressBarTitle.isVisible = true
                binding.ibShare.isVisible = false
                binding.ibRefresh.isVisible = false
                // A progress of 0 makes the bar indeterminate and shows the "prepare" caption. Any
                // other value, say 45, makes it determinate, formats 45 into the caption and
                // animates the bar to 45.
                binding.horizontalProgressBar.isIndeterminateSafely(progressBarInfo.progress == 0)
                binding.horizontalProgressBarTitle.text = if (progressBarInfo.progress == 0) {
                    getString(R.string.analytics_loading_prepare)
                } else {
                    getString(
                        R.string.treatment_intensity_value,
                        progressBarInfo.progress,
                    )
                }
                binding.horizontalProgressBar.setProgress(progressBarInfo.progress, true)
            }

            is ProgressBarInfo.NoProgressBar -> {
                binding.progressBar.isVisible = false
                binding.horizontalProgressBar.isVisible = false
                binding.horizontalProgressBarTitle.isVisible = false
                binding.content.isVisible = true
            }
        }
    }

    private fun startShare(outputFile: File) {
        logI(LogCategory.UI, "Starting share")
        // The export event is reported before the URI is built, so it is logged even if building
        // the URI throws.
        AppSyncUserEvent(AppSyncUserEventContent.exportMyAnalytics).reportEvent()
        // FileProvider.getUriForFile throws IllegalArgumentException when this authority or the
        // file's location does not match a FileProvider configuration.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "app.renrario.neriviomigra",
            outputFile,
        )

        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "application/pdf"
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri)

        val title = resources.getString(R.string.diary_summary)

        val chooser = Intent.createChooser(
            shareIntent,
            title,
        )

        // When no installed app accepts a PDF send intent, nothing is launched and no message is
        // shown.
        if (shareIntent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(chooser)
        }
    }

    private fun setRatingViews(dataModel: MyAnalyticsDataModel) {
        // showRatingStars leaves the image unchanged for values outside 0..100, so clearing first
        // makes such values show no stars instead of stale ones.
        disableAllStars()
        showRatingStars(dataModel.startedWithin60minutesPercentage, binding.ivStarsTiming)
        showRatingStars(dataModel.treatmentWithAllDurationPercentage, binding.ivStarsDuration)
        showRatingStars(
            dataModel.intensityInSuggestedRangePercentage,
            binding.ivStarsIntensity,
        )

        // These hints appear below the threshold: 59 shows the hint and 60 hides it. The duration
        // rating has no matching hint.
        binding.tvStartTreatmentRecommendation.isVisible =
            dataModel.startedWithin60minutesPercentage < GOOD_PERCENT_THRESHOLD
        binding.tvBadIntensityRecommendation.isVisible =
            dataModel.intensityInSuggestedRangePercentage < GOOD_PERCENT_THRESHOLD
    }

    private fun setTotalValues(
        numTotalAttacks: Int,
        numAttackPerMonth: Int,
        numTreatWithNerivio: Int,
        numTreatsPerMonth: Int,
    ) {
        binding.tvAttackPerMonth.text = numAttackPerMonth.toString()
        binding.tvTotalAttack.text = numTotalAttacks.toString()
        binding.tvTreatWithNerivio.text = numTreatWithNerivio.toString()
        binding.tvTreatmentPerMonth.text = numTreatsPerMonth.toString()
    }

    // Maps a 0..100 percentage to a 0 to 5 star drawable; other values leave the view unchanged.
    @Suppress("MagicNumber")
    private fun showRatingStars(
        percentage: Int,
        ratingView: AppCompatImageView,
    ) {
        // Band edges: 19 gives one star, 20 gives two, 80 through 100 give five, and a negative
        // value or one above 100 matches no branch.
        when (percentage) {
            0 -> ratingView.setImageDrawable(
                ContextCompat.getDrawable(
                    ratingView.context,
                    R.drawable.ic_stars_0,
                ),
            )

            in 1..19 -> ratingView.setImageDrawable(
                ContextCompat.getDrawable(
                    ratingView.context,
                    R.drawable.ic_stars_1,
                ),
            )

            in 20..39 -> ratingView.setImageDrawable(
                ContextCompat.getDrawable(
                    ratingView.context,
                    R.drawable.ic_stars_2,
                ),
            )

            in 40..59 -> ratingView.setImageDrawable(
                ContextCompat.getDrawable(
                    ratingView.context,
                    R.drawable.ic_stars_3,
                ),
            )

            in 60..79 -> ratingView.setImageDrawable(
                ContextCompat.getDrawable(
                    ratingView.context,
                    R.drawable.ic_stars_4,
                ),
            )

            in 80..100 -> ratingView.setImageDrawable(
                ContextCompat.getDrawable(
                    ratingView.context,
                    R.drawable.ic_stars_5,
                ),
            )
        }
    }

    /**
     * Clearing the three images lets the rating calls start from a blank state on each redraw.
     */
    private fun disableAllStars() {
        binding.ivStarsTiming.setImageDrawable(null)
        binding.ivStarsDuration.setImageDrawable(null)
        binding.ivStarsIntensity.setImageDrawable(null)
    }

    private companion object {
        /**
         * 60 is also where the four-star band begins, so any percentage earning four or five stars
         * hides the matching recommendation.
         */
        private const val GOOD_PERCENT_THRESHOLD = 60
    }
}
