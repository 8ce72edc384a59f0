package com.jalnozo.app.hackersmp3.ui.folder

import android.app.Dialog
import android.app.NotificationManager
import android.os.Environment
import android.provider.Settings
import android.support.v4.media.session.PlaybackStateCompat
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.start.Host
import com.jalnozo.app.hackersmp3.start.HostMediaController
import com.jalnozo.app.hackersmp3.start.HostTransportControls
import com.jalnozo.app.hackersmp3.ui.main.ContentAdapter
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.ui.main.MainFrag
import com.jalnozo.app.hackersmp3.ui.migration.MigrationAct
import com.jalnozo.app.hackersmp3.ui.notice.NoticeFrag
import com.jalnozo.app.hackersmp3.util.FileUtil
import com.jalnozo.app.hackersmp3.util.replaceBackFragmentInActivity
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowStatFs
import stubs.server.MpServer
import java.io.File
import java.util.concurrent.Executor
import java.util.concurrent.Executors

/** Jobs 11, 12, 13, 23: the folder screen, downloading a content, deleting downloads, the old MPPlayer folder's migration. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [HostTransportControls::class, HostMediaController::class])
class FolderDownloadTest {
    private val app get() = Host.app
    private val db get() = AppDatabase.getInstance(app)

    @Before
    fun setUp() {
        MpServer.start()
        FileUtil.isCancel = false
        Host.freshInstall()
        val r = ApiService.create().login("tester", "test1234", 3090).subscribeOn(Schedulers.io()).blockingGet()
        Pref.loginKey = r.logKey; Pref.loginId = r.v1; Pref.loginIdx = r.useridx; Pref.beforeId = r.v1
        Pref.loginName = r.userName; Pref.secure = true
        Pref.setCoachMark("TYPE_1", true); Pref.setCoachMark("TYPE_2", true)
    }

    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** Job 11: browse folders down and back, select a folder and add it to the playlist, play a folder now. */
    @Test
    fun folderScreenBrowsesSelectsAddsAndPlays() {
        val main = launchMain()
        val folder = openFolder(main, "토익 실전 LC 1000제")
        val list = folder.viewDataBinding.recycler
        assertTrue(Host.until { rowTexts(list) == listOf("LC", "Review") })
        folderRow(list, "LC").findViewById<View>(R.id.folder_iv).performClick(); idle()
        assertEquals(listOf("Part1", "Part2"), rowTexts(list))
        folderRow(list, "Part1").findViewById<View>(R.id.folder_iv).performClick(); idle()
        assertEquals(listOf("01_사진묘사.mp3", "02_사진묘사.mp3"), rowTexts(list))
        folder.viewDataBinding.fileBackIv.performClick(); idle()
        assertEquals(listOf("Part1", "Part2"), rowTexts(list))

        // Select Part2: its two tracks; "add" puts them in the playlist (media_table)
        folderRow(list, "Part2").findViewById<View>(R.id.folder_tv).performClick(); idle()
        assertEquals("2", main.viewDataBinding.listCountTv.text.toString())
        assertEquals(false, main.viewDataBinding.isBottom)
        main.viewDataBinding.settingAddCl.performClick()
        assertTrue(Host.until { media().map { it.mpFile }.toSet() == setOf("03_질의응답.mp3", "04_질의응답.mp3") })
        assertTrue(media().all { it.type == "streaming" && it.mpCode == "10001" })

        // Play now on the top level's Review folder: added and playing from the server
        folder.viewDataBinding.fileBackIv.performClick(); idle()
        assertEquals(listOf("LC", "Review"), rowTexts(list))
        folderRow(list, "Review").findViewById<View>(R.id.play_iv).performClick()
        assertTrue(Host.until(20_000) {
            main.playerViewModel.playbackState.value?.state == PlaybackStateCompat.STATE_PLAYING &&
                main.viewDataBinding.bottomTextTv.text.toString() == "05_복습.mp3"
        })
        assertEquals(3, media().size)
        assertTrue(media().all { it.uri.toString() == it.streamingUrl }) // the stream's address, its path as it is
    }

    /** Job 11: a selected file or folder takes only what lies under the current path, not same or longer names elsewhere. */
    @Test
    fun selectionStaysInTheCurrentFolder() {
        fun entry(folder: String, file: String) = MediaEntity("$folder/$file", "10001", "1", folder, file, "", "https://s/$file")
        val vm = FolderViewModel()
        vm.data.value = listOf(entry("LC/Part1", "01.mp3"), entry("LC/Part1", "101.mp3"), entry("RC/Part1", "01.mp3"))
        vm.pathTextEvent("LC")
        vm.pathData = mutableListOf(FolderViewModel.FolderData("10001", "Part1", "", "", true))
        assertEquals(listOf("LC/Part1/01.mp3", "LC/Part1/101.mp3"), vm.selectListEvent().map { it.no })
        vm.pathTextEvent("Part1")
        vm.pathData = mutableListOf(FolderViewModel.FolderData("10001", "01.mp3", "", "", true))
        assertEquals(listOf("LC/Part1/01.mp3"), vm.selectListEvent().map { it.no })
        assertEquals(listOf("LC/Part1/01.mp3"), vm.addListEvent("01.mp3").map { it.no })
    }

    /** Job 11: the folder screen's playlist observers go with its view: none are left while another page covers it. */
    @Test
    fun folderObserversGoWithItsView() {
        val main = launchMain()
        openFolder(main, "토익 실전 LC 1000제")
        val events = main.playerViewModel.run { listOf(insertEvent, sameDeleteEvent) }
        assertTrue(events.all { it.hasObservers() })
        main.replaceBackFragmentInActivity(NoticeFrag.newInstance(), R.id.contentFrame) // the drawer's notice row
        idle()
        assertTrue(events.none { it.hasObservers() })
    }

    /**
     * Job 12: too little space shows the over-size dialog (its button opens storage settings); a transfer
     * that breaks resumes with Range from the bytes on disk (206), then unzip (EUC-KR names), the rows,
     * the completion dialog and notification, and the download list.
     */
    @Test
    fun downloadChecksSpaceResumesUnzipsAndStores() {
        val main = launchMain()
        val folder = openFolder(main, "매일 영어회화 30일")
        assertTrue(Host.until { rowTexts(folder.viewDataBinding.recycler) == listOf("Day01", "Day02") })

        // No free space (StatFs reports 0 until the device has some)
        folder.viewDataBinding.downloadBtn.performClick(); idle()
        tap(dialog("다운로드에 필요한 저장공간은")!!, R.id.positive_btn)
        tap(dialog(app.getString(R.string.download_over_size))!!, R.id.positive_btn)
        assertEquals(Settings.ACTION_INTERNAL_STORAGE_SETTINGS, shadowOf(main).nextStartedActivity?.action)
        assertFalse(File(app.filesDir, "10002.zip").exists())

        freeSpace()
        MpServer.cutNextFile("zip/10002", 10007) // the connection drops after 10007 bytes
        folder.viewDataBinding.downloadBtn.performClick(); idle()
        tap(dialog("다운로드에 필요한 저장공간은")!!, R.id.positive_btn)
        val zip = File(app.filesDir, "10002.zip")
        assertTrue(Host.until { zip.length() == 10007L })
        idle(500)
        assertFalse(File(app.filesDir, "10002").exists())
        val progress = main.downloadDialog!!.dialog!!
        assertTrue(progress.isShowing)
        tap(progress, R.id.negative_btn) // the user gives up on the stalled transfer
        assertFalse(progress.isShowing)

        folder.viewDataBinding.downloadBtn.performClick(); idle()
        tap(dialog("다운로드에 필요한 저장공간은")!!, R.id.positive_btn)
        assertTrue(Host.until(20_000) { dialog("다운로드가 완료되었습니다") != null })
        assertTrue(MpServer.records("zip/10002").any { it["Range"] == "bytes=10007-" })

        val dir = File(app.filesDir, "10002")
        assertEquals(setOf("Day01_인사.mp3", "Day02_주문.mp3"), dir.list()!!.toSet())
        // Each track whole: 8 s and 10 s at 4000 bytes a second, MPEG frames from the first byte
        assertEquals(8, (File(dir, "Day01_인사.mp3").length() / 4000).toInt())
        assertEquals(10, (File(dir, "Day02_주문.mp3").length() / 4000).toInt())
        assertEquals(0xFF, File(dir, "Day02_주문.mp3").readBytes()[0].toInt() and 0xFF)
        assertFalse(zip.exists())
        assertEquals(2, db.downloadDao().getDownload("10002").subscribeOn(Schedulers.io()).blockingGet().size)
        assertTrue(contents().single { it.mp3Code == "10002" }.dot)
        assertTrue(Host.until {
            shadowOf(Host.service.getSystemService(NotificationManager::class.java)).getNotification(835)
                ?.extras?.getCharSequence("android.text")?.toString() == "다운로드가 완료되었습니다."
        })

        tap(dialog("다운로드가 완료되었습니다")!!, R.id.positive_btn) // 이동: the download list
        assertTrue(Host.until { mainRows(main).map { it.first } == listOf("매일 영어회화 30일") })
        assertTrue(mainRows(main).single().second) // the new-download dot
    }

    /** Job 12 error paths: cancel, and the network lost during a transfer, stop it with nothing unzipped or stored. */
    @Test
    fun cancelAndNetworkLossStopADownload() {
        val main = launchMain()
        val folder = openFolder(main, "중국어 첫걸음")
        assertTrue(Host.until { rowTexts(folder.viewDataBinding.recycler) == listOf("1과", "2과") })
        freeSpace()
        val zip = File(app.filesDir, "10003.zip")
        val held = holdIo()

        folder.viewDataBinding.downloadBtn.performClick(); idle()
        tap(dialog("다운로드에 필요한 저장공간은")!!, R.id.positive_btn)
        val first = main.downloadDialog!!.dialog!!
        assertTrue(first.isShowing)
        tap(first, R.id.negative_btn) // cancel before the bytes come
        held.release()
        assertTrue(Host.until { zip.length() > 0 })
        idle(1000)
        val part = zip.length()

        held.hold()
        folder.viewDataBinding.downloadBtn.performClick(); idle()
        tap(dialog("다운로드에 필요한 저장공간은")!!, R.id.positive_btn)
        val second = main.downloadDialog!!.dialog!!
        assertTrue(second.isShowing)
        Host.network(online = false)
        idle()
        assertFalse(second.isShowing)
        assertTrue(dialog(app.getString(R.string.download_network)) != null)
        held.release()
        assertTrue(Host.until { zip.length() > part }) // it resumed from the cancelled part, then stopped
        idle(1000)

        assertTrue(zip.length() < await(FolderRepository().schemaDownload("10003")).first.single().fileSize)
        assertFalse(File(app.filesDir, "10003").exists())
        assertTrue(db.downloadDao().getDownload("10003").subscribeOn(Schedulers.io()).blockingGet().isEmpty())
        assertTrue(contents().none { it.mp3Code == "10003" })
        assertNull(dialog("다운로드가 완료되었습니다"))
    }

    /** Job 12 error paths: a server that can't be reached and a broken zip end the stream with their error. */
    @Test
    fun unreachableServerAndBrokenZipEndTheStreamWithTheirError() {
        val errors = mutableListOf<Throwable>()
        val zip = File(app.filesDir, "10002.zip")
        FileUtil.download("https://127.0.0.1:1/zip/10002.zip", zip, Consumer {}).subscribe({}, { errors.add(it) })
        assertTrue(Host.until { errors.size == 1 })
        zip.writeText("not a zip")
        FileUtil.unzip(zip, "${app.filesDir}/10002/", Consumer {}).subscribe({}, { errors.add(it) })
        assertTrue(Host.until { errors.size == 2 })
        assertTrue(errors.all { it is java.io.IOException })
    }

    /** Job 13: delete downloads from the list's edit mode and from the folder screen: rows and files go. */
    @Test
    fun deleteDownloadsFromListAndFolder() {
        for (code in listOf("10002", "10003")) { // two downloaded contents, stored as the app stores them
            val (contents, folders) = await(FolderRepository().schemaDownload(code))
            await(FolderRepository().insertDown(contents.single(), folders))
            File(app.filesDir, code).mkdirs(); File(app.filesDir, "$code/a.mp3").writeText("x")
        }
        val main = launchMain()
        main.mainViewModel.contentTypeChangeEvent("download")
        assertTrue(Host.until { mainRows(main).map { it.first }.toSet() == setOf("매일 영어회화 30일", "중국어 첫걸음") })
        val frag = main.supportFragmentManager.findFragmentById(R.id.contentFrame) as MainFrag

        frag.viewDataBinding.mpEditIv.performClick(); idle()
        mainRow(main, "중국어 첫걸음").performClick()
        assertTrue(Host.until { main.viewDataBinding.listCountTv.text.toString() == "3" && main.viewDataBinding.isDelete == true })
        main.viewDataBinding.settingDeleteCl.performClick(); idle()
        tap(dialog("선택한 MP3 파일을 삭제하시겠습니까?")!!, R.id.positive_btn)
        assertTrue(Host.until { mainRows(main).map { it.first } == listOf("매일 영어회화 30일") })
        assertFalse(File(app.filesDir, "10003").exists())
        assertTrue(db.downloadDao().getDownload("10003").subscribeOn(Schedulers.io()).blockingGet().isEmpty())

        val folder = openFolder(main, "매일 영어회화 30일")
        assertTrue(Host.until { rowTexts(folder.viewDataBinding.recycler) == listOf("Day01", "Day02") })
        assertTrue(folder.viewDataBinding.downloadBtn.isSelected) // downloaded: the button deletes
        folder.viewDataBinding.downloadBtn.performClick(); idle()
        tap(dialog(" 파일을 삭제하시겠습니까?")!!, R.id.positive_btn)
        assertTrue(Host.until { main.supportFragmentManager.findFragmentById(R.id.contentFrame) is MainFrag })
        assertFalse(File(app.filesDir, "10002").exists())
        assertTrue(Host.until { contents().isEmpty() && mainRows(main).isEmpty() })
        assertTrue(db.downloadDao().getDownload("10002").subscribeOn(Schedulers.io()).blockingGet().isEmpty())
    }

    /**
     * Job 23: MainAct offers the old MPPlayer folder's files; MigrationAct lists the user's paid codes, moves the
     * chosen one into the app and returns its code (result 1000), which becomes a download.
     */
    @Test
    fun oldMpPlayerFolderMovesIntoDownloads() {
        val old = File(Environment.getExternalStorageDirectory(), "MPPlayer")
        File(old, "10001").mkdirs(); File(old, "10001/01_사진묘사.mp3").writeBytes(ByteArray(4000))
        File(old, "10004").mkdirs(); File(old, "10004/01_조사.mp3").writeBytes(ByteArray(100)) // not the user's
        freeSpace()
        val main = launchMain()
        tap(dialog("이전 MP3 플레이어에 저장된 파일이 있습니다")!!, R.id.positive_btn) // 이동
        val started = shadowOf(main).nextStartedActivityForResult
        assertEquals(MigrationAct::class.java.name, started.intent.component?.className)
        assertEquals(1000, started.requestCode)

        val move = Robolectric.buildActivity(MigrationAct::class.java, started.intent).setup().get()
        val list = move.viewDataBinding.recyclerView
        assertTrue(Host.until { list.childCount == 1 })
        assertTrue(texts(list.getChildAt(0)).contains("토익 실전 LC 1000제"))
        list.getChildAt(0).performClick(); idle()
        move.viewDataBinding.btn.performClick(); idle()
        tap(dialog("선택하신 파일의 총 용량은 3.9KB")!!, R.id.positive_btn)
        tap(dialog("파일 이동이 완료되었습니다")!!, R.id.positive_btn)
        tap(dialog("다운로드 페이지로 이동합니다")!!, R.id.positive_btn)
        assertTrue(move.isFinishing)
        assertEquals(4000L, File(app.filesDir, "10001/01_사진묘사.mp3").length())
        assertFalse(old.exists())

        val result = shadowOf(move)
        shadowOf(main).receiveResult(started.intent, result.resultCode, result.resultIntent)
        assertTrue(Host.until { mainRows(main).map { it.first } == listOf("토익 실전 LC 1000제") })
        assertEquals("download", main.mainViewModel.contentType.value)
        assertEquals(5, db.downloadDao().getDownload("10001").subscribeOn(Schedulers.io()).blockingGet().size)
    }

    // ------------------------------------------------------------------ the user's hands and eyes

    private fun idle(ms: Long = 300) = Host.until(ms) { false }

    private fun launchMain(): MainAct = Robolectric.buildActivity(MainAct::class.java).setup().get().also { idle() }

    /** Taps the content's row in the main list and returns the folder screen it opens. */
    private fun openFolder(main: MainAct, name: String): FolderFrag {
        assertTrue("no row $name", Host.until { mainRows(main).any { it.first == name } })
        mainRow(main, name).performClick()
        assertTrue(Host.until { main.supportFragmentManager.findFragmentById(R.id.contentFrame) is FolderFrag })
        return main.supportFragmentManager.findFragmentById(R.id.contentFrame) as FolderFrag
    }

    private fun mainList(main: MainAct) =
        (main.supportFragmentManager.findFragmentById(R.id.contentFrame) as? MainFrag)?.viewDataBinding?.recycler

    private fun mainRow(main: MainAct, name: String): View =
        children(mainList(main)!!).first { texts(it).contains(name) }

    /** The main list's rows: content name, new-download dot shown. */
    private fun mainRows(main: MainAct): List<Pair<String, Boolean>> {
        val list = mainList(main) ?: return listOf()
        val datas = (list.adapter as ContentAdapter).datas
        return datas.indices.mapNotNull { i ->
            val v = list.findViewHolderForAdapterPosition(i)?.itemView ?: return@mapNotNull null
            val name = datas[i].mp3Name
            if (texts(v).contains(name)) name to (v.findViewById<View>(R.id.dot_iv).visibility == View.VISIBLE) else null
        }
    }

    private fun children(list: RecyclerView) = (0 until list.childCount).map { list.getChildAt(it) }

    private fun rowTexts(list: RecyclerView) =
        children(list).map { it.findViewById<TextView>(R.id.folder_tv).text.toString() }

    private fun folderRow(list: RecyclerView, text: String) =
        children(list).first { it.findViewById<TextView>(R.id.folder_tv).text.toString() == text }

    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> listOf()
    }

    private fun dialog(text: String): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { d ->
        d.isShowing && d.findViewById<TextView>(R.id.content_tv)?.text?.toString()?.contains(text) == true
    }

    private fun tap(dialog: Dialog, id: Int) {
        dialog.findViewById<View>(id).performClick()
        idle()
    }

    private fun media() = db.mediaDao().getAllMedia().subscribeOn(Schedulers.io()).blockingGet()

    private fun contents() = db.contentDao().getContents().subscribeOn(Schedulers.io()).blockingFirst()

    /** The first item of a stream that delivers on the main thread, which runs meanwhile. */
    private fun <T : Any> await(o: io.reactivex.Observable<T>): T {
        var item: T? = null
        val d = o.subscribe { item = it }
        assertTrue(Host.until { item != null })
        d.dispose()
        return item!!
    }

    /** The device's data partition has 400 MB free. */
    private fun freeSpace() = ShadowStatFs.registerStats(Environment.getDataDirectory(), 200_000, 100_000, 100_000)

    /** Background (Rx io) work waits while held, as on a slow network, and runs once released. */
    private class IoGate : Executor {
        private val pool = Executors.newCachedThreadPool()
        private val waiting = mutableListOf<Runnable>()
        private var held = true
        @Synchronized override fun execute(r: Runnable) { if (held) waiting.add(r) else pool.execute(r) }
        @Synchronized fun hold() { held = true }
        @Synchronized fun release() { held = false; waiting.forEach(pool::execute); waiting.clear() }
    }

    private fun holdIo(): IoGate = IoGate().also { gate -> Schedulers.from(gate).let { s -> RxJavaPlugins.setIoSchedulerHandler { s } } }
}
