/*
 * Wires the drawer menu, mini player and selection bars to four activity-scoped view models. It
 * turns their LiveData events into fragment swaps in contentFrame and into CommonDialog prompts,
 * whose answers go to handler classes such as LogoutDialogClicks that receive the dialog and this
 * activity. onCreate creates the view models before setupView, setupListener and subscribeUi,
 * because the listeners and observers read them. Once-per-launch work runs only without saved
 * state, and downloadDialog holds the progress dialog that the completion observers update and
 * close.
 */
package com.jalnozo.app.hackersmp3.ui.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.media.session.PlaybackStateCompat
import android.view.WindowManager
import androidx.core.view.GravityCompat
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.jalnozo.app.common.ui.want.WantToAct
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.AddrConstans
import com.jalnozo.app.hackersmp3.data.source.remote.CodeConstans
import com.jalnozo.app.hackersmp3.databinding.ActMainBinding
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.ui.faq.FaqFrag
import com.jalnozo.app.hackersmp3.ui.folder.DownloadDialog
import com.jalnozo.app.hackersmp3.ui.folder.FolderFrag
import com.jalnozo.app.hackersmp3.ui.folder.FolderRepository
import com.jalnozo.app.hackersmp3.ui.folder.FolderViewModel
import com.jalnozo.app.hackersmp3.ui.hide.HideAct
import com.jalnozo.app.hackersmp3.ui.login.LoginAct
import com.jalnozo.app.hackersmp3.ui.login.LoginViewModel
import com.jalnozo.app.hackersmp3.ui.notice.NoticeFrag
import com.jalnozo.app.hackersmp3.ui.player.PlayFrag
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel
import com.jalnozo.app.hackersmp3.ui.player.SleepingDialog
import com.jalnozo.app.hackersmp3.ui.setting.SettingAct
import com.jalnozo.app.hackersmp3.util.BaseBindingAct
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.replaceAnimBackFragmentInActivity
import com.jalnozo.app.hackersmp3.util.replaceBackFragmentInActivity
import com.jalnozo.app.hackersmp3.util.replaceFragmentInActivity
import com.jalnozo.app.hackersmp3.util.showSnackBar
import io.reactivex.functions.Consumer
import java.io.File

/**
 * Main screen: MainFrag in contentFrame, the drawer menu, the mini player bar and the selection
 * bars. Its view models are scoped to this activity, so its fragments get the same instances.
 */
class MainAct : BaseBindingAct<ActMainBinding>() {
    override fun getLayoutId(): Int = R.layout.act_main

    lateinit var mainViewModel: MainViewModel
    lateinit var playerViewModel: PlayerViewModel
    lateinit var loginViewModel: LoginViewModel
    lateinit var folderViewModel: FolderViewModel

    /**
     * The running download's dialog. FolderFrag closes it when the network drops.
     */
    var downloadDialog: DownloadDialog? = null

    private val naviMenuAdapter by lazy { NaviMenuAdapter() }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same instance after recreation, so each factory's view
        // model outlives rotations of this activity.
        mainViewModel = ViewModelProvider(this, InjectorUtils.provideMainViewModel()).get(MainViewModel::class.java)
        playerViewModel = ViewModelProvider(this, InjectorUtils.providePlayerViewModel()).get(PlayerViewModel::class.java)
        loginViewModel = ViewModelProvider(this, InjectorUtils.provideLoginViewModel()).get(LoginViewModel::class.java)
        folderViewModel = ViewModelProvider(this, InjectorUtils.provideFolderViewModel()).get(FolderViewModel::class.java)

        // The bindings are set before any observer fires. isBottom starts true, the same value
        // settingHideCl restores after hiding.
        viewDataBinding.loginViewModel = loginViewModel
        viewDataBinding.playerViewModel = playerViewModel
        viewDataBinding.isBottom = true

        setupView()
        setupListener()
        subscribeUi()

        // setupLogin and keepScreen run on every creation, restored or not, so the stored login
        // and screen preference are read again after recreation.
        loginViewModel.setupLogin()
        keepScreen()

        // On recreation the fragment manager restores contentFrame itself. Without this check the
        // deep link, the migration prompt and setUUID would repeat.
        if (savedInstanceState == null) {
            replaceFragmentInActivity(MainFrag.newInstance(), R.id.contentFrame)
            startDeepLink()
            showMigrationDialog()
            mainViewModel.setUUID()
        }
    }

    private fun setupView() {
        viewDataBinding.menuRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = naviMenuAdapter
        }
    }

    private fun setupListener() {
        // Positions follow the menu order: 0 and 1 switch the content type, 2 opens an external
        // link, 3 to 5 push screens on the back stack, and 6 and 7 start activities. Any other
        // position does nothing.
        naviMenuAdapter.menuClick = object : NaviMenuAdapter.MenuClick {
            override fun onItemClick(pos: Int) {
                // The drawer closes first for every position, even one the when ignores.
                viewDataBinding.drawerLayout.closeDrawers()
                when (pos) {
                    0 -> changeContentType(Mp3Config.TYPE_STREAMING)
                    1 -> changeContentType(Mp3Config.TYPE_DOWNLOAD)
                    2 -> startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(AddrConstans.TALK_POD)))
                    3 -> replaceBackFragmentInActivity(NoticeFrag.newInstance(), R.id.contentFrame)
                    // The two FAQ entries differ only in the 0 or 1 passed to FaqFrag.
                    4 -> replaceBackFragmentInActivity(FaqFrag.newInstance(0), R.id.contentFrame)
                    5 -> replaceBackFragmentInActivity(FaqFrag.newInstance(1), R.id.contentFrame)
                    6 -> startActivity(Intent(this@MainAct, WantToAct::class.java))
                    7 -> {
                        val intent = Intent(this@MainAct, SettingAct::class.java)
                        // Without a login key the hidden list is empty, as for HideAct in MainFrag.
                        val list =
                            if (Pref.loginKey.isEmpty()) arrayListOf()
                            else mainViewModel.hide.toList()
                        // The list is copied into an ArrayList, which putParcelableArrayListExtra
                        // needs. An empty list still goes in.
                        intent.putParcelableArrayListExtra(HideAct.DATAS, ArrayList(list))
                        // onActivityResult reloads list1 for this request code whatever result
                        // comes back.
                        startActivityForResult(intent, Mp3Config.RESULT_CODE_HIDE)
                    }
                }
            }

            override fun onLogoutClick() {
                // false keeps the todayCheck box hidden, as in every CommonDialog this activity
                // builds.
                val dialog = CommonDialog.newInstance(CommonDialog.DialogData("로그아웃 하시겠습니까?", "확인", "취소"), false)
                // The handler gets the dialog so it can dismiss it, since CommonDialog's buttons
                // only call the handler.
                dialog.setDialogClicks(LogoutDialogClicks(dialog, this@MainAct))
                dialog.show(supportFragmentManager, null)
            }
        }

        viewDataBinding.closeBtn.setOnClickListener {
            viewDataBinding.drawerLayout.closeDrawers()
        }

        viewDataBinding.loginBtn.setOnClickListener {
            viewDataBinding.drawerLayout.closeDrawers()
            // onActivityResult refreshes the login state for this code only on RESULT_OK.
            startActivityForResult(Intent(this, LoginAct::class.java), Mp3Config.LOGIN_ACT_RESULT_CODE)
        }

        // Mini player: the text opens the player, the list icon the playlist.
        viewDataBinding.bottomTextLl.setOnClickListener {
            // As in PlayListFrag, the player screen opens only once media metadata exists.
            if (playerViewModel.mediaMetadata.value != null) showPlayFrag(true)
        }

        viewDataBinding.bottomListIv.setOnClickListener {
            // Unlike the text row, the list icon opens PlayFrag even with no metadata, and it
            // passes false instead of true.
            showPlayFrag(false)
        }

        // Previous and next go straight to playerViewModel with no network check, unlike play.
        viewDataBinding.bottomPlayLeftIv.setOnClickListener {
            playerViewModel.prevPlay()
        }

        viewDataBinding.bottomPlayRightIv.setOnClickListener {
            playerViewModel.nextPlay()
        }

        viewDataBinding.bottomPlayIv.setOnClickListener {
            // Offline only blocks streaming tracks, as on the lock screen.
            if (!NetworkUtil.isNetworkAvailable() && playerViewModel.mediaMetadata.value?.type == Mp3Config.TYPE_STREAMING) {
                // Example: a streaming track with no network shows the snackbar and returns before
                // play or pause. A downloaded track, or null metadata, whose type is then null,
                // goes on to the toggle.
                viewDataBinding.coordinator.showSnackBar("네트워크 연결상태를 확인해주세요.", Snackbar.LENGTH_SHORT)
                return@setOnClickListener
            }
            // isPlay() decides the direction, so one button both starts and pauses.
            if (playerViewModel.isPlay()) playerViewModel.pause() else playerViewModel.play()
        }

        // Selection bars. Add and play are set by FolderFrag.
        viewDataBinding.settingDeleteCl.setOnClickListener {
            // DeleteDialogClicks gets this activity as well as the dialog and does the deletion
            // after confirmation.
            val dialog = CommonDialog.newInstance(CommonDialog.DialogData("선택한 MP3 파일을 삭제하시겠습니까?", "확인", "취소"), false)
            dialog.setDialogClicks(DeleteDialogClicks(dialog, this))
            dialog.show(supportFragmentManager, null)
        }

        viewDataBinding.settingHideCl.setOnClickListener {
            // insertHide gets null here, not an item, and hideEvent follows it. The flags then
            // return the bottom area to isBottom true and isHide false.
            mainViewModel.insertHide(null)
            mainViewModel.hideEvent()
            viewDataBinding.isBottom = true
            viewDataBinding.isHide = false
        }
    }

    private fun subscribeUi() {
        // Every stored login field is cleared first, so the following setupLogin, menu redraw and
        // list1 reload all run after the stored login is gone.
        mainViewModel.logout.observe(this, Observer {
            Pref.loginKey = ""
            Pref.loginIdx = ""
            Pref.loginId = ""
            Pref.loginName = ""
            Pref.loginMail = ""
            Pref.loginAuto = false
            loginViewModel.setupLogin()
            naviMenuAdapter.notifyDataSetChanged()
            mainViewModel.load("list1")
        })

        // Both buttons only dismiss, so the texts in data decide just the message and whether a
        // second button shows.
        mainViewModel.alert.observe(this, Observer { data ->
            val dialog = CommonDialog.newInstance(data, false)
            dialog.setDialogClicks(object : CommonDialog.Clicks {
                override fun positiveClick() {
                    dialog.dismiss()
                }

                override fun negativeClick() {
                    dialog.dismiss()
                }
            })
            dialog.show(supportFragmentManager, null)
        })

        // The folder list goes on the back stack, so back returns to the screen underneath.
        mainViewModel.streamingDetailEvent.observe(this, Observer { content ->
            replaceBackFragmentInActivity(FolderFrag.newInstance(content), R.id.contentFrame)
        })

        // Null metadata clears both texts, since it?.mpFile and it?.mp3Name yield null.
        playerViewModel.mediaMetadata.observe(this, Observer {
            viewDataBinding.bottomTextTv.text = it?.mpFile
            viewDataBinding.bottomPathTv.text = it?.mp3Name
        })

        playerViewModel.playbackState.observe(this, Observer {
            // STATE_BUFFERING and any other state leave the icon as it is.
            when (it.state) {
                PlaybackStateCompat.STATE_PLAYING ->
                    viewDataBinding.bottomPlayIv.setImageResource(R.drawable.widget2_pause)
                PlaybackStateCompat.STATE_ERROR,
                PlaybackStateCompat.STATE_NONE,
                PlaybackStateCompat.STATE_PAUSED ->
                    viewDataBinding.bottomPlayIv.setImageResource(R.drawable.widget2_play)
            }
        })

        // false: the transfer finished, so the dialog turns to the unzip percent. true: cancelled.
        folderViewModel.completeDownEvent.observe(this, Observer { isCancel ->
            if (isCancel == true) {
                // Only true closes the dialog. A null value falls into the else branch, like
                // false.
                downloadDialog?.dismiss()
            } else {
                downloadDialog?.setVisibility()
                downloadDialog?.setMax(100)
            }
        })

        folderViewModel.completeZipEvent.observe(this, Observer {
            // Clearing the field after dismiss stops later events from reaching a closed dialog,
            // since both completion observers go through the null-safe field.
            downloadDialog?.dismiss()
            downloadDialog = null
            // downSuccess runs before the prompt, whatever the user then answers.
            playerViewModel.downSuccess()
            val dialog = CommonDialog.newInstance(
                CommonDialog.DialogData("다운로드가 완료되었습니다.\n다운로드 목록으로 이동하시겠습니까?", "이동", "닫기"), false
            )
            dialog.setDialogClicks(CompleteDialogClicks(dialog, this))
            dialog.show(supportFragmentManager, null)
        })

        // Migrated contents stored as downloads: show the download list.
        folderViewModel.successDownload.observe(this, Observer {
            // This clears the back stack in the same way as the drawer's download entry.
            changeContentType(Mp3Config.TYPE_DOWNLOAD)
        })
    }

    /**
     * The extras IntroAct passes from a deep link: the linked content opens in its folder list.
     */
    private fun startDeepLink() {
        // An absent or empty code leaves the main list as it is.
        val mpCode = intent.getStringExtra(CodeConstans.MP_CODE)
        if (!mpCode.isNullOrEmpty()) mainViewModel.streamingDetail(mpCode)
    }

    /**
     * Offered when the old MPPlayer folder on external storage holds files.
     */
    private fun showMigrationDialog() {
        // listFiles() returns null when the folder is missing or cannot be read, so both that case
        // and an empty folder skip the prompt.
        if (File(Environment.getExternalStorageDirectory(), "MPPlayer").listFiles().isNullOrEmpty()) return

        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "이전 MP3 플레이어에 저장된 파일이 있습니다.\n앱으로 파일을 이동하시겠습니까?\n이동하지 않으면 기존 파일은 삭제됩니다.",
                "이동",
                "삭제"
            ), false
        )
        // Back and outside taps cannot close it, so only the two buttons handled by
        // MigrationDialogClicks do.
        dialog.isCancelable = false
        dialog.setDialogClicks(MigrationDialogClicks(dialog, this))
        dialog.show(supportFragmentManager, null)
    }

    private fun changeContentType(type: String) {
        // A null name with INCLUSIVE pops every back-stack entry synchronously, so pushed screens
        // are gone before the type change is sent.
        supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        mainViewModel.contentTypeChangeEvent(type)
    }

    private fun showPlayFrag(state: Boolean) {
        // isPlayer is set for the layout before PlayFrag replaces contentFrame.
        viewDataBinding.isPlayer = true
        replaceAnimBackFragmentInActivity(PlayFrag.newInstance(state), R.id.contentFrame, null)
    }

    fun openDrawers() {
        viewDataBinding.drawerLayout.openDrawer(GravityCompat.START)
    }

    /**
     * An unshown dialog asking to download datas' content; FileSizeDialogClicks checks the space.
     */
    fun showFileSizeDialog(datas: Pair<List<ContentEntity>, List<FolderEntity>>): CommonDialog? {
        // Only the first content counts. An empty list returns null, so the caller has no dialog
        // to show.
        val content = datas.first.firstOrNull() ?: return null
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "다운로드에 필요한 저장공간은 ${folderViewModel.convertByteToMegaByte(content.fileSize)}MB 입니다.\n다운로드 하시겠습니까?",
                "확인",
                "취소"
            ), false
        )
        // The handler gets the first content, this activity and the whole pair.
        dialog.setDialogClicks(FileSizeDialogClicks(dialog, content, this, datas))
        return dialog
    }

    /**
     * Starts the download of datas' content and returns its progress dialog, unshown.
     */
    fun downloadDialog(datas: Pair<List<ContentEntity>, List<FolderEntity>>): DownloadDialog? {
        val content = datas.first.firstOrNull() ?: return null
        val dialog = DownloadDialog.newInstance(content.fileSize)
        dialog.dialogClicks = object : DownloadDialog.Clicks {
            // Cancelling only calls stopDownLoad. The dialog itself is closed by the
            // completeDownEvent observer when it receives true.
            override fun negativeClick() {
                folderViewModel.stopDownLoad()
            }
        }
        // The dialog is stored before the download starts, so the completion observers can reach
        // it through the field.
        downloadDialog = dialog
        // Both consumers run on the io thread, so the progress is posted.
        folderViewModel.startDownLoad(
            content,
            File(filesDir, content.fileName),
            Consumer { dialog.currentSize.postValue(it.toLong()) },
            Consumer { dialog.currentSize.postValue(it.toLong()) }
        )
        // The download is already running when the caller receives the dialog, whether or not the
        // caller shows it.
        return dialog
    }

    fun showOverSizeDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(getString(R.string.download_over_size), "저장공간", "닫기"), false
        )
        // Only its buttons close it, and OverSizeDialogClicks gets just the dialog.
        dialog.isCancelable = false
        dialog.setDialogClicks(OverSizeDialogClicks(dialog))
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Null while a sleep dialog is already showing.
     */
    fun showSleepDialog(): SleepingDialog? =
        if (supportFragmentManager.findFragmentByTag(SleepingDialog.TAG) != null) null
        else SleepingDialog.newInstance()

    fun keepScreen() {
        // clearFlags covers a window that kept the flag from an earlier call after the preference
        // was turned off.
        if (Pref.screenKeep) window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        else window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Unknown request codes fall through the when and do nothing.
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            // LoginAct
            Mp3Config.LOGIN_ACT_RESULT_CODE -> if (resultCode == RESULT_OK) {
                // This is the same refresh as after logout, plus a new UUID and initCurrentData on
                // the player.
                loginViewModel.setupLogin()
                naviMenuAdapter.notifyDataSetChanged()
                mainViewModel.load("list1")
                mainViewModel.setUUID()
                playerViewModel.initCurrentData()
            }
            // HideAct or SettingAct
            Mp3Config.RESULT_CODE_HIDE -> mainViewModel.load("list1")
            // MigrationAct: the moved codes become downloads.
            Mp3Config.MIGRATION_ACT_RESULT_CODE -> if (resultCode == RESULT_OK) {
                // Each code starts its own request. A missing array does nothing.
                data?.getStringArrayExtra(CodeConstans.MP_CODE)?.forEach { insertMigration(it) }
            }
        }
    }

    private fun insertMigration(mpCode: String) {
        // addDisposable ties the request to the activity's disposables. Errors are only logged,
        // with no message to the user.
        addDisposable(
            FolderRepository().schemaDownload(mpCode)
                .subscribe({ datas ->
                    folderViewModel.insertDownload(datas.first.firstOrNull() ?: return@subscribe, datas.second)
                }, {
                    // The key records this method and code, and recordException sends the
                    // throwable. In the success branch, an empty content list is skipped by the
                    // return.
                    FirebaseCrashlytics.getInstance().setCustomKey("MainAct", "insertMigration($mpCode) = $it")
                    FirebaseCrashlytics.getInstance().recordException(it)
                })
        )
    }
}
