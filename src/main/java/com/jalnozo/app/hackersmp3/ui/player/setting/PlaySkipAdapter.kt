/*
 * Lists thirty skip choices labeled "1" to "30" and marks the one matching Pref.skipType1 as
 * selected. Each bind picks a background by position and sets the selected state. A tap reports
 * the index to the optional SkipClick listener, saves index plus one to the preference, then
 * redraws every row so the selection moves.
 */
package com.jalnozo.app.hackersmp3.ui.player.setting

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.databinding.ItemSkipBinding

class PlaySkipAdapter : RecyclerView.Adapter<PlaySkipAdapter.ViewHolder>() {


    /**
     * Optional; a click checks isInitialized first, so a missing listener is skipped instead of
     * throwing UninitializedPropertyAccessException.
     */
    lateinit var skipClick: SkipClick

    data class SkipModel(val title: String)

    /**
     * The label at index i is i + 1, so index 4 shows "5" and matches a stored value of 5.
     */
    public val data: MutableList<SkipModel> = mutableListOf(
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
        SkipModel("30"),
    )

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemSkipBinding.inflate(LayoutInflater.from(parent.context), parent, false)

        return ViewHolder(binding)
    }


    interface SkipClick {
        fun onItemClick(pos: Int)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    inner class ViewHolder(private val binding: ItemSkipBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(skip: SkipModel, pos: Int) {

            // The first row gets the rounded start and the last row (index 29 of 30) the rounded
            // end. With a one-item list, index 0 takes the start shape.
            if (pos == 0) {
                itemView.findViewById<ConstraintLayout>(R.id.cl_item)
                    .setBackgroundResource(R.drawable.round_start_skip)
            } else {
                if (pos == data.size - 1) {
                    itemView.findViewById<ConstraintLayout>(R.id.cl_item)
                        .setBackgroundResource(R.drawable.round_end_skip)
                } else {
                    itemView.findViewById<ConstraintLayout>(R.id.cl_item)
                        .setBackgroundResource(R.color.color_skip_bg)
                }
            }

            // The stored skip value is 1-based, positions are 0-based
            itemView.findViewById<TextView>(R.id.tv_item).isSelected = Pref.skipType1 - 1 == pos

            binding.data = skip
            binding.root.setOnClickListener {

                if (this@PlaySkipAdapter::skipClick.isInitialized) {
                    skipClick.onItemClick(pos)
                }

                // Tapping index 4 stores 5, the same 1-based value the selection check reads back.
                Pref.skipType1 = pos + 1
                // Every row is rebound because the previously selected row must also lose its
                // selected state.
                notifyDataSetChanged()
            }

        }
    }

}
