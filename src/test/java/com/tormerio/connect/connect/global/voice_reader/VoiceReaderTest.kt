/*
 * Plays an article aloud under Robolectric. The speak icon sends each part's text to the speech
 * endpoint, the recorded requests give the spoken texts, and the details overlay's play/stop
 * button pauses and resumes. ShadowMediaPlayer gets a media info provider that downloads each URL
 * and derives a duration from its byte count. Reaching the end of a part, and so the request for
 * the next, depends on the main looper's clock, which the test advances in 100 ms steps.
 */
package com.tormerio.connect.connect.global.voice_reader

import android.view.View
import android.widget.TextView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.SignedIn
import com.tormerio.connect.connect.activities.article.OpenArticle
import com.tormerio.connect.stubs.SpeechService
import com.tormerio.connect.stubs.StandInServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowSettings
import org.robolectric.shadows.ShadowWindowManagerImpl
import org.robolectric.shadows.util.DataSource
import java.net.URL
import java.net.URLDecoder
import java.time.Duration

/** J26: the voice reader reads the article's voice-reader text through the speech service; play, pause and the next part act. */
@RunWith(RobolectricTestRunner::class)
class VoiceReaderTest {
    private lateinit var server: StandInServer

    @Before fun start() {
        server = SignedIn.startStandIns()
        SignedIn.signIn()
        // The details view is added as an overlay window, which needs this permission.
        ShadowSettings.setCanDrawOverlays(true)
        // The device's audio decoder: the player fetches each url and takes the audio's length (MP3 frames).
        val path = DataSource::class.java.getDeclaredField("dataSource").apply { isAccessible = true }
        ShadowMediaPlayer.setMediaInfoProvider { source ->
            val audio = URL(path.get(source) as String).readBytes()
            // Duration in milliseconds is the number of audio frames times each frame's length; 50
            // is the preparation delay passed to MediaInfo.
            ShadowMediaPlayer.MediaInfo((audio.size / SpeechService.FRAME_BYTES * SpeechService.FRAME_MILLIS).toInt(), 50)
        }
    }
    @After fun stop() = server.stop()

    /**
     * Each recorded speech request's Text query parameter is URL-decoded, in the order the server
     * received them.
     */
    private fun spoken() = server.receivedAt("/polly/v1/speech").map { r ->
        URLDecoder.decode(r.query!!.split("&").first { it.startsWith("Text=") }.substringAfter("="), "UTF-8")
    }

    @Test
    fun `the speak icon reads the article part by part, and pause and play stop and resume it`() {
        val viewer = OpenArticle.open("52011").get()
        SignedIn.tap(OpenArticle.cellAt(viewer, 0).first.findViewById(R.id.article_viewer_speak_icon))
        assertTrue("the first part was not asked for", SignedIn.waitUntil { spoken().size == 1 })
        assertEquals("Oil market outlook: OPEC+ holds the line.", spoken()[0])
        val details = Shadow.extract<ShadowWindowManagerImpl>(viewer.getSystemService(android.content.Context.WINDOW_SERVICE)).views.last()
        // The spoken text ends with a full stop that the displayed title lacks.
        assertEquals("Oil market outlook: OPEC+ holds the line", details.findViewById<TextView>(R.id.voice_reader_details_document_title).text)
        // A lambda, so each use reads the view model of the current VoiceReaderPolly instance.
        val player = { VoiceReaderPolly.voiceReaderPolly!!.viewModel }
        // The player's clock runs as the main looper's does.
        val later = { shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        // Advancing the clock inside the wait lets preparation finish and playback start.
        assertTrue(SignedIn.waitUntil { later(); player().isPlaying })

        // Pause, then play again from where it stopped.
        SignedIn.tap(details.findViewById(R.id.voice_reader_details_play_stop))
        assertFalse(player().mediaPlayer.isPlaying)
        // Five seconds of clock pass while paused, and the count stays at one, so a pause asks for
        // no next part.
        repeat(50) { later() }
        assertEquals(1, spoken().size)
        SignedIn.tap(details.findViewById(R.id.voice_reader_details_play_stop))
        assertTrue(player().mediaPlayer.isPlaying)

        // At the end of a part the next one is read, until the last.
        assertTrue(SignedIn.waitUntil(15000) {
            later(); spoken().size == 3
        })
        assertEquals("Non-OPEC supply growth caps the upside.", spoken()[2])
        // Every speech request must name the same voice.
        assertTrue(server.received.filter { it.path == "/polly/v1/speech" }.all { "VoiceId=Matthew" in it.query!! })
    }
}
