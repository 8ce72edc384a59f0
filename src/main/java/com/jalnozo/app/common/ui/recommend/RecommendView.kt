/*
 * Fetches the recommended apps when the view is attached to a window and adds one tapped-to-open
 * item per app to a horizontal row. The request runs in a scope that is made on attach and
 * cancelled on detach. The scope uses the main dispatcher, so show touches the views on the main
 * thread. A failed request is treated as an empty list.
 */
package com.jalnozo.app.common.ui.recommend

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.jalnozo.app.common.ApiService
import com.jalnozo.app.common.R
import com.jalnozo.app.common.data.AddrConstrants
import com.jalnozo.app.common.data.model.AppInfoModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Banner of recommended apps from the common API; tapping an app opens its link. It stays hidden
 * until the server gives at least one app.
 */
class RecommendView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : HorizontalScrollView(context, attrs, defStyleAttr) {

    /**
     * The scroll view's single direct child, as a HorizontalScrollView allows only one; the items
     * go into it.
     */
    private val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
    private var scope: CoroutineScope? = null

    init {
        addView(row)
        isVisible = false
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Once items are shown, a later attach does not fetch again. An empty result leaves the
        // row empty, so the next attach tries again.
        if (row.childCount > 0) return
        // A new scope on each attach; detaching cancels the pending request, and the scope is
        // dropped.
        scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).apply {
            launch {
                val list = try {
                    ApiService.create().recommendApp(AddrConstrants.APP_CODE).list
                } catch (e: Exception) {
                    null
                }
                show(list ?: emptyList())
            }
        }
    }

    override fun onDetachedFromWindow() {
        scope?.cancel()
        scope = null
        super.onDetachedFromWindow()
    }

    private fun show(list: List<AppInfoModel.AppInfo>) {
        val inflater = LayoutInflater.from(context)
        for (app in list) {
            val item = inflater.inflate(R.layout.common_item_recommend, row, false)
            item.findViewById<TextView>(R.id.common_recommend_name).text = app.name
            Glide.with(this).load(app.icon).placeholder(R.drawable.common_recommend_icon)
                .into(item.findViewById<ImageView>(R.id.common_recommend_icon))
            item.setOnClickListener {
                if (!app.link.isNullOrEmpty()) {
                    // NEW_TASK is added because the view's context is not necessarily an Activity.
                    // An app with an empty or null link does nothing on tap.
                    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(app.link))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                }
            }
            row.addView(item)
        }
        // For example, three apps give three items and show the banner, while an empty or failed
        // reply keeps it hidden.
        isVisible = row.childCount > 0
    }
}
