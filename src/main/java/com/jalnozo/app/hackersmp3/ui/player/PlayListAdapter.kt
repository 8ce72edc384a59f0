/*
 * Shows the playlist rows from datas, highlights the playing entry and animates its indicator
 * while playback runs, and passes taps and edit-mode drags to PlayerViewModel. All rows share a
 * single AnimationDrawable reference, so binding or tapping a row points it at that row.
 */
package com.jalnozo.app.hackersmp3.ui.player

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.databinding.ItemPlayListBinding

class PlayListAdapter(private val playerViewModel: PlayerViewModel) :
    RecyclerView.Adapter<PlayListAdapter.ViewHolder>(), ItemTouchHelperListener {
    var datas: List<MediaEntity> = ArrayList()
    /**
     * Shared by all holders; it belongs to whichever row was last bound as playing or last tapped.
     */
    var anim: AnimationDrawable? = null

    inner class ViewHolder(private val binding: ItemPlayListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(entity: MediaEntity) {
            binding.rootCl.setBackgroundColor(playerViewModel.backgroundColor(entity))
            binding.move.visibility =
                if (playerViewModel.isEdit.value == true) View.VISIBLE else View.GONE
            binding.playingIv.visibility = if (entity.isPlay) View.VISIBLE else View.INVISIBLE
            binding.setData(entity)
            // Marquee selection and title color are reset first because a recycled holder may
            // still carry the playing row's styling.
            binding.pathTv.isSelected = false
            binding.titleTv.setTextColor(Color.parseColor("#484848"))
            when {
                // A playing entry stops the previous row's animation before taking over; a paused
                // entry keeps the highlight color, but the animation stops.
                entity.isPlay && playerViewModel.isPlay() -> {
                    anim?.stop()
                    anim = binding.playingIv.drawable as AnimationDrawable
                    startAnim()
                    binding.pathTv.isSelected = true
                    binding.titleTv.setTextColor(Color.parseColor("#9521ed"))
                }
                entity.isPlay && !playerViewModel.isPlay() -> {
                    binding.titleTv.setTextColor(Color.parseColor("#9521ed"))
                    anim?.stop()
                }
            }

            binding.rootCl.setOnClickListener {
                anim = binding.playingIv.drawable as AnimationDrawable
                startAnim()
                playerViewModel.onSelectEvent(entity)
            }
        }

        /**
         * Stops a running animation before starting it, so start() always takes effect.
         */
        private fun startAnim() {
            anim?.let {
                if (it.isRunning) {
                    it.stop()
                }
                it.start()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemPlayListBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int = datas.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(datas[position])
    }

    override fun onItemMove(fromPos: Int, toPos: Int): Boolean {
        // Drags reorder rows only in edit mode: the view model swaps the data first, then the move
        // is animated.
        if (playerViewModel.isEdit.value == true) {
            playerViewModel.swapData(fromPos, toPos)
            notifyItemMoved(fromPos, toPos)
            return true
        }
        return false
    }

    override fun isMoveEnabled(): Boolean {
        // A null edit flag counts as off.
        return playerViewModel.isEdit.value ?: false
    }

    override fun getItemId(position: Int): Long {
        // Ids come from the entity's hashCode, so entities with equal hashes share an id.
        return datas[position].hashCode().toLong()
    }
}
