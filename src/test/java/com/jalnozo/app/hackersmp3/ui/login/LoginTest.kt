/*
 * Tests LoginAct's input checks, server refusals and successful login, the wiping of a previous
 * account's downloads, and logout from MainAct's drawer, all against the stub server under
 * Robolectric with host shadows for the media session. Tests fill in the login fields with type,
 * read and tap CommonDialog dialogs found in the fragment manager, and wait with Host.until or
 * Host.idle between steps. Login state lives in Pref and downloads in AppDatabase, so setUp resets
 * both before each test. seedDownloads writes one content with its folder row, playlist row, file
 * and current track, and stored counts the same four things, so an account switch can be checked
 * as a change from 1s to 0s.
 */
package com.jalnozo.app.hackersmp3.ui.login

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.FolderEntity
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.start.Host
import com.jalnozo.app.hackersmp3.start.HostMediaController
import com.jalnozo.app.hackersmp3.start.HostTransportControls
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import io.reactivex.schedulers.Schedulers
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
import stubs.server.MpServer
import java.io.File

/** Jobs 5 and 6: login (LoginAct + LoginViewModel) and logout from MainAct's drawer, against the server replacement. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [HostTransportControls::class, HostMediaController::class])
class LoginTest {

    /**
     * Runs before every test; Host.setUp prepares the host before the Pref fields are reset.
     */
    @Before
    fun setUp() {
        MpServer.start()
        Host.setUp()
        // Pref and AppDatabase are process singletons that outlive a test's application: start logged out, DB fresh.
        Pref.loginKey = ""; Pref.loginIdx = ""; Pref.loginId = ""; Pref.loginName = ""; Pref.loginMail = ""
        Pref.beforeId = ""; Pref.loginAuto = false
        // Discards the singleton database, so each test starts without rows from an earlier one.
        AppDatabase.deleteInstance()
    }

    @Test
    fun login_refusesMissingFieldsOfflineWrongPasswordDormantAndIntegratedAccounts() {
        // One activity serves every refusal below, because refusal checks that each refusal leaves
        // it open.
        val act = Robolectric.buildActivity(LoginAct::class.java).setup().get()

        assertEquals("아이디를 입력해주세요.", refusal(act, "", "test1234"))
        assertEquals("비밀번호를 입력해주세요.", refusal(act, "tester", ""))
        // Checked before any request is sent; online is restored right after so the later cases
        // reach the server.
        Host.network(online = false)
        assertEquals("네트워크 연결 상태를 확인해 주세요.", refusal(act, "tester", "test1234"))
        Host.network(online = true)
        assertEquals("입력하신 아이디 혹은 비밀번호가 일치하지 않습니다.", refusal(act, "tester", "wrong999"))
        assertTrue(refusal(act, "sleeper", "sleep1234").contains("휴면계정"))

        // Integrated member: the dialog offers the member site's login page.
        val text = refusal(act, "mover", "move1234", confirm = false)
        assertTrue(text, text.contains("통합회원 전환 대상"))
        tap(dialog(act)!!, R.id.positive_btn)
        val view = shadowOf(act).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view?.action)
        assertEquals("https://member.example/login?service_id=3090", view?.dataString)

        assertFalse(act.isFinishing)
        assertEquals("", Pref.loginKey)
    }

    @Test
    fun login_success_storesLogin_andReturnsOk_afterAnyServerMessage() {
        // A server message is shown first; confirming it counts as the login.
        val noticed = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        // This account's response carries a server message, which is shown before the login
        // completes.
        type(noticed, "noticed", "noticed1234")
        assertTrue(Host.until { dialog(noticed) != null })
        assertEquals("개인정보 처리방침이 변경되었습니다.", text(dialog(noticed)!!))
        assertFalse(noticed.isFinishing)
        tap(dialog(noticed)!!, R.id.positive_btn)
        // Confirming the message both finishes the activity and stores the login.
        assertTrue(noticed.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(noticed).resultCode)
        assertEquals("noticed", Pref.loginId)

        // Plain success with auto-login checked (the default).
        val act = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        assertTrue(act.findViewById<CheckBox>(R.id.auto_login_check).isChecked)
        type(act, "tester", "test1234")
        assertTrue(Host.until { act.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)
        assertTrue(Pref.loginAuto)
        assertEquals("tester", Pref.loginId)
        assertEquals("70001", Pref.loginIdx)
        assertEquals("김민지", Pref.loginName)
        assertEquals("tester@mail.example", Pref.loginMail)
        // The most recent matching request is used, and its v3 field carries the service id sent
        // with every login.
        val sent = MpServer.records("login/app").last { it["v1"] == "tester" && it["v2"] == "test1234" }
        assertEquals("3090", sent["v3"])
        // The key's value comes from the server, so only its length is checked.
        assertEquals(32, Pref.loginKey.length)
    }

    @Test
    fun login_anotherAccountWipesDownloadsAndPlaylist_theSameAccountKeepsThem() {
        // Logs in first, because downloads belong to the account that is logged in.
        assertTrue(loginAs("tester", "test1234"))
        seedDownloads()

        // The same account again: nothing is wiped.
        assertTrue(loginAs("tester", "test1234"))
        // The counts, in order: contents, folder rows, playlist rows and .mp3 files.
        assertEquals(listOf(1, 1, 1, 1), stored())
        // currentData's first value is the mpCode of the current track.
        assertEquals("10001", Pref.currentData.first)

        // On the download list, the user logs out and logs in as another account, auto-login unchecked.
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        // Waits until the player's playlist has loaded the seeded track, so a later empty list can
        // only come from the wipe.
        assertTrue(Host.until { main.playerViewModel.data.value?.map { it.mpCode } == listOf("10001") })
        main.openDrawers()
        Host.idle(300)
        // Drawer menu position 1 opens the download list, which should then show the seeded
        // content.
        main.viewDataBinding.menuRecycler.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        assertTrue(Host.until { main.mainViewModel.data.value?.map { it.mp3Code } == listOf("10001") })
        tap(askLogout(main), R.id.positive_btn)
        assertTrue(Host.until { Pref.loginKey.isEmpty() })
        // Logging in as a different id than before is what triggers the wipe.
        drawerLogin(main, "second", "second1234", auto = false)

        // The old downloads, playlist, files and current track are gone, from the tables and from the list shown.
        assertTrue(Host.until { stored() == listOf(0, 0, 0, 0) })
        assertEquals("", Pref.currentData.first)
        assertEquals("second", Pref.loginId)
        assertFalse(Pref.loginAuto)
        Host.until(1500) { false } // the download list reloads after the login
        assertEquals(emptyList<String>(), main.mainViewModel.data.value?.map { it.mp3Code })
        assertEquals(emptyList<String>(), main.playerViewModel.data.value?.map { it.mpCode }) // the playlist the player reads
    }

    @Test
    fun logout_fromDrawer_clearsLogin_andRefreshesGreeting() {
        val main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        val welcome = "해커스 MP3PLAYER에\n오신 것을 환영합니다."
        assertTrue(Host.until { greeting(main) == welcome })
        // Logged out, the settings row hides its logout button.
        assertNull(logoutButton(main))

        // Login through the drawer's login button; MainAct takes LoginAct's result.
        drawerLogin(main, "tester", "test1234")
        assertTrue(Host.until { main.viewDataBinding.nameTv.text.toString() == "김민지 님" })
        assertTrue(greeting(main) != welcome)
        assertEquals(View.GONE, main.viewDataBinding.loginBtn.visibility)
        // Kept so the tests can check that the same session survives the cancelled and the failed
        // logout.
        val key = Pref.loginKey

        // Cancel keeps the login.
        tap(askLogout(main), R.id.negative_btn)
        assertTrue(Host.until { dialog(main) == null })
        assertEquals(key, Pref.loginKey)

        // A failed server logout keeps the login.
        MpServer.failNext("logout/app", 500)
        tap(askLogout(main), R.id.positive_btn)
        // Confirms that the failed request carried this session's key before the test checks that
        // the login survived.
        assertTrue(Host.until { MpServer.records("logout/app").any { it["v2"] == key } })
        Host.idle(500)
        assertEquals(key, Pref.loginKey)

        // Confirmed: the server ends the session, the stored login is cleared, the greeting and drawer turn to logged out.
        tap(askLogout(main), R.id.positive_btn)
        assertTrue(Host.until { Pref.loginKey.isEmpty() })
        // Two requests: the failed one above and this one, both with the user index, the key and
        // the service id.
        assertEquals(2, MpServer.records("logout/app").count { it["v2"] == key && it["v1"] == "70001" && it["v3"] == "3090" })
        assertEquals("", Pref.loginId)
        assertFalse(Pref.loginAuto)
        assertTrue(Host.until { greeting(main) == welcome })
        assertEquals(View.VISIBLE, main.viewDataBinding.loginBtn.visibility)
        assertNull(logoutButton(main))
    }

    // ---- the user's actions and what the screen shows

    private fun type(act: LoginAct, id: String, pw: String) {
        act.findViewById<EditText>(R.id.id_edit).setText(id)
        act.findViewById<EditText>(R.id.pw_edit).setText(pw)
        act.findViewById<View>(R.id.login_btn).performClick()
    }

    /** Types, taps login, and returns the refusal dialog's text (confirming it unless told not to). */
    private fun refusal(act: LoginAct, id: String, pw: String, confirm: Boolean = true): String {
        type(act, id, pw)
        assertTrue("no dialog for $id/$pw", Host.until { dialog(act) != null })
        val d = dialog(act)!!
        val text = text(d)
        if (confirm) {
            tap(d, R.id.positive_btn)
            assertTrue(Host.until { dialog(act) == null })
        }
        assertFalse(act.isFinishing)
        assertEquals("", Pref.loginKey)
        return text
    }

    /**
     * Returns false when the activity does not finish in time; Host.until's false stops the check
     * before the result code is read.
     */
    private fun loginAs(id: String, pw: String, auto: Boolean = true): Boolean {
        val act = Robolectric.buildActivity(LoginAct::class.java).setup().get()
        act.findViewById<CheckBox>(R.id.auto_login_check).isChecked = auto
        type(act, id, pw)
        return Host.until { act.isFinishing } && shadowOf(act).resultCode == Activity.RESULT_OK
    }

    /** The drawer's login button opens LoginAct for a result; the user logs in; MainAct takes the result. */
    private fun drawerLogin(main: MainAct, id: String, pw: String, auto: Boolean = true) {
        main.openDrawers()
        main.viewDataBinding.loginBtn.performClick()
        val request = shadowOf(main).nextStartedActivityForResult
        val login = Robolectric.buildActivity(LoginAct::class.java, request.intent).setup().get()
        login.findViewById<CheckBox>(R.id.auto_login_check).isChecked = auto
        type(login, id, pw)
        assertTrue(Host.until { login.isFinishing })
        shadowOf(main).receiveResult(request.intent, shadowOf(login).resultCode, shadowOf(login).resultIntent)
        Host.idle(300)
    }

    /**
     * The last dialog still showing is the one on top when several are stacked.
     */
    private fun dialog(act: FragmentActivity): CommonDialog? =
        act.supportFragmentManager.fragments.filterIsInstance<CommonDialog>().lastOrNull { it.dialog?.isShowing == true }

    private fun text(d: CommonDialog) = d.requireView().findViewById<TextView>(R.id.content_tv).text.toString()

    /**
     * The 100 ms idle lets the click's handler and the dialog dismissal run.
     */
    private fun tap(d: CommonDialog, id: Int) {
        d.requireView().findViewById<View>(id).performClick()
        Host.idle(100)
    }

    private fun greeting(main: MainAct) = main.viewDataBinding.topTv.text.toString()

    /** The settings row's logout button in the open drawer, or null when it is not shown. */
    private fun logoutButton(main: MainAct): View? {
        main.openDrawers()
        Host.idle(300)
        val menu = main.findViewById<RecyclerView>(R.id.menu_recycler)
        menu.scrollToPosition(7)
        Host.idle(100)
        val row = menu.findViewHolderForAdapterPosition(7)?.itemView ?: error("settings row not laid out")
        return row.findViewById<View>(R.id.logout_btn).takeIf { it.visibility == View.VISIBLE }
    }

    /**
     * Fails if there is no logout button, so call it only while logged in.
     */
    private fun askLogout(main: MainAct): CommonDialog {
        val button = logoutButton(main) ?: error("no logout button")
        button.performClick()
        assertTrue(Host.until { dialog(main) != null })
        val d = dialog(main)!!
        assertEquals("로그아웃 하시겠습니까?", text(d))
        return d
    }

    // ---- a logged-in user's downloads: rows of download_table and media_table, their files, the current track

    private fun seedDownloads() {
        // Each insert runs on the io scheduler and blocks, so the rows exist before the next step
        // reads them.
        val db = AppDatabase.getInstance(Host.app)
        val folder = FolderEntity("1", "10001", "1", "Part1", "01.mp3", "p1", "https://files.example/10001/01.mp3")
        db.downloadDao().insertDownload(listOf(folder)).subscribeOn(Schedulers.io()).blockingGet()
        db.mediaDao().insertMedia(listOf(MediaEntity("1", "10001", "1", "Part1", "01.mp3", "p1", "", type = "download")))
            .subscribeOn(Schedulers.io()).blockingGet()
        db.contentDao().addContent(ContentEntity("1", "토익", "C1", "1", "10001", "토익 LC", 0, 0, "", "", "", "", "", "", "", "10001.zip",
            "", "1", "https://files.example/zip/10001.zip", "", "", 4000L)).subscribeOn(Schedulers.io()).blockingGet()
        File(Host.app.filesDir, "10001/Part1").mkdirs()
        // 4000 bytes, the same as the size given for the content row above.
        File(Host.app.filesDir, "10001/Part1/01.mp3").writeBytes(ByteArray(4000))
        // The current track is content 10001 from the downloads, at position 1000 of 4000.
        Pref.setCurrentData("10001", "download", 1000L, 4000L)
        // Checks that the seeding worked, so a later 0 can only come from a wipe.
        assertEquals(listOf(1, 1, 1, 1), stored())
    }

    /** How many downloaded contents, their folder rows, playlist rows and downloaded files there are. */
    private fun stored(): List<Int> {
        val db = AppDatabase.getInstance(Host.app)
        // The folder rows are counted only for content 10001, and files are found by walking
        // filesDir recursively for names ending in .mp3.
        return listOf(
            db.contentDao().getContents().subscribeOn(Schedulers.io()).blockingFirst().size,
            db.downloadDao().getCount(listOf("10001")).subscribeOn(Schedulers.io()).blockingGet(),
            db.mediaDao().getMediaCount().subscribeOn(Schedulers.io()).blockingGet(),
            Host.app.filesDir.walk().count { it.isFile && it.name.endsWith(".mp3") }
        )
    }
}
