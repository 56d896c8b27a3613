/*
 * Binds a list of RiskRatingsScores into rows that show either a main score, drawn as a rounded
 * colored box with its parent name, or a nested score in colored text indented by its level.
 * onCreateViewHolder stores the parent context and the screen size in fields that the bind helpers
 * later read, so a holder must be created before any bind. onBindViewHolder runs colors,
 * visibility, sizing, spacing, gravity and click wiring in that order on a recycled holder. Each
 * bind replaces the holder's previous click subscription inside compositeDisposable.
 */
package com.tormerio.connect.connect.fragments.risk_tool.adapters

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Size
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.RiskRatingsHolderBinding
import com.tormerio.connect.connect.extensions.screenSize
import com.tormerio.connect.connect.extensions.updatePadding
import com.tormerio.connect.connect.fragments.risk_tool.RiskSnapshotDialog
import com.tormerio.connect.connect.fragments.risk_tool.viewModels.RiskSnapshotDialogViewModel
import com.tormerio.connect.connect.models.risks.RiskRatingsScores
import com.jakewharton.rxbinding2.view.RxView
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo
import java.util.concurrent.TimeUnit

/**
 * A null list shows no rows; the list is read on every bind, so swapping it needs a RecyclerView
 * notify call before rows change.
 */
class RiskRatingsAdapter(
    var elements: List<RiskRatingsScores>?
) : RecyclerView.Adapter<RiskRatingsAdapter.ViewHolder>() {

    /**
     * Set in onCreateViewHolder; the bind helpers and the click handler read it, so reading it
     * before any holder exists throws.
     */
    private lateinit var context: Context
    /**
     * Refreshed from the activity on every holder creation; updateTextViewsLayout dereferences it
     * with !!.
     */
    private var screenSize: Size? = null

    /**
     * Holds the current click subscription of each bound holder. The owner has to clear or
     * dispose it.
     */
    val compositeDisposable = CompositeDisposable()

    class ViewHolder(
        val cell: RiskRatingsHolderBinding,
        val linearLayoutScore: LinearLayout,
        val textViewMainScore: TextView,
        val textViewScore: TextView,
        val textView1: TextView,
        val textView2: TextView,
        val textView3: TextView
    ) : RecyclerView.ViewHolder(cell.root) {
        // Remembers the subscription from the last bind so the next bind can take it out of
        // compositeDisposable.
        var clickDisposable: Disposable? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        // Cast to Activity on the next statement, so the RecyclerView must use an Activity context
        // or this throws ClassCastException.
        context = parent.context

        (context as Activity).screenSize().let {
            // x becomes the width and y the height; a 1080 px wide screen gives rows a base size
            // of 1080 / 5 = 216 px.
            screenSize = Size(it.x, it.y)
        }

        // attachToParent is false because RecyclerView adds holder views itself.
        val binding = RiskRatingsHolderBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        val linearLayoutScore = binding.riskRatingsScoreLayout
        val textViewMainScore = binding.riskRatingsMainScore
        val textViewScore = binding.riskRatingsScore
        val textView1 = binding.riskRatingsTitle1
        val textView2 = binding.riskRatingsTitle2
        val textView3 = binding.riskRatingsTitle3

        return ViewHolder(
            binding,
            linearLayoutScore,
            textViewMainScore,
            textViewScore,
            textView1,
            textView2,
            textView3
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Not reached when elements is null, since getItemCount then returns 0.
        val element = elements!![position]
        val height = holder.cell.root.measuredHeight

        // Must run before addTextViewsSpacing, which prepends spaces to the text set here;
        // reversing them would drop the indent.
        updateTextViewsColors(holder, element)
        updateTextViewsVisibility(holder, element)
        updateTextViewsLayout(holder.textViewMainScore, element)
        addTextViewsSpacing(holder.textViewScore, element)
        updateTextViewsGravity(holder, element)
        bindSnapshot(holder, element)
    }

    private fun bindSnapshot(holder: ViewHolder, element: RiskRatingsScores) {
        holder.cell.hasSnapshotIcon.visibility = if (element.hasSnapshot) View.VISIBLE else View.GONE
        // throttleFirst lets through only the first tap in each 1.5 s window, so a double tap
        // builds one dialog.
        val disposable = RxView.clicks(holder.cell.root)
            .throttleFirst(1500L, TimeUnit.MILLISECONDS)
            .subscribe {
                if (element.hasSnapshot) {
                    RiskSnapshotDialog(context = context)
                        .addViewModel(RiskSnapshotDialogViewModel(element))
                }
            }

        // CompositeDisposable.remove also disposes the old subscription, so a recycled row stops
        // acting for its previous element.
        holder.clickDisposable?.let { compositeDisposable.remove(it) }
        holder.clickDisposable = disposable
        disposable.addTo(compositeDisposable)
    }

    private fun updateTextViewsColors(holder: ViewHolder, element: RiskRatingsScores) {
        // Main scores go to textViewMainScore with a colored background; others tint textViewScore
        // and clear its background.
        if (element.isMainScore) {
            holder.textViewMainScore.text = element.score
            addBackgroundShape(holder.linearLayoutScore, element)
        } else {
            holder.textViewScore.text = element.score

            // A null color uses the resource default; any other value must be a string
            // Color.parseColor accepts, such as "#RRGGBB", or it throws IllegalArgumentException.
            if (element.color == null) {
                holder.textViewScore.setTextColor(ContextCompat.getColor(context, R.color.risk_ratings_default_color))
            } else {
                holder.textViewScore.setTextColor(Color.parseColor(element.color))
            }

            holder.textViewScore.background = null
        }
    }

    private fun addBackgroundShape(textView: LinearLayout, element: RiskRatingsScores) {
        val shape = GradientDrawable()
        shape.shape = GradientDrawable.RECTANGLE
        // Parsed without a null check, so main-score elements need a valid color.
        shape.color = ColorStateList.valueOf(Color.parseColor(element.color))
        shape.cornerRadius = 40f

        textView.background = shape
    }

    private fun updateTextViewsLayout(textView: TextView, element: RiskRatingsScores) {
        val params = textView.layoutParams
        // For width 1080 and level 2: 216 + 200 = 416 px wide, 216 px high, and the start padding
        // of 200 leaves a 216 px square for the text.
        params.width = screenSize!!.width / 5 + element.level * 100
        params.height = screenSize!!.width / 5

        textView.layoutParams = params
        textView.updatePadding(paddingStart = element.level * 100)
    }

    // Indents the score text with leading spaces that grow with the nesting level
    private fun addTextViewsSpacing(textView: TextView, element: RiskRatingsScores) {
        // The inclusive range runs (level + 1) * 5 + 1 times: level 0 adds 6 spaces, level 1 adds
        // 11.
        for (i in 0..(element.level + 1) * 5) {
            textView.text = " ${textView.text}"
        }
    }

    private fun updateTextViewsVisibility(holder: ViewHolder, element: RiskRatingsScores) {
        // The parent name is always set but shown only for main scores.
        holder.textView1.text = element.parentName
        holder.textView1.visibility = if (element.isMainScore) View.VISIBLE else View.GONE

        if (element.isMainScore) {
            holder.textViewMainScore.visibility = View.VISIBLE
            holder.textViewScore.visibility = View.GONE
        } else {
            holder.textViewMainScore.visibility = View.GONE
            holder.textViewScore.visibility = View.VISIBLE
        }

        // An empty name or description hides its view, so a row may show only its score.
        if (element.name != "") {
            holder.textView2.text = element.name
            holder.textView2.visibility = View.VISIBLE
        } else {
            holder.textView2.visibility = View.GONE
        }

        if (element.scoreDescription != "") {
            holder.textView3.text = element.scoreDescription
            holder.textView3.visibility = View.VISIBLE
        } else {
            holder.textView3.visibility = View.GONE
        }
    }

    private fun updateTextViewsGravity(holder: ViewHolder, element: RiskRatingsScores) {
        // When a nested row has both name and description, they sit on two lines meeting in the
        // middle; otherwise each is centered on its own.
        if (!element.isMainScore && element.name != "" && element.scoreDescription != "") {
            holder.textView2.gravity = Gravity.BOTTOM
            holder.textView3.gravity = Gravity.TOP
        } else {
            holder.textView2.gravity = Gravity.CENTER_VERTICAL
            holder.textView3.gravity = Gravity.CENTER_VERTICAL
        }
    }

    override fun getItemCount(): Int {
        // Returns 0 for a null list, which keeps onBindViewHolder's !! from being reached.
        return elements?.size ?: 0
    }
}
