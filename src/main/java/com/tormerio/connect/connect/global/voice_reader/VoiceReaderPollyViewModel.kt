/*
 * Turns each text chunk into spoken audio: a value written to speakText is converted on the io
 * scheduler into a presigned Polly MP3 URL, which a newly created MediaPlayer streams and starts
 * once prepared. When a chunk finishes, the completion listener increments next, which
 * VoiceReaderPolly watches to send the following chunk, so chunks play one after another.
 * isCanceled gates URLs that arrive after onCancel, and isPlaying guards pause, the stop in
 * cancel, and position reads.
 */
package com.tormerio.connect.connect.global.voice_reader

import android.media.AudioManager
import android.media.MediaPlayer
import android.util.Log
import com.amazonaws.services.polly.AmazonPollyPresigningClient
import com.amazonaws.services.polly.model.OutputFormat
import com.amazonaws.services.polly.model.SynthesizeSpeechPresignRequest
import com.tormerio.connect.connect.extensions.Variable
import com.tormerio.connect.connect.extensions.VariableWithoutInit
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import com.tormerio.connect.connect.models.document.VoiceReaderData
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import java.net.URL
import javax.inject.Inject

class VoiceReaderPollyViewModel(var client: AmazonPollyPresigningClient) {
    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    private val voiceId = "Matthew"
    val compositeDisposable = CompositeDisposable()
    val speakText = VariableWithoutInit<String>()
    val next = Variable(0)
    var voiceReaderData = VoiceReaderData(arrayOf(), "")
    var isPlaying = false
    var isCanceled = false
    /**
     * Last known position of the current chunk in milliseconds; kept after completion and reset by
     * cancel.
     */
    var currentPositionMillisecond = 0
    var mediaPlayer = MediaPlayer()
    /**
     * Last URL handed to play, reused by resume when the player cannot restart.
     */
    private var url: URL? = null

    init {
        DaggerContainer.connectComponent.inject(this)

        bindings()
    }

    private fun initMediaPlayer() {
        // The previous player is released before replacement, so each chunk gets a new player and
        // the listeners below must be attached to that new instance.
        mediaPlayer.release()
        mediaPlayer = MediaPlayer().apply {
            setAudioStreamType(AudioManager.STREAM_MUSIC)
        }

        mediaPlayer.apply {
            setOnPreparedListener {
                it.start()
                this@VoiceReaderPollyViewModel.isPlaying = true
            }

            setOnCompletionListener {
                // The position is read before release, since a released player can no longer be
                // queried; incrementing next then requests the following chunk.
                currentPositionMillisecond = it.currentPosition
                it.release()
                this@VoiceReaderPollyViewModel.isPlaying = false
                next.value += 1
            }
        }
    }

    private fun bindings() {
        speakText.observable
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(Schedulers.io())
                .flatMap {
                    // A failed presign is reported and mapped to an empty stream, so the
                    // subscription stays alive for later chunks instead of terminating with an
                    // error.
                    try {
                        Observable.just(getUrlAudioStream(it))
                    } catch (exception: Exception) {
                        crashReportingInteractor.report(exception)
                        Observable.empty<URL>()
                    }
                }
                .subscribe {
                    // URLs resolved after onCancel are dropped without playing.
                    if (!isCanceled) {
                        url = it
                        play(it)
                    }
                }.addTo(compositeDisposable)
    }

    private fun play(url: URL) {
        initMediaPlayer()

        // On a bad data source the player is left unprepared, no completion fires, and next does
        // not advance.
        try {
            mediaPlayer.setDataSource(url.toString())
        } catch (exception: IOException) {
            crashReportingInteractor.report(exception)
            Log.e("", "Unable to set data source for the media player! " + exception.message)
            return
        }

        // prepareAsync returns at once; the prepared listener starts playback.
        mediaPlayer.prepareAsync()
    }

    fun pause() {
        if (isPlaying) mediaPlayer.pause()
    }

    fun resume() {
        // If start throws, for example on a released player, the last URL is played again from its
        // beginning.
        try {
            mediaPlayer.start()
        } catch (exception: Exception) {
            crashReportingInteractor.report(exception)
            url?.let {
                play(it)
            }
        }
    }

    fun cancel() {
        // Clearing voiceReaderData makes VoiceReaderPolly.isEnded return true.
        if (isPlaying) mediaPlayer.stop()
        isPlaying = false

        currentPositionMillisecond = 0
        voiceReaderData = VoiceReaderData(arrayOf(), "")
    }

    fun stop() {
        mediaPlayer.stop()
    }

    fun onPlay() {
        isCanceled = false
    }

    fun onCancel() {
        isCanceled = true
    }

    /**
     * Returns 0 whenever nothing is playing, otherwise refreshes and returns the live position.
     */
    fun getCurrentPosition(): Int {
        if (isPlaying) currentPositionMillisecond = mediaPlayer.currentPosition
        return if (isPlaying) currentPositionMillisecond else 0
    }

    private fun getUrlAudioStream(text: String): URL {
        // Only presigns a URL; MediaPlayer fetches the audio from it later. Voice and MP3 format
        // are fixed.
        val presignedSynthesizeSpeechUrlRequest = SynthesizeSpeechPresignRequest().withText(text).withVoiceId(voiceId).withOutputFormat(OutputFormat.Mp3)
        return client.getPresignedSynthesizeSpeechUrl(presignedSynthesizeSpeechUrlRequest)
    }
}
