package com.tormerio.connect.connect.fragments.risk_tool.viewModels

/**
 * Top-level constant, so anything in this package sees it as FILENAME.
 */
const val FILENAME = "countries.json"
