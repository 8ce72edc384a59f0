/*
 * Shows the file and folder tree of one ContentEntity and lets the user browse into subfolders,
 * select files, add or play them through PlayerViewModel, and download or delete the content. The
 * three view models come from the activity scope, so folder state such as data, pathData, pathText
 * and folderPos outlives this fragment's view and is cleared only in onDestroy through init().
 * onViewCreated binds views, then subscribes observers, then wires listeners, and only then starts
 * a load if no data is held yet. Selection changes drive the host activity's bar through isBottom,
 * isDelete and listCountTv. While select-repeat is on, play and add actions first pass through a
 * confirmation dialog.
 */
package com.jalnozo.app.hackersmp3.ui.folder

import android.graphics.Color
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.HorizontalScrollView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.databinding.FragFolderBinding
import com.jalnozo.app.hackersmp3.ui.coach.CoachDialog
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.ui.main.MainViewModel
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel
import com.jalnozo.app.hackersmp3.util.BaseBindingFrag
import com.jalnozo.app.hackersmp3.util.FileUtil
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.showSnackBar
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit

/**
 * Apart from content, the screen's state lives in the shared view models and in the selected flags
 * of the views, so each handler updates both sides together.
 */
class FolderFrag : BaseBindingFrag<FragFolderBinding>() {
    override var layoutId: Int = R.layout.frag_folder
    lateinit var folderViewModel: FolderViewModel
    lateinit var mainViewModel: MainViewModel
    lateinit var playerViewModel: PlayerViewModel

    private val folderAdapter by lazy { FolderAdapter() }
    /**
     * Stays null if the fragment was created without arguments; most handlers below then return
     * early and do nothing.
     */
    var content: ContentEntity? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read from the bundle that newInstance fills, so it is also available again when the
        // framework recreates the fragment.
        content = arguments?.getParcelable(CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to requireActivity rather than to this fragment, so the same instances are shared
        // with other screens of the activity; this is why onDestroy resets folderViewModel
        // explicitly.
        folderViewModel = ViewModelProvider(requireActivity(), InjectorUtils.provideFolderViewModel()).get(FolderViewModel::class.java)
        mainViewModel = ViewModelProvider(requireActivity(), InjectorUtils.provideMainViewModel()).get(MainViewModel::class.java)
        playerViewModel = ViewModelProvider(requireActivity(), InjectorUtils.providePlayerViewModel()).get(PlayerViewModel::class.java)

        content?.let {
            // The fallback name is written into the entity itself, so the binding and the delete
            // dialog's name lookup both see it.
            if (it.mp3Name.isEmpty()) it.mp3Name = "알 수 없는 음원"
            viewDataBinding.content = it
        }
        viewDataBinding.folderVm = folderViewModel

        setupView()
        subscribeUi()
        setupListener()

        // Loads only when the shared data is empty; when the view is rebuilt from the back stack,
        // the existing data is re-submitted by the observer instead. A null content returns here,
        // so the coach mark below is skipped too.
        if (folderViewModel.data.value.isNullOrEmpty()){
            if (mainViewModel.contentType.value == Mp3Config.TYPE_STREAMING){
                content?.run { folderViewModel.streaming(this) } ?: return
            } else {
                content?.run { folderViewModel.download(this) } ?: return
            }
        }

        // Each content type has its own coach-mark key, and the dialog appears only while Pref
        // reports that key as not yet set.
        if (mainViewModel.contentType.value == Mp3Config.TYPE_DOWNLOAD){
            if (!Pref.getCoachMark("TYPE_2")) showCoachDialog("TYPE_2")
        } else {
            if (!Pref.getCoachMark("TYPE_1")) showCoachDialog("TYPE_1")
        }
    }

    private fun showCoachDialog(type: String) {
        val dialog = CoachDialog.newInstance(type)
        dialog.apply {
            // The coach dialog can't be dismissed by back press or an outside tap.
            isCancelable = false
            dialogClicks = (object : CoachDialog.DialogClicks {
                override fun onPositive() {
                }
            })
        }
        dialog.show(requireFragmentManager(), "")
    }

    override fun onDestroyView() {
        // Casts the host to MainAct and puts its bar back to the same state every
        // selection-clearing path uses: isBottom true, isDelete false.
        val binding = (activity as MainAct).viewDataBinding
        binding.isBottom = true
        binding.isDelete = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard covers a fragment destroyed before onViewCreated assigned the view model.
        // Resetting it empties the shared data, so the next FolderFrag finds it empty and loads
        // again.
        if (::folderViewModel.isInitialized) folderViewModel.init()
    }

    private fun setupView() {
        content?.let {
            // The selected state records whether the file already exists, and the download
            // button's click reads it to choose between delete and download. With a null content,
            // the rest of setup is skipped and the list gets no adapter.
            viewDataBinding.downloadBtn.isSelected = folderViewModel.fileExists(it)
        } ?: return

        viewDataBinding.actionBarTv.text =
                if (mainViewModel.contentType.value == Mp3Config.TYPE_DOWNLOAD) "다운로드 상세목록" else "스트리밍 상세목록"

        viewDataBinding.recycler.apply {
            adapter = this@FolderFrag.folderAdapter
            layoutManager = LinearLayoutManager(context)
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        }
    }

    private fun setupListener() {

        folderAdapter.folderListener = (object : FolderAdapter.FolderListener {
            override fun onPlayClick(path: String) {
                // Compared with true because the LiveData value is nullable; null counts as not
                // repeating.
                if (playerViewModel.musicConnection.isRepeatSelect.value == true) {
                    showSelectDialog(0, path)
                } else {
                    playerViewModel.insertMedia(folderViewModel.addListEvent(path), PLAY)
                }
            }

            override fun onItemClick(path: String) {
                val selectListSize = folderViewModel.selectListEvent().size

                // Compares the item count with the selected count: with 5 items and 5 selected the
                // control switches to its clear-all state, and with 4 selected it shows select-all
                // again.
                if (folderViewModel.data.value?.size != selectListSize) {
                    viewDataBinding.allSelectTv.text = "전체선택"
                    viewDataBinding.checkIv.isSelected = false
                } else {
                    viewDataBinding.allSelectTv.text = "전체해제"
                    viewDataBinding.checkIv.isSelected = true
                }

                (activity as MainAct).viewDataBinding.listCountTv.text = "$selectListSize"

                var noneSelected = true
                // noneSelected stays true only when no entry in pathData is selected, and that
                // value is written to isBottom below.
                for (data in folderViewModel.pathData) {
                    if (data.isSelect) {
                        noneSelected = false
                        break
                    }
                }

                (activity as MainAct).viewDataBinding.isBottom = noneSelected
                (activity as MainAct).viewDataBinding.isDelete = false
            }

            // Entering a folder clears the whole selection state, because the list is rebuilt for
            // the new path.
            override fun onFolderClick(path: String) {
                (activity as MainAct).viewDataBinding.isBottom = true
                (activity as MainAct).viewDataBinding.isDelete = false
                viewDataBinding.allSelectTv.text = "전체선택"
                viewDataBinding.fileBackIv.isSelected = true
                viewDataBinding.checkIv.isSelected = false
                folderViewModel.pathTextEvent(path)
                // folderPos counts how deep the user has gone; the back arrow decrements it and
                // does nothing at 0.
                folderViewModel.folderPos += 1
                // If content is null, the path and depth have already changed but the list is not
                // refreshed.
                folderAdapter.submitList(folderViewModel.convertPathData(content ?: return))
            }

        })

        viewDataBinding.fileBackIv.setOnClickListener {
            viewDataBinding.checkIv.isSelected = false
            viewDataBinding.allSelectTv.text = "전체선택"
            (activity as MainAct).viewDataBinding.isBottom = true
            (activity as MainAct).viewDataBinding.isDelete = false

            // At the root level, a back click only clears the selection and leaves the path
            // unchanged.
            if (folderViewModel.folderPos > 0) {
                folderViewModel.folderPos -= 1

                // Drops the last path segment: "A/B/C" becomes "A/B" and the back icon stays
                // active, while "A" becomes "" and the icon turns off because the root is reached.
                folderViewModel.pathText =
                    if (folderViewModel.pathText.contains("/")) {
                        viewDataBinding.fileBackIv.isSelected = true
                        folderViewModel.pathText.substringBeforeLast("/")
                    }
                    else {
                        viewDataBinding.fileBackIv.isSelected = false
                        ""
                    }

                // Trimming pathLive the same way fires its observer, which redraws the breadcrumb.
                // A value without "/" is left unchanged by substringBeforeLast.
                folderViewModel.pathLive.value = folderViewModel.pathLive.value?.substringBeforeLast("/")
                folderAdapter.submitList(folderViewModel.convertPathData(content ?: return@setOnClickListener))
            }

        }

        // Closes this screen by popping the fragment back stack.
        viewDataBinding.back.setOnClickListener { requireFragmentManager().popBackStack() }

        (activity as MainAct).viewDataBinding.settingAddCl.setOnClickListener {
            if (playerViewModel.musicConnection.isRepeatSelect.value == true) {
                showSelectDialog(1, "")
            } else {
                playerViewModel.insertMedia(folderViewModel.selectListEvent(), ADD)
            }
        }

        (activity as MainAct).viewDataBinding.settingPlayCl.setOnClickListener {
            if (playerViewModel.musicConnection.isRepeatSelect.value == true) {
                showSelectDialog(2, "")
            } else {
                playerViewModel.insertMedia(folderViewModel.selectListEvent(), PLAY)
            }
        }

        viewDataBinding.checkCl.setOnClickListener {

            // Flips the all-select state and applies it to every pathData entry, then the count
            // shown in the activity is refreshed.
            viewDataBinding.checkIv.isSelected = !viewDataBinding.checkIv.isSelected

            if (viewDataBinding.checkIv.isSelected) {
                folderViewModel.pathData.forEach { it.isSelect = true }
                viewDataBinding.allSelectTv.text = "선택해제"
                (activity as MainAct).viewDataBinding.isBottom = false
                (activity as MainAct).viewDataBinding.isDelete = false
                (activity as MainAct).viewDataBinding.listCountTv.text = "${folderViewModel.selectListEvent().size}"
            } else {
                folderViewModel.pathData.forEach { it.isSelect = false }
                viewDataBinding.allSelectTv.text = "전체선택"
                (activity as MainAct).viewDataBinding.isBottom = true
                (activity as MainAct).viewDataBinding.isDelete = false
            }
            // A fresh ArrayList is passed instead of pathData itself, because the entries were
            // changed in place and the adapter must receive a new list instance.
            folderAdapter.submitList(ArrayList(folderViewModel.pathData))
        }

        viewDataBinding.downloadBtn.setOnClickListener {
            // The network is checked before anything else; true selects the message for a
            // connection missing before a download starts.
            if (!NetworkUtil.isNetworkAvailable()) {
                showNetworkCheckDialog(true)
            } else {
                // An existing file leads to the delete dialog. Otherwise the activity's size
                // dialog gets this content and downData, and nothing is shown if downData is null.
                if (folderViewModel.fileExists(content ?: return@setOnClickListener)) {
                    showDeleteDialog()
                } else {
                    (activity as MainAct).showFileSizeDialog(
                        Pair(listOf(content ?: return@setOnClickListener), folderViewModel.downData ?: return@setOnClickListener)
                    )?.show(requireFragmentManager(), null)
                }
            }
        }
    }

    // Path segments are shown grey, the last one black
    private fun setupSpannableText(text: String) {
        // Example: "A/B/C" becomes "A ▶ B ▶ C", so parentPath "A ▶ B" is set in grey and " ▶ C" is
        // appended in black. A path without "/" is shown as plain text in the default color.
        if (text.contains("/")) {
            text.replace("/", " ▶ ").apply {
                val parentPath = this.substringBeforeLast(" ▶ ")
                val lastSegment = " ▶ ${this.substringAfterLast(" ▶ ")}"

                SpannableString(parentPath).apply {
                    setSpan(ForegroundColorSpan(Color.parseColor("#828282")), 0, parentPath.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    viewDataBinding.pathTv.text = this
                }.also {
                    SpannableString(lastSegment).apply {
                        setSpan(ForegroundColorSpan(Color.BLACK), 0, lastSegment.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }.let { result -> viewDataBinding.pathTv.append(result) }
                }
            }
        } else {
            viewDataBinding.pathTv.text = text
        }
    }

    private fun subscribeUi() {
        folderViewModel.data.observe(viewLifecycleOwner, Observer {
            // Each new data value is turned into rows for the current path; with a null content,
            // the list is left as it is.
            folderAdapter.submitList(folderViewModel.convertPathData(content ?: return@Observer))
        })

        folderViewModel.pathLive.observe(viewLifecycleOwner, Observer { text ->
            setupSpannableText(text)

            // The 300 ms delay lets the new breadcrumb text be laid out before scrolling to its
            // right end, so the deepest segment is visible.
            Flowable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    viewDataBinding.horizontalSv.fullScroll(HorizontalScrollView.FOCUS_RIGHT)
                }

        })

        // Server code 0498 (password changed): the message is shown as the other screens show theirs.
        folderViewModel.alert.observe(viewLifecycleOwner, Observer { data ->
            val dialog = CommonDialog.newInstance(data, false)
            dialog.setDialogClicks(object : CommonDialog.Clicks {
                override fun positiveClick() { dialog.dismiss() }

                override fun negativeClick() {}
            })
            dialog.show(requireFragmentManager(), null)
        })

        playerViewModel.message.observe(viewLifecycleOwner, Observer { message ->
            viewDataBinding.root.showSnackBar(message, Snackbar.LENGTH_SHORT)
        })

        // The select-all controls are reset on every insert result, but the selection, the
        // snackbar and the activity bar change only when the first value is non-empty.
        playerViewModel.insertEvent.observe(viewLifecycleOwner, Observer {
            viewDataBinding.allSelectTv.text = "전체선택"
            viewDataBinding.checkIv.isSelected = false
            if (it.first.isNotEmpty()) {
                folderViewModel.pathData.forEach { it.isSelect = false }
                folderAdapter.submitList(ArrayList(folderViewModel.pathData))
                val binding = (activity as MainAct).viewDataBinding
                binding.coordinator.showSnackBar(it.first, Snackbar.LENGTH_SHORT)
                binding.isBottom = true
                binding.isDelete = false
            }
        })

        mainViewModel.run {
            deleteEvent.observe(viewLifecycleOwner, Observer {
                // Only acted on while browsing downloads: the item is removed from the
                // download-based playlist, the content type change is announced, and this screen
                // closes.
                if (mainViewModel.contentType.value == Mp3Config.TYPE_DOWNLOAD) {
                    playerViewModel.deleteDownloadAfterList(content?.mp3Code?.run { mutableListOf(this) } ?: return@Observer)

                    contentTypeChangeEvent(Mp3Config.TYPE_DOWNLOAD)
                    requireFragmentManager().popBackStack()
                }
            })
        }

        playerViewModel.run {
            sameDeleteEvent.observe(viewLifecycleOwner, Observer {
                // Playback moves to the next track whenever this event fires.
                playerViewModel.musicConnection.nextPlay()
            })

            networkLive.observe(viewLifecycleOwner, Observer { state ->
                if (!state) {
                    if ((requireActivity() as MainAct).downloadDialog?.showsDialog == true) {
                        (requireActivity() as MainAct).downloadDialog?.dismiss()
                        showNetworkCheckDialog(false)
                    }
                    FileUtil.isCancel = true
                }
            })
        }
    }

    private fun showNetworkCheckDialog(beforeDownload: Boolean) {
        // beforeDownload true means the network was missing before a download started. false means it
        // dropped during one.
        val text = if (beforeDownload) "네트워크 연결 상태를 확인해 주세요." else requireActivity().getString(R.string.download_network)

        // Null is passed as the negative label, so only the confirm button is meaningful.
        val dialog = CommonDialog.newInstance(CommonDialog.DialogData(text, "확인", null), false)
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() { dialog.dismiss() }

            override fun negativeClick() {}
        })
        dialog.show(requireFragmentManager(), null)
    }

    private fun showSelectDialog(type: Int, path: String) {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "선택 반복 재생이 진행 중입니다.\n확인을 누르면 선택 반복을 해제하고\n재생 설정이 변경됩니다.",
                "확인",
                "취소"
            ), false
        )

        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                // On confirm, select-repeat is turned off and repeat-all is applied before the
                // deferred action runs. The type values match the callers: 0 plays one path, 1
                // adds the selection, 2 plays the selection.
                playerViewModel.musicConnection.isRepeatSelect.value = false
                // The repeat icon, the stored preference and the player are all switched to
                // repeat-all before the deferred action runs.
                playerViewModel.mediaRepeatRes.value = R.drawable.controlmenu_replay_on
                Pref.playerRepeat = PlaybackStateCompat.REPEAT_MODE_ALL
                playerViewModel.repeat()

                when (type) {
                    0 -> playerViewModel.insertMedia(folderViewModel.addListEvent(path), PLAY)
                    1 -> playerViewModel.insertMedia(folderViewModel.selectListEvent(), ADD)
                    2 -> playerViewModel.insertMedia(folderViewModel.selectListEvent(), PLAY)
                }

                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        })
        dialog.show(requireFragmentManager(), null)
    }

    private fun showDeleteDialog() {
        // The same-data warning is used only when select-repeat is on and playlistSameState is
        // true for this mp3Code. Otherwise download_delete is filled with bookName, falling back
        // to mp3Name and then to the default name. A null content returns before any dialog opens.
        val message = if (playerViewModel.musicConnection.isRepeatSelect.value == true &&
            playerViewModel.playlistSameState(content?.mp3Code?.run { mutableListOf(this) } ?: return)) {
            requireContext().getString(R.string.samedata_delete_alert)
        } else {
            requireContext().getString(R.string.download_delete)
                .format(if (content?.bookName.isNullOrEmpty()) content?.mp3Name ?: "알 수 없는 음원" else content?.bookName ?: content?.mp3Name ?: "알 수 없는 음원")
        }

        val dialog = CommonDialog.newInstance(CommonDialog.DialogData(message, "확인", "취소"), false)
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                // Checked again at confirm time because the repeat state may have changed while
                // the dialog was open; deleting content that is in the repeat selection turns
                // select-repeat off.
                if (playerViewModel.musicConnection.isRepeatSelect.value == true
                        && playerViewModel.playlistSameState(content?.mp3Code?.run{
                        mutableListOf(this)
                    } ?: return)) {
                    playerViewModel.musicConnection.isRepeatSelect.value = false
                }

                // Deletes from the app's internal files directory using a one-element list holding
                // this content's mp3Code.
                mainViewModel.deleteFile(dialog.requireContext().filesDir.path, content?.mp3Code?.run {
                    mutableListOf(this)
                } ?: return)
                // The button returns to its not-downloaded state, so the next click offers a
                // download again.
                viewDataBinding.downloadBtn.isSelected = false
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        })
        dialog.show(requireFragmentManager(), null)
    }

    companion object {
        /**
         * Bundle key shared by newInstance and onCreate for the content argument.
         */
        const val CONTENT = "content"
        const val EDIT = "edit"
        /**
         * ADD and PLAY are the mode values this screen passes to insertMedia.
         */
        const val ADD = "add"
        const val PLAY = "play"

        /**
         * Wraps the entity in the arguments bundle so it survives the fragment being recreated.
         */
        fun newInstance(content: ContentEntity): FolderFrag {
            return FolderFrag().apply {
                arguments = Bundle().also {
                    it.putParcelable(CONTENT, content)
                }
            }
        }
    }
}
