/*
 * Runs the diary calendar screen: it binds a DiaryView, feeds it month and day treatment data from
 * DiaryViewModel, and answers the view's callbacks through diaryListener. Month data comes from a
 * DiaryMonth whose two LiveData are observed only while it is currentDiaryMonth, and setMonth
 * swaps those registrations when the shown month changes; day data follows the same pattern
 * through setDay and currentDiaryDay. Taps on an event ask the view model for questionnaire data,
 * and when it arrives isEdit decides between opening an edit screen and showing the info dialog.
 * The listener is attached in onResume and detached in onPause, so view callbacks reach this
 * fragment only while it is resumed.
 */
package app.renrario.fragments.main.diary

import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.Navigation
import androidx.navigation.findNavController
import app.renrario.NavGraphDirections
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.databinding.FragmentDiaryBinding
import app.renrario.extensions.isIndeterminateSafely
import app.renrario.extensions.navigateSafe
import app.renrario.fragments.MainFragmentDirections
import app.renrario.fragments.main.diary.args.DailyQuestionnaireArgs
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.model.DiaryDay
import app.renrario.model.DiaryMonth
import app.renrario.model.DiaryRangeData
import app.renrario.model.QuestionnaireType
import app.renrario.model.QuestionnairesData
import app.renrario.model.TreatmentData
import app.renrario.navigation.NavigationResult
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.uimodels.DiaryListener
import app.renrario.uimodels.DiaryMode
import app.renrario.uimodels.UiDiaryEventModel
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.DiaryViewModel
import app.renrario.viewmodels.MainActivityViewModel
import app.renrario.viewmodels.PrerequisitesViewModel
import app.renrario.viewmodels.ProgressBarInfo
import app.renrario.views.diary.DiaryView
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.threeten.bp.LocalDate
import org.threeten.bp.YearMonth
import org.threeten.bp.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import type.SessionTypeEnum
import java.io.File

/**
 * Implements NavigationResult so it can sit in navigation flows that deliver a result Bundle back
 * to the caller.
 */
class DiaryFragment : Fragment(), NavigationResult {

    /**
     * Backing field for binding; it is assigned in onCreateView and set back to null in onDestroy.
     */
    private var _binding: FragmentDiaryBinding? = null

    // This property is only valid between onCreateView and onDestroy.
    private val binding get() = _binding!!
    /**
     * Activity-scoped through Koin, so selectedMonth, selectedDay and the view mode outlive this
     * fragment and are shared with other fragments of the same activity.
     */
    private val diaryViewModel: DiaryViewModel by sharedViewModel()
    private val mainActivityViewModel: MainActivityViewModel by sharedViewModel()
    /**
     * Fragment-scoped, unlike the two view models above, so its LiveData restart with each new
     * fragment instance.
     */
    private val prerequisitesViewModel: PrerequisitesViewModel by viewModel()
    private val languageViewModel: LanguageViewModel by viewModel()
    /**
     * The month whose LiveData are being observed; setMonth compares against it to skip redundant
     * work, and leaving the diary clears it.
     */
    private var currentDiaryMonth: DiaryMonth? = null
    private var currentDiaryDay: DiaryDay? = null
    /**
     * Set by onEventInfoClicked or onEventEditClicked just before the questionnaire request, then
     * read when the answer arrives in initObservers.
     */
    private var isEdit = false
    internal lateinit var diaryView: DiaryView
    lateinit var navController: NavController
    /**
     * Kept so onDestroyView can unregister exactly this listener from the NavController.
     */
    private var destinationChangedListener: NavController.OnDestinationChangedListener? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDiaryBinding.inflate(inflater, container, false)
        // diaryView and binding.diary are the same view; both names are used below.
        diaryView = binding.diary
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Because the view model is shared, the diary mode is reset here so a later diary screen
        // does not inherit it.
        diaryViewModel.resetDiaryViewMode()
        _binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The NavController outlives this view, so without removal the listener would keep firing
        // and reach into a destroyed binding.
        destinationChangedListener?.let { navController.removeOnDestinationChangedListener(it) }
        destinationChangedListener = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()

        // The locale has to be set before setMonth, which formats the month title with
        // binding.diary.currentLocale.
        diaryViewModel.onScreenStarted()
        binding.diary.currentLocale = languageViewModel.currentLocale
            ?: languageViewModel.defaultLocaleSupported
        // set diary current month or today
        val selectedMonth = diaryViewModel.selectedMonth ?: YearMonth.now()
        // setMonth runs before initObservers, so the first month request is made before the view
        // model observers exist.
        setMonth(selectedMonth)
        // set diary day if one is selected
        diaryViewModel.selectedDay?.let { selectedDay ->
            logI(LogCategory.UI, "Diary day selected")
            logV(LogCategory.UI, selectedDay.toString())
            binding.diary.selectDate(selectedDay)
        }
        initObservers()

        // An empty click listener makes the frame clickable, so while it is visible during
        // horizontal progress it swallows taps meant for the calendar underneath.
        diaryView.binding.nonTouchableFrame.setOnClickListener {}

        // Coming back to the diary forces a reload of the current month; opening the event info
        // dialog keeps the selection; any other destination clears month and day so the next visit
        // starts on today.
        val listener = NavController.OnDestinationChangedListener { _, destination, _ ->
            if (destination.id == R.id.diaryFragment) {
                currentDiaryMonth?.getMonthData(true)
            } else if (destination.id != R.id.diaryEventInfoDialogFragment) {
                currentDiaryMonth = null
                diaryViewModel.selectedDay = null
                diaryViewModel.selectedMonth = null
            }
        }
        destinationChangedListener = listener
        navController.addOnDestinationChangedListener(listener)
    }

    /**
     * Each map's keys become a list of dates for the calendar markers, and a null map is passed on
     * as a null list.
     */
    private val diaryMonthDataObserver =
        Observer<DiaryRangeData> { data: DiaryRangeData ->
            logV(LogCategory.UI, "Month Data =$data ")
            binding.diary.updateMonthData(data.yearMonth, data.treatments?.keys?.toList())
            binding.diary.updateDailyMonthData(data.yearMonth, data.dailyTreatments?.keys?.toList())
            binding.diary.updateMenstruationData(
                data.yearMonth,
                data.dailyPositiveMenstruationAnswered
            )
        }

    private val diaryMonthDataProgressObserver =
        Observer<Boolean> { data: Boolean ->
            logD(
                LogCategory.UI,
                "Month data loading state for month ${currentDiaryMonth?.yearMonth} = $data"
            )
            // Shows or hides the calendar's month loading indicator.
            binding.diary.monthLoadingState(data)
        }

    private fun initObservers() {
        // A single result drives two flows: with isEdit set it goes straight to editing, otherwise
        // it opens the info dialog and waits for an edit choice.
        diaryViewModel.gotQuestionnaireInfoData.observe(viewLifecycleOwner) { data ->
            logD(LogCategory.UI, "Got QuestionnaireInfo = $data")
            // Pairs with notifyAPICallExecuted in the listener, closing the pending API call state
            // once the answer is in.
            mainActivityViewModel.notifyAPICallReturned()
            if (isEdit) {
                AnalyticsSharedPreferences().resetCache = true
                editQuestionnaire(data)
            } else {
                // The info dialog writes its choice under the "edit" key of this back stack
                // entry's SavedStateHandle; old observers are removed first so each result
                // attaches only one handler.
                val editHandle = navController.currentBackStackEntry?.savedStateHandle
                editHandle?.getLiveData<String?>("edit")
                    ?.removeObservers(viewLifecycleOwner)
                editHandle?.getLiveData<String?>("edit")
                    ?.observe(viewLifecycleOwner) { edit ->
                        edit?.let {
                            // "DAILY" goes to the daily edit route, and any other value is turned
                            // into a QuestionnaireType for editNonDaily.
                            if (edit == "DAILY") {
                                editQuestionnaire(data)
                            } else {
                                val editType = QuestionnaireType.getValue(edit)
                                editNonDaily(editType, data)
                            }
                        }
                    }
                navController.navigateSafe(
                    DiaryFragmentDirections.navigateToDiaryEventInfoDialogFragment(
                        data
                    )
                )
            }
        }

        // The pair holds the created file and whether it is a PDF (true) rather than an image.
        diaryViewModel.diaryPdfCreatedData.observe(viewLifecycleOwner) {
            diaryView.binding.diaryProgressBar.visibility = View.GONE
            startShare(it.first, it.second)
        }

        // An empty answer can still be edited, but for plain viewing it leads only to the no-data
        // dialog.
        diaryViewModel.gotEmptyQuestionnaireInfoData.observe(viewLifecycleOwner) {
            mainActivityViewModel.notifyAPICallReturned()
            if (isEdit) {
                editQuestionnaire(it)
            } else {
                showNoDataDialog()
            }
        }

        diaryViewModel.diaryShareFailedLiveData.observe(viewLifecycleOwner) {
            diaryView.binding.diaryProgressBar.visibility = View.GONE
            showNoDataDialog()
        }
        // Horizontal progress hides the calendar, the events and the add button, and shows the
        // blocking frame; progress 0 gives an indeterminate bar and the prepare title, while for
        // example 40 gives a determinate bar at 40 with a title formatted from 40.
        diaryViewModel.progressLiveData.observe(viewLifecycleOwner) { progressBarInfo ->
            if (progressBarInfo is ProgressBarInfo.Horizontal) {
                diaryView.binding.addDiaryButton.visibility = View.GONE
                diaryView.binding.diaryCalendar.visibility = View.GONE
                diaryView.binding.diaryEvents.visibility = View.GONE
                diaryView.binding.diaryTabularPdfView.visibility = View.GONE
                diaryView.binding.nonTouchableFrame.visibility = View.VISIBLE
                diaryView.binding.diaryHorizontalProgressBar.visibility =
                    View.VISIBLE
                diaryView.binding.diaryHorizontalProgressBarTitle.visibility =
                    View.VISIBLE
                diaryView.binding.diaryHorizontalProgressBar.isIndeterminateSafely(
                    progressBarInfo.progress == 0
                )
                val title = if (progressBarInfo.progress == 0) {
                    getString(R.string.analytics_loading_prepare)
                } else {
                    getString(
                        R.string.treatment_intensity_value,
                        progressBarInfo.progress
                    )
                }
                diaryView.binding.diaryHorizontalProgressBarTitle.text = title
                diaryView.binding.diaryHorizontalProgressBar.setProgress(
                    progressBarInfo.progress,
                    true
                )
            } else if (progressBarInfo is ProgressBarInfo.NoProgressBar) {
                diaryView.binding.addDiaryButton.visibility = View.VISIBLE
                diaryView.binding.diaryCalendar.visibility = View.VISIBLE
                diaryView.binding.diaryTabularPdfView.visibility = View.GONE
                diaryView.binding.diaryEvents.visibility = View.VISIBLE
                diaryView.binding.nonTouchableFrame.visibility = View.GONE
                diaryView.binding.diaryHorizontalProgressBar.visibility = View.GONE
                diaryView.binding.diaryHorizontalProgressBarTitle.visibility =
                    View.GONE
            }
            // The view mode observer is registered only after the first progress update; later
            // calls with the same observer and owner leave LiveData unchanged, so it does not
            // stack.
            diaryViewModel.diaryViewModeStateLiveData.observe(
                viewLifecycleOwner,
                diaryViewModeObserver
            )
        }
        diaryViewModel.diaryTabularShowFailedLiveData.observe(viewLifecycleOwner) {
            diaryView.binding.diaryProgressBar.visibility = View.GONE
            showNoDataDialog()
        }
        diaryViewModel.diaryPreviewPdfCreatedLiveData.observe(viewLifecycleOwner) {
            diaryView.binding.diaryProgressBar.visibility = View.GONE
            startShowTabularSummary(it)
        }
        // Once prerequisites pass, the fragment checks that the device is online on Main, checks
        // daily availability on IO, and goes back to Main for any view change or navigation.
        prerequisitesViewModel.allPrerequisitesOKLiveData.observe(viewLifecycleOwner) {
            val scope = viewLifecycleOwner.lifecycleScope
            scope.launch(Dispatchers.Main) {
                val context: Context = requireContext()
                if (diaryViewModel.isOnline(context)) {
                    // Uses the selected day when there is one, otherwise today.
                    val date = diaryViewModel.selectedDay ?: LocalDate.now()
                    diaryView.binding.diaryProgressBar.visibility = View.VISIBLE
                    scope.launch(Dispatchers.IO) {
                        // When the date is unavailable the progress bar is replaced by dailyError,
                        // which onNeedDataForDate hides again when a day is picked.
                        if (!diaryViewModel.getDailyAvailability(date.atStartOfDay())) {
                            scope.launch(Dispatchers.Main) {
                                diaryView.binding.diaryProgressBar.visibility = View.GONE
                                diaryView.binding.dailyError.visibility = View.VISIBLE
                            }
                        } else {
                            // The extra monthly question ids are loaded here on IO and passed with
                            // the date in the navigation args.
                            val ids = diaryViewModel.getAdditionalMonthlyQuestionsIds()
                            AnalyticsSharedPreferences().resetCache = true
                            scope.launch(Dispatchers.Main) {
                                diaryView.binding.diaryProgressBar.visibility = View.GONE
                                val action =
                                    MainFragmentDirections.navigateToDailyQuestionnaire(
                                        DailyQuestionnaireArgs(
                                            date,
                                            ids
                                        )
                                    )
                                // The action comes from MainFragmentDirections, so it is run on
                                // the activity's nav_host_fragment controller and not on this
                                // fragment's navController.
                                requireActivity().findNavController(R.id.nav_host_fragment)
                                    .navigate(action)
                            }
                        }
                    }
                } else {
                    context.createOneButtonMaterialDialog(
                        titleId = R.string.daily_offline_title,
                        messageId = R.string.daily_offline_message
                    ).show()
                }
            }
        }
        // Missing prerequisites send the user to the prerequisites screen through the
        // activity-level graph.
        prerequisitesViewModel.prerequisitesRequiredLiveData.observe(viewLifecycleOwner) {
            requireActivity().findNavController(
                R.id.nav_host_fragment
            ).navigate(NavGraphDirections.navigateToPrerequisites())
        }
    }

    private val diaryDayDataObserver =
        Observer<List<TreatmentData>> { listOfEvents: List<TreatmentData> ->
            logV(LogCategory.UI, "Day Data =" + listOfEvents + " ")
            // Manual sessions are turned into null entries rather than dropped, so the list keeps
            // one slot per treatment.
            binding.diary.setEvents(listOfEvents.map { UiDiaryEventModel.fromTreatmentData(it) }
                .map { if (it?.sessionType == SessionTypeEnum.MANUAL) null else it })
        }

    private fun setMonth(yearMonth: YearMonth) {
        // Asking again for the month already shown does nothing, which avoids re-registering
        // observers and reloading.
        if (currentDiaryMonth?.yearMonth == yearMonth) {
            return
        }
        logD(LogCategory.UI, "Setting calendar to = $yearMonth")
        // The month is formatted as a localized month name and year and parsed back with the same
        // pattern, giving the same YearMonth, which is stored as selectedMonth.
        val formatter: DateTimeFormatter =
            DateTimeFormatter.ofPattern("MMMM yyyy", binding.diary.currentLocale)
        val diaryTitle = YearMonth.parse(yearMonth.format(formatter), formatter)
        diaryViewModel.selectedMonth = diaryTitle
        // The old month's observers must be removed before currentDiaryMonth is replaced, or the
        // old month's LiveData would keep writing into the calendar.
        removeMonthRegistrations()
        currentDiaryMonth = diaryViewModel.getMonthData(yearMonth)
        addMonthObservers()
        // Only the current or previous month is forced to refresh; older months load without
        // forcing.
        currentDiaryMonth?.getMonthData(shouldRefreshMonth())
        // In tabular mode a month change also asks for a new summary PDF and shows the spinner
        // until it is created or fails.
        if (diaryViewModel.diaryViewModeStateLiveData.value == DiaryMode.TABULAR) {
            diaryView.binding.diaryProgressBar.visibility = View.VISIBLE
            val context: Context = requireContext()
            diaryViewModel.showDiaryTabularSummary(context)
            binding.diary.startTabularNavigation(yearMonth)
        }
    }

    private fun addMonthObservers() {
        // Removing first gives a clean registration, so calling this again from onResume does not
        // double up.
        removeMonthRegistrations()
        currentDiaryMonth?.diaryMonthDataLiveData?.observe(
            viewLifecycleOwner,
            diaryMonthDataObserver
        )
        currentDiaryMonth?.diaryMonthDataProgressLiveData?.observe(
            viewLifecycleOwner,
            diaryMonthDataProgressObserver
        )
    }

    /**
     * Returns true only when currentDiaryMonth is this month or the month before it; two months
     * back gives false, and a null current month gives false too.
     */
    private fun shouldRefreshMonth(): Boolean {
        val now = YearMonth.now()
        return currentDiaryMonth?.yearMonth == now || currentDiaryMonth?.yearMonth == now.minusMonths(
            1
        )
    }

    /**
     * Same swap pattern as setMonth, but without the early return, so picking the same date again
     * reloads it.
     */
    private fun setDay(date: LocalDate) {
        removeDayRegistrations()
        currentDiaryDay = diaryViewModel.getDayData(date)
        currentDiaryDay?.apply {
            // Day observers use the fragment itself as owner rather than viewLifecycleOwner;
            // onPause removes them through removeDayRegistrations.
            diaryDayDataProgressLiveData?.observe(
                this@DiaryFragment,
                diaryDayDataProgressObserver
            )
            diaryDayDataLiveData?.observe(this@DiaryFragment, diaryDayDataObserver)
            // Starts loading after both observers are in place, so the first loading and data
            // values are not missed.
            getData()
        }
    }

    private fun removeMonthRegistrations() {
        currentDiaryMonth?.apply {
            diaryMonthDataProgressLiveData?.removeObserver(
                diaryMonthDataProgressObserver
            )
            diaryMonthDataLiveData?.removeObserver(diaryMonthDataObserver)
        }
    }

    private fun removeDayRegistrations() {
        currentDiaryDay?.apply {
            diaryDayDataLiveData?.removeObserver(diaryDayDataObserver)
            diaryDayDataProgressLiveData?.removeObserver(diaryDayDataProgressObserver)
        }
    }

    private val diaryDayDataProgressObserver =
        Observer<Boolean?> { boolean: Boolean? ->
            when (boolean) {
                true -> {
                    logD(LogCategory.UI, "Day data loading for date = " + currentDiaryDay?.date)
                    binding.diary.eventsLoadingState(true)
                }
                false -> {
                    logD(LogCategory.UI, "Day data not loading for date = " + currentDiaryDay?.date)
                    binding.diary.eventsLoadingState(false)
                }
                null -> {}
            }
        }

    private val diaryViewModeObserver = Observer<DiaryMode?> {
        it?.let {
            // Mode updates are ignored while the screen start sequence in the view model is still
            // running.
            if (!diaryViewModel.isDiaryScreenStartedInProgress) {
                binding.diary.updateDiaryView(it, diaryViewModel.selectedMonth)
                if (it == DiaryMode.TABULAR) {
                    diaryView.binding.diaryProgressBar.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * Handles DiaryView callbacks; it is attached in onResume and detached in onPause.
     */
    private val diaryListener = object : DiaryListener {
        override fun onAddEventClicked() {
            AppSyncUserEvent(AppSyncUserEventContent.diaryAddManualReport).reportEvent()
            prerequisitesViewModel.checkPrerequisites()
        }

        override fun onMonthChanged(yearMonth: YearMonth) {
            setMonth(yearMonth)
        }

        // Moves one month forward or back from selectedMonth, and does nothing when no month is
        // selected.
        override fun onMonthTabularChanged(isNext: Boolean) {
            val locale =
                languageViewModel.currentLocale ?: languageViewModel.defaultLocaleSupported
            if (isNext) {
                diaryViewModel.selectedMonth?.let {
                    setMonth(it.plusMonths(1))
                }
            } else {
                diaryViewModel.selectedMonth?.let {
                    setMonth(it.minusMonths(1))
                }
            }
        }

        // Stores the date in the shared view model so it survives recreation and becomes the
        // default date for a new daily questionnaire.
        override fun onNeedDataForDate(date: LocalDate) {
            logI(LogCategory.UI, "Need to get events for date = $date")
            diaryViewModel.selectedDay = date
            setDay(date)
            diaryView.binding.diaryProgressBar.visibility = View.GONE
            diaryView.binding.dailyError.visibility = View.GONE
        }

        // The yearMonth argument is only logged; the refresh always targets currentDiaryMonth, and
        // tabular mode also rebuilds the summary.
        override fun onRefreshMonth(yearMonth: YearMonth?) {
            logI(LogCategory.UI, "Need to refresh month= $yearMonth")
            currentDiaryMonth?.getMonthData(true)
            if (diaryViewModel.diaryViewModeStateLiveData.value == DiaryMode.TABULAR) {
                diaryViewModel.showDiaryTabularSummary(requireContext())
            }
        }

        override fun onEventInfoClicked(eventModel: UiDiaryEventModel) {
            logI(LogCategory.UI, "Event info clicked")
            logD(LogCategory.UI, eventModel.treatmentData.treatmentID.toString())
            val treatmentData = eventModel.treatmentData
            // isEdit must be set before the request, because the answer is routed on its value
            // when it arrives.
            isEdit = false
            mainActivityViewModel.notifyAPICallExecuted()
            diaryViewModel.notifyQuestionnaireDataClicked(treatmentData)
        }

        override fun onEventEditClicked(eventModel: UiDiaryEventModel) {
            val treatmentData = eventModel.treatmentData
            isEdit = true
            mainActivityViewModel.notifyAPICallExecuted()
            diaryViewModel.notifyQuestionnaireDataClicked(treatmentData)
        }

        override fun onShareClicked() {
            logI(LogCategory.UI, "Share diary clicked")
            // The spinner is hidden again by the PDF created observer or by the share failed
            // observer.
            diaryView.binding.diaryProgressBar.visibility = View.VISIBLE
            diaryViewModel.shareDiary(requireContext())
        }

        override fun onViewModeClicked() {
            logI(LogCategory.UI, "Change diary view mode clicked")
            // The new mode comes back through diaryViewModeStateLiveData and is applied by
            // diaryViewModeObserver.
            diaryViewModel.changeDiaryViewMode(requireContext())
        }
    }

    /**
     * BASELINE opens the baseline editor, H2 opens the H2 editor, and every other type does
     * nothing.
     */
    internal fun editNonDaily(editType: QuestionnaireType, data: QuestionnairesData) {
        when (editType) {
            QuestionnaireType.BASELINE -> {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                )
                    .navigate(
                        MainFragmentDirections.navigateToEditBaseline(
                            data
                        )
                    )
            }
            QuestionnaireType.H2 -> {
                editH2(data)
            }
            else -> {}
        }
    }

    internal fun editQuestionnaire(data: QuestionnairesData) {
        // DAILY opens the daily editor, DEVICE and MANUAL sessions reuse the baseline editor, and
        // any other session type does nothing.
        when (data.treatmentData.sessionType) {
            SessionTypeEnum.DAILY -> {
                Navigation.findNavController(
                    requireActivity(),
                    R.id.nav_host_fragment
                ).navigate(
                    MainFragmentDirections.navigateToDailyEdit(
                        data
                    )
                )
            }
            SessionTypeEnum.DEVICE, SessionTypeEnum.MANUAL -> {
                editNonDaily(QuestionnaireType.BASELINE, data)
            }
            else -> {}
        }
    }

    private fun editH2(data: QuestionnairesData) {
        Navigation.findNavController(requireActivity(), R.id.nav_host_fragment).navigate(
            MainFragmentDirections.navigateToEditH2(data)
        )
    }

    override fun onNavigationResult(result: Bundle?) {
        TODO("Not yet implemented")
    }

    /**
     * Used for empty questionnaire answers, share and tabular failures, and PDF page errors.
     */
    internal fun showNoDataDialog() {
        val context: Context = requireContext()
        context.createOneButtonMaterialDialog(
            titleId = R.string.no_data_found_error_title,
            messageId = R.string.no_data_found_error_message,
            buttonTextId = android.R.string.ok,
        ).show()
    }

    /**
     * Loads the summary PDF from its first page with vertical swiping and double tap zoom, and
     * shows the no-data dialog when a page fails to render.
     */
    internal fun startShowTabularSummary(outputFile: File) {
        logI(LogCategory.UI, "Starting Diary tabular show PDF preview ")

        diaryView.binding.diaryTabularPdfView.fromFile(outputFile)
            .password(null)
            .defaultPage(0)
            .enableSwipe(true)
            .swipeHorizontal(false)
            .enableDoubletap(true)
            .onPageError { _: Int, _: Throwable? ->
                showNoDataDialog()
            }
            .load()
    }

    private fun startShare(outputFile: File, isPdf: Boolean) {
        logI(LogCategory.UI, "Starting Diary PDF share")
        val title = resources.getString(R.string.diary_summary)
        // The authority has to match a FileProvider declared for the app, or getUriForFile throws.
        val uri = FileProvider.getUriForFile(
            requireContext(),
            "app.renrario.neriviomigra",
            outputFile
        )

        val intent = Intent(Intent.ACTION_SEND)
        intent.type = if (isPdf) "application/pdf" else "image/*"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        // Image shares also get clip data, a title and a read permission flag for the content URI;
        // PDF shares carry only the stream extra.
        if (!isPdf) {
            intent.clipData = ClipData.newRawUri("", uri)
            intent.putExtra(Intent.EXTRA_TITLE, title)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        }
        val chooserIntent = Intent.createChooser(intent, title)
        // The chooser starts only if some activity can handle the send intent; otherwise nothing
        // happens.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivity(chooserIntent)
        }
    }

    override fun onResume() {
        super.onResume()
        val background = this@DiaryFragment.activity?.window
        background?.setBackgroundDrawableResource(R.color.charcoal_grey)
        // Reattaches the listener removed in onPause, so view callbacks resume.
        binding.diary.diaryListener = diaryListener

        // While the month is still loading, observers and the running request are left alone
        // rather than started again.
        if (currentDiaryMonth?.diaryMonthDataProgressLiveData?.value == true) {
            return
        }

        addMonthObservers()
        // Forces a fresh load of the current month each time the screen resumes after a finished
        // load.
        currentDiaryMonth?.getMonthData(true)
    }

    override fun onPause() {
        super.onPause()
        // Day observers and the listener are dropped while paused, so no day update or view
        // callback reaches a paused fragment.
        removeDayRegistrations()
        binding.diary.diaryListener = null
    }
}
