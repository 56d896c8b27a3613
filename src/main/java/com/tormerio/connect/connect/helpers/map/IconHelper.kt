/*
 * Turns drawable resources into Google Maps BitmapDescriptor icons. One path decodes a raster
 * resource and scales it to the size given by dimension resources. The other renders any drawable
 * onto a new bitmap at its intrinsic size.
 */
package com.tormerio.connect.connect.helpers.map

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import androidx.core.content.ContextCompat
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.tormerio.connect.connect.R

object IconHelper {

	/**
	 * Dimensions are truncated to whole pixels, and filter false scales without smoothing.
	 */
	fun getBitmap(resourceId: Int, ctx: Context): BitmapDescriptor {
		return Bitmap.createScaledBitmap(
				BitmapFactory.decodeResource(ctx.resources, resourceId),
				ctx.resources.getDimension(R.dimen.map_icon_size_width).toInt(),
				ctx.resources.getDimension(R.dimen.map_icon_size_height).toInt(),
				false)
			.let { BitmapDescriptorFactory.fromBitmap(it) }

	}

	/**
	 * Returns null when no drawable is found for the id. setBounds makes draw fill the whole
	 * bitmap, and ARGB_8888 keeps transparency.
	 */
	fun bitmapDescriptorFromVector(context: Context, vectorResId: Int): BitmapDescriptor? {
		return ContextCompat.getDrawable(context, vectorResId)?.run {
			setBounds(0, 0, intrinsicWidth, intrinsicHeight)
			val bitmap =
				Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
			val canvas = Canvas(bitmap)
			draw(canvas)
			BitmapDescriptorFactory.fromBitmap(bitmap)
		}
	}
}
