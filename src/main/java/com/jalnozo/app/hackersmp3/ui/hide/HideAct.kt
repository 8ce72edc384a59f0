/*
 * Lists the ContentEntity items passed in the DATAS intent extra, backed by a HideViewModel. The
 * view model is loaded before the views and observers are set up. Its LiveData drive the screen:
 * data replaces the adapter list, refreshEvent redraws and marks the result OK for the caller,
 * message shows a snackbar and backEvent finishes the activity. Each category emission rebuilds a
 * filter spinner, and its selection calls filterData and refreshes count.
 */
package com.jalnozo.app.hackersmp3.ui.hide

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.databinding.ActHideBinding
import com.jalnozo.app.hackersmp3.util.BaseBindingAct
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jalnozo.app.hackersmp3.util.showSnackBar

class HideAct : BaseBindingAct<ActHideBinding>() {

    override fun getLayoutId(): Int = R.layout.act_hide
    lateinit var hideViewModel: HideViewModel

    companion object {
        const val DATAS = "DATAS"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        hideViewModel = ViewModelProvider(
            this,
            InjectorUtils.provideHideViewModel()
        ).get(HideViewModel::class.java)

        viewDataBinding.viewModel = hideViewModel
        // A missing extra loads an empty list instead of failing.
        val datas = intent.getParcelableArrayListExtra<ContentEntity>(DATAS)?.toMutableList() ?: mutableListOf()
        hideViewModel.load(datas)
        setupView()
        subscribeUi()
    }

    private fun subscribeUi() {
        hideViewModel.refreshEvent.observe(this) {
            hideAdapter.notifyDataSetChanged()
            // The result is set on every refresh, so the caller sees RESULT_OK however the screen
            // is later closed.
            setResult(Activity.RESULT_OK)
        }

        hideViewModel.backEvent.observe(this) {
            finish()
        }

        hideViewModel.data.observe(this) {
            hideAdapter.submitList(it)
        }

        hideViewModel.message.observe(this) {
            viewDataBinding.root.showSnackBar(it, Snackbar.LENGTH_SHORT)
        }

        hideViewModel.category.observe(this) {
            viewDataBinding.filterSp.apply {
                // A new adapter is built on each category emission, which replaces the previous
                // list of choices.
                adapter = object : ArrayAdapter<String>(context, R.layout.item_spinner_text, it) {
                    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
                        // Passing null instead of convertView gets a fresh view each time, so the
                        // color set below is never carried over from another row.
                        val view = super.getDropDownView(position, null, parent)
                        if (position == viewDataBinding.filterSp.selectedItemPosition) {
                            (view as TextView).setTextColor(Color.parseColor("#9521ed"))
                        } else {
                            (view as TextView).setTextColor(Color.parseColor("#484848"))
                        }
                        return view
                    }
                }
                // Restores the position kept in the view model, which outlives the activity, so a
                // rebuilt spinner keeps the earlier filter.
                setSelection(hideViewModel.currentSpinnerPos, false)
                onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                    override fun onNothingSelected(parent: AdapterView<*>?) {
                        // With no selection, the list falls back to filter position 0.
                        hideAdapter.submitList(hideViewModel.filterData(0))
                    }

                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        hideAdapter.submitList(hideViewModel.filterData(position))
                        // The selected count is recomputed because the visible subset just
                        // changed.
                        hideViewModel.count.value = hideViewModel.selectedCount()
                    }
                }
            }

        }

    }

    /**
     * Lazy creation delays construction until setupView, after hideViewModel has been assigned in
     * onCreate.
     */
    private val hideAdapter by lazy {
        HideAdapter(hideViewModel)
    }

    private fun setupView() {

        viewDataBinding.recycler.apply {
            // RecyclerView throws if stable ids are changed while the adapter has observers, so
            // the flag is set only before the first attach.
            if (!hideAdapter.hasObservers()) {
                hideAdapter.setHasStableIds(true)
            }
            adapter = hideAdapter
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // Every change goes through notifyDataSetChanged, and removing the animator avoids
            // whole-list change animations.
            itemAnimator = null
        }
    }
}
