package com.tormerio.connect.connect.fragments.risk_tool

/**
 * The suppression applies only to SLIDE_DOWN_TIME.
 */
@Suppress("MagicNumber")
const val SLIDE_DOWN_TIME = 300
/**
 * Pixel padding around latBounds in RTSAMapFragment.centerMap.
 */
const val CENTER_PADDING = 50
const val OFFSET_FOR_VIOLENCE_CONTENT = 12
