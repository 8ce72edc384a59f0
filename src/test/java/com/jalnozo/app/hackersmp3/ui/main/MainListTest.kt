package com.jalnozo.app.hackersmp3.ui.main

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.Spinner
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.jalnozo.app.common.ui.recommend.RecommendView
import com.jalnozo.app.common.ui.want.WantToAct
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.AddrConstans
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.start.Host
import com.jalnozo.app.hackersmp3.start.HostMediaController
import com.jalnozo.app.hackersmp3.start.HostTransportControls
import com.jalnozo.app.hackersmp3.ui.faq.FaqFrag
import com.jalnozo.app.hackersmp3.ui.folder.FolderFrag
import com.jalnozo.app.hackersmp3.ui.folder.FolderRepository
import com.jalnozo.app.hackersmp3.ui.hide.HideAct
import com.jalnozo.app.hackersmp3.ui.notice.NoticeFrag
import com.jalnozo.app.hackersmp3.ui.setting.SettingAct
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.MpServer

/** Jobs 7, 8, 9, 10, 22, 25: MainAct with MainFrag's list, the drawer, the hidden list and the banner. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [HostTransportControls::class, HostMediaController::class])
@ConscryptMode(ConscryptMode.Mode.OFF)
class MainListTest {
    private lateinit var key: String

    @Before
    fun setUp() {
        MpServer.start()
        Host.freshInstall()
    }

    /** The user's login through the server, stored as LoginViewModel stores a success. */
    private fun login(id: String, pw: String) {
        val r = ApiService.create().login(id, pw, 3090).subscribeOn(Schedulers.io()).blockingGet()
        assertEquals(1, r.isId)
        Pref.loginAuto = true
        Pref.loginKey = r.logKey
        Pref.loginMail = r.userEmail
        Pref.loginName = r.userName
        Pref.loginId = r.v1
        Pref.loginIdx = r.useridx
        Pref.beforeId = r.v1
        Pref.secure = true
        key = r.logKey
    }

    private fun launch(id: String = "tester", pw: String = "test1234", rows: Int = 3): MainAct {
        login(id, pw)
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        assertTrue("list loaded", Host.until { codes(main).size == rows })
        return main
    }

    private fun frag(main: MainAct) = main.supportFragmentManager.findFragmentById(R.id.contentFrame)

    private fun <T : View> MainAct.v(id: Int): T = findViewById(id)

    /** A view of MainFrag's own layout (its header shares ids with the rows). */
    private fun <T : View> header(main: MainAct, id: Int): T = frag(main)!!.requireView().findViewById(id)

    private fun recycler(a: Activity): RecyclerView = a.findViewById(R.id.recycler)

    private fun holders(rv: RecyclerView): List<RecyclerView.ViewHolder> {
        val w = if (rv.width > 0) rv.width else 720
        val h = if (rv.height > 0) rv.height else 1200
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY))
        rv.layout(rv.left, rv.top, rv.left + w, rv.top + h)
        return (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) }
    }

    /** The codes of the content rows MainFrag's list shows (none while only the placeholder shows). */
    private fun codes(main: MainAct): List<String> {
        val rv = main.findViewById<RecyclerView>(R.id.recycler) ?: return emptyList()
        val adapter = rv.adapter as? ContentAdapter ?: return emptyList()
        return holders(rv).filter { it.itemViewType != 1000 }.map { adapter.datas[it.adapterPosition].mp3Code }
    }

    private fun row(main: MainAct, code: String): RecyclerView.ViewHolder {
        val rv = recycler(main)
        val adapter = rv.adapter as ContentAdapter
        return holders(rv).first { it.itemViewType != 1000 && adapter.datas[it.adapterPosition].mp3Code == code }
    }

    private fun content(main: MainAct, code: String): ContentEntity = main.mainViewModel.data.value!!.first { it.mp3Code == code }

    /** The user's pull on the list: SwipeRefreshLayout hands a finished pull to its listener. */
    private fun pull(main: MainAct) {
        val srl = main.v<SwipeRefreshLayout>(R.id.refresh)
        val l = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }.get(srl)
        (l as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        Host.idle(100)
    }

    /** This session's list requests at the server. */
    private fun listRequests() = MpServer.records("mpApp.php").count { it["log_key"] == key && it["type"] == "list1" }

    private fun snack(a: Activity): String? {
        val tv = a.window.decorView.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)
        return tv?.text?.toString()
    }

    private fun items(spinner: Spinner) = (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) }

    private fun dialogText(): String? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing }
        ?.findViewById<TextView>(R.id.content_tv)?.text?.toString()

    private fun click(v: View) {
        assertTrue("$v clickable", v.performClick())
        Host.idle(200)
    }

    private fun mpAddDialog(main: MainAct): MpAddDialog {
        click(main.v(R.id.mp_add_iv))
        return main.supportFragmentManager.fragments.filterIsInstance<MpAddDialog>().single()
    }

    @Test
    fun streamingList_categoriesBookmarkFilterAndRefreshLock() {
        val main = launch()
        assertEquals(listOf("10001", "10002", "10003"), codes(main))
        val spinner = main.v<Spinner>(R.id.filter_sp)
        assertEquals(listOf("전체", "영어회화", "중국어", "토익"), (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) })

        // Category: only that category's rows; back to all.
        spinner.setSelection(2)
        assertTrue(Host.until(3000) { codes(main) == listOf("10003") })
        spinner.setSelection(0)
        assertTrue(Host.until(3000) { codes(main).size == 3 })

        // Bookmark a row: stored, the star on, the snackbar.
        click(row(main, "10002").itemView.findViewById(R.id.bookmark_iv))
        assertTrue(Host.until(3000) { content(main, "10002").isBookmark })
        assertTrue(Host.until(3000) { snack(main) == "즐겨찾기로 등록되었습니다." })
        assertTrue(row(main, "10002").itemView.findViewById<View>(R.id.bookmark_iv).isSelected)

        // Pull to refresh: the list comes again from the server, the bookmark from the table; a second pull within
        // 5 s is refused with a toast, and the lock ends after 5 s.
        val before = listRequests()
        pull(main)
        assertTrue(Host.until { listRequests() == before + 1 })
        val locked = System.currentTimeMillis()
        assertTrue(Host.until { codes(main).size == 3 && content(main, "10002").isBookmark && main.mainViewModel.progress.value == false })
        pull(main)
        assertEquals("스트리밍 목록 새로고침은 5초마다 실행 가능합니다. 잠시 후 다시 시도해주세요.", ShadowToast.getTextOfLatestToast())
        assertTrue(Host.until(9000) { pull(main); Thread.sleep(200); listRequests() == before + 2 })
        assertTrue("lock lasted ${System.currentTimeMillis() - locked} ms", System.currentTimeMillis() - locked >= 4500)
        assertTrue(Host.until { codes(main).size == 3 && content(main, "10002").isBookmark })

        // Bookmark filter: only bookmarked rows; with none left the empty view shows; off again: all rows.
        click(header(main, R.id.bookmark_iv))
        assertTrue(Host.until(3000) { codes(main) == listOf("10002") })
        click(row(main, "10002").itemView.findViewById(R.id.bookmark_iv))
        assertTrue(Host.until(3000) { codes(main).isEmpty() && snack(main) == "즐겨찾기가 해제되었습니다." })
        assertTrue(main.v<View>(R.id.bookmark_empty_title_tv).isShown)
        click(header(main, R.id.bookmark_iv))
        assertTrue(Host.until(3000) { codes(main).size == 3 })
        assertFalse(content(main, "10002").isBookmark)
    }

    @Test
    fun streamingList_offlineMessageAndRetry() {
        val main = launch()
        val error = main.v<View>(R.id.network_error_cl)
        assertFalse(error.isShown)
        Host.network(online = false)
        assertTrue(Host.until(3000) { error.isShown })
        val before = listRequests()
        click(main.v(R.id.wifi_btn)) // retry while offline: no request, the message stays
        Host.until(500) { false }
        assertEquals(before, listRequests())
        assertTrue(error.isShown)
        Host.network(online = true)
        assertTrue(Host.until(3000) { !error.isShown })
        click(main.v(R.id.wifi_btn))
        assertTrue(Host.until { listRequests() == before + 1 })
        assertTrue(Host.until { codes(main).size == 3 })
    }

    @Test
    fun streamingList_passwordChangedAlert() {
        // Its own account, so other tests' tester sessions stay valid; the password itself stays the same.
        val main = launch("noticed", "noticed1234", rows = 1)
        MpServer.changePassword("noticed", "noticed1234")
        pull(main)
        assertTrue(Host.until { dialogText() == main.getString(R.string.password_change) })
        assertEquals(listOf("10003"), codes(main)) // the list stays as it was
    }

    @Test
    fun downloadList_newDot() {
        val main = launch()
        // A content stored as downloaded (as after a download or a migration) shows in the download list with the dot.
        var done = false
        FolderRepository().schemaDownload("10002").subscribe({ main.folderViewModel.insertDownload(it.first.first(), it.second); done = true }, { throw it })
        assertTrue(Host.until { done && main.mainViewModel.contentType.value == "download" && codes(main) == listOf("10002") })
        assertEquals(main.getString(R.string.type_download), main.v<TextView>(R.id.action_bar).text.toString())
        assertEquals(View.VISIBLE, row(main, "10002").itemView.findViewById<View>(R.id.dot_iv).visibility)
        assertFalse(main.v<SwipeRefreshLayout>(R.id.refresh).isEnabled)

        // Star and unstar it: the content row's next change comes with the latest bookmarks, so the star stays off.
        click(row(main, "10002").itemView.findViewById(R.id.bookmark_iv))
        assertTrue(Host.until(3000) { snack(main) == "즐겨찾기로 등록되었습니다." })
        click(row(main, "10002").itemView.findViewById(R.id.bookmark_iv))
        assertTrue(Host.until(3000) { snack(main) == "즐겨찾기가 해제되었습니다." })
        Host.idle(300)
        val shown = content(main, "10002")

        // Opening it clears the dot, in the table too: back in the list it is gone.
        val list = recycler(main)
        click(row(main, "10002").itemView)
        assertTrue(Host.until(3000) { frag(main) is FolderFrag })
        assertNull(list.adapter) // the list's view is gone, and the adapter let go of it
        var stored: List<ContentEntity>? = null
        AppDatabase.getInstance(Host.app).contentDao().getContents().subscribeOn(Schedulers.io()).take(1).subscribe { stored = it }
        assertTrue(Host.until(3000) { stored != null })
        assertEquals(listOf("10002" to false), stored!!.map { it.mp3Code to it.dot })
        main.supportFragmentManager.popBackStackImmediate()
        assertTrue(Host.until(3000) { codes(main) == listOf("10002") })
        assertEquals(View.GONE, row(main, "10002").itemView.findViewById<View>(R.id.dot_iv).visibility)
        assertTrue(Host.until(3000) { content(main, "10002") !== shown }) // the row as the table has it now
        assertFalse(content(main, "10002").isBookmark)
        assertFalse(row(main, "10002").itemView.findViewById<View>(R.id.bookmark_iv).isSelected)
    }

    @Test
    fun hideRows_swipeAndSelect_thenRestoreInHideAct() {
        val main = launch()
        val mainFrag = frag(main) as MainFrag

        // Swipe a row left: SwipeController moves only content rows, and a finished swipe hides the row.
        val swiped = row(main, "10001")
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT), mainFrag.swipe.getMovementFlags(recycler(main), swiped))
        mainFrag.swipe.onSwiped(swiped, ItemTouchHelper.LEFT)
        assertTrue(Host.until(3000) { codes(main) == listOf("10002", "10003") && snack(main) == "선택한 MP3 음원을 숨김처리 하였습니다." })

        // Select mode from the add dialog: tap a row, the hide bar appears, hide.
        click(mpAddDialog(main).requireView().findViewById(R.id.hide_state_btn))
        assertTrue(main.mainViewModel.isHidden.value!!)
        click(row(main, "10003").itemView)
        assertTrue(Host.until(3000) { main.v<View>(R.id.setting_hide_cl).isShown })
        assertEquals("1", main.v<TextView>(R.id.list_count_tv).text.toString())
        click(main.v(R.id.setting_hide_cl))
        assertTrue(Host.until(3000) { codes(main) == listOf("10002") })
        assertFalse(main.v<View>(R.id.setting_hide_cl).isShown)

        // Hidden rows stay hidden when the list comes again from the server.
        val before = listRequests()
        pull(main)
        assertTrue(Host.until { listRequests() == before + 1 && main.mainViewModel.progress.value == false })
        assertEquals(listOf("10002"), codes(main))
        assertEquals(setOf("10001", "10003"), main.mainViewModel.hide.map { it.mp3Code }.toSet())

        // Drawer → settings → hidden list: restore one.
        Host.until(3000) { false }
        drawerRow(main, 7)
        val settingIntent = shadowOf(main).nextStartedActivityForResult
        val setting = Robolectric.buildActivity(SettingAct::class.java, settingIntent.intent).setup().get()
        click(setting.findViewById(R.id.hide_tv))
        val hideIntent = shadowOf(setting).nextStartedActivity
        assertEquals(HideAct::class.java.name, hideIntent.component?.className)
        val hide = Robolectric.buildActivity(HideAct::class.java, hideIntent).setup().get()
        val hideRv = recycler(hide)
        fun hidden() = holders(hideRv).map { (hideRv.adapter as com.jalnozo.app.hackersmp3.ui.hide.HideAdapter).datas[it.adapterPosition].mp3Code }
        assertEquals(setOf("10001", "10003"), hidden().toSet())
        val adapter = hideRv.adapter as com.jalnozo.app.hackersmp3.ui.hide.HideAdapter
        // Restore all of the last category: the spinner keeps the others.
        val hideSpinner = hide.findViewById<Spinner>(R.id.filter_sp)
        assertEquals(listOf("전체", "토익", "중국어"), items(hideSpinner))
        hideSpinner.setSelection(2)
        assertTrue(Host.until(3000) { hidden() == listOf("10003") })
        click(holders(hideRv).first { adapter.datas[it.adapterPosition].mp3Code == "10003" }.itemView)
        click(hide.findViewById(R.id.setting_hide_cl))
        assertTrue(Host.until(3000) { hidden() == listOf("10001") })
        assertEquals(listOf("전체", "토익"), items(hideSpinner))
        assertEquals(Activity.RESULT_OK, shadowOf(hide).resultCode)

        // Back in the main list (its result reloads it): the restored row is there again.
        shadowOf(main).receiveResult(settingIntent.intent, Activity.RESULT_OK, null)
        assertTrue(Host.until { codes(main) == listOf("10002", "10003") })
    }

    @Test
    fun hideBySwipe_underBookmarkFilterAndLastCategory() {
        val main = launch()
        val spinner = main.v<Spinner>(R.id.filter_sp)
        fun swipe(code: String) = (frag(main) as MainFrag).swipe.onSwiped(row(main, code), ItemTouchHelper.LEFT)

        // Bookmark filter on: the swiped row is the one shown, not the full list's row at its position.
        click(row(main, "10003").itemView.findViewById(R.id.bookmark_iv))
        assertTrue(Host.until(3000) { content(main, "10003").isBookmark })
        click(header(main, R.id.bookmark_iv))
        assertTrue(Host.until(3000) { codes(main) == listOf("10003") })
        swipe("10003")
        assertTrue(Host.until(3000) { main.mainViewModel.hide.map { it.mp3Code } == listOf("10003") })
        click(header(main, R.id.bookmark_iv))
        assertTrue(Host.until(3000) { codes(main) == listOf("10001", "10002") })

        // All rows of the last category hidden: the spinner keeps the other categories and shows all rows.
        assertEquals(listOf("전체", "영어회화", "토익"), items(spinner))
        spinner.setSelection(2)
        assertTrue(Host.until(3000) { codes(main) == listOf("10001") })
        swipe("10001")
        assertTrue(Host.until(3000) { codes(main) == listOf("10002") && items(spinner) == listOf("전체", "영어회화") })
    }

    @Test
    fun courseSiteLinks() {
        val main = launch()
        val links = mapOf(
            R.id.champ_btn to "https://course-a.publisher.example/?r=champstudy&c=mp3/mp3_pay",
            R.id.talk_btn to "https://course-b.publisher.example/?r=talk&c=mp3/mp3_free",
            R.id.china_btn to "https://course-c.publisher.example/?r=china&c=china_material/book_mp3#",
            R.id.japan_btn to "https://course-d.publisher.example/?r=japan&c=mp3/mp3_solving",
        )
        for ((button, url) in links) {
            val dialog = mpAddDialog(main)
            assertFalse(dialog.isCancelable)
            val v = dialog.requireView()
            click(v.findViewById(R.id.site_btn))
            assertEquals(View.GONE, v.findViewById<View>(R.id.hide_ll).visibility)
            assertEquals(View.VISIBLE, v.findViewById<View>(R.id.site_ll).visibility)
            click(v.findViewById(button))
            val opened = shadowOf(main).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, opened.action)
            assertEquals(url, opened.dataString)
            assertFalse(dialog.isAdded)
        }
        // Close: no page opens.
        val dialog = mpAddDialog(main)
        click(dialog.requireView().findViewById(R.id.close_btn))
        assertFalse(dialog.isAdded)
        assertNull(shadowOf(main).nextStartedActivity)
    }

    /** The user opens the drawer and taps its row pos. */
    private fun drawerRow(main: MainAct, pos: Int) {
        // The list's menu button, or on the other screens the drawer's edge swipe.
        main.findViewById<View>(R.id.menu_iv)?.let { click(it) } ?: main.openDrawers()
        Host.idle(300)
        val rv = main.v<RecyclerView>(R.id.menu_recycler)
        val h = holders(rv).first { it.adapterPosition == pos }
        click(h.itemView)
    }

    @Test
    fun drawerNavigation_andPodcastRow() {
        val main = launch()
        fun argPos(f: Fragment?) = (f as FaqFrag).requireArguments().getInt(FaqFrag.POS)

        drawerRow(main, 1)
        assertTrue(Host.until(3000) { main.mainViewModel.contentType.value == "download" && codes(main).isEmpty() })
        drawerRow(main, 0)
        assertTrue(Host.until { main.mainViewModel.contentType.value == "streaming" && codes(main).size == 3 })
        // A bookmark here leaves the list as it is, though the (empty) download list's tables change too.
        click(row(main, "10002").itemView.findViewById(R.id.bookmark_iv))
        assertTrue(Host.until(3000) { snack(main) == "즐겨찾기로 등록되었습니다." })
        Host.idle(300)
        assertEquals(3, codes(main).size)
        // The type's value decides the title, however the string was made.
        main.mainViewModel.contentTypeChangeEvent(StringBuilder("stream").append("ing").toString())
        assertTrue(Host.until { codes(main).size == 3 })
        assertEquals(main.getString(R.string.type_streaming), main.v<TextView>(R.id.action_bar).text.toString())

        drawerRow(main, 2) // the podcast row
        shadowOf(main).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals(AddrConstans.TALK_POD, it.dataString)
        }
        drawerRow(main, 3)
        assertTrue(frag(main) is NoticeFrag)
        drawerRow(main, 4)
        assertEquals(0, argPos(frag(main)))
        drawerRow(main, 5)
        assertEquals(1, argPos(frag(main)))
        drawerRow(main, 0) // back to the list: the pages leave the back stack
        assertTrue(frag(main) is MainFrag)
        assertEquals(0, main.supportFragmentManager.backStackEntryCount)
        drawerRow(main, 6)
        assertEquals(WantToAct::class.java.name, shadowOf(main).nextStartedActivity.component?.className)
        drawerRow(main, 7)
        shadowOf(main).nextStartedActivityForResult.let {
            assertEquals(SettingAct::class.java.name, it.intent.component?.className)
            assertEquals(5000, it.requestCode)
            assertNotNull(it.intent.getParcelableArrayListExtra<ContentEntity>("DATAS"))
        }
    }

    @Test
    fun recommendedAppsBanner() {
        val main = launch()
        val banner = main.v<RecommendView>(R.id.app_recommend)
        val row = banner.getChildAt(0) as android.view.ViewGroup
        assertTrue(Host.until { banner.visibility == View.VISIBLE && row.childCount == 2 })
        val names = (0 until row.childCount).map { row.getChildAt(it).findViewById<TextView>(com.jalnozo.app.common.R.id.common_recommend_name).text.toString() }
        assertEquals(listOf("단어 암기장", "영어회화 팟캐스트"), names)
        click(row.getChildAt(1))
        shadowOf(main.application).nextStartedActivity.let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("https://mtalk.mp3service.example/?c=event&evt_id=20042301&sk=default", it.dataString)
        }
    }
}
