/*
 * Shows the navigation drawer menu as a fixed list of eight icon-and-title entries, each bound to
 * an item layout through data binding. Row taps and the logout button both forward to a MenuClick
 * listener that the host assigns after construction. The last entry's subBtn flag follows whether
 * Pref.loginKey is empty.
 */
package com.jalnozo.app.hackersmp3.ui.main

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.databinding.ItemNaviMenuBinding

class NaviMenuAdapter : RecyclerView.Adapter<NaviMenuAdapter.ViewHolder>() {
    /**
     * Set by the host after construction; both click handlers check isInitialized, so a tap before
     * assignment does nothing instead of throwing.
     */
    lateinit var menuClick: MenuClick

    val data: MutableList<MenuModel> = mutableListOf(
        MenuModel(R.drawable.lnb_icon1, "스트리밍", true),
        MenuModel(R.drawable.lnb_icon2, "다운로드", true),
        MenuModel(R.drawable.lnb_icon4, "영어회화 팟캐스트", true),
        MenuModel(R.drawable.lnb_icon5, "공지사항", true),
        MenuModel(R.drawable.lnb_icon6, "FAQ", true),
        MenuModel(R.drawable.lnb_icon7, "해커스MP3플레이어 사용법", true),
        MenuModel(R.drawable.lnb_icon8, "해커스에 바란다", true),
        MenuModel(R.drawable.lnb_icon9, "설정", Pref.loginKey.isEmpty()),
    )

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemNaviMenuBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(data[position], position)
    }

    inner class ViewHolder(private val binding: ItemNaviMenuBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(menu: MenuModel, pos: Int) {
            // Position 7 is the final entry; its flag is recomputed on every bind so it follows
            // the current login state rather than the one captured when the list was built.
            if (pos == 7) menu.subBtn = Pref.loginKey.isEmpty()

            binding.data = menu
            binding.icon.setImageResource(menu.image)
            binding.root.setOnClickListener {
                if (this@NaviMenuAdapter::menuClick.isInitialized) menuClick.onItemClick(pos)
            }
            binding.logoutBtn.setOnClickListener {
                if (this@NaviMenuAdapter::menuClick.isInitialized) menuClick.onLogoutClick()
            }
        }
    }

    data class MenuModel(
        val image: Int,
        val title: String,
        var subBtn: Boolean
    )

    interface MenuClick {
        fun onItemClick(pos: Int)
        fun onLogoutClick()
    }
}
