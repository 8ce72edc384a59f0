/*
 * Feeds a RecyclerView from the ContentEntity list in datas, which submitList swaps in whole. An
 * empty list is shown as a single placeholder row, so item count, view type and item id all branch
 * on datas being empty. Each row's look reads state from the main view model when it is bound. Row
 * taps and bookmark taps go to the optional contentEvent listener.
 */
package com.jalnozo.app.hackersmp3.ui.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.databinding.ItemContentBinding
import com.jalnozo.app.hackersmp3.databinding.ItemContentEmptyBinding

class ContentAdapter(private val mainViewModel: MainViewModel)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * Row callbacks; onBookmarkClick also gets the position that was captured when the row was
     * bound.
     */
    interface ContentEvent {
        fun onItemClick(content: ContentEntity)
        fun onBookmarkClick(pos: Int, content: ContentEntity)
    }

    var contentEvent: ContentEvent? = null

    /**
     * Replaced whole by submitList and never changed in place here.
     */
    var datas: List<ContentEntity> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The view type comes from getItemViewType, so the placeholder layout is inflated only
        // while datas is empty.
        if(viewType == Mp3Config.EMPTY_DATA) {
            val binding = ItemContentEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemContentEmptyViewHolder(binding)
        }else {
            val binding = ItemContentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ItemContentViewHolder(binding)
        }
    }

    /**
     * Type EMPTY_DATA marks the placeholder. It only appears while datas is empty, so position is never
     * read.
     */
    override fun getItemViewType(position: Int): Int {
        return if(datas.size == 0) Mp3Config.EMPTY_DATA
                else Mp3Config.NORMAL_DATA
    }

    override fun getItemCount(): Int {
        // Keeps one slot for the placeholder, so an empty list still reports 1 item.
        if(datas.size == 0) return 1
        return datas.size
    }

    override fun getItemId(position: Int): Long {
        // The placeholder gets -1; any other row uses its entity's hash code widened to Long, so
        // equal entities share an id.
        if(datas.size == 0) return -1
        return datas[position].hashCode().toLong()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if(holder is ItemContentViewHolder) {
            // The click listener keeps the adapterPosition read at bind time as pos.
            holder.bind(datas[holder.adapterPosition], holder.adapterPosition, mainViewModel)
        }else if(holder is ItemContentEmptyViewHolder) {
            holder.bind(mainViewModel)
        }

    }

    inner class ItemContentViewHolder(private val binding: ItemContentBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(content: ContentEntity, pos: Int, mainViewModel: MainViewModel) {
            binding.rootCl.setBackgroundColor(mainViewModel.backgroundColor(content))

            // The dot shows only in the download content type and only when the entity flags it.
            binding.dotIv.visibility = if (mainViewModel.contentType.value == Mp3Config.TYPE_DOWNLOAD && content.dot) View.VISIBLE else View.GONE
            // A null isHidden value counts as not hidden, so the icon stays visible.
            binding.bookmarkIv.visibility = if (mainViewModel.isHidden.value == true) View.GONE else View.VISIBLE
            binding.setData(content)
            // A null or empty book name collapses the title view.
            binding.title.visibility = if (content.bookName.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.bookmarkIv.setOnClickListener {
                contentEvent?.onBookmarkClick(pos, content)
            }
            binding.root.setOnClickListener {
                contentEvent?.onItemClick(content)
            }
            // Applies the new binding data now, so a recycled view doesn't show the old entity
            // until the next frame.
            binding.executePendingBindings()
        }
    }
    inner class ItemContentEmptyViewHolder(private val binding: ItemContentEmptyBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(mainViewModel: MainViewModel) {
            binding.mainViewModel = mainViewModel
        }
    }

    fun submitList(value: List<ContentEntity>?) {
        datas = value ?: mutableListOf()
        // Null input becomes an empty list, which shows the placeholder row after the full
        // refresh.
        notifyDataSetChanged()
    }
}
