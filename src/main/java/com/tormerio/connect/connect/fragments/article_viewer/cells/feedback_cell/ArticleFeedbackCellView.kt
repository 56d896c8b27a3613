/*
 * Renders an article feedback cell. On bind, it fills the question and acknowledgement text from
 * the feedback model, dims or restores both thumbs for the current mode, and then wires the thumb
 * clicks. A click fills the chosen thumb, resets the other one, reports the vote through the model
 * and replaces the form with the thanks message.
 */
package com.tormerio.connect.connect.fragments.article_viewer.cells.feedback_cell

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.databinding.ArticleFeedbackCellBinding
import com.tormerio.connect.connect.fragments.article_viewer.cells.ArticleCellViewBase
import com.tormerio.connect.connect.fragments.document_list.cells.CellViewModel
import com.tormerio.connect.connect.global.DarkmodeSwitch

class ArticleFeedbackCellView constructor(
    context: Context
) : ArticleCellViewBase<ArticleFeedbackCellBinding>(context, bindingInflater = ArticleFeedbackCellBinding::inflate) {

    override fun bind(viewModelCell: CellViewModel) {
        super.bind(viewModelCell)
        // Light mode shows unselected thumbs at 0.4 alpha, while dark mode keeps them fully
        // opaque, the same rule clearThumb applies.
        if(!DarkmodeSwitch.isDarkMode()) {
            childViewBinding.feedbackThumbdown.alpha = 0.4f
            childViewBinding.feedbackThumbup.alpha = 0.4f
        }else{
            childViewBinding.feedbackThumbdown.alpha = 1f
            childViewBinding.feedbackThumbup.alpha = 1f
        }
        // Bind must receive an ArticleFeedbackCellViewModel, because any other type makes this
        // cast throw.
        val model = viewModelCell as ArticleFeedbackCellViewModel
        childViewBinding.feedbackQuestion.text = model.feedbackData?.question
        childViewBinding.thanksTextView.text = model.feedbackData?.acknowledgements

        // This runs on every bind, but setOnClickListener replaces the previous listener, so click
        // handlers never stack.
        setupFeedbackSubcribtions()
    }

    private fun fillThumb(thumbView: ImageView?, isUp: Boolean) {
        val res = if (isUp) R.drawable.thumbs_up_fill else R.drawable.thumbs_down_fill
        thumbView?.setImageResource(res)
        thumbView?.alpha = 1f
        // The selected state is shown by the filled drawable, full alpha and a fixed opaque color
        // filter, and clearThumb undoes all three.
        thumbView?.setColorFilter(Color.argb(255, 0, 156, 38))
    }

    private fun clearThumb(thumbView: ImageView?, isUp: Boolean) {
        val res = if (isUp) R.drawable.thumbs_up else R.drawable.thumbs_down
        thumbView?.setImageResource(res)

        if(!DarkmodeSwitch.isDarkMode()) {
            thumbView?.alpha = 0.4f
        }else{
            thumbView?.alpha = 1f
        }

        thumbView?.setColorFilter(null)
    }

    private fun setupFeedbackSubcribtions() {


        childViewBinding.feedbackThumbup?.setOnClickListener {
            clearThumb(childViewBinding.feedbackThumbdown, false)
            fillThumb(childViewBinding.feedbackThumbup, true)

            onClick(true)
        }

        childViewBinding.feedbackThumbdown?.setOnClickListener {
            clearThumb(childViewBinding.feedbackThumbup, true)
            fillThumb(childViewBinding.feedbackThumbdown, false)

            onClick(false)
        }
    }

    private fun onClick(isUp: Boolean) {
        // Because this is a safe cast, a value that is not a feedback model sends no usage, but
        // the form still switches to the thanks message.
        val model = viewModelCell.value as? ArticleFeedbackCellViewModel
        model?.sendUsage(isUp)
        childViewBinding.thanksForFeedback.visibility = View.VISIBLE
        childViewBinding.feedbackForm.visibility = View.INVISIBLE
    }

}
