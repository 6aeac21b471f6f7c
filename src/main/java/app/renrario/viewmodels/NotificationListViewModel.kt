/*
 * Backs a notification list screen: it loads notifications, hides those the user has marked, and
 * batches their deletion behind a restartable timer. markForDelete and cancelDelete change
 * notifIdsToDelete and restart the timer. When it fires, executeDelete sends all marked ids in one
 * event, unmarks them and refetches. Separately, onScreenStarted drives a progress bar from the
 * analytics repository's progress stream until loading reaches 100.
 */
package app.renrario.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.renrario.aws.events.AppSyncDeleteNotificationEvent
import app.renrario.aws.events.AppSyncUpdateNotificationEvent
import app.renrario.aws.queries.AppSyncGetNotificationsQuery
import app.renrario.livedata.SingleLiveEvent
import app.renrario.logs.LogCategory
import app.renrario.logs.logE
import app.renrario.model.NotificationItem
import app.renrario.persistence.AnalyticsSharedPreferences
import app.renrario.repositories.MyAnalyticsRepository
import app.renrario.utils.language.LanguageRepository
import app.renrario.utils.schedulersIoToMain
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import kotlin.math.roundToInt
import type.NotificationStatusEnum

class NotificationListViewModel(
    languageRepository: LanguageRepository,
    private val myAnalyticsSharedPreferences: AnalyticsSharedPreferences,
    private val myAnalyticsRepository: MyAnalyticsRepository
) : AutoDisposableViewModel() {

    private val notificationsUpdatedMutableLiveData =
        SingleLiveEvent<List<NotificationItem>>()

    /**
     * Posted by markForDelete so the view can react to the marked item at its adapter position.
     */
    private val notifMarkedForDeletionMutableLiveData =
        SingleLiveEvent<Pair<NotificationItem, Int>>()  // including marked index in list

    private val progressMutableLiveData =
        MutableLiveData<ProgressBarInfo>()

    /**
     * Replaced on every mark or cancel, so the delete runs DeleteTimeout ms after the last of
     * them.
     */
    private var deleteNotificationsTimer: Timer? = null
    /**
     * Lets a repeated onScreenStarted drop the previous progress subscription before subscribing
     * again.
     */
    private var disposeProgress: (() -> Unit)? = null

    val notificationsUpdatedLiveData: LiveData<List<NotificationItem>> =
        notificationsUpdatedMutableLiveData

    val notifMarkedForDeletionLiveData:
        LiveData<Pair<NotificationItem, Int>> = notifMarkedForDeletionMutableLiveData

    val progressLiveData: LiveData<ProgressBarInfo> = progressMutableLiveData

    /**
     * Ids marked but not yet deleted on the server. fetchNotifications filters them out and
     * executeDelete removes them once sent.
     */
    internal val notifIdsToDelete = mutableListOf<String>()
    private val isRTL = languageRepository.isRtlLang()

    fun onScreenStarted() {

        // Show the progress bar only if the analytics data has never been cached yet;
        // otherwise the cached data can be displayed right away.
        if (!myAnalyticsSharedPreferences.myAnalyticsWasCached) {
            progressMutableLiveData.value = ProgressBarInfo.Horizontal()

            subscribeToHorizontalProgressBarUpdates()
        } else {
            progressMutableLiveData.value = ProgressBarInfo.NoProgressBar
        }
    }

    /**
     * The query result is copied so marked ids can be removed, then sorted newest first by
     * detectedDateTime. Any exception posts an empty list, so observers still get a value.
     */
    fun fetchNotifications() {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val notifications = AppSyncGetNotificationsQuery().runQuery()
                val filteredList = ArrayList(notifications.data).apply {
                    removeAll { notifIdsToDelete.contains(it.id) }
                }
                notificationsUpdatedMutableLiveData.postValue(
                    filteredList.sortedByDescending { notif -> notif.detectedDateTime }
                )
            } catch (e: Exception) {
                notificationsUpdatedMutableLiveData.postValue(listOf())
            }
        }
    }

    /**
     * Each mark restarts the countdown, so several quick marks go out as a single delete event.
     */
    fun markForDelete(item: NotificationItem, position: Int) {
        notifIdsToDelete.add(item.id)
        notifMarkedForDeletionMutableLiveData.postValue(Pair(item, position))
        resetDeletionTimer()
    }

    /**
     * An id that isn't marked is ignored. Restarting the timer makes the other marked ids wait the
     * full timeout again, and the refetch brings the item back into the list.
     */
    fun cancelDelete(id: String) {
        if (notifIdsToDelete.contains(id)) {
            resetDeletionTimer()
            notifIdsToDelete.remove(id)
            fetchNotifications()
        }
    }

    /**
     * Sends the status change, waiting up to 10 seconds, then refetches the list.
     */
    fun updateNotification(id: String, status: NotificationStatusEnum) {
        CoroutineScope(Dispatchers.IO).launch {
            AppSyncUpdateNotificationEvent(listOf(id), status)
                .reportEventWithResult(TimeUnit.SECONDS.toMillis(10))
            fetchNotifications()
        }
    }

    private fun resetDeletionTimer() {
        deleteNotificationsTimer?.cancel()
        // A cancelled Timer cannot be reused, so a fresh one is needed for every schedule
        deleteNotificationsTimer = Timer()
        deleteNotificationsTimer?.schedule(object : TimerTask() {
            override fun run() { executeDelete() }
        }, DeleteTimeout)
    }

    /**
     * This is called on the Timer thread. All marked ids are sent in one event, waiting up to 10
     * seconds; the sent ids are then unmarked and the list refetched.
     */
    fun executeDelete() {
        // Guards against the timer firing after every mark was cancelled.
        if (notifIdsToDelete.isEmpty()) return

        // Snapshot taken so that ids marked while the request is running stay marked for the next
        // timer run.
        val ids = notifIdsToDelete.toList()
        CoroutineScope(Dispatchers.IO).launch {
            AppSyncDeleteNotificationEvent(ids)
                .reportEventWithResult(TimeUnit.SECONDS.toMillis(10))
            notifIdsToDelete.removeAll(ids)
            fetchNotifications()
        }
    }

    private fun subscribeToHorizontalProgressBarUpdates() {
        disposeProgress?.invoke()
        // The disposable is also tied to the view model's lifetime.
        this.disposeOnViewModelDestroy(myAnalyticsRepository.progressSubject
            .schedulersIoToMain()
            .subscribe({ progress ->
                when (val roundedProgress = progress.roundToInt()) {
                    in 0 until 100 -> if (roundedProgress < 100) {
                        progressMutableLiveData.value = ProgressBarInfo.Horizontal(roundedProgress)
                    }
                    else -> {
                        progressMutableLiveData.value = ProgressBarInfo.NoProgressBar
                        // Re-emit the current list so observers refresh once loading is done
                        notificationsUpdatedMutableLiveData.value = notificationsUpdatedMutableLiveData.value
                    }
                }
            }, { e ->
                logE(LogCategory.Device, e.localizedMessage)
            }).also { disposeProgress = it::dispose }
        )
    }

    fun isRTL() = isRTL

    companion object {
        /**
         * Delay after the last mark or cancel before marked notifications are deleted.
         */
        const val DeleteTimeout = 10_000L // in ms
    }
}
