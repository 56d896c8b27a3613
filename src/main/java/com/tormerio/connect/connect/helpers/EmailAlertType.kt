/*
 * Kinds of email alert that EmailAlertManager routes to different screens.
 */
package com.tormerio.connect.connect.helpers

enum class EmailAlertType {
    Document,
    HeadlineAnalysis
}
