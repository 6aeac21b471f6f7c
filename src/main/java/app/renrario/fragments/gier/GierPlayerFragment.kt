/*
 * Plays one video, fetched by id through the shared GierViewModel, in an ExoPlayer, and reacts to
 * playback, lifecycle, treatment-controller and network events. onViewCreated sets up the views,
 * the player and the LiveData observers before it asks the view model for content, so the URL that
 * comes back reaches setupAndPlayVideo. The flags pausedForTreatment and wasPlayingWhenPaused are
 * shared by onPause, onResume and the treatment-pause observer, so a lifecycle resume cannot
 * restart playback that a treatment pause stopped. The position is saved to the view model on
 * pause, used as a seek target when a URL is delivered, and reset in onDestroy. The video type
 * chooses where navigation goes once playback ends.
 */
package app.renrario.fragments.gier

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.fragment.navArgs
import app.renrario.R
import app.renrario.databinding.FragmentGierPlayerBinding
import app.renrario.extensions.dpToPx
import app.renrario.extensions.initBackPress
import app.renrario.logs.LogCategory
import app.renrario.logs.logD
import app.renrario.uimodels.gier.GierVideoPlayType
import app.renrario.utils.createOneButtonMaterialDialog
import app.renrario.viewmodels.GierViewModel
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.parameter.parametersOf

class GierPlayerFragment : Fragment(), Player.Listener {
    private var _binding: FragmentGierPlayerBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the binding is read outside the span from
     * onCreateView to onDestroyView.
     */
    private val binding
        get() = checkNotNull(_binding)

    private var player: ExoPlayer? = null
    internal val gierViewModel: GierViewModel by sharedViewModel()
    private val args: GierPlayerFragmentArgs by navArgs()
    private lateinit var navController: NavController

    /**
     * True while the view model reports the treatment as paused; while it is set, onPause and
     * onResume leave the player alone.
     */
    private var pausedForTreatment = false
    /**
     * Records whether playback was active when a lifecycle pause or a treatment pause stopped it,
     * and so decides whether playback resumes afterwards.
     */
    private var wasPlayingWhenPaused = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGierPlayerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        logD(
            LogCategory.UI,
            "GierPlayerFragment" + "onViewCreated args: ${args.id}, ${args.videoType}, ${args.nextVideoId}"
        )

        // Assigned before initObservers, because observers and Player callbacks navigate with it.
        navController = view.findNavController()
        initViews()
        initPlayer()
        initObservers()
        // valueOf throws IllegalArgumentException if videoType is not a GierVideoPlayType name.
        // The fetch comes after initObservers so its result reaches setupAndPlayVideo.
        gierViewModel.fetchContentById(args.id, GierVideoPlayType.valueOf(args.videoType))
        // Set to false while the player is shown; it is set back to true in onDestroy and when a
        // GUIDE_INTRO video ends.
        gierViewModel.notifyShouldExitFlowIfDisconnected(false)
        addNetworkChangeListener()
    }

    override fun onPause() {
        super.onPause()
        // If a treatment pause already stopped the player, this would record false and lose the
        // pending resume, so the recorded state is kept.
        if (!pausedForTreatment) {
            wasPlayingWhenPaused = player?.isPlaying ?: false
            if (wasPlayingWhenPaused) {
                player?.pause()
            }
        }
        gierViewModel.notifyExitPlayerFullScreenMode()
        gierViewModel.hideLoading()
        // Saved so setupAndPlayVideo can seek back to this point when the URL is delivered again
        // to a recreated view.
        player?.let {
            gierViewModel.playerCurrentPositionState = it.currentPosition
        }
    }

    override fun onResume() {
        super.onResume()
        // Example: the video is playing and the app goes to the background, so the flag is true
        // and playback restarts here. If a treatment pause arrives in between, playback waits for
        // the treatment observer instead.
        if (wasPlayingWhenPaused && !pausedForTreatment) {
            player?.play()
        }
        gierViewModel.notifyEnterPlayerFullScreenMode()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The listener is removed before release, so no playback callbacks reach this fragment
        // after its view is gone.
        player?.let {
            it.removeListener(this)
            it.release()
        }
        player = null
        _binding = null
        removeNetworkChangeListener()
    }

    override fun onDestroy() {
        super.onDestroy()
        gierViewModel.notifyShouldExitFlowIfDisconnected(true)
        // Reset so that a later instance starts the video from the beginning.
        gierViewModel.playerCurrentPositionState = 0L
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_READY -> gierViewModel.hideLoading()
            Player.STATE_ENDED -> {
                // SHORT passes isShort and nextVideoId to the rating screen, while NORMAL passes
                // only the id and name. GUIDE_INTRO pops back if the controller is connected and
                // otherwise exits the flow. Every other type does nothing at the end.
                when (GierVideoPlayType.valueOf(args.videoType)) {
                    GierVideoPlayType.SHORT -> {
                        GierPlayerFragmentDirections.navigateToGierRatingFragment(
                            videoId = args.id,
                            videoName = args.videoName,
                            isShort = true,
                            nextVideoId = args.nextVideoId
                        ).run { navController.navigate(this) }
                    }

                    GierVideoPlayType.NORMAL -> {
                        GierPlayerFragmentDirections.navigateToGierRatingFragment(
                            args.id,
                            args.videoName
                        ).run { navController.navigate(this) }
                    }

                    GierVideoPlayType.GUIDE_INTRO -> {
                        gierViewModel.notifyShouldExitFlowIfDisconnected(true)
                        if (gierViewModel.isTreatmentControllerConnectedLiveData.value == true) {
                            navController.popBackStack()
                        } else {
                            gierViewModel.notifyExitFlow(true)
                        }
                    }

                    else -> {}
                }
            }
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        // The position at the moment of the change goes with each resume or pause event. Pauses
        // made by onPause and by the treatment observer also reach here.
        player?.let {
            val currentPosition = it.currentPosition
            if (isPlaying) {
                gierViewModel.sendGIERVideoResumeEvent(
                    currentPosition,
                    args.videoName,
                    args.id
                )
            } else {
                gierViewModel.sendGIERVideoPauseEvent(currentPosition, args.videoName, args.id)
            }
        }

    }

    private fun initViews() {
        // This first handler also stops the player. It is replaced when
        // isTreatmentControllerConnectedLiveData emits.
        binding.closeButton.setOnClickListener {
            player?.stop()
            navController.popBackStack()
        }
    }

    private fun initObservers() {
        gierViewModel.gierVideoPlayUrlLiveData.observe(viewLifecycleOwner) { videoUrl ->
            logD(LogCategory.UI, "Video URL: $videoUrl")
            setupAndPlayVideo(videoUrl)
        }

        gierViewModel.videoFetchErrorLiveData.observe(viewLifecycleOwner) { errorInfo ->
            val messageInfo = errorInfo.first
            createOneButtonMaterialDialog(
                requireContext(),
                messageInfo.title,
                messageInfo.message,
                listener = { dialogInterface, which ->
                    navController.popBackStack()
                    dialogInterface.dismiss()
                }
            ).show()
        }

        gierViewModel.isTreatmentControllerConnectedLiveData.observe(viewLifecycleOwner) { isConnected ->

            if (isConnected) {
                initBackPress(navController)
                binding.closeButton.setOnClickListener {
                    navController.popBackStack()
                }
            } else {
                initBackPress(navController) {
                    gierViewModel.notifyExitFlow(true)
                }
                binding.closeButton.setOnClickListener {
                    gierViewModel.notifyExitFlow(true)
                }
            }
        }

        gierViewModel.isTreatmentPausedLiveData.observe(viewLifecycleOwner) { isPaused ->
            logD(
                LogCategory.UI,
                "triger isTreatmentPausedLiveData: $isPaused , player is playing: ${player?.isPlaying}, wasPlayingWhenPaused: $wasPlayingWhenPaused"
            )
            // Example: a pause arrives while playing, so both flags become true and the player
            // pauses; the resume plays again and clears both flags. If the player was not playing,
            // it stays paused.
            if (isPaused) {
                pausedForTreatment = true
                wasPlayingWhenPaused = player?.isPlaying == true
                player?.pause()
            } else {
                if (wasPlayingWhenPaused && pausedForTreatment) {
                    player?.play()
                }
                pausedForTreatment = false
                wasPlayingWhenPaused = false
            }
        }
    }

    private fun initPlayer() {
        // The ExoPlayer instance comes from Koin, built with this fragment's context as its
        // parameter.
        player = get(parameters = { parametersOf(requireContext()) })
        binding.playerView.player = player
        binding.playerView.player?.addListener(this)
        // On the first controller change, lift the controller off the bottom edge, then stop listening
        binding.playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { visibility ->
            if (visibility == View.VISIBLE) {
                // Raises the exo_controller view by 80 dp from the bottom of the player view.
                val seekBar =
                    binding.playerView.findViewById<View>(R.id.exo_controller)
                seekBar?.layoutParams = (seekBar?.layoutParams as? ViewGroup.MarginLayoutParams)
                    ?.apply { setMargins(0, 0, 0, 80.dpToPx) }
            }
            binding.playerView.setControllerVisibilityListener(PlayerView.ControllerVisibilityListener { })
        })

    }

    private fun setupAndPlayVideo(videoUrl: String) {
        // setMediaItem replaces any earlier item. playWhenReady starts playback once preparation
        // reaches STATE_READY, and then the loading indicator is hidden.
        val mediaItem = MediaItem.fromUri(videoUrl)
        player?.setMediaItem(mediaItem)
        player?.prepare()
        player?.playWhenReady = true

        // Zero means no saved position, so playback starts from the beginning.
        if (gierViewModel.playerCurrentPositionState != 0L) {
            player?.seekTo(gierViewModel.playerCurrentPositionState)
        }
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onLost(network: Network) {
            super.onLost(network)
            // Network callbacks run on a system thread, so the dialog is shown on the UI thread.
            requireActivity().runOnUiThread {
                createOneButtonMaterialDialog(
                    requireContext(),
                    R.string.daily_offline_title,
                    R.string.dialog_error_body_no_internet
                ).show()
            }
        }
    }

    private fun addNetworkChangeListener() {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        // Registers the callback for the default network only; it is removed in onDestroyView.
        connectivityManager?.registerDefaultNetworkCallback(networkCallback)
    }

    private fun removeNetworkChangeListener() {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        connectivityManager?.unregisterNetworkCallback(networkCallback)
    }

}
