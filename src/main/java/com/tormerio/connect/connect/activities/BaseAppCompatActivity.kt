package com.tormerio.connect.connect.activities

import androidx.appcompat.app.AppCompatActivity

/**
 * Common base of the app's screens, so code that only needs the host activity (for example its
 * supportFragmentManager) can cast a context to this one type.
 */
abstract class BaseAppCompatActivity : AppCompatActivity()
