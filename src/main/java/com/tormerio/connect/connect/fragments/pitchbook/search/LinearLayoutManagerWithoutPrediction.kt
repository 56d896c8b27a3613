/*
 * Vertical linear layout manager that tells RecyclerView it does not support predictive item
 * animations.
 */
package com.tormerio.connect.connect.fragments.pitchbook.search

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class LinearLayoutManagerWithoutPrediction(context: Context) : LinearLayoutManager(context) {
    override fun supportsPredictiveItemAnimations() = false
}
