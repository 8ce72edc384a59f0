/*
 * Binds the calendar day cells of a RecyclerView grid. Each CalendarDayInfo sets the day text and
 * a text color for in-month versus other days. Alarm days get a rounded background whose shape
 * depends on whether the cell is in the first or last week. A separate highlight marks the cell
 * whose time falls on today, which CalendarDate checks.
 */
package com.jalnozo.app.hackersmp3.ui.plan.calender

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.databinding.ItemCalendarBinding
import com.jalnozo.app.hackersmp3.util.BaseViewHolder

class CalenderAdapter :
    ListAdapter<CalendarDayInfo, CalenderAdapter.ContentViewHolder>(DIFF) {

    companion object {
        /**
         * Both checks return false, so DiffUtil treats every item as replaced on each submitList
         * and every cell rebinds.
         */
        val DIFF: DiffUtil.ItemCallback<CalendarDayInfo> =
            object : DiffUtil.ItemCallback<CalendarDayInfo>() {
                override fun areItemsTheSame(
                    oldItem: CalendarDayInfo,
                    newItem: CalendarDayInfo,
                ): Boolean {
                    return false
                }

                override fun areContentsTheSame(
                    oldItem: CalendarDayInfo,
                    newItem: CalendarDayInfo,
                ): Boolean {
                    return false
                }
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentViewHolder {
        return ContentViewHolder(
            ItemCalendarBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) {
        holder.onBind(getItem(holder.adapterPosition))
    }

    override fun getItemViewType(position: Int): Int {
        // Returns 2 only for a null item; onCreateViewHolder ignores viewType, so both kinds
        // inflate the same layout.
        return if (getItem(position) == null) 2 else 1
    }

    inner class ContentViewHolder(private val binding: ItemCalendarBinding) :
        BaseViewHolder<CalendarDayInfo>(binding.root) {
        override fun onBind(item: CalendarDayInfo) {
            binding.day.text = item.day

            //일자 표시 구현
            binding.day.setTextColor(Color.parseColor(if (item.inMonth) "#ffffffff" else "#9C83CC"))

            //알람이 설정되어 있는지 확인 구현
            val calendarDate = CalendarDate()
            // The first-week case comes before the last-week case, so a cell flagged for both gets
            // the top-rounded shape; non-alarm cells are set to transparent because holders are
            // reused.
            when {
                item.inFirstWeek && item.isAlarmSet -> {
                    binding.root.setBackgroundResource(R.drawable.round_up_plan)
                }
                item.inLastWeek && item.isAlarmSet -> {
                    binding.root.setBackgroundResource(R.drawable.round_down_plan)
                }
                item.isAlarmSet -> {
                    binding.root.setBackgroundResource(R.drawable.round_center_plan)
                }
                else -> {
                    binding.root.setBackgroundColor(Color.TRANSPARENT)
                }
            }
            // This runs after the in-month color is set, so today's color overrides it; 0 means
            // l_Time falls in the same day number as today's midnight.
            if (calendarDate.getDay(item.l_Time) == 0) {
                binding.row.setBackgroundResource(R.drawable.round_today_plan)
                binding.day.setTextColor(Color.parseColor("#b665f2"))
            } else {
                binding.row.setBackgroundColor(Color.TRANSPARENT)
            }
        }
    }
}
