/*
 * Holds one process-wide text-to-speech reader backed by Amazon Polly and steps it through a
 * document one text chunk at a time. addContext must be called before create, because create reads
 * the stored context with !! to build the credentials provider, the presigning view model and the
 * chunk subscription. The shared index next drives playback: speak resets it to 0, each finished
 * chunk increments it in the view model, and bindings pushes the chunk at that index into
 * speakText. calculateProgress and isEnded read the same index.
 */
package com.tormerio.connect.connect.global.voice_reader

import android.content.Context
import android.util.Log
import com.amazonaws.auth.CognitoCachingCredentialsProvider
import com.amazonaws.regions.Regions
import com.amazonaws.services.polly.AmazonPollyPresigningClient
import com.tormerio.connect.connect.models.AmazonPollyConfig
import com.tormerio.connect.connect.models.document.VoiceReaderData
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

class VoiceReaderPolly(context: Context) {
    var context: Context = context
    val compositeDisposable = CompositeDisposable()
    lateinit var viewModel: VoiceReaderPollyViewModel

    companion object {
        private var context: Context? = null
        var voiceReaderPolly: VoiceReaderPolly? = null
            private set
        private var pollyId = ""

        fun addContext(context: Context) {
            this.context = context
        }

        fun create(amazonPollyConfig: AmazonPollyConfig?) {
            // Only the first call builds the reader; later calls keep the existing instance and
            // ignore the new config.
            if (voiceReaderPolly == null) {
                // A null or unrecognised region name makes fromName throw, so the region falls
                // back to US_WEST_2.
                val region = try {
                    Regions.fromName(amazonPollyConfig?.awsRegion)
                } catch (exception: Exception) {
                    Regions.US_WEST_2
                }

                // A missing config leaves pollyId empty, which later makes speak cancel instead of
                // playing.
                pollyId = amazonPollyConfig?.cognitoId ?: ""
                val credentialpRovider = CognitoCachingCredentialsProvider(context, pollyId, region)
                voiceReaderPolly = VoiceReaderPolly(context!!)
                voiceReaderPolly?.viewModel = VoiceReaderPollyViewModel(AmazonPollyPresigningClient(credentialpRovider))
                voiceReaderPolly?.bindings()
            }
        }
    }

    fun bindings() {
        // skip(1) drops the first value next emits, so only later writes start a chunk; an index
        // past the last chunk pushes nothing, which ends the reading.
        viewModel.next.observable.skip(1).subscribe {
            if (it < viewModel.voiceReaderData.textToVoiceReader.size) viewModel.speakText.value = viewModel.voiceReaderData.textToVoiceReader[it]
        }.addTo(compositeDisposable)
    }

    fun speak(voiceReaderData: VoiceReaderData) {
        if (pollyId.isNullOrEmpty()) {
            viewModel.isCanceled = true
            return
        }


        // The data must be set before next changes, because the subscriber in bindings reads it at
        // the new index.
        viewModel.voiceReaderData = voiceReaderData
        viewModel.next.value = 0
    }

    /**
     * Returns progress on a 0 to 1000 scale from text lengths. Example: chunks of 37 and 37
     * characters with next at 1 and position 0 give total 74/18.5 = 4 and done 37/18.5 = 2, so
     * 2/4*1000 = 500.
     */
    fun calculateProgress(): Int {
        var voiceReaderTotalSize = 0
        var played = 0
        viewModel.voiceReaderData.textToVoiceReader.forEachIndexed { index, element ->
            voiceReaderTotalSize += element.length
            if (index < viewModel.next.value) played += element.length
        }
        val currentMinutes = viewModel.getCurrentPosition() / 1000.0f
        val totalMinutes = (voiceReaderTotalSize / 18.5f)
        val durationInMinutesFromTheBeginning = (played / 18.5f) + currentMinutes
        val progress = durationInMinutesFromTheBeginning / totalMinutes * 1000
        Log.d("progress", "current:" + currentMinutes + " total:" + totalMinutes + " played:" + durationInMinutesFromTheBeginning + " progress:" + progress)
        return progress.toInt()
    }

    /**
     * True once next has moved past the last chunk, and at once for empty data.
     */
    fun isEnded() = viewModel.voiceReaderData.textToVoiceReader.size <= viewModel.next.value

}
