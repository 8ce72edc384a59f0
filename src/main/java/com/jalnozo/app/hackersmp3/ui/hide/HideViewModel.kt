/*
 * Keeps a list of content entries for a selection screen, derives spinner labels from their
 * categories, and removes selected entries through the database's hideDao. load must be called
 * first, because every filter, count and removal reads the list it sets. Selection lives in each
 * entry's isSelect flag, which onItemEvent and onAllSelectEvent change in place; after that, count
 * and isBottom are updated and refreshEvent tells the view to redraw. currentSpinnerPos, set by
 * filterData, decides which category selectedCount counts.
 */
package com.jalnozo.app.hackersmp3.ui.hide

import android.graphics.Color
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.jalnozo.app.hackersmp3.MpApplication
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.remote.Category
import com.jalnozo.app.hackersmp3.util.DisposableViewModel
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class HideViewModel : DisposableViewModel() {
    private val _data: MutableLiveData<List<ContentEntity>> = MutableLiveData()
    val data: MutableLiveData<List<ContentEntity>>
        get() = _data

    private val _category: MutableLiveData<List<String>> = MutableLiveData()
    val category: MutableLiveData<List<String>>
        get() = _category

    var count = MutableLiveData<Int>()
    var isAllSelect: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val isBottom: MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
    val message: MutableLiveData<String> = MutableLiveData()
    val refreshEvent = SingleLiveEvent<Any>()
    val backEvent = SingleLiveEvent<Any>()

    var currentSpinnerPos = 0

    fun load(all: List<ContentEntity>) {
        _data.value = all
        // Built from the new data, so it must follow the assignment above; index 0 is always the
        // all-items label, and each later index is one distinct category name in first-seen order.
        _category.value = categoryData(buildCategories())
    }

    private fun buildCategories(): List<Category> {
        // Duplicates are dropped by name, keeping the first code seen for each name; null data
        // gives an empty list.
        return data.value?.map { Category(it.category, it.categoryCode) }?.distinctBy { it.category } ?: listOf()
    }

    private fun categoryData(filter: List<Category>): MutableList<String> {
        val list = mutableListOf<String>()
        list.add("전체")
        list.addAll(filter.map { it.category })
        return list
    }

    fun filterData(pos: Int): List<ContentEntity>? {
        currentSpinnerPos = pos
        return if (pos == 0) {
            data.value
        } else {
            // pos indexes the spinner labels, so pos 2 with labels [all, A, B] keeps only entries
            // of category B.
            data.value?.filter { it.category == category.value?.getOrNull(pos) }
        }
    }

    fun backgroundColor(entity: ContentEntity): Int {
        return if (entity.isSelect) {
            Color.parseColor("#F9F1FE")
        } else {
            Color.WHITE
        }

    }

    /**
     * 선택된 item count
     */
    fun selectedCount(): Int {
        // Counts only within the category last chosen through filterData, so the number matches
        // the visible list.
        return if (currentSpinnerPos == 0) {
            data.value?.filter { it.isSelect }?.size ?: 0
        } else {
            data.value?.filter { it.isSelect && it.category == category.value?.getOrNull(currentSpinnerPos) }?.size ?: 0
        }
    }

    fun onItemEvent(content: ContentEntity) {
        content.isSelect = !content.isSelect
        val count = selectedCount()
        isBottom.value = count != 0
        this.count.value = count
        refreshEvent.call()
    }

    fun onBackEvent() {
        backEvent.call()
    }

    fun onAllSelectEvent() {
        // A null flag counts as false, so the first call selects everything. Every entry in data
        // is changed, even under a category filter, while the count below covers only the visible
        // category.
        allCheckData(!(isAllSelect.value ?: false))
        this.count.value = selectedCount()
        refreshEvent.call()
    }

    private fun allCheckData(isCheck: Boolean) {
        isAllSelect.value = isCheck
        // The bottom bar is shown exactly when everything is selected; the loop below reads the
        // flag just set.
        isBottom.value = isAllSelect.value
        if (data.value != null) {
            for (content in data.value!!) {
                content.isSelect = isAllSelect.value ?: false
            }
        }
    }

    fun onHideEvent() {
        val dao = AppDatabase.getInstance(MpApplication.applicationContext()).hideDao()
        // Codes are taken from all of data, not just the filtered view; null data ends the call
        // with no database work.
        val codes = data.value?.filter { it.isSelect }?.map { it.mp3Code } ?: return



        // The removal runs on the IO scheduler and its result comes back on the main thread, where
        // the LiveData values below are set.
        val disposable = dao.remove(codes)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(
                {
                    // Must run before allCheckData(false), which clears the isSelect flags this
                    // filter relies on.
                    _data.value = _data.value?.filter { !it.isSelect }

                    allCheckData(false)

                    val list = categoryData(buildCategories())

                    // The previous category may have vanished with the removed items, so the
                    // position follows its name, or falls back to 0 while the other categories stay.
                    currentSpinnerPos = list.indexOf(category.value?.getOrNull(currentSpinnerPos)).coerceAtLeast(0)

                    // Set only after the lookup above, which reads the previous label from the old
                    // list; for example, with labels [all, A, B] at position 2, removing every B
                    // entry gives [all, A], indexOf returns -1, and the position becomes 0.
                    _category.value = list

                    refreshEvent.call()

                    message.value = "선택한 MP3 음원을 복구하였습니다."
                },
                { e ->
                    message.value = "삭제 실패"
                }
            )

        addDisposable(disposable)
    }

    /**
     * Returns a HideViewModel for any requested class, so the unchecked cast holds only when
     * HideViewModel is asked for.
     */
    class Factory : ViewModelProvider.NewInstanceFactory() {
        override fun <T : ViewModel?> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HideViewModel() as T
        }
    }
}
