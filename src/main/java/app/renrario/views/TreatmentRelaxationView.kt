/*
 * A custom view that plays a relaxation video through an ExoPlayer taken from Koin, while holding
 * media audio focus and keeping the screen on. startVideo reuses an existing player, or calls
 * initPlayer, which first asks for audio focus and then builds the media source, seeks to the
 * saved position and attaches eventListener. That listener reports ready, ended, play and pause
 * changes through the public callback fields. The focus listener pauses playback on any loss of
 * focus and resumes it on any gain. When the view is detached the player is released and cleared,
 * so the next startVideo builds a new one.
 */
package app.renrario.views

import android.app.Activity
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.AudioManager.AUDIOFOCUS_GAIN
import android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE
import android.media.AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK
import android.media.AudioManager.AUDIOFOCUS_LOSS
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT
import android.media.AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK
import android.media.AudioManager.AUDIOFOCUS_REQUEST_GRANTED
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.datasource.DefaultDataSource
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import app.renrario.databinding.ViewTreatmentRelaxationBinding
import app.renrario.uimodels.RelaxationUiModel
import org.koin.core.parameter.parametersOf
import org.koin.standalone.KoinComponent
import org.koin.standalone.get

class TreatmentRelaxationView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs), KoinComponent {
    /**
     * Can be null. In that case requestAudioFocus yields null, askForAudioFocus reports false, and
     * no player is ever created.
     */
    private val audioManager: AudioManager? by lazy {
        ContextCompat.getSystemService(context, AudioManager::class.java)
    }
    private var binding: ViewTreatmentRelaxationBinding
    var playbackIsPlayingListener: ((isPlaying: Boolean) -> Unit)? = null
    var playButtonListener: ((Unit) -> Unit)? = null
    var pauseButtonListener: ((Unit) -> Unit)? = null

    /**
     * Set from outside; while false, play and pause changes are not passed on to
     * playButtonListener or pauseButtonListener.
     */
    var isViewActive = false

    init {
        binding = ViewTreatmentRelaxationBinding.inflate(LayoutInflater.from(context), this)
    }

    fun getVideoPosition() = binding.relaxVideoPlayer.player?.currentPosition ?: 0L

    fun setMinimizeListener(listener: (View) -> Unit) {
        binding.relaxMinimizeBtn.setOnClickListener(listener)
    }

    fun setCloseListener(listener: (View) -> Unit) {
        binding.relaxCloseBtn.setOnClickListener(listener)
    }

    fun startVideo(relaxationUiModel: RelaxationUiModel, isPaused: Boolean) {
        // An existing player just resumes. The model and isPaused are ignored and audio focus is
        // not requested again; only a missing player goes through initPlayer.
        binding.relaxVideoPlayer.player?.let { it.playWhenReady = true }
            ?: initPlayer(relaxationUiModel, isPaused)
        (context as? Activity)?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
    }

    /**
     * Counts as playing whenever the player is in STATE_READY, whatever playWhenReady is.
     */
    fun isPlaying() =
        binding.relaxVideoPlayer.player?.let { exoPlayer -> exoPlayer.playbackState == Player.STATE_READY }
            ?: false

    private fun initPlayer(relaxationUiModel: RelaxationUiModel, isPaused: Boolean) {
        askForAudioFocus {
            // If focus is denied the player stays null, so a later startVideo call tries
            // initPlayer again.
            if (!it) {
                return@askForAudioFocus
            }

            binding.relaxVideoPlayer.run {
                // The player is resolved from Koin with this view's context
                val videoPlayer = get<ExoPlayer> { parametersOf(this@TreatmentRelaxationView.context) }
                videoPlayer.setMediaSource(createVideoSource(relaxationUiModel.videoUri))
                videoPlayer.prepare()
                // Runs after prepare so playback starts from the saved position, in milliseconds,
                // rather than from the start.
                videoPlayer.seekTo(relaxationUiModel.videoPosition)
                // With isPaused true the video is prepared and positioned but held until
                // resumePlayback or startVideo sets playWhenReady.
                videoPlayer.playWhenReady = isPaused.not()

                this.player = videoPlayer
            }
            binding.relaxVideoPlayer.setControllerAutoShow(false)
            addEventListener()
        }
    }

    private val eventListener = object : Player.Listener {

        override fun onPlaybackStateChanged(playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)
            when (playbackState) {
                Player.STATE_READY -> {
                    // The minimize button is enabled only once the video is ready, and it is
                    // disabled again when the video ends.
                    binding.relaxMinimizeBtn.isEnabled = true
                    playbackIsPlayingListener?.invoke(true)
                }

                Player.STATE_ENDED -> {
                    binding.relaxMinimizeBtn.isEnabled = false
                    playbackIsPlayingListener?.invoke(false)
                    // At the end of the video focus is abandoned, so later focus changes no longer
                    // resume playback.
                    abandonAudioFocus(audioManager, afChangeListener)
                }

                else -> Unit
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            // Returns before calling super, so an inactive view reports nothing.
            if (!isViewActive) return
            super.onPlayWhenReadyChanged(playWhenReady, reason)
            if (playWhenReady) {
                playButtonListener?.invoke(Unit)
            } else {
                pauseButtonListener?.invoke(Unit)
            }
        }
    }

    private fun addEventListener() {
        // Removing first means repeated calls never register the listener twice on the same
        // player.
        binding.relaxVideoPlayer.player?.removeListener(eventListener)
        binding.relaxVideoPlayer.player?.addListener(eventListener)
    }

    private fun createVideoSource(videoUri: Uri): MediaSource {
        val dataSourceFactory = DefaultDataSource.Factory(context)
        return ProgressiveMediaSource.Factory(dataSourceFactory)
            .createMediaSource(MediaItem.fromUri(videoUri))
    }

    /**
     * The flag decides whether audio focus is abandoned. A focus-loss pause passes false so the
     * focus listener stays registered and can resume playback when focus comes back.
     */
    fun pausePlayback(removeListener: Boolean = true) {
        binding.relaxVideoPlayer.player?.playWhenReady = false
        if (removeListener) {
            abandonAudioFocus(audioManager, afChangeListener)
        }
        (context as? Activity)?.window?.clearFlags(FLAG_KEEP_SCREEN_ON)
    }

    fun resumePlayback() {
        askForAudioFocus {
            if (!it) {
                return@askForAudioFocus
            }
            binding.relaxVideoPlayer.player?.playWhenReady = true
        }
        (context as? Activity)?.window?.addFlags(FLAG_KEEP_SCREEN_ON)
    }


    /**
     * Transient and permanent losses are handled alike. Any gain calls resumePlayback, which
     * requests focus again before playing.
     */
    private val afChangeListener = AudioManager.OnAudioFocusChangeListener { focusChange ->
        when (focusChange) {
            AUDIOFOCUS_LOSS_TRANSIENT,
            AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK,
            AUDIOFOCUS_LOSS -> {
                pausePlayback(false)

            }
            AUDIOFOCUS_GAIN,
            AUDIOFOCUS_GAIN_TRANSIENT,
            AUDIOFOCUS_GAIN_TRANSIENT_EXCLUSIVE,
            AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK -> {
                resumePlayback()
            }
        }
    }

    /**
     * Builds a request with the same gain type, attributes and listener as askForAudioFocus uses.
     */
    private fun abandonAudioFocus(
        audioManager: AudioManager?,
        afChangeListener: AudioManager.OnAudioFocusChangeListener
    ) {
        val interactionRequest =
            AudioFocusRequest.Builder(AUDIOFOCUS_GAIN).setAudioAttributes(
                AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()

            ).setOnAudioFocusChangeListener(afChangeListener).build()
        audioManager?.abandonAudioFocusRequest(interactionRequest)
    }


    private fun askForAudioFocus(onFinish: (hasGranted: Boolean) -> Unit) {
        val playbackAttributes =
            AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .build()
        val focusRequest =
            AudioFocusRequest.Builder(AUDIOFOCUS_GAIN).setAudioAttributes(playbackAttributes)
                .setOnAudioFocusChangeListener(afChangeListener).build()
        // The request is synchronous here, so onFinish always runs before this method returns,
        // with true only when focus is granted.
        val result = audioManager?.requestAudioFocus(focusRequest)
        onFinish(result == AUDIOFOCUS_REQUEST_GRANTED)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        binding.relaxVideoPlayer.player?.let {
            it.removeListener(eventListener)
            it.release()
        }
        // Clearing the reference makes the next startVideo create a fresh player through
        // initPlayer instead of using a released one.
        binding.relaxVideoPlayer.player = null
    }

}
