/*
 * Lets the user copy selected files from the legacy MPPlayer folder on external storage into the
 * app, then hands the copied codes back to the calling screen. onCreate builds the view model and
 * closes at once if the folder is missing or empty. It then wires the list, buttons and observers,
 * and sets the network flag, which triggers the first load. Copying starts from the select dialog,
 * and the view model's fileName, fileSize and isFinished values drive the list, the progress
 * dialog and the follow-up dialogs. Every path to the download page ends in
 * showNetworkAlarmDialog, which deletes the legacy folder and returns RESULT_OK with
 * completeCodeArr.
 */
package com.jalnozo.app.hackersmp3.ui.migration

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.provider.Settings
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.remote.CodeConstans
import com.jalnozo.app.hackersmp3.databinding.ActMigrationBinding
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.ui.folder.MigrationDownDialog
import com.jalnozo.app.hackersmp3.util.BaseBindingAct
import com.jalnozo.app.hackersmp3.util.FileUtil
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import java.io.File

class MigrationAct : BaseBindingAct<ActMigrationBinding>() {
    /**
     * Held so the fileSize and isFinished observers can reach the progress dialog; it stays null
     * until createDownloadDialog first runs, so progress arriving before then is dropped by the
     * safe calls.
     */
    private var downloadDialog: MigrationDownDialog? = null
    lateinit var migrationViewModel: MigrationViewModel
    private var layoutId = R.layout.act_migration
    /**
     * Lazy because it needs migrationViewModel, which is only assigned in onCreate; touching the
     * adapter earlier would hit the uninitialized lateinit.
     */
    private val multiAdapter by lazy { MultiAdapter(migrationViewModel) }
    /**
     * The same path is used for the emptiness check, as the copy source, and as the folder deleted
     * by three different dialogs.
     */
    val MPPLAYER_PATH = Environment.getExternalStorageDirectory().toString() + "/MPPlayer"
    override fun getLayoutId(): Int {
        return layoutId
    }

    /**
     * getLayoutId returns whatever was last set here, defaulting to act_migration.
     */
    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        migrationViewModel = ViewModelProvider(this, InjectorUtils.provideMigrationViewModel()).get(
            MigrationViewModel::class.java
        )
        // Exposes the view model to the layout's binding expressions.
        viewDataBinding.migrationVm = migrationViewModel

        // Nothing to migrate when the legacy folder is missing or empty
        File(MPPLAYER_PATH).listFiles().let {
            // listFiles gives null when the path is not a readable directory. The return skips all
            // setup, so no observers are attached and nothing loads.
            if (it == null || it.isEmpty()) {
                finish()
                return
            }
        }
        setupView()
        setupListener()
        subscribeUi()
        // Must come after subscribeUi: the network observer calls load, so this assignment is what
        // starts the first load.
        migrationViewModel.network.value = NetworkUtil.isNetworkAvailable()
    }

    private fun setupView() {
        val recyclerView = viewDataBinding.recyclerView
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        val itemDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = multiAdapter
        // Starting at "0" makes the totalCount observer set selectItem to false.
        migrationViewModel.totalCount.value = "0"
    }

    private fun setupListener() {
        viewDataBinding.btn.setOnClickListener {
            showSelectDialog()
        }
        viewDataBinding.exit.setOnClickListener {
            // A non-empty completeCodeArr means some files were already copied, so the exit path
            // offers the download page and its result. Otherwise the exit dialog deletes the
            // folder and finishes with no result.
            if (migrationViewModel.completeCodeArr.size > 0) {
                showMoveCancelOrFinishedDialog()
            } else {
                showExitDialog()
            }
        }
    }

    private fun subscribeUi() {
        migrationViewModel.data.observe(this, {
            // A null or empty list leads to a dialog whose confirm deletes the legacy folder and
            // closes the screen.
            if (it == null || it.isEmpty()) {
                showEmptyDataDialog()
            } else {
                multiAdapter.refreshDatas(it)
            }
        })
        migrationViewModel.totalCount.observe(this, {
            // The "null" check matters because the decrement below turns a null count into the
            // string "null" via toString on a nullable.
            if (!it.isNullOrEmpty() && it != "null") {
                // Any non-zero count marks a selection, for example "2" gives true and "0" gives
                // false.
                migrationViewModel.selectItem.value = it.toInt()!=0
            }
        })
        migrationViewModel.fileName.observe(this, {
            if (it != null) {
                // Each emitted name is one copied file: its row is removed and the count drops by
                // one, so "3" becomes "2".
                multiAdapter.removeData(it)
                migrationViewModel.totalCount.value = migrationViewModel.totalCount.value?.toInt()?.minus(1).toString()
            }
        })
        migrationViewModel.fileSize.observe(this, {
            if (it != null) {
                downloadDialog?.currentSize?.postValue(it)
            }
        })
        migrationViewModel.isFinished.observe(this, {
            // When there are no rows left, everything was moved. When rows remain and the run was
            // not cancelled, the count resets and the list-or-download dialog appears. A cancelled
            // run with rows left shows nothing further.
            if (it) {
                downloadDialog?.dismiss()
                if (migrationViewModel.data.value?.size == 0) {
                    showMoveFinishedDialog()
                } else {
                    if (!migrationViewModel.isCancel) {
                        migrationViewModel.totalCount.value = "0"
                        showMoveListorFinishedDialog()
                    }
                }
            }
        })
        migrationViewModel.network.observe(this, {
            // Any change of the network value reloads, including the first assignment in onCreate.
            migrationViewModel.load()
        })
        migrationViewModel.allEvent.observe(this, {
            // The label text toggles with the all-select state. notifyDataSetChanged then redraws
            // every row so each row reflects the new state.
            if (it) {
                viewDataBinding.allSelectTv.text = "선택해제"

            } else {
                viewDataBinding.allSelectTv.text = "전체선택"

            }
            multiAdapter.notifyDataSetChanged()
        })
    }

    internal fun showOverSizeDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                getString(R.string.download_over_size),
                "저장공간",
                "닫기"
            ), false
        )
        dialog.isCancelable = false
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                // Opens the system internal-storage settings, started from the dialog fragment.
                dialog.startActivity(Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS))
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    // region Dialog 관련 메소드들
    private fun showExitDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "파일 이동을 종료하시면 파일을 재다운로드 받아야 합니다. 진행하시겠습니까?",
                "확인",
                "취소"
            ), false
        )
        dialog.isCancelable = false
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                // Deletes the whole legacy folder, so uncopied files are lost, and finishes
                // without setting a result.
                migrationViewModel.deleteFiles(File(MPPLAYER_PATH))
                finish()
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    private fun showEmptyDataDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "현재 로그인하신 계정과 MP3 구매 계정이 다를 경우, 파일 이동 목록에 노출되지 않습니다. \n 확인을 누르시면 파일 이동을 종료합니다.",
                "확인",
                ""
            ), false
        )
        dialog.isCancelable = false
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                migrationViewModel.deleteFiles(File(MPPLAYER_PATH))
                finish()
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    /**
     * The message shows the formatted fileTotalSize, while the space check uses fileTotalSizeLong.
     */
    private fun showSelectDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "선택하신 파일의 총 용량은 ${migrationViewModel.fileTotalSize} 입니다.\n파일 이동 중 별도의 데이터 혹은 네트워크를 사용하지 않습니다. ",
                "확인",
                "취소"
            ), false
        )
        dialog.isCancelable = false
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                // Require twice the selected size to be free before copying
                if (migrationViewModel.fileTotalSizeLong * 2 < FileUtil.checkInternalAvailableMemory()) {
                    // For example, with 500 selected, more than 1000 must be free in the same
                    // unit. Exactly 1000 shows the over-size dialog.
                    // This is shown through the select dialog's fragment manager before that
                    // dialog is dismissed below.
                    createDownloadDialog().show(dialog.requireFragmentManager(), null)
                } else {
                    // Shown when free space is not more than twice the selection; no copy starts.
                    showOverSizeDialog()
                }

                // Runs after either branch, so the select dialog always closes.
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    private fun showMoveFinishedDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "파일 이동이 완료되었습니다. 이동한 파일은 앱 내 다운로드 페이지에서 확인하실 수 있습니다.",
                "다운로드 페이지 가기",
                ""
            ), false
        )
        dialog.isCancelable = false
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                // Reaches the download page only through the network warning, which performs the
                // deletion and sets the result.
                showNetworkAlarmDialog()
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    private fun showMoveListorFinishedDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "선택하신 파일 이동이 완료되었습니다. 나머지 파일을 이동하시려면 목록 버튼을 눌러주세요\n\n※ 다운로드 페이지로 이동 시 나머지 파일은 개별 다운로드를 진행해야합니다.",
                "목록",
                "다운로드 페이지 가기"
            ), false
        )
        dialog.isCancelable = false
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                // Only closes the dialog, leaving the remaining rows on the list for another
                // selection.
                dialog.dismiss()
            }

            override fun negativeClick() {
                // Going to the download page here still deletes the whole folder, including files
                // not yet moved.
                showNetworkAlarmDialog()
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    private fun showMoveCancelOrFinishedDialog() {
        // Reached from the exit button only after at least one copy has completed.
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "파일 이동을 종료하시면 파일을 재다운로드 받아야합니다.\n이동한 파일은 다운로드 페이지에서 확인 가능합니다.\n진행하시겠습니까?",
                "다운로드 페이지로 이동",
                "취소"
            ), false
        )
        dialog.isCancelable = false
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                showNetworkAlarmDialog()
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    internal fun showNetworkAlarmDialog() {
        val dialog = CommonDialog.newInstance(
            CommonDialog.DialogData(
                "다운로드 페이지로 이동합니다. 네트워크가 연결되어 있지 않은 경우\n다운로드 리스트에서 파일이 노출되지 않습니다.\n네트워크를 반드시 연결 후 이동해주세요.",
                "이동",
                ""
            ), false
        )
        dialog.isCancelable = false
        dialog.setDialogClicks(object : CommonDialog.Clicks {
            override fun positiveClick() {
                // The folder is deleted before the result is set, so only the codes in
                // completeCodeArr survive the migration.
                migrationViewModel.deleteFiles(File(MPPLAYER_PATH))
                val intent = Intent()
                // The copied codes go back to the caller as an array under CodeConstans.MP_CODE,
                // paired with RESULT_OK.
                intent.putExtra(CodeConstans.MP_CODE, migrationViewModel.completeCodeArr.toTypedArray())
                setResult(Activity.RESULT_OK, intent)
                finish()
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        })
        dialog.show(supportFragmentManager, null)
    }

    // endregion
    fun createDownloadDialog(): MigrationDownDialog {
        // Built with the total selected size so that currentSize updates can be shown against it.
        val dialog = MigrationDownDialog.newInstance(migrationViewModel.fileTotalSizeLong)
        migrationViewModel.apply {
            // Clears the state of any earlier run, so a previous cancel cannot suppress the
            // finished dialogs in the isFinished observer.
            isCancel = false
            currentSize = 0L
        }
        // Copying starts only when rows are selected; the dialog is returned and shown either way.
        if (multiAdapter.selectedMpcode.size > 0) {
            migrationViewModel.copy(MPPLAYER_PATH, multiAdapter.selectedMpcode)
        } else {
            Toast.makeText(this, "No Selection", Toast.LENGTH_SHORT).show()
        }
        return dialog.apply {
            dialogClicks = object : MigrationDownDialog.Clicks {
                override fun negativeClick() {
                    // Cancelling the progress dialog asks the view model to stop copying.
                    migrationViewModel.stopDownLoad()
                }
            }
        }.also {
            // Stored after the click handler is attached so the observers update this instance.
            downloadDialog = dialog
        }

    }
}
