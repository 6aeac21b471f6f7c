/*
 * Shows, as a styled dialog, the questionnaires recorded for one diary event, one pager page per
 * entry in the questionnaire map from the navigation arguments. onViewCreated sets up a ViewPager
 * so that the pages beside the current one show at its edges, then hands the data to the inner
 * pager adapter. For each page the adapter inflates a layout, fills the header according to the
 * session type, lists the answers and wires the edit and close buttons. Edit dismisses the dialog
 * and writes the current page's questionnaire type to the previous back stack entry under the
 * "edit" key. The dialog binding is valid only between onCreateView and onDestroyView.
 */
package app.renrario.fragments.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager.widget.PagerAdapter
import app.renrario.R
import app.renrario.adapters.EpisodeQuestionsAndAnswersAdapter
import app.renrario.databinding.DiaryEventInfoBinding
import app.renrario.databinding.DiaryEventInfoDialogBinding
import app.renrario.extensions.dimenInPx
import app.renrario.extensions.percent
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.extensions.toAppDisplayFullDateString
import app.renrario.extensions.toAppDisplayFullDateStringWithoutTime
import app.renrario.logs.LogCategory
import app.renrario.logs.logI
import app.renrario.model.QuestionAnswer
import app.renrario.model.QuestionnairesData
import app.renrario.model.TreatmentData
import app.renrario.ui.settings.language.LanguageViewModel
import app.renrario.views.itemdecorations.VerticalMarginItemDecoration
import java.util.concurrent.TimeUnit
import org.koin.androidx.viewmodel.ext.android.viewModel
import type.SessionTypeEnum

class DiaryEventInfoDialogFragment : DialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so any use of binding outside that span
     * throws a NullPointerException.
     */
    private var _binding: DiaryEventInfoDialogBinding? = null
    private val binding
        get() = _binding!!

    private val languageViewModel: LanguageViewModel by viewModel()

    val args: DiaryEventInfoDialogFragmentArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the style is in place before the dialog itself is built.
        setStyle(STYLE_NORMAL, R.style.DiaryEventInfoDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DiaryEventInfoDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initPager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initPager() {
        // Turning off padding clipping, with equal side padding and half of that as the page gap,
        // lets neighbouring pages show at the edges. For example, a 32 px dimension gives 32 px
        // padding on each side and a 16 px gap between pages.
        binding.diaryEventInfoPager.clipToPadding = false
        val margin = dimenInPx(R.dimen.diary_event_info_pager_margin)
        binding.diaryEventInfoPager.pageMargin = margin / 2
        binding.diaryEventInfoPager.setPadding(margin, 0, margin, 0)
        binding.diaryEventInfoPager.adapter = DiaryEventInfoPagerAdapter(args.questionnaireData)
    }

    /** Rounds a duration in seconds to whole minutes, never less than one. */
    fun secondsToMinutesSecondsForm(seconds: Int): String {
        // The rounding works like this: 89 s gives remainder 29 and 1 whole minute, so "1". 90 s
        // gives remainder 30, which adds 1 to make "2". 20 s gives 0 minutes, which the guard
        // raises to "1".
        val remainingSeconds1 = seconds % 60
        val adjust = if (remainingSeconds1 < 30) 0 else 1
        val minutes = TimeUnit.SECONDS.toMinutes(seconds.toLong()) + adjust

        return if (minutes <= 0) {
            1.toString()
        } else {
            minutes.toString()
        }
    }

    /**
     * Builds a fixed display order from the listed question ids. Only the first answer for each id
     * is kept, ids with no answer are skipped, and answers whose ids are not listed are left out.
     */
    private fun sortQuestionnaire(questionAnswers: List<QuestionAnswer>): MutableList<QuestionAnswer> {
        val result: MutableList<QuestionAnswer> = ArrayList()
        questionAnswers.firstOrNull { it.questionId == 51 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 52 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 53 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 54 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 55 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 56 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 60 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 57 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 61 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 59 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 58 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 62 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 63 }?.let { result.add(it) }
        questionAnswers.firstOrNull { it.questionId == 64 }?.let { result.add(it) }
        return result
    }

    /**
     * Inner so that pages can call the fragment's getString, dismiss, findNavController and
     * languageViewModel.
     */
    inner class DiaryEventInfoPagerAdapter(private val questionnairesData: QuestionnairesData) :
        PagerAdapter() {
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val eventInfoBinding = DiaryEventInfoBinding.inflate(
                LayoutInflater.from(container.context),
                container,
                false
            )

            val view = eventInfoBinding.root

            // The page position indexes the map's keys in iteration order. The edit action below
            // uses toList() on the same map, so both follow one order.
            val questionnaireType =
                questionnairesData.questionnaires.keys.toTypedArray().get(position)
            bindView(
                eventInfoBinding,
                questionnairesData.treatmentData,
                getString(questionnaireType.displayText),
                questionnairesData.questionnaires[questionnaireType],
                {
                    dismiss()
                    // The page is taken from the dialog pager's currentItem, not from the position
                    // this page was built for, so edit acts on the page that is showing.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "edit",
                        questionnairesData.questionnaires.toList()[binding.diaryEventInfoPager.currentItem].first.type
                    )
                    // The type is written and then replaced by null, so the previous entry ends up
                    // holding null under "edit".
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "edit",
                        null
                    )
                },
                {
                    logI(LogCategory.UI, "Close clicked")
                    dismiss()
                }
            )

            // A PagerAdapter must add the page view to the container itself. The same object is
            // returned and later matched by isViewFromObject.
            container.addView(view)

            //Handle daily type
            if (questionnairesData.treatmentData.sessionType == SessionTypeEnum.DAILY) {
                eventInfoBinding.header.apply {
                    tvEventInfoTitle.text = getString(R.string.daily_questionnaire)
                    tvAvgIntensityField.visibility = View.GONE
                    tvFullTreatmentField.visibility = View.GONE
                }
            }

            return view
        }

        private fun bindView(
            binding: DiaryEventInfoBinding,
            treatmentData: TreatmentData,
            eventName: String,
            questionAnswers: List<QuestionAnswer>?,
            onEditClick: () -> Unit,
            onCloseClick: () -> Unit
        ) {
            // Uses the supported default locale when no current locale is set.
            val locale = languageViewModel.currentLocale
                ?: languageViewModel.defaultLocaleSupported

            val itemDecoration =
                VerticalMarginItemDecoration(
                    dimenInPx(R.dimen.diary_events_info_edge_margin),
                    dimenInPx(R.dimen.diary_events_info_middle_margin)
                )
            binding.header.apply {

                when {
                    // If the map holds no answer list for this type, nothing in the list or header
                    // is bound and the buttons get no listeners.
                    questionAnswers != null -> {
                        // Each page has its own freshly inflated RecyclerView, so each list gets
                        // one decoration.
                        binding.rvQuestionsAndAnswers.addItemDecoration(itemDecoration)
                        binding.rvQuestionsAndAnswers.adapter =
                            EpisodeQuestionsAndAnswersAdapter(if (treatmentData.sessionType == SessionTypeEnum.DAILY) {
                                sortQuestionnaire(questionAnswers)
                            } else {
                                // For sessions that are not daily, only the first answer per
                                // questionId is kept, in the original order.
                                questionAnswers.distinctBy {
                                    it.questionId
                                }
                            })

                        when (treatmentData.sessionType) {
                            SessionTypeEnum.DEVICE -> {
                                setSessionInfo(binding, treatmentData)
                                tvInfoDate.text =
                                    treatmentData.startTime.toAppDisplayFullDateString(locale)
                            }
                            SessionTypeEnum.MANUAL -> {
                                setManualSession(binding, treatmentData)
                                tvInfoDate.text =
                                    treatmentData.startTime.toAppDisplayFullDateStringWithoutTime(locale)
                            }
                            SessionTypeEnum.DAILY -> {
                                // Past daily entries show the date only. Other daily entries also
                                // show the time.
                                tvInfoDate.text = if (treatmentData.isPastDaily()) {
                                    treatmentData.startTime.toAppDisplayFullDateStringWithoutTime(locale)
                                } else {
                                    treatmentData.startTime.toAppDisplayFullDateString(locale)
                                }
                            }
                            else -> {
                                // Any other session type shows the date without the time.
                                tvInfoDate.text = treatmentData.startTime.toAppDisplayFullDateStringWithoutTime(locale)
                            }
                        }

                        tvEventInfoTitle.text = eventName

                        btnClose.setOnClickListener {
                            onCloseClick.invoke()
                        }

                        // Takes the largest questionId across every questionnaire in the data, not
                        // just this page. For example, ids 3 and 12 give 12, which makes the
                        // button visible. No ids at all give null, which hides it. isInvisible
                        // keeps its layout space.
                        val value =
                            questionnairesData.questionnaires.values.flatten()
                                .mapNotNull { it.questionId }.maxOrNull()
                        if (value?.let { it >= 10 } == true) {
                            btnEdit.isInvisible = false
                        } else {
                            btnEdit.isInvisible = true
                        }
                        // Uses the debounced listener, unlike the close button.
                        btnEdit.setDebounceOnClickListener {
                            onEditClick.invoke()
                        }
                    }
                }
            }
        }

        private fun setSessionInfo(
            binding: DiaryEventInfoBinding,
            treatmentData: TreatmentData
        ) {
            binding.header.apply {
                manualGroup.isVisible = false
                sessionGroup.isVisible = true

                // Intensity is formatted by the percent extension.
                tvAvgIntensityValue.text = treatmentData.averageIntensity.percent()
                tvFullTreatmentValue.text =
                    treatmentData.treatmentDuration?.let {
                        val duration = secondsToMinutesSecondsForm(it)
                        "$duration ${getString(R.string.time_label_minute_short)}"
                    } ?: "-"
            }
        }

        private fun setManualSession(
            binding: DiaryEventInfoBinding,
            treatmentData: TreatmentData
        ) {
            binding.header.apply {
                // Manual sessions show the pain group in place of the session group. Both
                // visibilities are set each time, so the page shows one or the other.
                manualGroup.isVisible = true
                sessionGroup.isVisible = false

                // painLevel is shown exactly as stored.
                tvPainValue.text = treatmentData.painLevel
            }
        }

        /**
         * One page per questionnaire type in the map.
         */
        override fun getCount(): Int = questionnairesData.questionnaires.size

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            // Removes the view that instantiateItem returned for this position.
            container.removeView(`object` as View)
        }

        /**
         * The page object is the view itself, so an identity check is enough to match them.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`
    }
}
