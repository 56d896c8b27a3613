/*
 * Holds the video Attachment that the player activity streams; the activity reads its
 * shareRelativeUrl to build the stream URL.
 */
package com.tormerio.connect.connect.activities.article

import android.content.Context
import androidx.lifecycle.ViewModel
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.models.document.Attachment
import java.lang.ref.WeakReference

class VideoPlayerViewModel(video: Attachment, context: WeakReference<Context>) : ViewModel() {
    var video = video

    init {
        DaggerContainer.connectComponent.inject(this)
    }
}
