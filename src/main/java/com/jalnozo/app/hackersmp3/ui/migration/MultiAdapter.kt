/*
 * Lists remote MP3 entries for selection, each row showing the name and a size text that the view
 * model derives from mp3_code. Selection lives in each entry's isChecked flag. A row tap flips
 * that flag, recolors the row and updates the view model's text counter and all-select state, and
 * selectedMpcode reads the checked codes back.
 */
package com.jalnozo.app.hackersmp3.ui.migration

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.data.source.remote.MigrationResponse
import com.jalnozo.app.hackersmp3.databinding.ItemMigrationBinding

class MultiAdapter(private val migrationViewModel: MigrationViewModel) :
    RecyclerView.Adapter<MultiAdapter.ViewHolder>() {

    /**
     * Null until refreshDatas runs, and while it is null getItemCount reports zero rows.
     */
    private var remoteDatas: MutableList<MigrationResponse.List>? = null

    inner class ViewHolder(private val binding: ItemMigrationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(data: MigrationResponse.List, migrationViewModel: MigrationViewModel) {
            binding.data = data
            binding.textView.text = data.mp3_name
            binding.textView2.text = migrationViewModel.sizeCalculation(
                migrationViewModel.getFileSizeLong(data.mp3_code)
            )

            // The color is set again on each bind, so a recycled row never keeps the previous
            // entry's color.
            binding.rootCl.setBackgroundColor(Color.parseColor(if (data.isChecked) "#F9F1FE" else "#F3F3F3"))
            binding.root.setOnClickListener {

                data.isChecked = !data.isChecked
                binding.rootCl.setBackgroundColor(Color.parseColor(if (data.isChecked) "#F9F1FE" else "#F3F3F3"))
                // totalCount holds the count as text, so a check turns "3" into "4" and an uncheck
                // turns "3" into "2".
                migrationViewModel.totalCount.value = migrationViewModel.totalCount.value?.let {
                    if (data.isChecked) it.toInt() + 1 else it.toInt() - 1
                }.toString()

                // Reaching the list size, for example "4" with 4 rows, fires the all-check event.
                // Otherwise a set all-select flag is cleared and copied into allEvent.
                if (migrationViewModel.totalCount.value?.toInt() == (remoteDatas?.size ?: 0)) {
                    migrationViewModel.onAllCheckEvent()
                } else if (migrationViewModel.isAllSelect.value == true) {
                    migrationViewModel.isAllSelect.value = false
                    migrationViewModel.allEvent.value = migrationViewModel.isAllSelect.value
                }
            }
        }
    }

    /**
     * Rebuilt on each read, in list order, and empty when no list is set.
     */
    val selectedMpcode: ArrayList<String> get() {
        val codes = arrayListOf<String>()
        remoteDatas?.forEach {
            if (it.isChecked) {
                codes.add(it.mp3_code)
            }
        }
        return codes
    }

    fun refreshDatas(pRemoteDatas: MutableList<MigrationResponse.List>) {
        remoteDatas = pRemoteDatas
        notifyDataSetChanged()
    }

    fun removeData(code: String) {
        // Only the first entry with this code is removed, and the list redraws even when no entry
        // matches.
        val index = remoteDatas?.indexOfFirst { it.mp3_code == code }
        if (index != -1 && index != null) {
            remoteDatas?.let { it.remove(it[index]) }
        }
        notifyDataSetChanged()
    }

    override fun getItemCount() = remoteDatas?.size ?: 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return ViewHolder(ItemMigrationBinding.inflate(inflater, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        remoteDatas?.get(position)?.let { holder.bind(it, migrationViewModel) }
    }
}
