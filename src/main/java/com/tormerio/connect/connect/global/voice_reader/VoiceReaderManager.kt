/*
 * Shows a floating voice-reader overlay above other apps and drives speech playback through
 * VoiceReaderPolly. All UI state lives in VoiceReaderViewModel observables, and setupBindings
 * subscribes to them. A change of voiceReaderViewType swaps the overlay views, status switches the
 * play/stop icon, a new document starts speech and a 100 ms progress poll, and visible turning
 * false cancels speech and gives up audio focus. The single instance must come from
 * getVoiceReader, which assigns windowManager before setupBindings and setupPosition because both
 * read it. The icon position sits in companion fields that are clamped to the window on every
 * read, and audio focus changes map onto Play/Stop.
 */
package com.tormerio.connect.connect.global.voice_reader

import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.Point
import android.media.AudioManager
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.Surface
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.navigation.ActivityNavigator
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.activities.article.ArticleViewer
import com.tormerio.connect.connect.databinding.VoiceReaderDetailsLayoutBinding
import com.tormerio.connect.connect.databinding.VoiceReaderSpeakerLayoutBinding
import com.tormerio.connect.connect.extensions.toDp
import com.tormerio.connect.connect.extensions.toPixels
import com.tormerio.connect.connect.helpers.JsonHelper
import com.tormerio.connect.connect.models.document.Document
import com.tormerio.connect.connect.models.document.DocumentDefinitionBase
import com.tormerio.connect.connect.models.document.VoiceReaderData
import com.tormerio.connect.connect.usage.events.OpenDocumentEvent
import com.tormerio.connect.connect.usage.events.VoiceReaderEvent
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import kotlin.math.max
import kotlin.math.min

/**
 * The constructor is private, so getVoiceReader is the only way to build an instance; the same
 * object is registered as its own audio focus listener through the companion reference.
 */
class VoiceReaderManager private constructor(var context: Context) : AudioManager.OnAudioFocusChangeListener {
    val viewModel: VoiceReaderViewModel
    /**
     * Assigned by getVoiceReader right after construction; getWindowSize, orientation and every
     * overlay call throw UninitializedPropertyAccessException if they run before that.
     */
    lateinit var windowManager: WindowManager

    /**
     * Returns the display size in pixels and, when not vertical, takes the status bar height off
     * the width; for example, a 2340-wide landscape display with a 72 px status bar yields x =
     * 2268.
     */
    fun getWindowSize(): Point {
        val size = Point()
        windowManager.defaultDisplay.getSize(size)
        if (!isVertical) {
            size.x -= context.resources.getDimension(R.dimen.status_bar_height).toInt()
        }
        return size
    }

    /**
     * Places the icon at the bottom-right corner; the size and margins are stored in dp and
     * converted back to pixels. With a 1080 px window, a 150 px icon and a 30 px right margin, ax
     * is set to 900, which the ax getter then clamps.
     */
    private fun setupPosition() {
        val winSize = getWindowSize()
        ax = winSize.x - size.x.toPixels() - marginRight.toPixels()
        ay = winSize.y - size.y.toPixels() - marginBottom.toPixels()
    }

    /**
     * Acts only while the reader is hidden, so a second call during playback is ignored;
     * visible.value!! throws if it was never set. Setting document fires the subscription that
     * starts speech, and a Speaker view type that is already set is kept rather than replaced by
     * Details.
     */
    fun openVoiceReader(title: String, voiceReaderData: VoiceReaderData, documentDefinitionBase: DocumentDefinitionBase) {
        if (!viewModel.visible.value!!) {
            requestAudioFocus()
            viewModel.sendUsage(VoiceReaderEvent.EventName.Opened)
            viewModel.visible.value = true
            viewModel.documentTitle.value = title
            viewModel.document.value = voiceReaderData
            viewModel.voiceDocument = documentDefinitionBase
            if (viewModel.voiceReaderViewType.value == VoiceReaderViewType.None) {
                viewModel.voiceReaderViewType.value = VoiceReaderViewType.Details
            }
        }
    }

    /**
     * Compares with equals, so two equal definitions count as the same document.
     */
    fun isDifferentDocument(document: DocumentDefinitionBase): Boolean {
        return viewModel.voiceDocument != document
    }

    /**
     * The visible subscription does the teardown: it cancels speech, abandons focus and sets
     * status Cancel, which in turn sets the view type to None and removes the overlays.
     */
    fun closeVoiceReader() {
        viewModel.visible.value = false
    }

    /**
     * Compared against voiceDocument.sourceId when the title is tapped, to skip opening the
     * document that is already on screen.
     */
    fun setupCurrentDocumentId(sourceId: String) {
        viewModel.currentSourceId = sourceId
    }

    /**
     * Holds every subscription made in setupBindings.
     */
    private val compositeDisposable = CompositeDisposable()

    /**
     * Only ROTATION_0 counts as Vertical; ROTATION_90, ROTATION_180 and ROTATION_270 all map to
     * Horizontal.
     */
    enum class Orientation {
        Vertical, Horizontal;

        companion object {
            fun getOrientationFor(rotation: Int): Orientation {
                return when (rotation) {
                    Surface.ROTATION_0 -> Vertical
                    else -> {
                        Horizontal
                    }
                }
            }
        }
    }

    /**
     * Each call inflates a new, unattached binding, so views are never reused between overlays.
     */
    private fun getSpeakerView(): VoiceReaderSpeakerLayoutBinding {
        return VoiceReaderSpeakerLayoutBinding.inflate(LayoutInflater.from(context))
    }

    private fun getDetailsView(): VoiceReaderDetailsLayoutBinding {
        return VoiceReaderDetailsLayoutBinding.inflate(LayoutInflater.from(context))
    }

    /**
     * A null display is treated as rotation 0 and therefore reported as Vertical.
     */
    val orientation: Orientation
        get() {
            val display = windowManager.defaultDisplay
            val rotation = display?.rotation ?: 0
            return Orientation.getOrientationFor(rotation)
        }
    /**
     * An application overlay window, which Android shows only once the overlay permission opened
     * by getPermission has been granted.
     */
    private val windowType: Int
        private get() = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY

    /**
     * Stored in dp and square, since both sides come from the same dimension.
     */
    private val size = Point(
        context.resources.getDimension(R.dimen.voice_reader_size).toDp().toInt(),
        context.resources.getDimension(R.dimen.voice_reader_size).toDp().toInt()
    )
    private val margin = context.resources.getDimension(R.dimen.voice_reader_margin).toInt()
    private val marginRight = context.resources.getDimension(R.dimen.voice_reader_margin_right).toDp().toInt()
    private val marginBottom = context.resources.getDimension(R.dimen.voice_reader_margin_bottom).toDp().toInt()

    /**
     * Wires the view model to the overlay: view type to addOverlay, status to the play/stop icon,
     * visible=false to teardown, document to speech, and title and progress to the details and
     * speaker views.
     */
    private fun setupBindings() {
        viewModel.voiceReaderViewType.observable.subscribe { addOverlay(it) }.addTo(compositeDisposable)
        viewModel.status.observable.subscribe { setupPlayStopIcon(it) }.addTo(compositeDisposable)
        // Only false values pass, so showing the reader does nothing here; openVoiceReader handles
        // that path.
        viewModel.visible.observable.filter { !it }
            .subscribe {
                VoiceReaderPolly.voiceReaderPolly?.viewModel?.cancel()
                (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.abandonAudioFocus(this@VoiceReaderManager)
                viewModel.status.value = VoiceReaderStatus.Cancel
            }
            .addTo(compositeDisposable)
        // A document with empty text leaves status and speech untouched.
        viewModel.document.observable.subscribe { voiceReaderData ->
            if (voiceReaderData.textToVoiceReader.isNotEmpty()) {
                viewModel.status.value = VoiceReaderStatus.Play
                voiceReaderPollyPlay(voiceReaderData)
            }
        }.addTo(compositeDisposable)
        viewModel.documentTitle.observable.subscribe { setupTitle(it) }.addTo(compositeDisposable)
        viewModel.progress.observable.subscribe { setupProgress(it) }.addTo(compositeDisposable)
    }

    /**
     * Starts speech, then polls every 100 ms on the main thread. Progress never moves backwards:
     * with a stored 40 and a computed 35 it stays 40. The loop stops, and the reader closes, once
     * the engine is missing or has ended, so a null engine closes the reader on the first tick.
     */
    private fun voiceReaderPollyPlay(voiceReaderData: VoiceReaderData) {
        val voiceReaderPolly = VoiceReaderPolly.voiceReaderPolly
        voiceReaderPolly?.speak(voiceReaderData)
        setupTitleVisibility()
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(object : Runnable {
            override fun run() {
                val currentProgress = voiceReaderPolly?.calculateProgress() ?: 0
                val progress = viewModel.progress.value!!
                viewModel.progress.value = if (progress >= currentProgress) progress else currentProgress
                setupTitleVisibility()
                if (voiceReaderPolly == null || voiceReaderPolly.isEnded()) {
                    viewModel.visible.value = false
                } else {
                    handler.postDelayed(this, 100)
                }
            }
        }, 100)
    }

    /**
     * Shows the title while audio is actually playing and the waiting indicator otherwise; if
     * playback begins after the user already chose Stop, the engine is paused here to match.
     */
    internal fun setupTitleVisibility() {
        if (VoiceReaderPolly.voiceReaderPolly?.viewModel?.isPlaying == true) {
            if (viewModel.status.value == VoiceReaderStatus.Stop) {
                VoiceReaderPolly.voiceReaderPolly?.viewModel?.pause()
            }
            details?.voiceReaderDetailsDocumentTitle?.visibility = View.VISIBLE
            details?.voiceReaderDetailsWaitingIndicator?.visibility = View.GONE
        } else {
            details?.voiceReaderDetailsDocumentTitle?.visibility = View.GONE
            details?.voiceReaderDetailsWaitingIndicator?.visibility = View.VISIBLE
        }
    }

    /**
     * Play shows the pause image and notifies the engine, Stop shows the play image, Cancel
     * collapses the view type to None, and any other status is ignored.
     */
    private fun setupPlayStopIcon(it: VoiceReaderStatus) {
        when (it) {
            VoiceReaderStatus.Play -> {
                details?.voiceReaderDetailsPlayStopIcon?.setImageResource(R.drawable.pause_button)
                VoiceReaderPolly.voiceReaderPolly?.viewModel?.onPlay()
            }
            VoiceReaderStatus.Cancel -> {
                viewModel.voiceReaderViewType.value = VoiceReaderViewType.None
            }
            VoiceReaderStatus.Stop -> details?.voiceReaderDetailsPlayStopIcon?.setImageResource(R.drawable.play_button)
            else -> {}
        }
    }

    private fun setupTitle(it: String) {
        details?.voiceReaderDetailsDocumentTitle?.text = it
    }

    /**
     * Updates whichever progress bar is attached; a null binding is skipped.
     */
    private fun setupProgress(it: Int) {
        details?.voiceReaderDetailsProgressBar?.progress = it
        speaker?.voiceReaderProgressBar?.progress = it
    }

    /**
     * At most one of these is non-null, because addOverlay removes both before creating a new one;
     * AppLifecycleListener reads them to hide or show the overlay.
     */
    private var speaker: VoiceReaderSpeakerLayoutBinding? = null
    private var details: VoiceReaderDetailsLayoutBinding? = null

    /**
     * None also resets progress to 0, so the next document starts from an empty bar.
     */
    private fun addOverlay(voiceReaderViewType: VoiceReaderViewType) {
        removeAllViews()
        when (voiceReaderViewType) {
            VoiceReaderViewType.None -> {
                setupDefault()
                removeAllViews()
            }
            VoiceReaderViewType.Speaker -> createSpeakerIcon()
            VoiceReaderViewType.Details -> createDetailsView()
        }
    }

    /**
     * The icon is added at the clamped ax/ay position.
     */
    private fun createSpeakerIcon() {
        speaker = getSpeakerView()
        setupSpeakerTouchListener(speaker!!.root)
        setupProgress(viewModel.progress.value!!)
        windowManager.addView(speaker!!.root, getSpeakerLayoutParams(ax, ay))
    }

    /**
     * A Cancel status is skipped because setupPlayStopIcon would set the view type to None and
     * tear down the panel being built.
     */
    private fun createDetailsView() {
        details = getDetailsView()
        setupDetailsListener(details)
        setupProgress(viewModel.progress.value!!)
        setupTitle(viewModel.documentTitle.value!!)
        if (viewModel.status.value != VoiceReaderStatus.Cancel) {
            setupPlayStopIcon(viewModel.status.value!!)
        }
        windowManager.addView(details!!.root, getDetailsLayoutParams())
    }

    private fun setupDefault() {
        viewModel.progress.value = 0
    }

    /**
     * Detaches each attached root and clears both references so the next addOverlay starts clean.
     */
    private fun removeAllViews() {
        if (speaker != null) {
            windowManager.removeView(speaker!!.root)
        }
        if (details != null) {
            windowManager.removeView(details!!.root)
        }
        speaker = null
        details = null
    }

    /**
     * A 150 ms threshold tells taps from drags: moves within 150 ms of the down event are ignored,
     * and an up within 150 ms opens Details. For example, down at 0 and up at 120 is a tap. During
     * a drag the icon sits one height above the finger and shifted left by half its width when
     * vertical, or 1.5 widths otherwise; a 150 px icon at rawX 500 in vertical gives ax = 425.
     */
    private fun setupSpeakerTouchListener(speaker: View?) {
        var lastTouchDown: Long = 0
        speaker?.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_MOVE) {
                if (System.currentTimeMillis() - lastTouchDown > 150) {

                    val shiftX = if (orientation == Orientation.Vertical) {
                        v.width / 2
                    } else (1.5 * v.width).toInt()

                    val shiftY = v.height
                    ax = (event.rawX - shiftX).toInt()
                    ay = (event.rawY - shiftY).toInt()

                    windowManager.updateViewLayout(v, getSpeakerLayoutParams(ax, ay))
                }
            }
            if (event.action == MotionEvent.ACTION_DOWN) {
                lastTouchDown = System.currentTimeMillis()
            }
            if (event.action == MotionEvent.ACTION_UP) {
                val clickDuration = System.currentTimeMillis() - lastTouchDown
                if (clickDuration < 150) {
                    viewModel.voiceReaderViewType.value = VoiceReaderViewType.Details
                    viewModel.sendUsage(VoiceReaderEvent.EventName.IconTapped)
                }
            }
            // Every event is consumed so that no other handler sees the drag.
            return@setOnTouchListener true
        }

        // Reapplies the clamped position after each layout pass, for example after rotation
        // changes the limits.
        speaker?.viewTreeObserver?.addOnGlobalLayoutListener {
            updateSpeakerPosition(speaker)
        }
    }

    /**
     * Taps outside the panel collapse it to the speaker icon; the touch listener returns false so
     * button clicks inside still reach their views.
     */
    private fun setupDetailsListener(details: VoiceReaderDetailsLayoutBinding?) {
        details?.root?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_OUTSIDE) {
                viewModel.voiceReaderViewType.value = VoiceReaderViewType.Speaker
            }
            return@setOnTouchListener false
        }
        details?.voiceReaderDetailsCancel?.setOnClickListener {
            VoiceReaderPolly.voiceReaderPolly?.viewModel?.stop()
            // Setting visible to false runs the full teardown chain from setupBindings.
            viewModel.visible.value = false
            VoiceReaderPolly.voiceReaderPolly?.viewModel?.onCancel()
            viewModel.sendUsage(VoiceReaderEvent.EventName.Closed)
        }
        // Stop to Play requests audio focus again before resuming; statuses other than Play or
        // Stop only send the usage event.
        details?.voiceReaderDetailsPlayStop?.setOnClickListener {
            when (viewModel.status.value) {
                VoiceReaderStatus.Play -> {
                    viewModel.status.value = VoiceReaderStatus.Stop
                    VoiceReaderPolly.voiceReaderPolly?.viewModel?.pause()
                }
                VoiceReaderStatus.Stop -> {
                    requestAudioFocus()
                    viewModel.status.value = VoiceReaderStatus.Play
                    VoiceReaderPolly.voiceReaderPolly?.viewModel?.resume()
                }
                else -> {}
            }
            viewModel.sendUsage(VoiceReaderEvent.EventName.PlayPauseTapped)
        }
        // Opens ArticleViewer with the document and usage data serialized to JSON under the keys
        // the viewer reads, unless the reader's document is already the current source.
        details?.voiceReaderDetailsDocumentTitle?.setOnClickListener {
            if (viewModel.currentSourceId != viewModel.voiceDocument.sourceId) {
                viewModel.onTitleClick()
                val bundle = Bundle()
                bundle.putString("Document", JsonHelper.toJson(viewModel.voiceDocument))
                val openDocumentEventData = OpenDocumentEvent.Data(
                    OpenDocumentEvent.ScreenType.VoiceReader,
                    Document.documentFromDocumentBase(viewModel.voiceDocument)
                )
                bundle.putString("OpenDocumentEventData", JsonHelper.toJson(openDocumentEventData))
                val navigator = ActivityNavigator(context)
                navigator.navigate(
                    navigator.createDestination().setIntent(Intent(context, ArticleViewer::class.java)),
                    bundle,
                    null,
                    null
                )
            }
        }
    }

    /**
     * The listener is the companion singleton, which is this instance once getVoiceReader has
     * assigned it.
     */
    private fun requestAudioFocus() {
        val am = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?
        am?.requestAudioFocus(
            voiceReaderManager,
            AudioManager.STREAM_MUSIC,
            AudioManager.AUDIOFOCUS_GAIN
        )
    }

    private fun updateSpeakerPosition(speaker: View?) {
        speaker?.let {
            windowManager.updateViewLayout(
                it, getSpeakerLayoutParams(
                    ax, ay
                )
            )
        }
    }

    /**
     * Pixel size with a top-left gravity, so x and y are measured from the window's top-left
     * corner; the flag bits are the same ones the details panel uses.
     */
    private fun getSpeakerLayoutParams(x: Int, y: Int): WindowManager.LayoutParams {
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams(
            size.x.toPixels(),
            size.y.toPixels(),
            x,
            y,
            windowType,
            8 or 32 or 512 or 262144,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.TOP or Gravity.LEFT
        params.title = "Load Average"
        return params
    }

    /**
     * The panel spans the full width and wraps its height at the bottom of the screen.
     */
    private fun getDetailsLayoutParams(): WindowManager.LayoutParams {
        val params: WindowManager.LayoutParams = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT,
            windowType,
            8 or 32 or 512 or 262144,
            PixelFormat.TRANSLUCENT
        )
        params.gravity = Gravity.BOTTOM
        return params
    }

    /**
     * Hides the overlay while the whole app is in the background and shows it again on return; the
     * views stay attached and only their visibility changes.
     */
    class AppLifecycleListener : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        fun onMoveToForeground() {
            voiceReaderManager?.speaker?.root?.visibility = View.VISIBLE
            voiceReaderManager?.details?.root?.visibility = View.VISIBLE
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onMoveToBackground() {
            voiceReaderManager?.speaker?.root?.visibility = View.GONE
            voiceReaderManager?.details?.root?.visibility = View.GONE
        }
    }

    companion object {
        /**
         * The single instance keeps the context passed by whichever caller created it first.
         */
        private var voiceReaderManager: VoiceReaderManager? = null

        /**
         * Raw positions as last set, possibly off-screen; reads go through ax/ay, which clamp
         * them.
         */
        private var axGlobal = 0
        private var ayGlobal = 0

        private val isVertical: Boolean
            get() = voiceReaderManager?.orientation == Orientation.Vertical

        /**
         * Later calls return the existing instance and ignore their context. The order matters:
         * windowManager must be set before the bindings and position code use it, and the
         * lifecycle observer is registered only once, here.
         */
        fun getVoiceReader(context: Context): VoiceReaderManager? {
            if (voiceReaderManager == null) {
                voiceReaderManager = VoiceReaderManager(context)
                voiceReaderManager?.let {
                    it.windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                }
                voiceReaderManager?.setupBindings()
                voiceReaderManager?.setupPosition()
                ProcessLifecycleOwner.get().lifecycle.addObserver(AppLifecycleListener())
                voiceReaderManager?.requestAudioFocus()
            }
            return voiceReaderManager
        }

        fun isVoiceReader(): Boolean {
            return voiceReaderManager != null
        }

        /**
         * Opens the system screen where the user grants this package permission to draw overlays.
         */
        fun getPermission(context: Context) {
            val myIntent = Intent(
                Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:${context.packageName}")
            )
            context.startActivity(myIntent)
        }

        /**
         * Clamps against the short side of the window when vertical and the long side otherwise.
         * With a 150 px icon on a 1080×2340 vertical window, a stored 1000 reads as 930. It throws
         * if no instance exists.
         */
        var ax: Int
            set(value) {
                axGlobal = value
            }
            get() = getPositionLimited(voiceReaderManager!!.size.x.toPixels(), axGlobal, if (isVertical)
                min(voiceReaderManager!!.getWindowSize().x, voiceReaderManager!!.getWindowSize().y)
            else max(voiceReaderManager!!.getWindowSize().x, voiceReaderManager!!.getWindowSize().y))

        /**
         * Mirrors ax and uses the long side when vertical; in the same example the limit is 2340 −
         * 150 = 2190.
         */
        var ay: Int
            set(value) {
                ayGlobal = value
            }
            get() = getPositionLimited(voiceReaderManager!!.size.y.toPixels(), ayGlobal, if (isVertical)
                max(voiceReaderManager!!.getWindowSize().x, voiceReaderManager!!.getWindowSize().y)
            else min(voiceReaderManager!!.getWindowSize().x, voiceReaderManager!!.getWindowSize().y))

        // Keeps the icon position within the window bounds
        private fun getPositionLimited(iconSize: Int, a: Int, winSize: Int): Int {
            // Largest top-left coordinate that keeps the icon fully inside; for instance, with a
            // 2340 window and a 150 icon, −20 becomes 0 and 2300 becomes 2190.
            val finalSize = winSize - iconSize
            return if (a < 0) {
                0
            } else if (a > finalSize) {
                finalSize
            } else {
                a
            }
        }
    }

    /**
     * Gain resumes and marks Play; loss and transient loss pause and mark Stop, which switches the
     * icon to play. Any other focus code is only logged.
     */
    override fun onAudioFocusChange(focusChange: Int) {
        Log.d("onAudioFocusChange", focusChange.toString())
        when (focusChange) {
            AudioManager.AUDIOFOCUS_GAIN -> {
                Log.d("onAudioFocusChange", "AUDIO FOCUS GAIN")
                viewModel.status.value = VoiceReaderStatus.Play
                VoiceReaderPolly.voiceReaderPolly?.viewModel?.resume()
            }
            AudioManager.AUDIOFOCUS_LOSS -> {
                Log.d("onAudioFocusChange", "AUDIO FOCUS LOSS")
                viewModel.status.value = VoiceReaderStatus.Stop
                VoiceReaderPolly.voiceReaderPolly?.viewModel?.pause()
            }
            AudioManager.AUDIOFOCUS_LOSS_TRANSIENT -> {
                Log.d("onAudioFocusChange", "AUDIO FOCUS LOSS TRANSIENT")
                viewModel.status.value = VoiceReaderStatus.Stop
                VoiceReaderPolly.voiceReaderPolly?.viewModel?.pause()
            }
        }
    }

    /**
     * The init block runs after the property initializers above it, none of which read viewModel.
     */
    init {
        viewModel = VoiceReaderViewModel()
    }
}
