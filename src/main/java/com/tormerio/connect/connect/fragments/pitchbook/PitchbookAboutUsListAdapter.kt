/*
 * Adapter that shows each Paragraph as one styled TextView row. On bind, it swaps the paragraph's
 * bullet spans for CustomBulletSpan and its URL spans for a clickable, non-underlined span tinted
 * brand blue, then sets a TouchTextView touch listener and the text. Link taps call onLinkClicked.
 * Other clicks on the row pass through an RxView click stream, throttled by a resource value, to
 * onNonlinkClicked, and these subscriptions are collected in one CompositeDisposable. Padding
 * depends on whether the row is first, second, last or in between.
 */
package com.tormerio.connect.connect.fragments.pitchbook

import android.content.Context
import android.content.res.Resources
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.BulletSpan
import android.text.style.ForegroundColorSpan
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.controls.TouchTextView
import com.tormerio.connect.connect.databinding.PitchbookAboutUsListItemBinding
import com.tormerio.connect.connect.extensions.getIntegerRes
import com.tormerio.connect.connect.helpers.Paragraph
import com.tormerio.connect.connect.helpers.spans.ClickableNonunderlinedSpan
import com.tormerio.connect.connect.helpers.spans.CustomBulletSpan
import com.jakewharton.rxbinding2.view.RxView

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.addTo

import java.util.concurrent.TimeUnit

open class PitchbookAboutUsListAdapter(
    var paragraphs: List<Paragraph>,
    var context: Context?,
    val onLinkClicked: () -> Unit,
    val onNonlinkClicked: () -> Unit,
    var resources: Resources
) : RecyclerView.Adapter<PitchbookAboutUsListAdapter.ViewHolder>() {

    /**
     * Holds the click subscriptions for bound rows. Rebinding a view removes that view's previous
     * subscription, so each TextView has at most one.
     */
    private var compositeDisposable = CompositeDisposable()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            PitchbookAboutUsListItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )

    override fun getItemCount(): Int = paragraphs.size

    /**
     * Edits the paragraph's own builder in place. The spans are replaced before TouchTextView is
     * built and before the text is set, so both see the replaced spans.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = with(holder) {
        val paragraph = paragraphs[position]
        binding.textview.run {
            val spannableStringBuilder = paragraph.text
            addCustomBulletSpansIfNeeded(spannableStringBuilder)
            addUrlSpansIfNeeded(spannableStringBuilder)
            setOnTouchListener(TouchTextView(spannableStringBuilder))
            text = spannableStringBuilder
            setupClickListener(this)
            setupPaddings(this, position)
        }
    }

    /**
     * The Disposable is kept in the view's tag under R.id.textview. Removing it from the
     * CompositeDisposable disposes it, which stops a recycled view from firing onNonlinkClicked
     * twice. throttleFirst lets only the first click in each window of that many milliseconds
     * through.
     */
    private fun setupClickListener(textView: TextView) {
        (textView.getTag(R.id.textview) as? Disposable)?.let { compositeDisposable.remove(it) }
        RxView.clicks(textView)
            .throttleFirst(getIntegerRes(R.integer.expandable_layout_throttle_first_duration).toLong(), TimeUnit.MILLISECONDS)
            .subscribe { onNonlinkClicked() }
            .also { textView.setTag(R.id.textview, it) }
            .addTo(compositeDisposable)
    }

    /**
     * Checks run in order: row 0 gets the first padding and row 1 the second, even when it is also
     * the last row. Only a later last row gets the last padding, and every other row gets the
     * bullet padding.
     */
    private fun setupPaddings(textView: TextView, position: Int) {
        val horizontalMargin = resources.getDimension(R.dimen.pitchbook_home_margin).toInt()
        val firstTopMargin = resources.getDimension(R.dimen.pitchbook_home_about_us_first_top_margin).toInt()
        val firstBottomMargin = resources.getDimension(R.dimen.pitchbook_home_about_us_first_bottom_margin).toInt()
        val secondTopMargin = resources.getDimension(R.dimen.pitchbook_home_about_us_second_top_margin).toInt()
        val secondBottomMargin = resources.getDimension(R.dimen.pitchbook_home_about_us_second_bottom_margin).toInt()
        val bulletPointTopMargin = resources.getDimension(R.dimen.pitchbook_home_about_us_bullet_point_top_margin).toInt()
        val bulletPointBottomMargin = resources.getDimension(R.dimen.pitchbook_home_about_us_bullet_point_bottom_margin).toInt()
        val lastTopMargin = resources.getDimension(R.dimen.pitchbook_home_about_us_last_top_margin).toInt()
        val lastBottomMargin = resources.getDimension(R.dimen.pitchbook_home_about_us_last_bottom_margin).toInt()

        if (position == 0) {
            textView.setPadding(horizontalMargin, firstTopMargin, horizontalMargin, firstBottomMargin)
        } else if (position == 1) {
            textView.setPadding(horizontalMargin, secondTopMargin, horizontalMargin, secondBottomMargin)
        } else if (position == paragraphs.size - 1) {
            textView.setPadding(horizontalMargin, lastTopMargin, horizontalMargin, lastBottomMargin)
        } else {
            textView.setPadding(horizontalMargin, bulletPointTopMargin, horizontalMargin, bulletPointBottomMargin)
        }
    }

    /**
     * Each BulletSpan's range is kept and re-covered by a CustomBulletSpan. With
     * INCLUSIVE_EXCLUSIVE, text inserted at the range start joins the span.
     */
    private fun addCustomBulletSpansIfNeeded(spannableBuilder: SpannableStringBuilder) {
        spannableBuilder.getSpans(0, spannableBuilder.length, BulletSpan::class.java).forEach {
            val start = spannableBuilder.getSpanStart(it)
            val end = spannableBuilder.getSpanEnd(it)
            spannableBuilder.removeSpan(it)
            val customBulletSpan = CustomBulletSpan(5, 40, 40)
            spannableBuilder.setSpan(customBulletSpan, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
    }

    /**
     * When context is null, nothing is changed and the original URLSpans stay.
     */
    private fun addUrlSpansIfNeeded(spannableBuilder: SpannableStringBuilder) {
        context?.let { context ->
            spannableBuilder.getSpans(0, spannableBuilder.length, URLSpan::class.java).forEach {
                val start = spannableBuilder.getSpanStart(it)
                val end = spannableBuilder.getSpanEnd(it)
                spannableBuilder.removeSpan(it)
                // Replaces the URL action, so a tap on a link only calls onLinkClicked.
                spannableBuilder.setSpan(object : ClickableNonunderlinedSpan() {
                    override fun onClick(widget: View) {
                        onLinkClicked()
                    }
                }, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

                spannableBuilder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            context,
                            R.color.brandBlue
                        )
                    ),
                    start, end,
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    /**
     * Holds the binding so onBindViewHolder can reach the row's textview.
     */
    class ViewHolder(val binding: PitchbookAboutUsListItemBinding) : RecyclerView.ViewHolder(binding.root)
}
