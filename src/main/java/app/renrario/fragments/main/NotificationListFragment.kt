/*
 * Shows the user's notifications in a RecyclerView and supports pull-to-refresh, swipe-to-delete
 * with an undo snackbar, and tap-to-open. onResume and each refresh ask NotificationListViewModel
 * to fetch. The notificationsUpdatedLiveData observer then cancels tray notifications and refills
 * the shared notifList that the adapter renders. While progressLiveData reports a Horizontal
 * progress, an overlay blocks input, and list updates leave the list untouched. A swipe removes
 * the item locally and marks it for deletion. The deletion is executed in onPause, and the
 * snackbar's undo cancels it.
 */
package app.renrario.fragments.main

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import app.renrario.R
import app.renrario.adapters.NotificationListAdapter
import app.renrario.adapters.helpers.RecyclerItemTouchHelper
import app.renrario.databinding.FragmentNotificationListBinding
import app.renrario.extensions.getColor
import app.renrario.extensions.isIndeterminateSafely
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.logs.logI
import app.renrario.logs.logV
import app.renrario.model.CustomNotificationData
import app.renrario.model.NotificationItem
import app.renrario.repositories.ReminderRepository
import app.renrario.viewmodels.NotificationListViewModel
import app.renrario.viewmodels.ProgressBarInfo
import com.google.android.material.snackbar.Snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel
import type.NotificationStatusEnum

class NotificationListFragment : Fragment() {

    /**
     * Backing field for the view binding. It is set in onCreateView and cleared in onDestroyView,
     * so the fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentNotificationListBinding? = null

    /**
     * Throws if read outside the onCreateView to onDestroyView window, for example from a callback
     * that arrives after the view is gone.
     */
    private val binding get() = _binding!!

    private val notificationListViewModel by viewModel<NotificationListViewModel>()

    /**
     * This same instance is handed to the adapter in setupAdapter. The observer therefore refills
     * it in place and calls notifyDataSetChanged rather than supplying a new list, and the swipe
     * handler reads items from it by adapter position.
     */
    private val notifList = ArrayList<NotificationItem>()
    private lateinit var notifListAdapter: NotificationListAdapter
    /**
     * Holds the latest snackbar so onPause can dismiss it.
     */
    private var snackBar: Snackbar? = null
    private lateinit var navController: NavController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNotificationListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = findNavController()
        notificationListViewModel.onScreenStarted()

        val dividerItemDecoration =
            DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        val drawable: Drawable = requireContext().getDrawable(R.drawable.notification_item_decorator)!!
        dividerItemDecoration.setDrawable(drawable)
        binding.rvNotificationItems.addItemDecoration(dividerItemDecoration)

        // Set an onClickListener on the overlay view so that it will take the focus and ignore input
        binding.nonTouchableFrame.setOnClickListener {}
        setupAdapter()
        attachSwipeHelper()
        initObservers()

        with(binding) {
            swipeToRefresh.setColorSchemeColors(getColor(R.color.hospital_green))
            swipeToRefresh.setOnRefreshListener {
                logI(LogCategory.UI, "Swipe to refresh")

                // A pull is ignored while the centered progress bar from onResume is still
                // visible, because that load has not yet reported back.
                if (progressBar.isVisible)
                    return@setOnRefreshListener

                if (!swipeToRefresh.isRefreshing) {
                    swipeToRefresh.isRefreshing = true
                }

                // Both the list and the empty text are hidden during the refetch; the observer
                // shows whichever one matches the result.
                tvNotificationsEmpty.visibility = View.GONE
                rvNotificationItems.visibility = View.GONE
                notificationListViewModel.fetchNotifications()
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun initObservers() {
        notificationListViewModel.notificationsUpdatedLiveData.observe(viewLifecycleOwner) {
            logI(LogCategory.UI, "Notifications updated")

            // Tray notifications are cancelled on every update, before the Horizontal check, so
            // this also happens while the horizontal progress is shown.
            removeNotifications()

            // While horizontal progress is active, the spinner, the refresh state and notifList
            // are left unchanged, and the progress observer controls visibility.
            if (notificationListViewModel.progressLiveData.value is ProgressBarInfo.Horizontal) {
                return@observe
            }

            binding.progressBar.visibility = View.GONE
            binding.swipeToRefresh.isEnabled = true
            binding.swipeToRefresh.isRefreshing = false
            notifList.clear()
            notifList.addAll(it)
            notifListAdapter.notifyDataSetChanged()
            // An empty result shows the empty text in place of the list; for example, three items
            // show the list and hide the text.
            if (it.isEmpty()) {
                binding.tvNotificationsEmpty.visibility = View.VISIBLE
                binding.rvNotificationItems.visibility = View.GONE
            } else {
                binding.tvNotificationsEmpty.visibility = View.GONE
                binding.rvNotificationItems.visibility = View.VISIBLE
            }
        }

        notificationListViewModel.notifMarkedForDeletionLiveData.observe(viewLifecycleOwner) {
            // The pair holds the removed item and the adapter position it was removed from, which
            // the undo action uses to restore it.
            showSnackbar(it.first, it.second)
        }

        notificationListViewModel.progressLiveData.observe(viewLifecycleOwner) {
            // The overlay and the horizontal bar replace the list and the centered spinner, and
            // the overlay's empty click listener swallows touches.
            if (it is ProgressBarInfo.Horizontal) {
                binding.progressBar.visibility = View.GONE
                binding.rvNotificationItems.visibility =  View.GONE
                binding.nonTouchableFrame.visibility = View.VISIBLE
                binding.notificationsHorizontalProgressBar.visibility = View.VISIBLE
                binding.notificationsHorizontalProgressBarTitle.visibility = View.VISIBLE

                // A progress of 0 makes the bar indeterminate and shows the loading text. A value
                // such as 40 makes the bar determinate at 40, with the title formatted from 40.
                binding.notificationsHorizontalProgressBar.isIndeterminateSafely(it.progress == 0) // Set to indeterminate for a moment showing loading text
                binding.notificationsHorizontalProgressBarTitle.text = if (it.progress == 0) {
                    getString(R.string.analytics_loading_prepare)  // Keep loading text
                } else {
                    getString(R.string.treatment_intensity_value, it.progress)
                }
                binding.notificationsHorizontalProgressBar.setProgress(it.progress, true)
            } else if (it is ProgressBarInfo.NoProgressBar) {
                binding.rvNotificationItems.visibility = View.VISIBLE
                binding.nonTouchableFrame.visibility = View.GONE
                binding.notificationsHorizontalProgressBar.visibility = View.GONE
                binding.notificationsHorizontalProgressBarTitle.visibility = View.GONE
            }
        }
    }

    private fun removeNotifications() {
        val notificationManager = context?.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // activeNotifications lists the notifications this app currently has posted in the status
        // bar.
        val statusBarNotifications = notificationManager.activeNotifications

        for (statusBarNotification in statusBarNotifications) {
            logD(LogCategory.UI, "statusBarNotification notification id: ${statusBarNotification.id}")

            // Only the treatment reminder stays in the tray; every other notification from this
            // app is cancelled once the list is refreshed.
            if (statusBarNotification.id != ReminderRepository.treatmentReminderCode) {
                logD(LogCategory.UI, "cancel notification id: ${statusBarNotification.id}")

                cancelNotification(statusBarNotification.id)
            }
        }
    }

    private fun cancelNotification(id: Int) {
        NotificationManagerCompat.from(requireContext()).cancel(id)
    }

    override fun onResume() {
        super.onResume()
        // Refresh stays disabled during the initial load, and the update observer re-enables it
        // when results arrive.
        binding.swipeToRefresh.isEnabled = false
        binding.tvNotificationsEmpty.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        binding.rvNotificationItems.visibility = View.GONE
        notificationListViewModel.fetchNotifications()
    }

    override fun onPause() {
        super.onPause()
        // Deletions marked by swipes that were not undone are committed when the screen pauses,
        // and any pending undo snackbar is dismissed.
        notificationListViewModel.executeDelete()
        snackBar?.dismiss()
    }

    private fun setupAdapter() {
        // Tapping an item opens the custom notification screen with that item's title and body,
        // then marks the item READ in the view model.
        notifListAdapter = NotificationListAdapter(notifList) {
            navController.navigate(
                NotificationListFragmentDirections.navigateToCustomNotification(
                    CustomNotificationData(it.title, it.body) // Send custom notification data to fragment
                )
            )
            notificationListViewModel.updateNotification(it.id, NotificationStatusEnum.READ)
        }
        binding.rvNotificationItems.adapter = notifListAdapter
    }

    private fun attachSwipeHelper() {
        // The swipe-to-delete direction is right in right-to-left layouts and left otherwise.
        val direction = when (notificationListViewModel.isRTL()) {
            true -> ItemTouchHelper.RIGHT
            false -> ItemTouchHelper.LEFT
        }

        val swipeHelper =
            RecyclerItemTouchHelper(
                0,
                direction,
                object : RecyclerItemTouchHelper.RecyclerItemTouchHelperListener {
                    override fun onSwiped(
                        viewHolder: RecyclerView.ViewHolder?,
                        direction: Int,
                        position: Int
                    ) {
                        logI(LogCategory.UI, "Notification swiped")
                        logV(LogCategory.UI, "Position: $position")

                        // The item is read before removeItem because removal shifts later items
                        // down. The item and its position are then passed to markForDelete, so
                        // deletion is deferred rather than immediate.
                        val deletedItem = notifList[position]
                        notifListAdapter.removeItem(position)
                        notificationListViewModel.markForDelete(deletedItem, position)

                        // The empty text appears once the last item has been swiped away.
                        if (notifListAdapter.itemCount == 0) {
                            binding.tvNotificationsEmpty.visibility = View.VISIBLE
                        } else {
                            binding.tvNotificationsEmpty.visibility = View.GONE
                        }
                    }
                }
            )
        ItemTouchHelper(swipeHelper).attachToRecyclerView(binding.rvNotificationItems)
    }

    private fun showSnackbar(item: NotificationItem, position: Int) {
        logI(LogCategory.UI, "Showing Notification removed snackbar")

        // The duration is given as 10000 milliseconds, which leaves the undo action available for
        // ten seconds.
        snackBar = Snackbar.make(requireView(), getString(R.string.message_deleted), 10000)
        snackBar?.setTextColor(getColor(R.color.white))
        snackBar?.view?.setBackgroundColor(getColor(R.color.charcoal_grey))
        snackBar?.setAction(getString(R.string.undo)) {
            // Undo is selected, restore deleted item
            notifListAdapter.restoreItem(item, position)
            notificationListViewModel.cancelDelete(item.id)
            binding.tvNotificationsEmpty.visibility = View.GONE
        }
        snackBar?.setActionTextColor(Color.WHITE)
        snackBar?.show()
    }
}
