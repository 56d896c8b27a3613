/*
 * Lists the attachment-viewer event names for sharing a file or link, opening elsewhere and
 * opening the store page; each constant carries its string.
 */
package com.tormerio.connect.connect.usage.events

import com.tormerio.connect.connect.usage.NewUsageEvent

class AttachmentViewerEvent : NewUsageEvent() {
    enum class EventName(val value: String) {
        ShareFileOpened("attachment_file_share_open"),
        ShareLinkOpened("attachment_link_share_open"),
        OpenIn("attachment_open_in"),
        OpenAdobeStorePage("attachment_open_drm")
    }
}
