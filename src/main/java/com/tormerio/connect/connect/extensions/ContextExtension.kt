package com.tormerio.connect.connect.extensions

import android.content.Context
import android.widget.Toast

fun Context.showErrorMessageToast(message: String) = Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

// Callers use the function form too: showErrorMessageToast(context, message).
@JvmName("showErrorMessageToastIn") fun showErrorMessageToast(context: Context, message: String) =
    context.showErrorMessageToast(message)
