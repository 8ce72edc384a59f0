/*
 * Drives the main content list screen. onViewCreated gets the player, main and login view models
 * scoped to the activity and binds them to the layout, then runs setupView, setupListener and
 * subscribeUi in that order. List data goes from mainViewModel.data through filterData(spinner
 * position) into contentAdapter.submitList. refreshView then works out which controls are enabled
 * from the content type, whether the list is empty, the network state and the login state. Row
 * selection is kept in each ContentEntity.isSelect, and counts are recomputed through getHideCount
 * or getContentCount, whose countEvent toggles the isBottom, isDelete and isHide flags on
 * MainAct's binding to switch its bottom bars.
 */
package com.jalnozo.app.hackersmp3.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.ui.faq.FaqFrag
import com.jalnozo.app.hackersmp3.ui.folder.FolderFrag
import com.jalnozo.app.hackersmp3.ui.hide.HideAct
import com.jalnozo.app.hackersmp3.ui.login.LoginAct
import com.jalnozo.app.hackersmp3.ui.login.LoginViewModel
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel
import com.jalnozo.app.hackersmp3.util.BaseBindingFrag
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jalnozo.app.hackersmp3.util.replaceBackFragmentInFragment
import com.jalnozo.app.hackersmp3.util.showSnackBar
import com.jalnozo.app.hackersmp3.util.showToast
import androidx.lifecycle.ViewModelProvider
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import com.jalnozo.app.hackersmp3.databinding.FragMainBinding

/**
 * Edit mode (viewDataBinding.isEdit) and hide-selection mode (mainViewModel.isHidden) both turn
 * row clicks into selection toggles instead of navigation.
 */
class MainFrag : BaseBindingFrag<FragMainBinding>() {

    override var layoutId = R.layout.frag_main
    /**
     * Throttles pull-to-refresh: it is set when a reload starts and cleared by a five-second
     * timer.
     */
    private var isLocked = false
    private lateinit var loginViewModel: LoginViewModel
    private lateinit var playerViewModel: PlayerViewModel
    /**
     * Assigned in onViewCreated; contentAdapter is built lazily from it, so the adapter must not
     * be touched before that.
     */
    lateinit var mainViewModel: MainViewModel

    /**
     * Created once per fragment instance, so it outlives any single view.
     */
    internal val contentAdapter: ContentAdapter by lazy { ContentAdapter(mainViewModel) }

    /**
     * Swipe-to-hide removes the swiped row from the adapter first, then passes that adapter
     * position to insertHide; the left and right button callbacks do nothing.
     */
    val swipe = SwipeController(object : SwipeControllerActions {
        // 숨기기 추가
        override fun onComplete(position: Int) {
            contentAdapter.notifyItemRemoved(position)
            mainViewModel.insertHide(position)
        }

        override fun onLeftClicked(position: Int) {
        }

        override fun onRightClicked(position: Int) {
        }
    })

    /**
     * Attached and detached only by refreshView and onDestroyView.
     */
    val touchHelper by lazy { ItemTouchHelper(swipe) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to requireActivity() means every fragment of the same activity gets the same
        // view model instances.
        playerViewModel = ViewModelProvider(requireActivity(), InjectorUtils.providePlayerViewModel()).get(PlayerViewModel::class.java)

        mainViewModel = ViewModelProvider(requireActivity(), InjectorUtils.provideMainViewModel()).get(MainViewModel::class.java)

        loginViewModel = ViewModelProvider(requireActivity(), InjectorUtils.provideLoginViewModel()).get(LoginViewModel::class.java)

        viewDataBinding.mainVm = mainViewModel
        viewDataBinding.playerViewModel = playerViewModel
        viewDataBinding.loginVm = loginViewModel

        // setupView attaches the adapter and runs refreshView once before any LiveData observer is
        // registered.
        setupView()
        setupListener()
        subscribeUi()
    }

    override fun onResume() {
        // Every time the screen resumes, MainAct's bottom bar flag is set back to true.
        super.onResume()
        (requireActivity() as MainAct).viewDataBinding.isBottom = true
    }

    override fun onDestroyView() {
        // The adapter and the swipe helper outlive the view, so they let go of its list here.
        viewDataBinding.recycler.adapter = null
        touchHelper.attachToRecyclerView(null)
        super.onDestroyView()
    }

    private fun subscribeUi() {
        // An empty result replaces this screen with FaqFrag(1) in contentFrame and adds it to the
        // back stack.
        mainViewModel.emptyEvent.observe(viewLifecycleOwner, {
            replaceBackFragmentInFragment(FaqFrag.newInstance(1), R.id.contentFrame)
        })

        loginViewModel.loginEvent.observe(viewLifecycleOwner, {
            // The activity launches the login screen, so its result arrives in MainAct's
            // onActivityResult and not here.
            requireActivity().startActivityForResult(Intent(activity, LoginAct::class.java), Mp3Config.LOGIN_ACT_RESULT_CODE)
        })

        mainViewModel.data.observe(viewLifecycleOwner, {
            // Each data change is filtered again with the stored spinner position, and refreshView
            // runs because emptiness changes which controls are enabled.
            contentAdapter.submitList(mainViewModel.filterData(mainViewModel.currentSpinnerPos))
            refreshView()
        })

        // While the bookmark filter is on, the list is filtered again using the spinner's current
        // selection; otherwise the empty-bookmark state is cleared and the rows are redrawn as
        // they are.
        mainViewModel.bookmarkEvent.observe(viewLifecycleOwner, {
            if (mainViewModel.bookmarkSelect.value == true) {
                contentAdapter.submitList(mainViewModel.filterData(viewDataBinding.filterSp.selectedItemPosition))
            } else {
                mainViewModel.bookmarkEmpty.value = false
                contentAdapter.notifyDataSetChanged()
            }
        })

        mainViewModel.filterBookmarkEvent.observe(viewLifecycleOwner, {
            contentAdapter.submitList(mainViewModel.filterData(mainViewModel.currentSpinnerPos))
        })

        mainViewModel.message.observe(viewLifecycleOwner, {
            (activity as MainAct).viewDataBinding.coordinator.showSnackBar(it, Snackbar.LENGTH_SHORT)
        })

        mainViewModel.refreshEvent.observe(viewLifecycleOwner, {
            // refreshView runs only when data is null or has no items; the filtered list is
            // resubmitted in every case.
            if ((mainViewModel.data.value?.size ?: 0) <= 0) refreshView()
            contentAdapter.submitList(mainViewModel.filterData(mainViewModel.currentSpinnerPos))
        })

        mainViewModel.category.observe(viewLifecycleOwner, {
            viewDataBinding.filterSp.apply {

                // A new adapter is built each time categories are emitted, which resets the
                // spinner's selection.
                adapter = object : ArrayAdapter<String>(context, R.layout.item_spinner_text, it) {
                    override fun getDropDownView(
                        position: Int,
                        convertView: View?,
                        parent: ViewGroup
                    ): View {
                        // Passing null instead of convertView makes the base adapter inflate a new
                        // row, and the row matching the current selection gets the highlight
                        // colour while every other row gets the plain one.
                        val dropDownView = super.getDropDownView(position, null, parent)
                        if (position == viewDataBinding.filterSp.selectedItemPosition)
                            (dropDownView as TextView).setTextColor(Color.parseColor("#9521ed"))
                        else
                            (dropDownView as TextView).setTextColor(Color.parseColor("#484848"))
                        return dropDownView
                    }

                }

                // The stored position is restored without animation before the listener below is
                // attached.
                setSelection(mainViewModel.currentSpinnerPos, false)

                onItemSelectedListener =
                    object : AdapterView.OnItemSelectedListener{
                        // With nothing selected, the list falls back to filter position 0.
                        override fun onNothingSelected(parent: AdapterView<*>?) {
                            contentAdapter.submitList(mainViewModel.filterData(0))
                        }

                        override fun onItemSelected(
                            parent: AdapterView<*>?,
                            view: View?,
                            position: Int,
                            id: Long
                        ) {
                            // In download mode, changing the filter leaves edit mode, unchecks
                            // every item and restores MainAct's bars.
                            if (mainViewModel.contentType.value == Mp3Config.TYPE_DOWNLOAD) {
                                viewDataBinding.isEdit = false
                                mainViewModel.allCheckData(false)
                                (activity as MainAct).viewDataBinding.isBottom = true
                                (activity as MainAct).viewDataBinding.isDelete = false
                            }
                            contentAdapter.submitList(mainViewModel.filterData(position))
                            mainViewModel.getHideCount()
                        }
                    }
            }
        })

        // The selected count is shown on MainAct. With 0 the bottom bar comes back and delete is
        // hidden. With a count above 0 the bottom bar gives way, delete appears for any type other
        // than streaming, and the hide bar appears only in hide-selection mode.
        mainViewModel.countEvent.observe(viewLifecycleOwner, {
            (activity as MainAct).viewDataBinding.listCountTv.text = it.toString()
            if (it == 0) {
                (activity as MainAct).viewDataBinding.isBottom = true
                (activity as MainAct).viewDataBinding.isDelete = false
            } else {
                (activity as MainAct).viewDataBinding.isBottom = false
                (activity as MainAct).viewDataBinding.isDelete = mainViewModel.contentType.value != Mp3Config.TYPE_STREAMING
                // 숨기기
                if (mainViewModel.isHidden.value == true) {
                    (activity as MainAct).viewDataBinding.isHide = true
                }
            }
        })

        mainViewModel.deleteEvent.observe(viewLifecycleOwner, {
            (activity as MainAct).viewDataBinding.isBottom = true
            (activity as MainAct).viewDataBinding.isDelete = false
            // If selectList is null, the observer returns after resetting the bars and skips both
            // the deletion and the switch back to download type.
            playerViewModel.deleteDownloadAfterList(mainViewModel.selectList ?: return@observe)
            mainViewModel.contentTypeChangeEvent(Mp3Config.TYPE_DOWNLOAD)
        })

        playerViewModel.sameDeleteEvent.observe(viewLifecycleOwner, {
            // The player is sent on to the next track.
            playerViewModel.musicConnection.nextPlay()
        })

        playerViewModel.isConnected.observe(viewLifecycleOwner, {
            // The current track data is loaded only when the connection reports true.
            if (it) playerViewModel.initCurrentData()
        })

        playerViewModel.networkLive.observe(viewLifecycleOwner, {
            refreshView()
        })

        mainViewModel.hideEvent.observe(viewLifecycleOwner, {
            // After hiding, the select-all toggle is cleared.
            viewDataBinding.selectAllIv.isSelected = false
        })
    }

    private fun setupView() {
        // This only sets the position; the category observer sets it again once the spinner has an
        // adapter.
        viewDataBinding.filterSp.setSelection(mainViewModel.currentSpinnerPos, false)

        viewDataBinding.recycler.apply {
            // setHasStableIds throws once the adapter has observers. contentAdapter is created
            // once per fragment and outlives a recreated view (onDestroyView detaches it), so the
            // flag is only set while no list holds it.
            if (!contentAdapter.hasObservers()) {
                // setHasStableIds throws once the adapter has observers. contentAdapter is created
                // once per fragment and outlives a recreated view (onDestroyView detaches it), so
                // the flag is only set while no list holds it.
                contentAdapter.setHasStableIds(true)
            }

            adapter = contentAdapter
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            // With no item animator, the frequent notifyDataSetChanged calls redraw rows without
            // animating them.
            itemAnimator = null
        }

        refreshView()
    }

    private fun refreshView() {
        if (mainViewModel.contentType.value == Mp3Config.TYPE_STREAMING) {
            // Swipe-to-hide is active only for streaming content and only while the adapter holds
            // at least one row.
            touchHelper.attachToRecyclerView(if (contentAdapter.datas.size > 0) viewDataBinding.recycler else null)
            viewDataBinding.isEdit = false
            mainViewModel.isHidden.value = false
            viewDataBinding.refresh.isEnabled = true
            // A null value counts as allowed in all three checks. For example, when data,
            // networkLive and login are all still null, the spinner and buttons are enabled.
            if (mainViewModel.data.value?.isEmpty() != true && playerViewModel.networkLive.value != false && (loginViewModel.login.value != false)) {
                viewDataBinding.filterSp.isEnabled = true
                viewDataBinding.mpAddIv.isSelected = true
                viewDataBinding.bookmarkIv.setImageResource(R.drawable.selector_bookmark)
                viewDataBinding.mpEditIv.setImageResource(R.drawable.selector_down_edit)
            } else {
                viewDataBinding.filterSp.isEnabled = false
                // The add button stays usable offline-unknown (null gives true) and is disabled
                // only when the network is known to be down.
                viewDataBinding.mpAddIv.isSelected = playerViewModel.networkLive.value ?: true
                viewDataBinding.bookmarkIv.setImageResource(R.drawable.bookmark_btn_off)
                viewDataBinding.mpEditIv.setImageResource(R.drawable.edit_btn_off)
            }
        } else {
            // For download content there is no swipe-to-hide or pull-to-refresh, and network state
            // is ignored.
            touchHelper.attachToRecyclerView(null)
            viewDataBinding.isEdit = false
            mainViewModel.isHidden.value = false
            viewDataBinding.refresh.isEnabled = false
            if (mainViewModel.data.value?.isEmpty() != true && loginViewModel.login.value != false) {
                viewDataBinding.filterSp.isEnabled = true
                viewDataBinding.mpAddIv.isSelected = true
                viewDataBinding.bookmarkIv.setImageResource(R.drawable.selector_bookmark)
                viewDataBinding.mpEditIv.setImageResource(R.drawable.selector_down_edit)
            } else {
                viewDataBinding.filterSp.isEnabled = false
                viewDataBinding.mpAddIv.isSelected = false
                viewDataBinding.bookmarkIv.setImageResource(R.drawable.bookmark_btn_off)
                viewDataBinding.mpEditIv.setImageResource(R.drawable.edit_btn_off)
            }
        }
    }

    private fun setupListener() {
        contentAdapter.contentEvent = (object : ContentAdapter.ContentEvent {
            override fun onItemClick(content: ContentEntity) {
                // In edit or hide-selection mode a tap flips the item's selection and recomputes
                // the count for that mode.
                if (viewDataBinding.isEdit == true ||
                    mainViewModel.isHidden.value == true
                ) {
                    content.isSelect = !content.isSelect
                    contentAdapter.notifyDataSetChanged()
                    if (mainViewModel.isHidden.value == true) mainViewModel.getHideCount()
                    else mainViewModel.getContentCount()
                } else {
                    // In download mode the new-item dot is cleared and saved through updateDot
                    // before the folder screen opens.
                    if (mainViewModel.contentType.value == Mp3Config.TYPE_DOWNLOAD && content.dot) {
                        content.dot = false
                        mainViewModel.updateDot(content)
                    }
                    this@MainFrag.replaceBackFragmentInFragment(FolderFrag.newInstance(content), R.id.contentFrame)
                }
            }

            override fun onBookmarkClick(pos: Int, content: ContentEntity) {
                mainViewModel.onContentBookmarkEvent(content)
            }

        })

        // For example, a pull at 0 s reloads list1 and locks, a pull at 3 s only shows the wait
        // toast, and a pull after 5 s reloads again. The spinner is stopped in every case.
        viewDataBinding.refresh.setOnRefreshListener {
            if (isLocked) {
                (activity as MainAct).showToast("스트리밍 목록 새로고침은 5초마다 실행 가능합니다. 잠시 후 다시 시도해주세요.", Toast.LENGTH_SHORT)
            } else {
                mainViewModel.load("list1")
                isLocked = true
                // The timer subscription is passed to addDisposable. On error the exception is
                // sent to Crashlytics, and isLocked stays true.
                addDisposable(Flowable.timer(5, TimeUnit.SECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(Schedulers.io())
                    .subscribe({ isLocked = false }, { e ->
                        FirebaseCrashlytics.getInstance().setCustomKey("IntroViewModel", "startPage() = $e")
                        FirebaseCrashlytics.getInstance().recordException(e)
                    })
                )
            }
            viewDataBinding.refresh.isRefreshing = false
        }

        //드로어 오픈
        viewDataBinding.menuIv.setOnClickListener {
            (activity as MainAct).openDrawers()
        }

        //숨김 관련 다이얼로그 오픈
        viewDataBinding.mpAddIv.setOnClickListener {
            // The button's selected state, set by refreshView, also serves as its enabled flag.
            if (!viewDataBinding.mpAddIv.isSelected) return@setOnClickListener

            // If fragmentManager is null, the dialog is not shown.
            MpAddDialog.newInstance().apply {
                dialogListener = (object : MpAddDialog.DialogListener {
                    override fun onHideClick() {
                        // Entering hide-selection mode redraws rows so they show selection, and
                        // swaps the empty-state prompt text.
                        mainViewModel.isHidden.value = true
                        contentAdapter.notifyDataSetChanged()
                        this@MainFrag.viewDataBinding.bookmarkEmptyStartTv.text = "숨길 파일을 선택해주세요."
                    }

                    override fun onHideManagement() {
                        val hideIntent = Intent(this@apply.requireActivity(), HideAct::class.java)

                        // Without a login key the hide management screen receives an empty list.
                        val list =
                            if (Pref.loginKey.isNullOrEmpty()) arrayListOf()
                            else mainViewModel.hide.toList()
                        hideIntent.putParcelableArrayListExtra(HideAct.DATAS, ArrayList(list))
                        // The request code is the one checked in MainAct's onActivityResult.
                        this@apply.requireActivity().startActivityForResult(hideIntent, Mp3Config.RESULT_CODE_HIDE)
                    }
                })
            }.show(fragmentManager ?: return@setOnClickListener, null)
        }

        // Leaving hide-selection mode unchecks every item, restores MainAct's bars and puts back
        // the bookmark prompt text.
        viewDataBinding.mpHideTv.setOnClickListener {
            //숨기기 선택 취소
            viewDataBinding.selectAllIv.isSelected = false
            mainViewModel.allCheckData(false)
            mainViewModel.isHidden.value = false
            (activity as MainAct).viewDataBinding.isBottom = true
            (activity as MainAct).viewDataBinding.isHide = false
            contentAdapter.notifyDataSetChanged()
            viewDataBinding.bookmarkEmptyStartTv.text = "을 눌러 즐겨찾기를 추가해보세요."
        }

        viewDataBinding.appInfoTv.setOnClickListener {
            replaceBackFragmentInFragment(FaqFrag.newInstance(1), R.id.contentFrame)
        }

        viewDataBinding.mpEditIv.setOnClickListener {
            // Edit mode toggles only while the bookmark filter is off and the spinner is enabled.
            // Turning edit mode off unchecks everything and restores MainAct's bars.
            if (mainViewModel.bookmarkSelect.value == false && viewDataBinding.filterSp.isEnabled) {
                viewDataBinding.isEdit = !(viewDataBinding.isEdit ?: false)

                if (viewDataBinding.isEdit == false) {
                    mainViewModel.allCheckData(false)
                    (activity as MainAct).viewDataBinding.isBottom = true
                    (activity as MainAct).viewDataBinding.isDelete = false
                    contentAdapter.notifyDataSetChanged()
                }
            }
        }

        // Select-all writes isSelect on every entry of mainViewModel.data, not on the adapter's
        // filtered list, and then recomputes the count for the current mode.
        viewDataBinding.selectLl.setOnClickListener {
            viewDataBinding.selectAllIv.isSelected =
                !viewDataBinding.selectAllIv.isSelected
            if (viewDataBinding.selectAllIv.isSelected) {
                mainViewModel.data.value?.forEach { it.isSelect = true }
                viewDataBinding.selectTv.text = "선택해제"
            } else {
                mainViewModel.data.value?.forEach { it.isSelect = false }
                viewDataBinding.selectTv.text = "전체선택"
            }
            if (mainViewModel.isHidden.value == true) mainViewModel.getHideCount()
            else mainViewModel.getContentCount()
            contentAdapter.notifyDataSetChanged()
        }

        viewDataBinding.bookmarkIv.setOnClickListener {
            if (viewDataBinding.filterSp.isEnabled) {
                // Nothing happens while the login value is still null.
                mainViewModel.onFilterBookmarkEvent(loginViewModel.login.value ?: return@setOnClickListener)
            }
        }

        // 네트워크 재시도
        viewDataBinding.wifiBtn.setOnClickListener {
            // The retry button reloads list1, stops the refresh spinner and re-derives the control
            // state straight away.
            mainViewModel.load("list1")
            viewDataBinding.refresh.isRefreshing = false
            refreshView()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with the hide request code reloads list1 so newly hidden or restored items show
        // up.
        if (requestCode == Mp3Config.RESULT_CODE_HIDE) {
            mainViewModel.load("list1")
        }
    }

    companion object {
        fun newInstance(): MainFrag {
            return MainFrag()
        }
    }
}
