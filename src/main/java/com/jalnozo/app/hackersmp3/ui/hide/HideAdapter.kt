/*
 * Holds a list of ContentEntity rows for a RecyclerView and replaces the whole list and redraws
 * every row on each submitList. Every row binding gets the shared HideViewModel, which also
 * supplies the row background color. Stable item ids come from each entity's hashCode.
 */
package com.jalnozo.app.hackersmp3.ui.hide

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.databinding.ItemHideBinding

class HideAdapter(private val hideViewModel: HideViewModel):
    RecyclerView.Adapter<HideAdapter.ViewHolder>() {


    var datas: List<ContentEntity> = mutableListOf()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        return ViewHolder(
            ItemHideBinding.inflate(LayoutInflater.from(parent.context), parent,false)
                .apply {
                    viewModel = hideViewModel

                }
        )
    }

    override fun getItemCount(): Int = datas.size

    override fun getItemId(position: Int): Long {
        // Equal entities share an id, and the id follows whatever hashCode returns for the item's
        // current state.
        return datas[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(datas[holder.adapterPosition], holder.adapterPosition, hideViewModel)
    }


    fun submitList(value: List<ContentEntity>?) {
        // Null is treated as an empty list, so getItemCount returns 0.
        datas = value ?: mutableListOf()
        notifyDataSetChanged()
    }

    inner class ViewHolder(
        private val binding: ItemHideBinding
        ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(content: ContentEntity, pos: Int, hideViewModel: HideViewModel) {
            binding.rootCl.setBackgroundColor(hideViewModel.backgroundColor(content))
            binding.data = content
            // The title row is collapsed when the entity has an empty bookName.
            binding.title.visibility = if (content.bookName.isEmpty()) View.GONE else View.VISIBLE
        }
    }

}
