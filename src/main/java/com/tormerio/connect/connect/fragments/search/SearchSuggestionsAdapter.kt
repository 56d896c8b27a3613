/*
 * Renders Suggestion rows in a RecyclerView, picking the text, text style and icon from each
 * suggestion's source. Tapping a row submits its value and source to the SearchViewModel.
 * replaceSuggestions swaps in the whole list and redraws every row.
 */
package com.tormerio.connect.connect.fragments.search

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.SearchSuggestionsCellBinding
import com.tormerio.connect.connect.extensions.getStringRes

class SearchSuggestionsAdapter(val context: Context, val viewModel: SearchViewModel)
    : RecyclerView.Adapter<SearchSuggestionsAdapter.ViewHolder>() {

    private var suggestionsList: List<Suggestion> = listOf()

    class ViewHolder(val binding: SearchSuggestionsCellBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = SearchSuggestionsCellBinding.inflate(LayoutInflater.from(context))
        return ViewHolder(binding)
    }

    override fun getItemCount() = suggestionsList.size

    fun replaceSuggestions(list: List<Suggestion>) {
        this.suggestionsList = list
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder.binding) {
            // getOrNull leaves the holder unchanged if position is past the end of the list.
            suggestionsList.getOrNull(position)?.let { suggestion ->
                val image = searchSuggestionImage
                val value = searchSuggestionValue

                value.text = prepareSuggesionValue(suggestion)
                value.setTextAppearance(getTextStyleId(suggestion))
                image.setImageResource(getImageId(suggestion))

                // The listener is set again on each bind, so a recycled row submits its current
                // suggestion and not one it showed earlier.
                root.setOnClickListener { viewModel.submitQuery(suggestion.value, suggestion.source) }
            }
        }
    }

    @StyleRes
    private fun getTextStyleId(suggestion: Suggestion): Int {
        return when (suggestion.source) {
            // Only typed keywords get the keyword text style; every other source shares the
            // default style.
            SuggestionSource.typedKeyword -> R.style.search_suggestions_keyword_text
            else -> R.style.search_suggestions_text
        }

    }

    @DrawableRes
    private fun getImageId(suggestion: Suggestion): Int {
        return when (suggestion.source) {
            // typedKeyword and connect have their own icons; recent searches and any other source
            // use the latest-search icon.
            SuggestionSource.typedKeyword -> R.drawable.search_keyword
            SuggestionSource.connect -> R.drawable.search_suggestions
            else -> R.drawable.search_latest
        }
    }

    private fun prepareSuggesionValue(suggestion: Suggestion): String {
        return when (suggestion.source) {
            // A typed keyword is placed into a format string resource; suggestions from other
            // sources are shown unchanged.
            SuggestionSource.typedKeyword -> String.format(getStringRes(R.string.search_keyword_suggestion_text), suggestion.value)
            else -> suggestion.value
        }
    }
}
