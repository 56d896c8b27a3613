/*
 * States the send-a-copy screen reacts to: submitted, success or failure.
 */
package com.tormerio.connect.connect.fragments.article_viewer

enum class SendACopyState {
    submitted,
    success,
    failure
}
