/*
 * Parses and reformats the date strings the app receives: plain yyyy-MM-dd dates, ISO-style
 * timestamps, JSON strings carrying a millisecond count, and alert start and end times. The
 * friendly path appends Z to a zoneless timestamp via prepareZuluDate and parses it with
 * SimpleDateFormat. It then picks relative text (now, minutes or hours ago, today, yesterday) or
 * an absolute dd MMM yyyy date. Most failures are sent to the injected crash reporter and become
 * an empty string, so the injection in init must finish before any call.
 */
package com.tormerio.connect.connect.helpers

import android.text.format.DateUtils
import com.tormerio.connect.connect.ConnectApp
import com.tormerio.connect.connect.R
import com.tormerio.connect.connect.global.DaggerContainer
import com.tormerio.connect.connect.interactors.crashReporting.ICrashReportingInteractor
import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import javax.inject.Inject

class DateHelper {

    @Inject
    lateinit var crashReportingInteractor: ICrashReportingInteractor

    init {
        DaggerContainer.getConnectComponent().inject(this)
    }

    /**
     * This function receives a string with yyyy-MM-dd format and it returns the string
     * in this format: dd MMM yyyy (Ex: 01 Jul 2016)
     */
    fun formatDate(dateString: String?): String {

        // Neither format sets a locale, so the month name follows the device locale; null or
        // malformed input is reported and yields an empty string.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd")
        val outputFormat = SimpleDateFormat("dd MMM yyyy")

        return try {
            outputFormat.format(inputFormat.parse(dateString))
        } catch (e: Exception) {
            crashReportingInteractor.report(e)
            ""
        }
    }

    /**
     * Convert a date to a format timeago, if the date is greater than 12 hours
     * it will be converted just to dd MMM yyyy
     * @param sourcePublishedDate
     * @param referenceDate
     * @param ignoreTime Ignore time and get the visible text
     * @return timeago text
     */
    fun convertToFriendlyDate(
        sourcePublishedDate: String,
        referenceDate: String?,
        ignoreTime: Boolean = false
    ): String {
        // With ignoreTime the reference date is never parsed, so only today, yesterday or an
        // absolute date can come back.
        return if (ignoreTime) convertDate(sourcePublishedDate)
        else convertDateWithTime(sourcePublishedDate, referenceDate)
    }

    fun convertJsonDateToMillisecondsAfter1970(jsonDate: String?): Long {
        if (jsonDate != null) {
            try {

                // Get all only numbers, and for negative values and count
                // negative only if the "-" is before the number
                //
                // E.g.:  00294900 31
                //        +3290490313
                //        -0320293939
                //        1-2039-2939
                var cleanedDate = jsonDate.replace("(\\d)\\+".toRegex(), "$1-")
                    .replace("[^[-]{0,1}0-9[-]{0,1}$]".toRegex(), "")
                // After cleaning, a value such as -1234567890-0100 gets factor -1 and loses its
                // first minus; the split on minus keeps 1234567890, giving -1234567890, so any
                // trailing offset is dropped, not applied.
                var factor = 1
                if (cleanedDate.startsWith("-")) {
                    factor = -1
                    cleanedDate = cleanedDate.replaceFirst("-", "")
                }
                return factor * cleanedDate.split("-".toRegex()).toTypedArray()[0].toLong()
            } catch (e: Exception) {
                crashReportingInteractor.report(e)
            }
        }

        // Null input returns 0 without a report; a value that fails to convert is reported and
        // also returns 0.
        return 0
    }

    fun getFormattedDateFromJson(date: String, datePattern: String): String {
        // An unconvertible value becomes 0 here, which formats as 1 January 1970 in GMT.
        val longDate: Long = convertJsonDateToMillisecondsAfter1970(date)
        return convertMillisecondsToFormattedDate(longDate, datePattern)
    }

    fun convertMillisecondsToFormattedDate(longDate: Long, datePattern: String): String {
        return try {
            val date = Date(longDate)
            // Locale.US and GMT make the output independent of the device language and zone; an
            // invalid pattern is reported and gives an empty string.
            val sdf = SimpleDateFormat(datePattern, Locale.US)
            sdf.timeZone = TimeZone.getTimeZone("GMT")
            return sdf.format(date)
        } catch (e: Exception) {
            crashReportingInteractor.report(e)
            return ""
        }
    }

    fun convertToFormattedDateFromString(dateString: String, datePattern: String): String {
        return try {
            val formatter = DateTimeFormatter.ofPattern(datePattern)

            // Only a trailing Z selects ZonedDateTime; an explicit offset such as +01:00 goes to
            // LocalDateTime.parse, which rejects it, so the result is an empty string.
            if (hasTimezone(dateString)) {
                val parsedDate = ZonedDateTime.parse(dateString)
                return parsedDate.format(formatter)
            } else {
                val parsedDate = LocalDateTime.parse(dateString)
                return parsedDate.format(formatter)
            }
        } catch (e: Exception) {
            crashReportingInteractor.report(e)
            ""
        }
    }

    private fun hasTimezone(dateString: String): Boolean {
        return dateString.endsWith("Z")
    }

    fun tryToConvertToTodayYesterday(date: Date): String {
        return when {
            DateUtils.isToday(date.time) -> ConnectApp.context.getString(R.string.today)
            // Adding one day and asking isToday detects yesterday, judged in the device time zone.
            DateUtils.isToday(date.time + DateUtils.DAY_IN_MILLIS) -> ConnectApp.context.getString(R.string.yesterday)
            else -> SimpleDateFormat("dd MMM yyyy", Locale.US).format(date)
        }
    }

    private fun convertDateWithTime(sourcePublishedDate: String, referenceDate: String?): String {
        val dateSource: Date? = getSourceDate(sourcePublishedDate)
        val reference = getReferenceDate(referenceDate)

        // dateSource is null only for an empty string, because SimpleDateFormat.parse otherwise
        // returns a date or throws.
        if (sourcePublishedDate.isEmpty() || dateSource == null) {
            return sourcePublishedDate
        }

        // Integer division truncates toward zero: reference 10:00 and source 08:30 give 5400 s, 90
        // min and 1 hour, hence the single-hour text; a source 30 s ahead gives 0 minutes and
        // reads as now.
        val seconds = (reference.time - dateSource.time) / 1000
        val minutes = seconds / 60
        val hours = minutes / 60

        // Branch order matters: only a source at least a minute ahead gets the absolute date, and
        // 12 h 59 min still reads as 12 hours before convertDate takes over.
        return when {
            minutes < 0 -> formatSourcePublishedDate(prepareZuluDate(sourcePublishedDate))
            minutes <= 5 -> ConnectApp.context.getString(R.string.now)
            minutes < 60 -> "$minutes ${ConnectApp.context.getString(R.string.minAgo)}"
            hours == 1L -> "$hours ${ConnectApp.context.getString(R.string.hourAgo)}"
            hours <= 12 -> "$hours ${ConnectApp.context.getString(R.string.hoursAgo)}"
            else -> convertDate(sourcePublishedDate)
        }
    }

    private fun formatSourcePublishedDate(dateString: String?): String {
        // X accepts the Z that prepareZuluDate appends, reading the time as UTC; only
        // ParseException is caught here.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX")
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)

        return try {
            outputFormat.format(inputFormat.parse(dateString))
        } catch (e: ParseException) {
            crashReportingInteractor.report(e)
            ""
        }
    }

    private fun convertDate(sourcePublishedDate: String): String {
        val dateSource: Date? = getSourceDate(sourcePublishedDate)
        var result = sourcePublishedDate

        if (sourcePublishedDate.isNotEmpty()) {
            result = when {
                // The emptiness check above guarantees getSourceDate returned a date, so the !!
                // holds.
                DateUtils.isToday(dateSource!!.time) -> ConnectApp.context.getString(R.string.today)
                DateUtils.isToday(dateSource.time + DateUtils.DAY_IN_MILLIS) -> ConnectApp.context.getString(
                    R.string.yesterday
                )
                else -> formatSourcePublishedDate(prepareZuluDate(sourcePublishedDate))
            }
        }
        return result
    }

    private fun getSourceDate(sourcePublishedDate: String): Date? {
        // An empty date has nothing to parse; callers return it unchanged
        if (sourcePublishedDate.isEmpty()) return null

        // Appending Z makes a timestamp without a zone count as UTC rather than local time.
        val adjustedDate: String = prepareZuluDate(sourcePublishedDate)

        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(adjustedDate)
    }

    private fun getReferenceDate(referenceDate: String?): Date {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").let {
            // Null means now; a given reference is not padded with Z, so it must carry its own
            // zone to parse.
            if (referenceDate != null) it.parse(referenceDate) else Date()
        }
    }

    /**
     * We recieve dates in this format "2019-05-24T08:18:00" but it may be not completed, since it
     * is missing the timezone.
     */
    private fun prepareZuluDate(date: String): String {
        // For example 2019-05-24T08:18:00 becomes 2019-05-24T08:18:00Z; last() throws on an empty
        // string, which every caller rules out first.
        var adjustedDate: String = if (date.last() != 'Z') "${date}Z" else date

        return adjustedDate
    }

    fun prepareAlertDateFormatting(dateString: String): String {

        // hh is the 12-hour field and the output drops the time: 2021-03-04 10:30 becomes 04 Mar
        // 2021; a failed parse is reported and gives an empty string.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd hh:mm", Locale.US)
        val outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)

        return try {
            outputFormat.format(inputFormat.parse(dateString))
        } catch (e: ParseException) {
            crashReportingInteractor.report(e)
            ""
        }
    }

    fun convertToAlertDate(startDate: String, endDate: String): String {
        val startFormattedDate: String = prepareAlertDateFormatting(startDate)
        val endFormattedDate: String = prepareAlertDateFormatting(endDate)

        // If either date fails, the whole range is empty; otherwise it reads From 04 Mar 2021 to
        // 05 Mar 2021.
        return if (endFormattedDate.isEmpty() || startFormattedDate.isEmpty()) {
            ""
        } else {
            val sb = StringBuilder()
            sb.append("From ").append(startFormattedDate).append(" to ")
                .append(endFormattedDate)
            sb.toString()
        }
    }

    fun convertToAlertDate(startDate: String, endDate: String, timeZone: String): String {
        val startFormattedDate: String = prepareAlertDateFormatting(startDate)
        val endFormattedDate: String = prepareAlertDateFormatting(endDate)

        return if (endFormattedDate.isEmpty() || startFormattedDate.isEmpty()) {
            ""
        } else {
            val sb = StringBuilder()
            sb.append("From ").append(startFormattedDate).append(" to ")
                .append(endFormattedDate).append(" (").append(timeZone).append(")")
            sb.toString()
        }
    }
}
