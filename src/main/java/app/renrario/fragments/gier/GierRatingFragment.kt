/*
 * Shows the rating screen that follows a gier video: the user opens a bottom sheet to rate, and
 * the rating is sent through the shared GierViewModel. The action buttons change their labels and
 * targets depending on whether the treatment controller is connected and whether the finished
 * video was short. onViewCreated runs in order: exit-on-disconnect is switched off, fullscreen is
 * entered, views are set from the current connection value, then listeners and observers are
 * attached. Each connection change rebinds the close button, back press and action buttons, so the
 * last handle method to run decides what they do.
 */
package app.renrario.fragments.gier

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.renrario.R
import app.renrario.aws.events.AppSyncUserEvent
import app.renrario.aws.events.AppSyncUserEventContent
import app.renrario.aws.events.NonVideoAction
import app.renrario.databinding.FragmentRatingGierBinding
import app.renrario.extensions.dpToPx
import app.renrario.extensions.hide
import app.renrario.extensions.initBackPress
import app.renrario.extensions.show
import app.renrario.fragments.dialogs.GierRatingBottomSheetFragment
import app.renrario.network.requests.gier.GierRatingRequest
import app.renrario.repositories.UserRepository
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.GierViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class GierRatingFragment : Fragment() {

    private val gierViewModel: GierViewModel by sharedViewModel()
    private val args: GierRatingFragmentArgs by navArgs()
    private lateinit var navController: NavController
    lateinit var binding: FragmentRatingGierBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentRatingGierBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        navController = view.findNavController()
        // Switched off here and back on in onDestroy, so it stays off while this screen exists.
        gierViewModel.notifyShouldExitFlowIfDisconnected(false)
        gierViewModel.notifyEnterPlayerFullScreenMode()
        initViews()
        setupListeners()
        initObservers()
    }

    /**
     * The success observer fires once for each successful rating send and reports it twice: as a
     * non-video action with the video name and id, and as an AppSync event whose text includes the
     * id.
     */
    @SuppressLint("SetTextI18n")
    private fun initObservers() {
        gierViewModel.gierSendRatingSucceededLiveData.observe(viewLifecycleOwner) {
            gierViewModel.sendNonVideoActionEvent(
                NonVideoAction.USER_RATED_THE_VIDEO,
                args.videoName,
                args.videoId
            )
            AppSyncUserEvent(AppSyncUserEventContent.gierReviewSentEvent.apply {
                setTextToReport("Sent review of video ${args.videoId}")
            }).reportEvent()
        }
        // A non-null error opens a dialog whose button pops this screen. The rating container is
        // shown again on any emission, even when there is no error, so the user can try rating
        // again.
        gierViewModel.videoFetchErrorLiveData.observe(viewLifecycleOwner) {
            it.first?.let { error ->
                requireContext().createOneButtonMaterialDialog(
                    error.title,
                    error.message,
                    listener = { _, _ -> navController.popBackStack() }
                ).show()
            }
            binding.clRatingContainer.show()
        }
    }

    private fun setupListeners() {
        binding.ivClose.setOnClickListener {
            // Passing false pops back to the graph's start destination but keeps that destination
            // on the stack.
            navController.popBackStack(
                navController.graph.startDestinationId,
                false
            )
        }
        binding.clRatingContainer.setOnClickListener {
            val ratingBottomSheet = GierRatingBottomSheetFragment.newInstance { rating ->
                // -1 means the sheet was closed without a rating
                if (rating != -1) {
                    // The request is sent only if the cached user has an id. The container is
                    // still hidden for any real rating, even when nothing is sent.
                    get<UserRepository>().cachedUser.userId()?.let { userId ->
                        gierViewModel.sendGIERUserRating(
                            GierRatingRequest(
                                userId,
                                args.videoId,
                                rating
                            )
                        )
                    }
                    binding.clRatingContainer.hide()
                }
            }
            ratingBottomSheet.show(childFragmentManager, "rating_bottom_sheet")
        }
        // Each emission rebinds the controls. If true, close and back return to the start
        // destination and the buttons are set by video length. If false, every exit goes through
        // notifyExitFlow.
        gierViewModel.isTreatmentControllerConnectedLiveData.observe(viewLifecycleOwner) {
            if (it) {
                binding.ivClose.setOnClickListener {
                    navController.popBackStack(
                        navController.graph.startDestinationId,
                        false
                    )
                }
                initBackPress(navController) {
                    navController.popBackStack(
                        navController.graph.startDestinationId,
                        false
                    )
                }
                if (args.isShort) {
                    handleConnectedIsShort()
                } else {
                    handleConnectedNotShort()
                }
            } else {
                handleDisconnected()
            }
        }
        // This second observer on the error LiveData opens a dialog that only dismisses itself and
        // leaves the screen in place.
        gierViewModel.videoFetchErrorLiveData.observe(viewLifecycleOwner) {
            requireContext().createOneButtonMaterialDialog(
                it.first.title,
                it.first.message,
                listener = { di, _ -> di.dismiss() }
            ).show()
        }
    }

    /**
     * Fullscreen mode is on only while resumed. onResume enters it again when the user returns.
     */
    override fun onPause() {
        super.onPause()
        gierViewModel.notifyExitPlayerFullScreenMode()
    }

    override fun onResume() {
        super.onResume()
        gierViewModel.notifyEnterPlayerFullScreenMode()
    }

    override fun onDestroy() {
        super.onDestroy()
        gierViewModel.notifyExitPlayerFullScreenMode()
        gierViewModel.notifyShouldExitFlowIfDisconnected(true)
    }

    private fun initViews() {
        // The check is against false, so a null value (no connection state posted yet) is treated
        // as connected. For example, a short video with a null value gets the two-button layout.
        if (gierViewModel.isTreatmentControllerConnectedLiveData.value == false) {
            handleDisconnected()
        } else {

            if (args.isShort) {
                handleConnectedIsShort()
            } else {
                handleConnectedNotShort()
            }
        }

        // Adds 90dp of bottom padding, converted to pixels, below the content.
        binding.root.setPadding(0, 0, 0, 90.dpToPx)
    }

    @SuppressLint("SetTextI18n")
    private fun handleConnectedIsShort() {
        binding.btnOutlined.show()
        binding.btnOutlined.text = getString(R.string.gier_video_feedback_explore_more_button)
        binding.btnOutlined.setOnClickListener {
            navController.popBackStack(
                navController.graph.startDestinationId,
                false
            )
        }
        binding.btnFilled.text =
            getString(R.string.gier_video_feedback_continue_to_full_video_button)
        binding.btnFilled.setOnClickListener {
            // When nextVideoId is null, the button does nothing. Otherwise it opens the player for
            // the next video in "NORMAL" mode under the same video name.
            args.nextVideoId?.let { id ->
                val directions =
                    GierRatingFragmentDirections.navigateToGierPlayerFragment(
                        id,
                        "NORMAL",
                        args.videoName
                    )
                // Resets the shared view model's player position to 0 before the next video is
                // opened.
                gierViewModel.playerCurrentPositionState = 0L
                navController.navigate(directions)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleConnectedNotShort() {
        binding.btnOutlined.hide()
        binding.btnFilled.text = getString(R.string.gier_video_feedback_explore_more_button)
        binding.btnFilled.setOnClickListener {
            navController.popBackStack(
                navController.graph.startDestinationId,
                false
            )
        }
    }

    @SuppressLint("SetTextI18n")
    private fun handleDisconnected() {
        binding.btnOutlined.hide()
        binding.btnFilled.text =
            getString(R.string.gier_video_feedback_return_to_main_screen_button)
        binding.btnFilled.setOnClickListener {
            gierViewModel.notifyExitFlow(true)
        }
        binding.ivClose.setOnClickListener {
            gierViewModel.notifyExitFlow(true)
        }
        initBackPress(navController) {
            gierViewModel.notifyExitFlow(true)
        }
    }
}
