/*
 * Converts epoch milliseconds to and from yyyy-MM-dd strings in the default time zone, and counts
 * whole-day offsets from the midnight of a reference day.
 */
package com.jalnozo.app.hackersmp3.ui.plan.calender

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

class CalendarDate {
    fun getTimeToDate(clearTime: Long): String {
        val date = Date(clearTime)
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        return formatter.format(date)
    }

    fun getDateToTime(strDate: String): Long {
        val formatter = SimpleDateFormat("yyyy-MM-dd")
        var time: Date? = null
        try {
            time = formatter.parse(strDate)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        // Unparseable input returns 0 rather than throwing.
        return if (time == null) 0 else time.time
    }

    fun getDay(savedTime: Long): Int {
        // Formatting and re-parsing drops the time of day, and integer division by 86,400,000 ms
        // turns both times into day numbers, so day 19001 minus day 19000 gives 1.
        val today = getDateToTime(getTimeToDate(System.currentTimeMillis()))
        return (savedTime / (1000 * 60 * 60 * 24)).toInt() - (today / (1000 * 60 * 60 * 24)).toInt()
    }

    fun getDay(savedTime: Long, prefTime: Long): Int {
        val today = getDateToTime(getTimeToDate(prefTime))
        return (savedTime / (1000 * 60 * 60 * 24)).toInt() - (today / (1000 * 60 * 60 * 24)).toInt()
    }
}
