/*
 * Shows the player's play list in a RecyclerView and lets the user filter it, edit or delete
 * items, and switch select-repeat on or off. All state lives in activity-scoped view models that
 * other screens of the same activity share. Every path that changes the list assigns a new list to
 * listAdapter.datas (full data, filterList, editDatas or deleteEditData) and then calls
 * notifyDataSetChanged. initView keeps the controls in step with musicConnection.isRepeatSelect
 * and is called again after most actions. The view models must be fetched before anything touches
 * listAdapter.
 */
package com.jalnozo.app.hackersmp3.ui.player

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.snackbar.Snackbar
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.databinding.FragPlayListBinding
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.ui.login.LoginAct
import com.jalnozo.app.hackersmp3.ui.login.LoginViewModel
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.ui.main.MainViewModel
import com.jalnozo.app.hackersmp3.util.BaseBindingFrag
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jalnozo.app.hackersmp3.util.replaceFragmentInFragment
import com.jalnozo.app.hackersmp3.util.showSnackBar

import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

class PlayListFrag : BaseBindingFrag<FragPlayListBinding>() {
    /**
     * Public and lateinit, so reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerViewModel: PlayerViewModel
    private lateinit var mainViewModel: MainViewModel
    private lateinit var loginViewModel: LoginViewModel

    override var layoutId: Int = R.layout.frag_play_list

    /**
     * Built on first access from playerViewModel, so it must not be read before onViewCreated sets
     * that field; one instance lasts for the fragment's lifetime and is reattached to each new
     * view.
     */
    val listAdapter: PlayListAdapter by lazy {
        PlayListAdapter(playerViewModel)
    }

    companion object {
        fun newInstance() = PlayListFrag()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // Passing requireActivity() as the ViewModelProvider owner gives the instances held by the
        // activity, so state survives this fragment's view and is shared with sibling fragments.
        super.onViewCreated(view, savedInstanceState)

        // login viewmodel
        loginViewModel = ViewModelProvider(
            requireActivity(),
            InjectorUtils.provideLoginViewModel()
        ).get(LoginViewModel::class.java)
        // player viewmodel
        playerViewModel = ViewModelProvider(requireActivity(), InjectorUtils.providePlayerViewModel()).get(PlayerViewModel::class.java)
        // main viewmodel
        mainViewModel = ViewModelProvider(requireActivity(), InjectorUtils.provideMainViewModel()).get(MainViewModel::class.java)

        viewDataBinding.listVm = playerViewModel
        viewDataBinding.loginVm = loginViewModel

        // setupView attaches the adapter and spinner adapter before setupListener registers the
        // spinner listener; subscribeUi comes last so observers act on a ready view.
        setupView()
        setupListener()
        subscribeUi()

        // isEmpty becomes true only when data holds a list of size 0. A null value makes `size ==
        // 0` false, so the else branch gives the adapter an empty list and isEmpty stays false.
        playerViewModel.isEmpty.value = false

        if (playerViewModel.data.value?.size == 0) {
            playerViewModel.isEmpty.value = true
        } else {
            listAdapter.datas = playerViewModel.data.value ?: mutableListOf()
            listAdapter.notifyDataSetChanged()
        }
    }

    override fun onDestroyView() {
        // Detaches the adapter so the old RecyclerView no longer observes it; the next view
        // attaches it again.
        viewDataBinding.listRecycler.adapter = null
        super.onDestroyView()
    }

    private fun setupView() {

        // Only outside edit mode (a null isEdit also skips this). After a 300 ms timer, back on
        // the main thread, the list scrolls to the first item flagged isPlay; a null data list
        // falls back to index 0.
        if (playerViewModel.isEdit.value == false) {
            addDisposable(
                Flowable.timer(300, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe {
                        if (listAdapter.datas.size > 0) {
                            val index = playerViewModel.data.value?.indexOfFirst { it.isPlay }
                                ?: 0
                            viewDataBinding.listRecycler.scrollToPosition(index)
                        }
                    }
            )
        }

        // 전체 곡 개수
        playerViewModel.totalCount.value = playerViewModel.data.value?.size?.toString() ?: "0"

        // 스트리밍 / 다운로드 스피너
        viewDataBinding.listSp.apply {
            val itemList = mutableListOf("스트리밍 + 다운로드", "스트리밍", "다운로드")
            adapter = object :
                ArrayAdapter<String>(context, R.layout.item_spinner_text, itemList) {
                // super is called with a null convertView, so every dropdown row is freshly built
                // before its colour is set. The row at the spinner's current selection is drawn
                // purple and the rest gray.
                override fun getDropDownView(
                    position: Int,
                    convertView: View?,
                    parent: ViewGroup
                ): View {
                    val view = super.getDropDownView(position, null, parent)
                    if (position == viewDataBinding.listSp.selectedItemPosition) {
                        (view as TextView).setTextColor(Color.parseColor("#9521ed"))
                    } else {
                        (view as TextView).setTextColor(Color.parseColor("#484848"))
                    }
                    return view
                }
            }
        }

        // 재생 목록 리스트
        viewDataBinding.listRecycler.apply {
            // RecyclerView rejects setHasStableIds once the adapter has observers. It must
            // therefore run before the adapter is attached; onDestroyView detaching it lets the
            // next view repeat this.
            listAdapter.setHasStableIds(true)
            adapter = listAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }

        // Touch gestures go to a callback built around the same adapter instance the list
        // displays.
        val touchHelperCallback = ItemTouchHelperCallback(listAdapter)
        ItemTouchHelper(touchHelperCallback).attachToRecyclerView(viewDataBinding.listRecycler)

        initView()
    }

    private fun setupListener() {

        // While select-repeat is on, this button ends repeat instead of deleting. If a selected
        // item is playing, the user is asked first. Otherwise repeat-none is stored and applied at
        // once. When select-repeat is off, deleteEvent fires and its observer opens the delete
        // dialog.
        viewDataBinding.bottomDelteBtn.setOnClickListener {
            if (playerViewModel.musicConnection.isRepeatSelect.value == true) {
                if (playerViewModel.hasFindSelectPlay()) {
                    showSelectDialog(false)
                } else {
                    playerViewModel.mediaRepeatRes.value =
                        R.drawable.controlmenu_replay_off
                    Pref.playerRepeat = PlaybackStateCompat.REPEAT_MODE_NONE
                    playerViewModel.repeat()
                    playerViewModel.onRepeatCheckEvent()
                }
            } else {
                playerViewModel.deleteEvent.call()
            }
        }

        // Reacts only while editIv is selected, which initView sets only when select-repeat is
        // off.
        viewDataBinding.editIv.setOnClickListener {
            if (viewDataBinding.editIv.isSelected) {
                playerViewModel.onEditEvent(false)
            }
        }

        // When editState is true, changes are pending, so leaving edit mode needs confirmation.
        // The dialog's positive button makes the same onEditEvent(true) call.
        viewDataBinding.editCancelIv.setOnClickListener {
            if (playerViewModel.editState) {
                showCancelDialog()
            } else {
                playerViewModel.onEditEvent(true)
            }
        }

        // Clears the whole back stack synchronously before the main view model switches the
        // content type.
        viewDataBinding.streamingBtn.setOnClickListener {
            requireFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            mainViewModel.contentTypeChangeEvent(Mp3Config.TYPE_STREAMING)
        }

        // Unlike the streaming button, this also writes contentType directly before popping and
        // raising the change event.
        viewDataBinding.downloadBtn.setOnClickListener {
            mainViewModel.contentType.value = Mp3Config.TYPE_DOWNLOAD
            requireFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
            mainViewModel.contentTypeChangeEvent(Mp3Config.TYPE_DOWNLOAD)
        }

        // Opens the player screen only once media metadata exists.
        viewDataBinding.playerMoveIv.setOnClickListener {
            if (playerViewModel.mediaMetadata.value != null) {
                replaceFragmentInFragment(PlayerFrag.newInstance(), R.id.subFrame)
            }
        }

        viewDataBinding.finishIv.setOnClickListener {
            // Uses plain popBackStack, which is asynchronous, unlike the immediate pops above.
            fragmentManager?.popBackStack()
        }

        viewDataBinding.listSp.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // filterPos is stored so that the editEvent observer can restore the same filtered
                // list after editing ends.
                playerViewModel.filterPos = position
                listAdapter.datas = playerViewModel.filterList(position)
                initView()
                listAdapter.notifyDataSetChanged()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }

        viewDataBinding.repeatDisableLl.setOnClickListener {
            // With an empty list, only initView runs.
            if (listAdapter.datas.size > 0) {
                // A selected selectRepeatIv means select-repeat is on, so this turns it off:
                // through the dialog if a selected item is playing, otherwise by clearing every
                // flag and selection directly.
                if (viewDataBinding.selectRepeatIv.isSelected) {
                    if (playerViewModel.hasFindSelectPlay()) {
                        showSelectDialog(true)
                    } else {
                        playerViewModel.isAllSelect.value = false
                        playerViewModel.isBottom.value = false
                        playerViewModel.musicConnection.isRepeatSelect.value = false
                        playerViewModel.allUnSelectData()
                        listAdapter.notifyDataSetChanged()
                    }
                } else {
                    // Turning it on also fires the isRepeatSelect observer, which calls initView.
                    playerViewModel.musicConnection.isRepeatSelect.value = true
                }
            }
            initView()
        }
    }

    /**
     * In select-repeat mode, the spinner and edit icon are disabled and the repeat labels are
     * shown. Otherwise every call clears all selections and refreshes the list. The repeat icon is
     * chosen from whether the adapter list has items, not from the mode.
     */
    fun initView() {
        if (playerViewModel.musicConnection.isRepeatSelect.value == true) {
            viewDataBinding.editIv.isSelected = false
            viewDataBinding.listSp.isEnabled = false
            viewDataBinding.repeatTv.visibility = View.VISIBLE
            viewDataBinding.selectDisableLl.visibility = View.VISIBLE
            viewDataBinding.selectRepeatTv.isSelected = true
            viewDataBinding.selectRepeatTv.text = "반복해제"
            viewDataBinding.selectRepeatIv.isSelected = true
        } else {
            viewDataBinding.editIv.isSelected = true
            viewDataBinding.selectDisableLl.visibility = View.GONE
            viewDataBinding.repeatTv.visibility = View.GONE
            viewDataBinding.selectRepeatTv.text = "선택반복"
            viewDataBinding.selectRepeatTv.isSelected = false
            viewDataBinding.selectRepeatIv.isSelected = false
            viewDataBinding.listSp.isEnabled = true
            playerViewModel.allUnSelectData()
            listAdapter.notifyDataSetChanged()
        }
        if (!listAdapter.datas.isNullOrEmpty()) {
            viewDataBinding.selectRepeatIv.setImageResource(R.drawable.selector_list_repeat)
        } else {
            viewDataBinding.selectRepeatIv.setImageResource(R.drawable.replay_disable)
        }
    }

    private fun subscribeUi() {
        with(playerViewModel) {
            // Each new metadata value recomputes isPlay for every row currently shown, so only
            // rows matching the current media are marked as playing.
            mediaMetadata.observe(viewLifecycleOwner) {
                listAdapter.datas.forEach { entity ->
                    entity.isPlay = isCheckCurrentData(entity)
                }
                listAdapter.notifyDataSetChanged()
            }

            playbackState.observe(viewLifecycleOwner) {
                // The adapter's animation is nullable; it runs only in STATE_PLAYING and is
                // stopped for every other state.
                if (it.state == PlaybackStateCompat.STATE_PLAYING) listAdapter.anim?.start() else listAdapter.anim?.stop()
            }

            musicConnection.isRepeatSelect.observe(viewLifecycleOwner) {
                initView()
            }

            deleteEvent.observe(viewLifecycleOwner) {
                showDeleteDialog()
            }

            loginViewModel.loginEvent.observe(viewLifecycleOwner) {
                // Started through the activity, so the result with request code
                // LOGIN_ACT_RESULT_CODE is delivered to the activity, not to this fragment.
                activity?.startActivityForResult(
                    Intent(activity, LoginAct::class.java),
                    Mp3Config.LOGIN_ACT_RESULT_CODE
                )
            }

            // Replaces the adapter list with the view model's full list, not the filtered one; a
            // null value becomes an empty list.
            data.observe(viewLifecycleOwner) {
                listAdapter.datas = it ?: mutableListOf()
                listAdapter.notifyDataSetChanged()

            }
            // This one requires the host to be MainAct.
            message.observe(viewLifecycleOwner) {
                (activity as MainAct).viewDataBinding.coordinator.showSnackBar(it, Snackbar.LENGTH_SHORT)
            }

            // Both branches reset the select-all label. true shows editDatas and hides the edit
            // icon. false restores the list filtered by the stored filterPos and refreshes the
            // count from data.
            editEvent.observe(viewLifecycleOwner) {
                viewDataBinding.selectTv.text = "전체선택"

                if (it) {
                    listAdapter.datas = editDatas
                    viewDataBinding.editIv.visibility = View.GONE
                    viewDataBinding.listTitleTv.text = "재생목록 편집"
                } else {
                    viewDataBinding.listCountTv.text = "${data.value?.size}"
                    viewDataBinding.listTitleTv.text = "재생목록"
                    listAdapter.datas = filterList(playerViewModel.filterPos)
                    viewDataBinding.editIv.visibility = View.VISIBLE
                }
                listAdapter.notifyDataSetChanged()
            }

            refreshEvent.observe(viewLifecycleOwner) {
                listAdapter.notifyDataSetChanged()
            }

            // true means everything is selected, so the label offers to clear the selection.
            allEvent.observe(viewLifecycleOwner) {
                if (it) {
                    viewDataBinding.selectTv.text = "선택해제"
                } else {
                    viewDataBinding.selectTv.text = "전체선택"
                }
                listAdapter.notifyDataSetChanged()
            }

            networkEvent.observe(viewLifecycleOwner) {
                showNetworkDialog()
            }
        }
    }

    /**
     * The count is read from selectCount when the message is built. The dialog is not cancelable,
     * so only its two buttons close it.
     */
    private fun showDeleteDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "선택한 MP3 ${playerViewModel.selectCount.value}개를 목록에서 삭제하시겠습니까?\n ※ 삭제된 항목은 복원되지 않습니다.", "확인", "취소"
            ),
            false
        )
        dialog.isCancelable = false
        dialog.dialogClicks = object : CommonDialog.Clicks {

            override fun positiveClick() {
                (dialog.activity as MainAct).viewDataBinding.coordinator.showSnackBar("MP3 ${playerViewModel.selectCount.value}개가 삭제되었습니다.", Snackbar.LENGTH_SHORT)
                listAdapter.datas = playerViewModel.deleteEditData()
                listAdapter.notifyDataSetChanged()
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        }
        dialog.show(requireFragmentManager(), null)
    }

    private fun showSelectDialog(fromRepeatToggle: Boolean) {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "선택 반복 재생이 진행 중입니다.\n확인을 누르면 선택 반복을 해제하고\n재생 설정이 변경됩니다.", "확인", "취소"
            ),
            false
        )

        // fromRepeatToggle is true from the select-repeat toggle: it stores repeat-all and clears
        // all selections. It is false from the delete button: it stores repeat-none and raises
        // onRepeatCheckEvent.
        dialog.dialogClicks = object : CommonDialog.Clicks {

            override fun positiveClick() {
                // From the toggle: initView runs first, then repeat-all is stored and applied.
                // Setting isRepeatSelect to false also fires its observer, which runs initView
                // again.
                if (fromRepeatToggle) {
                    initView()
                    playerViewModel.mediaRepeatRes.value =
                        R.drawable.controlmenu_replay_on
                    Pref.playerRepeat = PlaybackStateCompat.REPEAT_MODE_ALL
                    playerViewModel.repeat()

                    playerViewModel.isAllSelect.value = false
                    playerViewModel.isBottom.value = false
                    playerViewModel.musicConnection.isRepeatSelect.value = false
                    playerViewModel.allUnSelectData()
                    listAdapter.notifyDataSetChanged()
                } else {
                    playerViewModel.mediaRepeatRes.value =
                        R.drawable.controlmenu_replay_off
                    Pref.playerRepeat = PlaybackStateCompat.REPEAT_MODE_NONE
                    playerViewModel.repeat()
                    playerViewModel.onRepeatCheckEvent()
                }
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        }
        dialog.show(requireFragmentManager(), null)
    }

    private fun showNetworkDialog() {
        // Has only a confirm button; the cancel text is null, so negativeClick does nothing.
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "네트워크 미연결 상태에서는 스트리밍 음원을 재생할 수 없습니다. 다운로드 음원을 선택해주세요.", "확인", null
            ),
            false
        )
        dialog.dialogClicks = object : CommonDialog.Clicks {
            override fun positiveClick() {
                dialog.dismiss()
            }

            override fun negativeClick() {
            }
        }

        dialog.show(requireFragmentManager(), null)
    }

    private fun showCancelDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "재생목록 내 변경 된 내용이 있습니다.\n편집 내용을 저장하지 않고 이전으로 돌아가시겠습니까?", "확인", "취소"
            ),
            false
        )
        dialog.dialogClicks = object : CommonDialog.Clicks {
            override fun positiveClick() {
                // Confirming discards the edits through the same call editCancelIv makes when
                // nothing has changed.
                playerViewModel.onEditEvent(true)
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        }
        dialog.show(requireFragmentManager(), null)
    }
}
