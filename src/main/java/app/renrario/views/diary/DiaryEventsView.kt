/*
 * Shows a titled list of diary events in a RecyclerView, switching between the list, an info text
 * and a loading indicator. A caller sets the title with updateTodayString and toggles loading with
 * eventsLoadingState. It hands over events with updateEvents, which builds a fresh adapter for
 * each non-empty list. Each row is styled by its session type. Clicks on a row or on its episode
 * view go to whatever diaryInfoListener holds when the click happens.
 */
package app.renrario.views.diary

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.databinding.DiaryEventLayoutBinding
import app.renrario.databinding.DiaryEventsLayoutBinding
import app.renrario.extensions.dimenInPx
import app.renrario.extensions.percent
import app.renrario.extensions.setDebounceOnClickListener
import app.renrario.extensions.toAppDisplayTime
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.uimodels.DiaryInfoListener
import app.renrario.uimodels.UiDiaryEventModel
import app.renrario.views.itemdecorations.VerticalMarginItemDecoration
import type.SessionTypeEnum

class DiaryEventsView(context: Context, attrs: AttributeSet? = null) : ConstraintLayout(
    context,
    attrs
) {

    /**
     * Read inside each row's click handler at click time, so it can be set or replaced after rows
     * are bound; while it is null, a click is only logged.
     */
    var diaryInfoListener: DiaryInfoListener? = null

    /**
     * The generated two-argument inflate attaches the layout's children directly to this view
     * during construction.
     */
    private val binding = DiaryEventsLayoutBinding.inflate(LayoutInflater.from(context), this)

    init {
        initRecycler()
    }

    private fun initRecycler() {
        // Added once here rather than in updateEvents, so margins are not stacked each time a new
        // adapter replaces the old one.
        binding.diaryEventsRecycler.addItemDecoration(
            VerticalMarginItemDecoration(
                edgeMarginPx = dimenInPx(R.dimen.diary_events_edge_margin),
                middleMarginPx = dimenInPx(R.dimen.diary_events_middle_margin),
            )
        )
    }

    fun updateTodayString(title: String) {
        binding.diaryEventsTitle.text = title
    }

    /**
     * A non-empty list gets a new adapter and shows the recycler. An empty list shows the info
     * text and hides the recycler, but leaves the previous adapter attached.
     */
    fun updateEvents(events: List<UiDiaryEventModel>) {
        val hasEvents = events.isNotEmpty()
        if (hasEvents) {
            binding.infoText.visibility = View.GONE
            binding.diaryEventsRecycler.adapter = EventsAdapter(context, events)
            binding.diaryEventsRecycler.visibility = View.VISIBLE
        } else if (!hasEvents) {
            binding.infoText.visibility = View.VISIBLE
            binding.diaryEventsRecycler.visibility = View.GONE
        }
    }

    /**
     * The info text is hidden in both cases. With isLoading false the recycler is shown whatever
     * its adapter holds, so a later updateEvents call decides whether the empty info text appears.
     */
    fun eventsLoadingState(isLoading: Boolean) {
        binding.infoText.visibility = View.GONE
        if (isLoading) {
            binding.loadingIndication.visibility = VISIBLE
            binding.diaryEventsRecycler.visibility = View.GONE
        } else if (!isLoading) {
            binding.loadingIndication.visibility = View.GONE
            binding.diaryEventsRecycler.visibility = View.VISIBLE
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the recycler's space in the layout. Only updateEvents with
     * events or eventsLoadingState(false) shows it again.
     */
    fun hideList() {
        binding.diaryEventsRecycler.visibility = View.INVISIBLE
    }

    /**
     * Inner so row click handlers can reach the outer diaryInfoListener. The list is kept as given
     * and no change notifications are sent, so new data arrives only through a new adapter.
     */
    private inner class EventsAdapter(
        context: Context,
        val data: List<UiDiaryEventModel>
    ) : RecyclerView.Adapter<EventsAdapter.ViewHolder>() {

        private val inflater = LayoutInflater.from(context)

        inner class ViewHolder(private val itemBinding: DiaryEventLayoutBinding) :
            RecyclerView.ViewHolder(itemBinding.root) {
            // Click handlers are attached again on every bind, so a recycled row always reports
            // the event it currently shows.
            fun bind(event: UiDiaryEventModel) {
                // Only DEVICE and DAILY rows are filled. Any other type returns before intensity,
                // pain and click handlers are set, so a recycled row keeps what an earlier bind
                // put there.
                when (event.sessionType) {
                    SessionTypeEnum.DEVICE -> {
                        bindByEventOrigin(
                            R.drawable.diary_treatment_time_capsule,
                            R.color.color_153f4d,
                            View.VISIBLE,
                            R.string.treatment_session
                        )

                        itemBinding.diaryEventTime.text = event.time.toAppDisplayTime()
                    }
                    SessionTypeEnum.DAILY -> {
                        bindByEventOrigin(
                            R.drawable.diary_manual_time_capsule,
                            R.color.hospital_green,
                            View.GONE,
                            R.string.daily_health_tracking
                        )
                        // A DAILY time exactly on the hour shows a placeholder. For example,
                        // 08:00:00.0 has minute, second and nano all zero and shows "- : -", while
                        // 08:30 shows the formatted time.
                        itemBinding.diaryEventTime.text =
                            if (event.time.minute == 0 && event.time.second == 0 && event.time.nano == 0)
                                "- : -"
                            else event.time.toAppDisplayTime()
                    }
                    else -> return
                }

                // Filled for both types; on DAILY rows the value is set but stays hidden because
                // bindByEventOrigin passed GONE.
                itemBinding.diaryEventIntensityValue.text = event.averageIntensity.percent()
                itemBinding.diaryEventPainValue.text = event.painLevel

                itemBinding.episode.setOnClickListener {
                    logD(LogCategory.UI, "click on edit")
                    diaryInfoListener?.onEventEditClicked(event)
                }
                // The row root uses the debounced listener, while the episode view above uses a
                // plain one.
                itemBinding.root.setDebounceOnClickListener {
                    logD(
                        LogCategory.UI,
                        "click on even info occurred diaryInfoListener: $diaryInfoListener"
                    )
                    diaryInfoListener?.onEventInfoClicked(event)
                }
            }

            // Applies the per-type capsule background, time colour and title, and gives the
            // intensity label and value the same visibility.
            private fun bindByEventOrigin(
                @DrawableRes capsuleBkgResId: Int,
                @ColorRes timeColorResId: Int,
                intensityVisibility: Int,
                @StringRes eventTitle: Int,
            ) {
                itemBinding.diaryEventTimeCapsule.setBackgroundResource(capsuleBkgResId)
                itemBinding.diaryEventTime.setTextColor(
                    ContextCompat.getColor(itemView.context, timeColorResId)
                )
                itemBinding.diaryEventIntensityField.visibility = intensityVisibility
                itemBinding.diaryEventIntensityValue.visibility = intensityVisibility
                itemBinding.diaryEventTitle.setText(eventTitle)
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = DiaryEventLayoutBinding.inflate(inflater, parent, false)
            return ViewHolder(binding)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // getOrNull leaves the holder unbound when the position falls outside the list.
            data.getOrNull(position)?.let { holder.bind(it) }
        }

        override fun getItemCount() = data.size
    }
}
