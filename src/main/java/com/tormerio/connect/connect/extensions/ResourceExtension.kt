/*
 * Resolves resources by id or by name through ConnectApp.getContext(), so the lookups need no
 * caller context and use the application's resources. Int properties read integers, dimensions,
 * floats, colors and strings. String properties turn drawable names into ids.
 * RiskCountry.getImageDrawable picks a flag drawable, with a fallback.
 */
package com.tormerio.connect.connect.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import co.gistech.libs.countrieskit.LibCK
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.models.risk_tool.RiskCountry

val Int.integerRes
    get() = ConnectApp.getContext().resources.getInteger(this)

/**
 * getDimension returns pixels as a float, and toInt truncates it, so 10.7 becomes 10.
 */
val Int.DP
    get() = ConnectApp.getContext().resources.getDimension(this).toInt()

val Int.floatRes
    get() = TypedValue().let {
        // resolveRefs is true, so a value pointing to another resource is followed before the
        // float is read.
        ConnectApp.getContext().resources.getValue(this, it, true)
        it.float
    }

@get:ColorInt
val Int.colorRes
    get() = ConnectApp.getContext().resources.getColor(this, null)

val Int.stringRes: String
    get() = ConnectApp.getContext().resources.getString(this)

// Callers read these resources in function form too: getStringRes(R.string.x) and
// R.string.x.getStringRes().
// (JVM names differ from the properties' getters, which have the same signatures.)
@JvmName("stringResOf") fun getStringRes(id: Int) = id.stringRes
@JvmName("stringResOfReceiver") fun Int.getStringRes() = stringRes
@JvmName("integerResOf") fun getIntegerRes(id: Int) = id.integerRes
@JvmName("colorResOf") fun getColorRes(id: Int) = id.colorRes
@JvmName("floatResOf") fun getFloatRes(id: Int) = id.floatRes
@JvmName("floatResOfReceiver") fun Int.getFloatRes() = floatRes
@JvmName("dpOf") fun getDP(id: Int) = id.DP
@JvmName("drawableResIdOf") fun getDrawableResId(name: String) = name.drawableResId
@JvmName("drawableResIdOfReceiver") fun String.getDrawableResId() = drawableResId
@JvmName("pitchbookImageOf") fun getPitchbookImage(name: String?) = name.pitchbookImage
@JvmName("pitchbookImageOfReceiver") fun String?.getPitchbookImage() = pitchbookImage

val String.drawableResId
    get() = try {
        // Reads the static field of that name from the generated R.drawable class, which is why
        // the instance passed is null. Any lookup error is reported to Crashlytics and yields -1.
        R.drawable::class.java.getField(this).getInt(null)
    } catch (e: Exception) {
        FirebaseCrashlytics.getInstance().recordException(e)
        -1
    }

/**
 * Maps "default" to "pitchbook_default" and replaces hyphens with underscores, since resource
 * names cannot contain them ("oil-gas" becomes "oil_gas"). Returns the id from getIdentifier,
 * which is 0 when nothing matches.
 */
val String?.pitchbookImage
    get() =
        when(this) {
            "default" -> "pitchbook_default"
            null -> null
            else -> this
        }.let { name ->
            ConnectApp.getContext().resources?.getIdentifier(
                name?.replace('-', '_').orEmpty(),
                "drawable",
                ConnectApp.getContext().packageName
            ) ?: 0
        }

val String.isEmailAlertOrSharingRoutineOrDocumentOrMasterViewer
    get() =
        this.contains("emailalerts/") ||
                this.contains("sharingroutine/") ||
                this.contains("document/") ||
                this.contains("master-viewer/")


fun RiskCountry.getImageDrawable(): Drawable? {
    // A country whose code equals the newTaiwanCode string gets no image at all.
    return if (code == R.string.newTaiwanCode.stringRes) {
        null
    } else {
        // Tries the library flag for the lowercased code, then the default_flag drawable, passed
        // as a type/name pair.
        LibCK.getFlagDrawable(ConnectApp.getContext(), code.lowercase()) ?: this.getDrawable(
            ConnectApp.getContext(),
            "drawable/default_flag"
        )
    }
}

private fun RiskCountry?.getDrawable(context: Context, name: String): Drawable? {
    val resourceId = this.getResource(context, name)
    return if (resourceId == 0) {
        null
    } else {
        context.getDrawable(resourceId)
    }
}

private fun RiskCountry?.getResource(context: Context, name: String): Int {
    return context.resources.getIdentifier(name, null, context.packageName)
}
