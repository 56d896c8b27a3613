/*
 * Shows a location's risk scores per layer, plus its latitude and longitude, in a score panel.
 * When the fragment resumes it subscribes to two view-model streams: one with the risk results and
 * one with the coordinates. For each layer type, getLayer picks the matching result, but only if
 * that layer's name is in `layers`. setupScore then reveals that row and colours its value. The
 * two combined rows (AllSecurity and PoliticalViolence) also get a comment from RiskProfileHelper,
 * drawn smaller after the number.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.FragmentPoliticalViolenceScoreBinding
import com.tormerio.connect.connect.extensions.format
import com.tormerio.connect.connect.extensions.screenDensity
import com.tormerio.connect.connect.fragments.FragmentBase
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskProfileViewModel
import com.tormerio.connect.connect.helpers.map.RiskProfileHelper
import com.tormerio.connect.connect.map.LayerType
import com.tormerio.connect.connect.models.map.RiskProfileItem
import io.reactivex.rxkotlin.addTo

/**
 * `layers` holds layer names, compared against LayerType.getLayerName(); a layer missing from it
 * never gets its row shown.
 */
class RiskProfileFragment(
    val layers: List<String>,
) : FragmentBase() {
    companion object {
        const val NUMBER_OF_DIGITS_COMBINED = 3
        const val NUMBER_OF_DIGITS_POSITION = 4
        const val NO_DATA_INFO = "no data"

        /**
         * Density at or below this value counts as a small screen in setCombinedText.
         */
        const val HDPI = 1.5f
        /**
         * Equals the length of a one-digit "%.2f" score such as "3.47", so the size span starts
         * right after the number.
         */
        const val SCORE_END_INDEX = 4
        const val ZOOM_SMALL_SCREEN = 0.6f
        const val ZOOM_NORMAL_SCREEN = 0.75f
    }

    private var _binding: FragmentPoliticalViolenceScoreBinding? = null
    /**
     * Only valid between onCreateView and onDestroyView; any access outside that window throws
     * because of the `!!`.
     */
    private val binding get() = _binding!!
    private lateinit var textsList: List<TextView>

    /**
     * Must be assigned before onResume, otherwise initObservables subscribes to nothing.
     */
    lateinit var viewModel: RiskProfileViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentPoliticalViolenceScoreBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Deliberately leaves out combinedAllSecurityScore, so setNoDataText never changes that
        // view.
        textsList =
            listOf(
                binding.combinedPoliticalScore,
                binding.civilUnrestScore,
                binding.crimeScore,
                binding.terrorismScore,
                binding.warScore,
            )
        // The spinner is hidden only inside the results subscriber, so it stays visible until
        // results arrive.
        binding.violenceProgressBar.visibility = View.VISIBLE
        initObservables()
    }

    private fun initObservables() {
        // Without a view model, nothing is subscribed and the progress bar stays visible.
        if (!::viewModel.isInitialized) {
            return
        }
        // Each call to setupScore only reveals or updates a row; rows whose layer is missing keep
        // their layout defaults.
        viewModel.politicalResponse.observable.subscribe {
            if (it.results.isNotEmpty()) {
                val allSecurityLayer =
                    getLayer(
                        it.results,
                        LayerType.AllSecurity,
                    )
                setupScore(
                    allSecurityLayer,
                    binding.combinedAllSecurityScoreLabel,
                    binding.combinedAllSecurityScore,
                    binding.combinedScoreColon,
                )

                // Shares combinedScoreColon with the AllSecurity row, so either layer being
                // present reveals that colon.
                val politicalViolenceLayer =
                    getLayer(
                        it.results,
                        LayerType.PoliticalViolence,
                    )
                setupScore(
                    politicalViolenceLayer,
                    binding.combinedPoliticalScoreLabel,
                    binding.combinedPoliticalScore,
                    binding.combinedScoreColon,
                )

                val civilUnrestLayer =
                    getLayer(
                        it.results,
                        LayerType.CivilUnrest,
                    )
                setupScore(
                    civilUnrestLayer,
                    binding.civilUnrestScoreLabel,
                    binding.civilUnrestScore,
                    binding.civilUnrestScoreColon,
                )
                val crimeLayer =
                    getLayer(
                        it.results,
                        LayerType.Crime,
                    )
                setupScore(
                    crimeLayer,
                    binding.crimeScoreLabel,
                    binding.crimeScore,
                    binding.crimeScoreColon,
                )
                val terrorismLayer =
                    getLayer(
                        it.results,
                        LayerType.Terrorism,
                    )
                setupScore(
                    terrorismLayer,
                    binding.terrorismScoreLabel,
                    binding.terrorismScore,
                    binding.terrorismScoreColon,
                )
                val warLayer =
                    getLayer(
                        it.results,
                        LayerType.War,
                    )
                setupScore(
                    warLayer,
                    binding.warScoreLabel,
                    binding.warScore,
                    binding.warScoreColon,
                )
            } else {
                // An empty result list marks every view in textsList as "no data" in the secondary
                // text colour.
                setNoDataText()
            }
            binding.violenceProgressBar.visibility = View.GONE
        }.addTo(compositeDisposable)

        viewModel.latLng.observable.subscribe {
            // The value is formatted with NUMBER_OF_DIGITS_POSITION (4) through the project's
            // format extension.
            binding.latitudeValue.text = it.latitude.format(NUMBER_OF_DIGITS_POSITION)
            binding.longitudeValue.text = it.longitude.format(NUMBER_OF_DIGITS_POSITION)
        }.addTo(compositeDisposable)
    }

    // Returns the result for the given layer type, only if that layer is among the selected layers.
    private fun getLayer(
        results: List<RiskProfileItem>,
        layerType: LayerType,
    ): RiskProfileItem? {
        // Returns the first item whose layerId equals the type's layer number. If the type has no
        // layer number, every item is skipped and the result is null. The same is true when the
        // layer name is not in `layers`.
        results.forEach { item ->
            val layerNumber = layerType.getLayerNumber() ?: return@forEach
            if (item.layerId != layerNumber) {
                return@forEach
            }
            if (layers.contains(layerType.getLayerName())) {
                return item
            }
        }
        return null
    }

    private fun setupScore(
        layer: RiskProfileItem?,
        scoreLabel: TextView,
        score: TextView,
        colon: TextView,
    ) {
        if (layer == null) {
            return
        }
        // A pixelValue that cannot be parsed gives null, for example a blank string.
        val pixelValueFloat =
            layer
                .attributes.pixelValue.toFloatOrNull()

        // The row is made visible before the parse check, so an unparsable value still shows the
        // label and colon. The score text then keeps whatever it already held.
        scoreLabel.visibility = View.VISIBLE
        colon.visibility = View.VISIBLE
        score.visibility = View.VISIBLE

        if (pixelValueFloat == null) {
            return
        }
        setColorAndText(score, pixelValueFloat)
        // Only the combined layers get the comment. It comes from the second element of the same
        // colour pair whose first element coloured the score.
        if (layer.layerId == LayerType.PoliticalViolence.getLayerNumber() || layer.layerId == LayerType.AllSecurity.getLayerNumber()) {
            val pair =
                RiskProfileHelper.getColors(
                    requireContext(),
                    pixelValueFloat,
                )
            setCombinedText(score, pair.second)
        }
    }

    private fun setCombinedText(
        scoreLabel: TextView,
        comment: String,
    ) {
        // The score's current text, for example "3.47", is used as the format string. With no
        // format specifiers in it, the text comes back unchanged and the extra argument is
        // ignored.
        val formattedNumberOfDigits =
            String.format(scoreLabel.text.toString(), NUMBER_OF_DIGITS_COMBINED)
        // Produces "3.47   High" when the comment is "High". Characters 4 through the end (the
        // spaces and the comment) are shrunk.
        val spannableString = SpannableString("$formattedNumberOfDigits   $comment")
        val endIndex = spannableString.lastIndex + 1
        val zoomValue =
            if (activity?.screenDensity() ?: 0.0f <= HDPI) {
                ZOOM_SMALL_SCREEN
            } else {
                ZOOM_NORMAL_SCREEN
            }
        spannableString
            .setSpan(
                RelativeSizeSpan(zoomValue),
                SCORE_END_INDEX,
                endIndex,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

        scoreLabel.setText(spannableString, TextView.BufferType.SPANNABLE)
    }

    private fun setColorAndText(
        textView: TextView,
        pixelValue: Float,
    ) {
        textView.setTextColor(
            RiskProfileHelper.getColors(requireContext(), pixelValue).first,
        )
        // Always two decimals. setCombinedText and SCORE_END_INDEX rely on this text.
        textView.text = String.format("%.2f", pixelValue)
    }

    private fun setNoDataText() {
        textsList.forEach {
            it.text = NO_DATA_INFO
            it.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorSecond))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the binding does not outlive the view; the fragment itself
        // can outlive it.
        _binding = null
    }
}
