/*
 * Downloads an image off the main thread and puts it in an ImageView. execute must receive the
 * ImageView first and the URL string second. doInBackground keeps the view in a WeakReference and
 * fetches the bitmap. onPostExecute runs on the main thread and sets the bitmap only if it is
 * non-null and the view still exists. Download errors are reported and give null, which leaves the
 * view unchanged.
 */
package com.tormerio.connect.connect.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.AsyncTask
import android.widget.ImageView
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import java.io.IOException
import java.lang.ref.WeakReference
import java.net.MalformedURLException
import java.net.URL
import javax.inject.Inject

class LoadImageFromUrl : AsyncTask<Any, Void, Bitmap>() {
    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    /**
     * The reference is weak, so a pending download does not keep the view alive; get() returns
     * null once the view is collected.
     */
    private var ivPreview : WeakReference<ImageView> = WeakReference(null)

    init {
        DaggerContainer.connectComponent.inject(this)
    }

    override fun doInBackground(vararg params: Any?): Bitmap? {
        // A first argument that is not an ImageView throws ClassCastException, and a second
        // argument that is not a String becomes an empty URL.
        ivPreview = WeakReference(params[0] as ImageView)
        val url = params[1] as? String
        // An empty string makes URL throw MalformedURLException, so loadBitmap returns null.
        return loadBitmap(url.orEmpty())
    }

    override fun onPostExecute(result: Bitmap?) {
        super.onPostExecute(result)

        if (result != null) {
            val imageView = ivPreview.get()
            imageView?.setImageBitmap(result)
        }
    }

    private fun loadBitmap(url: String): Bitmap? {
        var bitmap : Bitmap? = null

        try {
            val webUrl = URL(url)
            val connection = webUrl.openConnection()
            // decodeStream returns null for data it cannot decode, and use closes the stream in
            // every case.
            bitmap = connection.getInputStream().use { bufferedInputStream ->
                BitmapFactory.decodeStream(bufferedInputStream)
            }
        } catch (e: MalformedURLException) {
            // Only MalformedURLException and IOException are caught here; other exceptions leave
            // doInBackground.
            crashReportingInteractor.report(e)
            e.printStackTrace()
        } catch (e: IOException) {
            crashReportingInteractor.report(e)
            e.printStackTrace()
        }

        return bitmap
    }
}
