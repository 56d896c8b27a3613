/*
 * Stores and finds files in the app's connect folder for a weakly held Context. Every method
 * returns null once the Context has been collected. saveFile first makes sure the folder exists
 * (which also prunes old files), then copies the stream to the named file. It rewrites PNG and GIF
 * content in place as JPEG on a white background.
 */
package com.tormerio.connect.connect.helpers.openIn

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.google.android.gms.common.util.IOUtils

import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.lang.ref.WeakReference

class FileHelper(var context: WeakReference<Context>) {

    fun getUriIfFileExist(fileName: String): Uri? {
        val context = this.context.get() ?: return null
        val file = File(ConnectFilesDirectory.getConnectDirectory(context), fileName)
        if (file.exists()) {
            return Uri.fromFile(file)
        }
        return null
    }

    fun fileIsDownloaded(fileName: String): Uri? {
        val context = this.context.get() ?: return null
        val mediaDir = File(ConnectFilesDirectory.getConnectDirectory(context), fileName)
        return when (mediaDir.exists()) {
            true -> Uri.fromFile(mediaDir)
            false -> null
        }
    }

    fun saveFile(inputStream: InputStream, fileName: String): Uri? {
        val context = this.context.get() ?: return null
        if (!ConnectFilesDirectory.checkConnectDirectory(context)) {
            return null
        }

        val file = File(ConnectFilesDirectory.getConnectDirectory(context), fileName)
        // An existing file with the same name is overwritten.
        val fileOutput = FileOutputStream(file)
        try {
            IOUtils.copyStream(inputStream, fileOutput)
        } finally {
            fileOutput.close()
            inputStream.close()
        }

        // The match is case-sensitive, so "PNG" is not converted. A converted file keeps its
        // original extension while holding JPEG data.
        if (listOf("png", "gif").contains(file.extension)) {
            convertFile(file)
        }
        return Uri.fromFile(file)
    }

    private fun convertFile(file: File) {
        // An undecodable image is left exactly as it was written.
        val png = BitmapFactory.decodeFile(file.path) ?: return
        val jpg = fillTransparentBackground(png)
        val out = FileOutputStream(file)
        jpg.compress(Bitmap.CompressFormat.JPEG, 100, out)
        out.flush()
        out.close()
    }

    private fun fillTransparentBackground(image: Bitmap): Bitmap {
        // The RGB_565 copy has no alpha channel. Pixels are therefore read from the original
        // bitmap, where transparency is still visible.
        val newImage = image.copy(Bitmap.Config.RGB_565, true)
        val size = image.width * image.height
        val colors = IntArray(size)
        image.getPixels(colors, 0, image.width, 0, 0, image.width, image.height)
        for (i in 0 until size) {
            // Only fully transparent black pixels (value 0) become -1, which is opaque white.
            // Partly transparent pixels keep their color and lose their alpha in the copy.
            if (colors[i] == 0) {
                colors[i] = -0x1
            }
        }
        newImage.setPixels(colors, 0, image.width, 0, 0, image.width, image.height)
        return newImage
    }
}
