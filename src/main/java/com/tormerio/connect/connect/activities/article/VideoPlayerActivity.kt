/*
 * Streams a video attachment passed as JSON in the launch intent, using ExoPlayer over a
 * progressive HTTP source plus a media session that advertises transport actions. onCreate builds
 * the view model, then initializePlayer creates the player, binds it to the view, sets up the
 * session and listener, and starts playback through play. onStop stops the player and records its
 * position, and onResume rebuilds the source through play before seeking back. A player listener
 * toggles the loading indicator while buffering and stops playback at the end. onDestroy releases
 * the session and the player.
 */
package com.tormerio.connect.connect.activities.article

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.session.MediaSessionCompat
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MenuItem
import android.view.View
import com.google.android.exoplayer2.DefaultLoadControl
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.ui.PlayerView
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource
import com.google.android.exoplayer2.util.Util
import com.google.gson.Gson
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.BaseAppCompatActivity
import com.tormerio.connect.connect.databinding.VideoPlayerBinding
import com.tormerio.connect.connect.fragments.FragmentConfiguration
import com.tormerio.connect.connect.fragments.IFragmentConfiguration
import com.tormerio.connect.connect.models.document.Attachment
import com.tormerio.connect.connect.network.providers.Enviroment
import com.tormerio.connect.connect.usage.firebase_usage.AppScreenUsageSending
import com.tormerio.connect.connect.usage.firebase_usage.UsageScreenId
import com.tormerio.connect.connect.usage.firebase_usage.sendAppScreenUsage
import java.lang.ref.WeakReference

class VideoPlayerActivity : BaseAppCompatActivity(),
    IFragmentConfiguration, AppScreenUsageSending {

    private lateinit var binding: VideoPlayerBinding
    lateinit var viewModel: VideoPlayerViewModel
    private lateinit var context: Context
    private lateinit var exoPlayer: ExoPlayer
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var stateBuilder: PlaybackStateCompat.Builder
    private lateinit var playerView: PlayerView
    private lateinit var mediaSource: ProgressiveMediaSource

    /**
     * Null until the first onStop, so the first onResume after onCreate does not start a second
     * playback.
     */
    private var currentPosition: Long? = null

    override var usageScreenId = UsageScreenId.VideoPlayerViewer

    override fun getConfiguration() = FragmentConfiguration(false, false, "").apply {
        shouldShowBackButton = true
    }

    override fun onResume() {
        super.onResume()
        // play must run before seekTo: setMediaSource resets the position to the start, so a seek
        // made earlier would be lost.
        currentPosition?.let {
            play()
            exoPlayer.seekTo(it)
        }
        sendAppScreenUsage()
    }

    override fun onStop() {
        super.onStop()
        exoPlayer.stop()
        // Saved so the next onResume can seek back to where playback stopped.
        currentPosition = exoPlayer.currentPosition
    }

    override fun onDestroy() {
        super.onDestroy()
        // The session and player are created in onCreate and released only here.
        mediaSession.release()
        exoPlayer.release()
    }

    private fun setupActionBar() {
        setSupportActionBar(binding.videoPlayerToolbar)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowTitleEnabled(false)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressedDispatcher.onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        playerView = binding.playerView

        // The extra holds an Attachment serialized as JSON. The local context declared below
        // shadows the context field.
        val videoJson = intent.getStringExtra(videoPlayerData)
        val videoData = Gson().fromJson(videoJson, Attachment::class.java)
        val context = WeakReference(this as Context)
        viewModel = VideoPlayerViewModel(videoData, context)

        // Must be set before initializePlayer, which builds the track selector, the player and the
        // media session from this field.
        this.context = ConnectApp.context

        initializePlayer()
        setupActionBar()
    }


    private fun initializePlayer() {
        val trackSelector = DefaultTrackSelector(context)
        val loadControl = DefaultLoadControl()

        exoPlayer = ExoPlayer.Builder(context)
            .setLoadControl(loadControl)
            .setTrackSelector(trackSelector)
            .build()
        playerView.player = exoPlayer
        initializeMediaSession()
        addExoPlayerListener()

        play()
    }
    fun play() {
        val url = "${Enviroment.webBaseUrl}${viewModel.video.shareRelativeUrl}"

        val userAgent = Util.getUserAgent(context, context.getString(R.string.app_name_simple))
        mediaSource = ProgressiveMediaSource.Factory(DefaultHttpDataSource.Factory().setUserAgent(userAgent), DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(Uri.parse(url)))

        // Each call replaces the source and, with resetPosition true, starts from zero. prepare
        // and playWhenReady then begin playback once enough data is buffered.
        exoPlayer.setMediaSource(mediaSource, true)
        exoPlayer.prepare()
        exoPlayer.setPlayWhenReady(true)
    }

    private fun addExoPlayerListener() {
        exoPlayer.addListener(object : Player.Listener {
            // Only the buffering, ready and ended states trigger an action; idle is ignored.
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_BUFFERING -> turnOnLoadingIndicator()
                    Player.STATE_READY -> turnOffLoadingIndicator()
                    // Stopping at the end leaves the player idle, and only another call to play
                    // restarts it.
                    Player.STATE_ENDED -> stop()
                }
            }
        })
    }

    fun stop() {
        exoPlayer.stop()
    }

    fun turnOnLoadingIndicator() {
        binding.videoPlayerLoadingIndicator.visibility = View.VISIBLE
    }

    fun turnOffLoadingIndicator() {
        binding.videoPlayerLoadingIndicator.visibility = View.GONE
    }

    private fun initializeMediaSession() {
        mediaSession = MediaSessionCompat(context, videoPlayerData)
        mediaSession.setFlags(MediaSessionCompat.FLAG_HANDLES_MEDIA_BUTTONS or MediaSessionCompat.FLAG_HANDLES_TRANSPORT_CONTROLS)
        mediaSession.setMediaButtonReceiver(null)
        // The advertised actions are set once here and are not changed anywhere else in this
        // activity.
        stateBuilder = PlaybackStateCompat.Builder()
            .setActions(
                PlaybackStateCompat.ACTION_PLAY or
                    PlaybackStateCompat.ACTION_PAUSE or
                    PlaybackStateCompat.ACTION_PLAY_PAUSE or
                    PlaybackStateCompat.ACTION_FAST_FORWARD or
                    PlaybackStateCompat.ACTION_REWIND
            )

        mediaSession.setPlaybackState(stateBuilder.build())
        mediaSession.isActive = true
    }

    companion object {
        /**
         * Serves both as the intent extra key for the JSON attachment and as the media session
         * tag.
         */
        val videoPlayerData = "VideoPlayer"
    }
}
