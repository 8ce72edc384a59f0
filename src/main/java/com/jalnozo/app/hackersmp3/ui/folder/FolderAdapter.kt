/*
 * Lists folder items in a RecyclerView and reports taps to a FolderListener along with the item's
 * folderPath. Each bind restores the row's selected look from the item's isSelect flag and
 * registers click listeners for that item again. Tapping the number or the name toggles the flag
 * on the FolderData object itself, so the selection survives rebinding until a new list is
 * submitted.
 */
package com.jalnozo.app.hackersmp3.ui.folder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.databinding.ItemFolderBinding
import com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel.FolderData

class FolderAdapter : RecyclerView.Adapter<FolderAdapter.ViewHolder>() {

    var datas: List<FolderData> = mutableListOf()
    var folderListener: FolderListener? = null

    override fun getItemCount(): Int = datas.size

    /**
     * Ids come from each item's hashCode, so items with equal hash codes share an id.
     */
    override fun getItemId(position: Int): Long {
        return datas[position].hashCode().toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        ItemFolderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            bind(datas[adapterPosition], adapterPosition)
        }
    }

    fun submitList(list: List<FolderData>?) {
        // A null list becomes empty, and the whole list is redrawn because no per-item change is
        // computed.
        datas = list ?: mutableListOf()
        notifyDataSetChanged()
    }

    inner class ViewHolder(private val binding: ItemFolderBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: FolderData, pos: Int) {
            with(binding) {
                this.data = data
                itemCl.isSelected = data.isSelect

                numTv.setOnClickListener {
                    // The new flag is the inverse of the view's current state, so one tap on an
                    // unselected row selects it and a second tap clears it.
                    data.isSelect = !itemCl.isSelected
                    itemCl.isSelected = data.isSelect

                    folderListener?.onItemClick(data.folderPath)
                }

                folderTv.setOnClickListener {
                    data.isSelect = !itemCl.isSelected
                    itemCl.isSelected = data.isSelect
                    folderListener?.onItemClick(data.folderPath)
                }

                folderIv.setOnClickListener {
                    folderListener?.onFolderClick(data.folderPath)
                }

                playIv.setOnClickListener {
                    folderListener?.onPlayClick(data.folderPath)
                }
            }
        }
    }

    interface FolderListener {
        fun onFolderClick(path: String)
        fun onItemClick(path: String)
        fun onPlayClick(path: String)
    }
}
