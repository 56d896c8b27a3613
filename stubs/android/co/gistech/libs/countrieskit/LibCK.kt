// Stand-in for the countries kit (co.gistech.libs.countrieskit), which is not served to this
// build: written from the app's calls only. It holds no flag art.
package co.gistech.libs.countrieskit

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import java.util.Locale

object LibCK {
    private const val FLAG_WIDTH_DP = 24
    private const val FLAG_HEIGHT_DP = 16

    /**
     * A flag-sized placeholder, one solid grey rectangle, for any ISO 3166 two-letter country code
     * (either case); null for any other code.
     */
    fun getFlagDrawable(context: Context, countryCode: String): Drawable? {
        if (countryCode.uppercase(Locale.ROOT) !in Locale.getISOCountries()) return null
        val density = context.resources.displayMetrics.density
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(Color.LTGRAY)
            setSize((FLAG_WIDTH_DP * density).toInt(), (FLAG_HEIGHT_DP * density).toInt())
        }
    }
}
