/*
 * Provides a horizontal picker of the numbers 1 to 30 whose choice is stored in Pref.skipType2 as
 * a 1-based value. Each bind styles the cell by its place in the row and marks it selected from
 * the preference. A tap reports the position to skipClick if one is set, saves it, and redraws
 * every row so the old mark clears.
 */
package com.jalnozo.app.hackersmp3.ui.player.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.databinding.ItemSkip2Binding

class PlaySkip2Adapter : RecyclerView.Adapter<PlaySkip2Adapter.ViewHolder>() {
    data class SkipModel(
        val title: String
    )

    /**
     * Thirty fixed entries; position p shows the label p + 1.
     */
    val data = mutableListOf(
        SkipModel("1"),
        SkipModel("2"),
        SkipModel("3"),
        SkipModel("4"),
        SkipModel("5"),
        SkipModel("6"),
        SkipModel("7"),
        SkipModel("8"),
        SkipModel("9"),
        SkipModel("10"),
        SkipModel("11"),
        SkipModel("12"),
        SkipModel("13"),
        SkipModel("14"),
        SkipModel("15"),
        SkipModel("16"),
        SkipModel("17"),
        SkipModel("18"),
        SkipModel("19"),
        SkipModel("20"),
        SkipModel("21"),
        SkipModel("22"),
        SkipModel("23"),
        SkipModel("24"),
        SkipModel("25"),
        SkipModel("26"),
        SkipModel("27"),
        SkipModel("28"),
        SkipModel("29"),
        SkipModel("30")
    )

    /**
     * Stays unset unless a caller assigns it. The click handler checks isInitialized, so a missing
     * listener is skipped instead of throwing.
     */
    lateinit var skipClick: SkipClick

    override fun getItemCount() = data.size

    inner class ViewHolder(private val binding: ItemSkip2Binding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(skip: SkipModel, pos: Int) {
            // The first cell gets the start-rounded background, the last the end-rounded one, and
            // every other cell a plain color, so the row reads as one rounded bar.
            if (pos == 0) {
                itemView.findViewById<ConstraintLayout>(R.id.cl_item)
                    .setBackgroundResource(R.drawable.round_start_skip)
            } else if (pos == (data.size - 1)) {
                itemView.findViewById<ConstraintLayout>(R.id.cl_item).setBackgroundResource(R.drawable.round_end_skip)
            } else {
                itemView.findViewById<ConstraintLayout>(R.id.cl_item).setBackgroundResource(R.color.color_skip_bg)
            }

            // Pref.skipType2 is 1-based: a stored 3 selects position 2, whose label is "3".
            itemView.findViewById<TextView>(R.id.tv_item).isSelected = Pref.skipType2 - 1 == pos
            binding.data = skip
            binding.root.setOnClickListener {
                if (this@PlaySkip2Adapter::skipClick.isInitialized) {
                    skipClick.onItemClick(pos)
                }

                Pref.skipType2 = pos + 1

                // A full refresh is needed because the previously selected cell must lose its mark
                // as well.
                notifyDataSetChanged()

            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PlaySkip2Adapter.ViewHolder {
        val binding = ItemSkip2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: PlaySkip2Adapter.ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    interface SkipClick {
        fun onItemClick(pos: Int)

    }


}
