/*
 * Builds request URLs for a map service's "layers", "export" and "identify" endpoints from the
 * Google Maps visible region, the screen size, a layer type and a quarter-based time. Each private
 * helper turns one input into one parameter string: JSON through Gson for extent and geometry, and
 * comma lists for bbox and size. getFullUrl then joins the parameters after the base URL,
 * inserting values as they are. getWinSize reads the display through ConnectApp.context, so that
 * context must be ready before any public builder runs. A crossing of the antimeridian is detected
 * when the near-left longitude exceeds the far-right one, and getRegion and getImageSR both adjust
 * for it.
 */
package com.tormerio.connect.connect.helpers.map

import android.content.Context
import android.graphics.Point
import android.view.Display
import android.view.WindowManager
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.VisibleRegion
import com.google.gson.Gson
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.extensions.toQuarter
import com.tormerio.connect.connect.extensions.toTimestamp
import com.tormerio.connect.connect.map.LayerType
import com.tormerio.connect.connect.network.providers.Enviroment
import java.util.Date
import kotlin.math.abs

object MapLayerHelper {
    /**
     * Gives width,height,dpi for identify's imageDisplay, with height falling back to the window
     * height when mapHeight is null; a 1080-pixel-wide window with mapHeight 900 yields
     * "1080,900,560".
     */
    private fun getImageDisplaySize(mapHeight: Int?): String {
        val point = getWinSize()
        return "${point.x},${mapHeight ?: point.y},560"
    }

    /**
     * Corners go out as x = longitude and y = latitude with the default 4326 reference; unlike
     * getRegion, no antimeridian shift is applied here.
     */
    private fun getMapExtent(region: VisibleRegion): String {
        val mapExtent = MapExtent(xmin = region.nearLeft.longitude.toString(),
                ymin = region.nearLeft.latitude.toString(),
                xmax = region.farRight.longitude.toString(),
                ymax = region.farRight.latitude.toString(),
                spatialReference = SpatialReference())

        return Gson().toJson(mapExtent)
    }

    private fun getGeometry(lng: LatLng): String {
        val geometry = Geometry(lng.longitude.toString(), lng.latitude.toString(), SpatialReference())

        return Gson().toJson(geometry)
    }

    /**
     * Despite their names, xMin and xMax hold latitudes and yMin and yMax hold longitudes, so the
     * bbox reads minLng,minLat,maxLng,maxLat.
     */
    private fun getRegion(region: VisibleRegion): String {
        val xMin: String = region.nearLeft.latitude.toString()
        val yMin: String = region.nearLeft.longitude.toString()
        val xMax: String = region.farRight.latitude.toString()
        val yMax: String = region.farRight.longitude.toString()

        var bbox = "$yMin,$xMin,$yMax,$xMax"

        // The visible region crosses the antimeridian: shift the right edge past 180
        if (region.nearLeft.longitude > region.farRight.longitude) {
            // With near-left longitude 170 and far-right longitude -170, the right edge becomes
            // 360 - 170 = 190, so the box stays increasing as 170..190.
            val yMax360: String = (360 - abs(region.farRight.longitude)).toString()

            bbox = "$yMin,$xMin,$yMax360,$xMax"
        }

        return bbox
    }

    private fun getImageSR(region: VisibleRegion): String {

        // Used when the region does not cross the antimeridian.
        var wkId = "102100"

        // Across the antimeridian, use a Web Mercator projection centred on the visible region
        if (region.nearLeft.longitude > region.farRight.longitude) {
            // The midpoint of the raw longitudes is shifted by 180 toward the crossing; near-left
            // 160 and far-right -170 give a centre of -5 and a meridian of 175, the middle of
            // 160..190.
            val centerLng = (region.nearLeft.longitude + region.farRight.longitude) / 2
            val centralMeridian = centerLng + (if (centerLng > 0) -180 else 180)

            wkId = "{\"wkt\":\"PROJCS[\\\"WGS_1984_Web_Mercator_Auxiliary_Sphere\\\",GEOGCS[\\\"GCS_WGS_1984\\\",DATUM[\\\"D_WGS_1984\\\",SPHEROID[\\\"WGS_1984\\\",6378137.0,298.257223563]],PRIMEM[\\\"Greenwich\\\",0.0],UNIT[\\\"Degree\\\",0.0174532925199433]],PROJECTION[\\\"Mercator_Auxiliary_Sphere\\\"],PARAMETER[\\\"False_Easting\\\",0.0],PARAMETER[\\\"False_Northing\\\",0.0],PARAMETER[\\\"Central_Meridian\\\",$centralMeridian],PARAMETER[\\\"Standard_Parallel_1\\\",0.0],PARAMETER[\\\"Auxiliary_Sphere_Type\\\",0.0],UNIT[\\\"Meter\\\",1.0]]\"}"
        }

        return wkId
    }

    /**
     * Called afresh on every request that needs a size, so rotation or resizing is picked up each
     * time.
     */
    private fun getWinSize(): Point {
        val wm: WindowManager =
            ConnectApp.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display: Display = wm.defaultDisplay
        val size = Point()
        display.getSize(size)

        return size
    }

    /**
     * Same fallback as getImageDisplaySize, but without the dpi part, for export's size parameter.
     */
    private fun getSize(mapHeight: Int?): String {
        val size = getWinSize()
        return "${size.x},${mapHeight ?: size.y}"
    }

    private fun getLayers(): String {
        return "all:${LayerType.getLayerNumbersString()}"
    }

    /**
     * When getLayerNumber returns null, the value is just "show:" with no layer after it.
     */
    private fun getLayer(type: LayerType): String {
        return "show:${type.getLayerNumber()?.toString().orEmpty()}"
    }

    /**
     * The quarter derived from currentDate is sent as an identical start and end, giving a single
     * instant; if toTimestamp yields null, the value becomes ",".
     */
    private fun getTime(quarterIndexFromTop: Int, currentDate: Date): String {
        val time =
                quarterIndexFromTop.toQuarter(currentDate).toTimestamp()?.toString().orEmpty()

        return "${time},${time}"
    }

    /**
     * mutableMapOf keeps insertion order, so parameters appear in the order the callers set them;
     * JSON and WKT values are not encoded.
     */
    private fun getFullUrl(baseUrl: String, parameters: Map<String, String>): String {
        return "$baseUrl?${parameters.map { "${it.key}=${it.value}" }.joinToString(separator = "&")}"
    }

    fun getMapFiltersRequestUrl(): String {
        val url = "${Enviroment.mapServiceUrl}layers"

        val parameters = mutableMapOf<String, String>()

        parameters["f"] = "json"

        return getFullUrl(url, parameters)
    }

    /**
     * Requests a transparent PNG of one layer over the bbox, given in 4326, drawn in the
     * projection that getImageSR picks.
     */
    fun getMapRequestUrl(
        layerType: LayerType,
        visibleRegion: VisibleRegion,
        mapHeight: Int? = null,
        quarterIndexFromTop: Int = 0,
        currentDate: Date = Date(),
        ): String {
        val url = "${Enviroment.mapServiceUrl}export"

        val parameters = mutableMapOf<String, String>()

        parameters["bbox"] = getRegion(visibleRegion)
        parameters["bboxSR"] = "4326"
        parameters["dpi"] = "80"
        parameters["f"] = "image"
        parameters["format"] = "png"
        parameters["imageSR"] = getImageSR(visibleRegion)
        parameters["layers"] = getLayer(layerType)
        parameters["size"] = getSize(mapHeight)
        parameters["time"] = getTime(quarterIndexFromTop, currentDate)
        parameters["transparent"] = "true"

        return getFullUrl(url, parameters)
    }

    /**
     * Asks which features of all layers lie within 7 pixels of position, in the given extent and
     * time, returning attributes without geometry.
     */
    fun getRiskProfileRequestUrl(
        visibleRegion: VisibleRegion,
        position: LatLng,
        mapHeight: Int? = null,
        quarterIndexFromTop: Int = 0,
        currentDate: Date = Date()
    ): String {
        val url = "${Enviroment.mapServiceUrl}identify"

        val parameters = mutableMapOf<String, String>()

        parameters["f"] = "json"
        parameters["tolerance"] = "7"
        parameters["returnGeometry"] = "false"
        parameters["imageDisplay"] = getImageDisplaySize(mapHeight)
        parameters["geometry"] = getGeometry(position)
        parameters["geometryType"] = "esriGeometryPoint"
        parameters["sr"] = "4326"
        parameters["mapExtent"] = getMapExtent(visibleRegion)
        parameters["layers"] = getLayers()
        parameters["returnZ"] = "false"
        parameters["returnM"] = "false"
        parameters["time"] = getTime(quarterIndexFromTop, currentDate)

        return getFullUrl(url, parameters)
    }
}
