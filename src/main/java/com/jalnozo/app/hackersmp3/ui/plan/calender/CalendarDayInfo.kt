/*
 * Mutable state for one calendar cell, which CalenderAdapter reads to pick its text color and
 * background.
 */
package com.jalnozo.app.hackersmp3.ui.plan.calender

class CalendarDayInfo(
    var day: String = "",
    var inMonth: Boolean = false,
    var l_Time: Long = 0,
    var b_Clear: Boolean = false,
    var inFirstWeek: Boolean = false,
    var inLastWeek: Boolean = false,
    var isAlarmSet: Boolean = false
)
