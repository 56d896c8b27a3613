/*
 * A RecyclerView adapter for a mixed list in which String entries are section titles and
 * RiskCountry entries are selectable country rows. The runtime type of each entry decides its view
 * type, its layout and how it is bound. replaceList swaps in a whole new list and redraws it.
 * Tapping a country row pushes that country to the selectedItem subject.
 */
package com.tormerio.connect.connect.fragments.risk_tool

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.RiskSelectCountriesItemBinding
import com.tormerio.connect.connect.databinding.RiskSelectCountriesTitleBinding
import com.tormerio.connect.connect.extensions.getImageDrawable
import com.tormerio.connect.connect.extensions.getStringRes
import com.tormerio.connect.connect.models.risk_tool.RiskCountry
import io.reactivex.subjects.PublishSubject

class RiskSelectCountriesAdapter() : RecyclerView.Adapter<RiskSelectCountriesAdapter.ViewHolder>() {
    /**
     * A PublishSubject emits only to current subscribers, so taps made before anyone subscribes
     * are lost.
     */
    var selectedItem: PublishSubject<RiskCountry> = PublishSubject.create()
    private var items: List<Any> = emptyList()

    /**
     * The list should hold only Strings and RiskCountry objects; any other entry is treated as a
     * country and fails at the cast when bound.
     */
    fun replaceList(list: List<Any>) {
        this.items = list
        this.notifyDataSetChanged()
    }

    /**
     * Title ids come from the hash of the title text, and country ids from the hash of the
     * country's id.
     */
    override fun getItemId(position: Int): Long {
        return when (getItemViewType(position)) {
            CellType.Title.value -> (items[position] as String).hashCode().toLong()
            CellType.Country.value -> (items[position] as RiskCountry).id.hashCode().toLong()
            else -> 0
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = if (viewType == CellType.Title.value) RiskSelectCountriesTitleBinding.inflate(LayoutInflater.from(parent.context)) else RiskSelectCountriesItemBinding.inflate(LayoutInflater.from(parent.context))
        return ViewHolder(binding)
    }

    override fun getItemViewType(position: Int): Int {
        // Example: for ["All countries", country], position 0 returns 0x1 (Title) and position 1
        // returns 0x2 (Country).
        return (if (items[position] is String) CellType.Title else CellType.Country).value
    }

    override fun getItemCount() = items.count()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (getItemViewType(position) == CellType.Title.value) {
            val binding = holder.binding as? RiskSelectCountriesTitleBinding
            // The spacer is hidden above the first title so the list starts with no gap; later
            // titles keep it to separate their sections.
            if (position == 0) {
                binding?.riskSelectCountriesSpace?.visibility = View.GONE
            } else {
                binding?.riskSelectCountriesSpace?.visibility = View.VISIBLE
            }

            val title = items[position] as String

            // A title matching neither the all-countries nor the recent string is shown as "<my
            // region>: <title>". For example, "Europe" becomes the my-region label followed by ":
            // Europe".
            val customRegionPrefix = if (isCustomRegion(title)) "${getStringRes(R.string.risk_my_region)}: " else ""
            binding?.riskSelectCountriesSectionTitle?.text = "$customRegionPrefix$title"
        } else {
            val binding = holder.binding as? RiskSelectCountriesItemBinding
            val item = items[position] as RiskCountry

            binding?.countryName?.text = item.name
            // The listener is set again on every bind, so a recycled holder emits the item it
            // currently shows.
            holder.itemView.setOnClickListener {
                selectedItem.onNext(item)
            }

            binding?.countryFlag?.setImageDrawable(item.getImageDrawable())
        }
    }

    enum class CellType(val value: Int) {
        /**
         * These values are the view type ints that RecyclerView passes back to onCreateViewHolder.
         */
        Title(0x1), Country(0x2)
    }

    class ViewHolder(val binding: ViewBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Each call compares the title against the localized strings, so any other title counts as a
     * custom region.
     */
    private fun isCustomRegion(regionName: String): Boolean {
        return regionName != getStringRes(R.string.risk_all_countries) && regionName != getStringRes(R.string.risk_recent)
    }
}
