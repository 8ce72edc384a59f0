/*
 * Robolectric tests that put the study-plan calendar adapter and the choice-sheet adapter in a
 * RecyclerView inside a plain Activity, then check the laid-out rows. list hosts an adapter with a
 * vertical LinearLayoutManager and hands it to layout, which forces a fixed size so rows bind
 * without a real window. Each test calls layout again after every submit or click so the rebound
 * rows can be read. row, resId and transparent read a bound row, the drawable resource its
 * background was made from, and whether that background is a transparent color.
 */
package com.jalnozo.app.hackersmp3.ui.plan

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.start.Host
import com.jalnozo.app.hackersmp3.ui.plan.alarm.BottomAdapter
import com.jalnozo.app.hackersmp3.ui.plan.calender.CalendarDate
import com.jalnozo.app.hackersmp3.ui.plan.calender.CalendarDayInfo
import com.jalnozo.app.hackersmp3.ui.plan.calender.CalenderAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Issue 12 job 26: the study-plan calendar and choice-sheet adapters bind their rows. */
@RunWith(RobolectricTestRunner::class)
class PlanAdaptersTest {

    /**
     * The Activity is set up first, so the RecyclerView gets a live context before it becomes the
     * content view.
     */
    private fun list(adapter: RecyclerView.Adapter<*>): RecyclerView {
        val act = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rv = RecyclerView(act).apply { layoutManager = LinearLayoutManager(act); this.adapter = adapter }
        act.setContentView(rv)
        return layout(rv)
    }

    /**
     * Host.idle lets queued work run first. The exact 480×2000 specs give the RecyclerView a size;
     * without one it would lay out no children, and row would find no holders.
     */
    private fun layout(rv: RecyclerView): RecyclerView {
        Host.idle(50)
        rv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rv.layout(0, 0, 480, 2000)
        return rv
    }

    /**
     * The !! fails the test when the position has no bound holder, for example before layout has
     * run since the last submit.
     */
    private fun row(rv: RecyclerView, pos: Int): View = rv.findViewHolderForAdapterPosition(pos)!!.itemView

    /**
     * Robolectric's drawable shadow records the resource id the background was inflated from, so
     * the tests can compare it with R.drawable ids.
     */
    private fun resId(v: View) = shadowOf(v.background).createdFromResId

    /**
     * Returns false when the background is null or is not a ColorDrawable.
     */
    private fun transparent(v: View) = (v.background as? ColorDrawable)?.color == Color.TRANSPARENT

    @Test
    fun calendarCellsShowMonthAlarmWeekEdgesAndTodayAndClearOnRebind() {
        val date = CalendarDate()
        // The current time goes through CalendarDate's two conversions. Each other cell is a whole
        // number of days (86,400,000 ms each) away from this value.
        val today = date.getDateToTime(date.getTimeToDate(System.currentTimeMillis()))
        val day = 24 * 60 * 60 * 1000L
        val adapter = CalenderAdapter()
        adapter.submitList(listOf(
            CalendarDayInfo("1", inMonth = true, l_Time = today, inFirstWeek = true, isAlarmSet = true),
            CalendarDayInfo("30", inMonth = false, l_Time = today - 3 * day, inLastWeek = true, isAlarmSet = true),
            CalendarDayInfo("2", inMonth = true, l_Time = today + day, isAlarmSet = true),
            CalendarDayInfo("3", inMonth = true, l_Time = today + 2 * day)
        ))
        val rv = list(adapter)
        val texts = (0..3).map { row(rv, it).findViewById<TextView>(R.id.day) }
        assertEquals(listOf("1", "30", "2", "3"), texts.map { it.text.toString() })
        assertEquals(listOf(Color.parseColor("#b665f2"), Color.parseColor("#9C83CC"), Color.WHITE, Color.WHITE), texts.map { it.currentTextColor })
        // The three cells with isAlarmSet get the up, down or center background from inFirstWeek,
        // inLastWeek or neither. Cell 3 has no alarm and stays transparent.
        assertEquals(listOf(R.drawable.round_up_plan, R.drawable.round_down_plan, R.drawable.round_center_plan), (0..2).map { resId(row(rv, it)) })
        assertTrue(transparent(row(rv, 3)))
        // Only cell 0, whose l_Time equals today, gets the today background on its inner row view.
        assertEquals(R.drawable.round_today_plan, resId(row(rv, 0).findViewById(R.id.row)))
        assertTrue((1..3).all { transparent(row(rv, it).findViewById(R.id.row)) })

        // the next month: the reused cells lose the alarm and today marks
        adapter.submitList(listOf(CalendarDayInfo("5", inMonth = true, l_Time = today + 5 * day)))
        // The new list may apply after a delay, so the check re-runs layout until one item is
        // bound at position 0, for up to 5 s.
        assertTrue(Host.until(5_000) { layout(rv); adapter.itemCount == 1 && rv.findViewHolderForAdapterPosition(0) != null })
        val cell = row(rv, 0)
        assertEquals("5", cell.findViewById<TextView>(R.id.day).text.toString())
        assertTrue(transparent(cell) && transparent(cell.findViewById(R.id.row)))
        assertEquals(Color.WHITE, cell.findViewById<TextView>(R.id.day).currentTextColor)
    }

    @Test
    fun choiceSheetChecksOneRowInSingleModeAndTogglesInMultipleMode() {
        val adapter = BottomAdapter()
        adapter.submitData(listOf(BottomAdapter.BottomData("벨소리", 10), BottomAdapter.BottomData("진동", 11, true),
            BottomAdapter.BottomData("무음", 12)), BottomAdapter.SINGLE_MODE)
        val rv = list(adapter)
        fun rows() = (0 until adapter.itemCount).map { row(rv, it) as CheckedTextView }
        assertEquals(listOf("벨소리", "진동", "무음"), rows().map { it.text.toString() })
        assertEquals(listOf(false, true, false), rows().map { it.isChecked })

        // In SINGLE_MODE a click moves the check: row 1 loses it when row 0 gains it.
        rows()[0].performClick()
        layout(rv)
        assertEquals(listOf(true, false, false), rows().map { it.isChecked })
        // getCheckedData gives (id, text) pairs for the checked rows only.
        assertEquals(listOf(10 to "벨소리"), adapter.getCheckedData())

        // In MULTIPLE_MODE each click toggles only its own row. "월" starts checked, the click on
        // "화" adds it, and the click on "월" removes it, which leaves (21, "화").
        adapter.submitData(listOf(BottomAdapter.BottomData("월", 20, true), BottomAdapter.BottomData("화", 21)), BottomAdapter.MULTIPLE_MODE)
        layout(rv)
        rows()[1].performClick()
        layout(rv)
        assertEquals(listOf(true, true), rows().map { it.isChecked })
        rows()[0].performClick()
        layout(rv)
        assertEquals(listOf(false, true), rows().map { it.isChecked })
        assertEquals(listOf(21 to "화"), adapter.getCheckedData())
    }
}
