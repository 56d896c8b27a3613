/*
 * Manages the app's private "connect" folder under filesDir, where opened files are stored.
 * checkConnectDirectory creates the folder when needed and prunes stale files on every call. The
 * external-storage checks need the storage to be mounted and writable, readable, and the write
 * permission granted.
 */
package com.tormerio.connect.connect.helpers.openIn

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Environment

import androidx.core.content.ContextCompat

import java.io.File
import java.util.Date

object ConnectFilesDirectory {
    private const val directory = "/connect"
    private const val fileCountToDelete = 20
    /**
     * Age limit in milliseconds, so 864,000,000 ms equals 10 days.
     */
    private const val oldFileTime = 864_000_000

    fun getConnectDirectory(context: Context): String {
        return context.filesDir?.toString() + directory
    }

    fun checkConnectDirectory(context: Context): Boolean {
        val dirPath = getConnectDirectory(context)
        val dir = File(dirPath)
        if (!dir.exists()) {
            // mkdir creates only the last path segment, and a failure makes callers such as
            // FileHelper.saveFile abort.
            if (!dir.mkdir()) {
                return false
            }
        }
        removeOldFiles(dir)
        return true
    }

    // Deletes all old files once more than fileCountToDelete of them have accumulated
    private fun removeOldFiles(dir: File) {
        // Files modified before this cutoff count as old. For example, a file written 11 days ago
        // qualifies and one written 9 days ago does not.
        val tenDaysAgo = Date().time - oldFileTime
        val files = dir.listFiles { file -> (tenDaysAgo > file.lastModified()) }
        // The threshold is strict: 20 old files are all kept, and 21 old files are all deleted.
        if (files.size > fileCountToDelete) {
            for (file in files) {
                file.delete()
            }
        }
    }

    private fun checkExternalStorage(context: Context): Boolean {
        return isExternalStorageWritable() && checkPermissionExternalStorage(context) && isExternalStorageReadable()
    }

    private fun isExternalStorageWritable(): Boolean {
        if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            return true
        }
        return false
    }

    private fun isExternalStorageReadable(): Boolean {
        val state = Environment.getExternalStorageState()
        // A read-only mount still counts as readable, unlike the writable check.
        if (Environment.MEDIA_MOUNTED == state || Environment.MEDIA_MOUNTED_READ_ONLY == state)
            return true
        return false
    }

    private fun checkPermissionExternalStorage(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED
    }
}
