/*
 * Lists checkable text options. A tap selects only one option in SINGLE_MODE and toggles the
 * tapped option in any other mode. Check state lives in each BottomData, each tap redraws all
 * rows, and getCheckedData reads the checked items back as their stored position and text.
 */
package com.jalnozo.app.hackersmp3.ui.plan.alarm

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.R

class BottomAdapter : RecyclerView.Adapter<BottomAdapter.ViewHolder>() {
    companion object {

        const val SINGLE_MODE = 0
        const val MULTIPLE_MODE = 1

        const val SOUND = 0

        const val REPEAT = 1

        const val RE_ALARM = 2
        const val STUDY = 3
    }


    private var datas: List<BottomData>? = null
    var mode = SINGLE_MODE

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bottom, parent, false)
        )
    }

    override fun getItemCount(): Int {

        return datas?.size ?: 0
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull skips binding when there is no list or the list is shorter than the position.
        val data = datas?.getOrNull(position) ?: return
        holder.itemView.findViewById<CheckedTextView>(R.id.text1).text = data.text
        holder.itemView.findViewById<CheckedTextView>(R.id.text1).isChecked = data.isCheck
        holder.itemView.findViewById<CheckedTextView>(R.id.text1).setOnClickListener {
            if (mode == SINGLE_MODE) {
                // Options match by text, not by identity: with "A", "B", "A", tapping either "A"
                // checks both of them and unchecks "B".
                datas?.forEach { single ->
                    single.isCheck = false
                    if (single.text == data.text) single.isCheck = true
                }
            } else {
                data.isCheck = !data.isCheck
            }

            holder.itemView.findViewById<CheckedTextView>(R.id.text1).isChecked = data.isCheck
            // Every row is redrawn because a single-mode tap can uncheck rows other than the
            // tapped one.
            notifyDataSetChanged()
        }
    }

    fun submitData(datas: List<BottomData>, mode: Int) {
        this.datas = datas
        this.mode = mode
        notifyDataSetChanged()
    }

    /**
     * The position is the value stored in BottomData, not the row index. The result is empty when
     * nothing is checked or no list is set.
     */
    fun getCheckedData(): MutableList<Pair<Int, String>> {
        return datas?.filter { it.isCheck }
            ?.map { it.position to it.text }
            ?.toMutableList() ?: mutableListOf()
    }

    data class BottomData(
        val text: String = "",
        val position: Int = 0,
        var isCheck: Boolean = false
    )
}
