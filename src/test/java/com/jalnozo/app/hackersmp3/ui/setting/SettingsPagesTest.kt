/*
 * Tests the settings screen, the drawer's web pages, the customer inquiry form and push handling
 * under Robolectric against the local MpServer. Most checks read the requests the server recorded,
 * filtered by a fresh UUID or a unique name so that other tests' records do not match. Sending
 * happens off the test thread, so the helpers poll with Host.until before reading records. mainAct
 * calls Host.setUp before building MainAct. The web-page test fetches each loaded URL itself to
 * check the page content.
 */
package com.jalnozo.app.hackersmp3.ui.setting

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.View
import android.webkit.WebResourceRequest
import android.widget.Button
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.messaging.RemoteMessage
import com.jalnozo.app.common.data.repository.PushRepositoryImpl
import com.jalnozo.app.common.ui.want.WantToAct
import com.jalnozo.app.common.ui.web.StartBrowserAct
import com.jalnozo.app.common.ui.web.StartWebview
import com.jalnozo.app.common.util.PreferenceManager
import com.jalnozo.app.common.util.ResultWrapper
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.start.Host
import com.jalnozo.app.hackersmp3.start.HostMediaController
import com.jalnozo.app.hackersmp3.start.HostTransportControls
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel
import com.jalnozo.app.hackersmp3.ui.hide.HideAct
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.util.FireBaseMessagingService
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubs.server.MpServer
import java.net.URI
import java.net.URL
import java.util.UUID

/** Issue 12 jobs 19 (settings), 20 (notices, FAQ, how-to), 21 (CS inquiry), 24 (push message and registration). */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [HostTransportControls::class, HostMediaController::class])
class SettingsPagesTest {

    /**
     * Read through a getter, so it always refers to the application object Host holds at the time
     * of the call.
     */
    private val app get() = Host.app

    @Before
    fun setUp() {
        // Every test here talks to the server, directly or through the app.
        MpServer.start()
    }

    // ---- 19
    @Test
    fun settingsShowVersionStoreSwitchesSendPushChoicesAndOpenHiddenList() {
        // A fresh UUID keeps this test's push/setup records apart from those of other tests.
        val uuid = UUID.randomUUID().toString()
        PreferenceManager(app).setDefaultPref("PREF_PUSH_UUID", uuid)
        // Registers the device first, so the setup calls sent later concern a device the server
        // knows.
        val regist = runBlocking { PushRepositoryImpl().regist("MPPlayer", uuid, Build.MODEL, "android", "tok-$uuid", true, false, false) }
        assertTrue(regist is ResultWrapper.Success) // the server knows the device now
        Pref.lockScreen = false; Pref.push = true; Pref.pushAD = false; Pref.nightPushAD = false
        // The hidden content is passed as DATAS and is expected to reach HideAct unchanged.
        val hidden = content("77001")
        val ctl = Robolectric.buildActivity(SettingAct::class.java,
            Intent(app, SettingAct::class.java).putParcelableArrayListExtra("DATAS", arrayListOf(hidden))).setup()
        val act = ctl.get()
        assertEquals(app.packageManager.getPackageInfo(app.packageName, 0).versionName, text(act, R.id.tv_version))
        assertTrue(text(act, R.id.tv_version).isNotBlank())

        // This switch drives Pref.lockScreen despite its id.
        val lock = act.findViewById<Switch>(R.id.iv_want_hackers)
        assertFalse(lock.isChecked)
        tap(lock)
        assertTrue(Pref.lockScreen)

        val push = act.findViewById<Switch>(R.id.sw_push)
        val ad = act.findViewById<Switch>(R.id.sw_push_ad)
        val night = act.findViewById<Switch>(R.id.sw_night_push_ad)
        // Push on enables the ad switch, and the night switch stays disabled while the ad switch
        // is off.
        assertTrue(push.isChecked && ad.isEnabled && !ad.isChecked && !night.isEnabled)
        ad.isChecked = true // set from code (not a tap): no Pref change
        assertFalse(Pref.pushAD)
        // Set back to unchecked so that the tap below turns it on with a press.
        ad.isChecked = false
        tap(ad)
        assertTrue(Pref.pushAD && night.isEnabled)
        tap(night)
        assertTrue(Pref.nightPushAD)
        // Turning on night ads shows a toast that ends with the night consent string.
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith(app.getString(R.string.str_night_agree)))

        ctl.pause() // leaving the screen sends the choices
        // Waits for the first setup record for this UUID; it carries app code, push, ad and night
        // flags as strings.
        var sent = setups(uuid, 1)
        assertEquals(listOf("MPPlayer", "true", "true", "true"), sent.last().let { listOf(it["appCode"], it["isUse"], it["isMarketingReceive"], it["isNighttimeReceive"]) })

        ctl.resume()
        tap(push) // push off clears and locks both ad switches
        assertFalse(Pref.push || Pref.pushAD || Pref.nightPushAD)
        assertFalse(ad.isChecked || ad.isEnabled || night.isChecked || night.isEnabled)
        ctl.pause()
        sent = setups(uuid, 2)
        // The second pause sends all three flags as false.
        assertEquals(listOf("false", "false", "false"), sent.last().let { listOf(it["isUse"], it["isMarketingReceive"], it["isNighttimeReceive"]) })

        ctl.resume()
        act.findViewById<View>(R.id.hide_tv).performClick()
        val started = shadowOf(act).nextStartedActivityForResult
        assertEquals(HideAct::class.java.name, started.intent.component?.className)
        // HideAct is started for a result with request code 5000.
        assertEquals(5000, started.requestCode)
        assertEquals(listOf(hidden), started.intent.getParcelableArrayListExtra<ContentEntity>("DATAS"))
        // Delivering RESULT_OK back makes SettingAct set RESULT_OK as its own result.
        shadowOf(act).receiveResult(started.intent, Activity.RESULT_OK, null) // rows restored in HideAct
        assertEquals(Activity.RESULT_OK, shadowOf(act).resultCode)

        tap(push) // push on again, then back: the screen pauses and is destroyed at once
        // Pausing on the way to destroy still sends a third setup, now with push on.
        ctl.pause().stop().destroy()
        sent = setups(uuid, 3)
        assertEquals("true", sent.last()["isUse"])
    }

    // ---- 20
    @Test
    fun drawerNoticeFaqAndHowToPagesLoadAndOpenTheirLinksInTheBrowser() {
        val act = mainAct()
        val notice = page(act, 3)
        val noticeFrag = act.supportFragmentManager.findFragmentById(R.id.contentFrame)!!
        // The header view model is taken now, so that after going back it can be compared by
        // identity.
        val noticeHeader = ViewModelProvider(noticeFrag)[HeaderViewModel::class.java]
        // get fetches the URL the web view loaded and returns the HTML, which must contain the
        // notice title.
        val noticeHtml = get(notice)
        assertTrue(noticeHtml, noticeHtml.contains("서버 점검 안내"))
        openLink(act, notice, link(noticeHtml), "공지사항", "<h2>서버 점검 안내</h2>")

        val faq = get(page(act, 4))
        val howTo = page(act, 5)
        val howToHtml = get(howTo)
        // The FAQ page has the password entry and the how-to page does not, so the how-to page
        // lists only its own category.
        assertTrue(faq.contains("비밀번호를 바꾸면") && !howToHtml.contains("비밀번호를 바꾸면")) // only the usage category
        assertTrue(howToHtml.contains("구간 반복은 어떻게 하나요?"))
        // The link from the how-to page opens a browser titled FAQ.
        openLink(act, howTo, link(howToHtml), "FAQ", "<h2>MP3는 어떻게 내려받나요?</h2>")

        // Back twice to the notice page: its view is made again, its ViewModel is the one it had
        act.supportFragmentManager.popBackStackImmediate(); act.supportFragmentManager.popBackStackImmediate()
        Host.idle(300)
        assertTrue(noticeFrag === act.supportFragmentManager.findFragmentById(R.id.contentFrame) && noticeFrag.view != null)
        assertTrue(noticeHeader === ViewModelProvider(noticeFrag)[HeaderViewModel::class.java])
        assertEquals("공지사항", noticeHeader.title.value)
    }

    // ---- 21
    @Test
    fun csInquiryRefusesAnEmptyRequiredFieldReportsAFailureAndSendsAFullForm() {
        val act = Robolectric.buildActivity(WantToAct::class.java).setup().get()
        val name = "cs-" + UUID.randomUUID()
        act.findViewById<EditText>(R.id.common_want_name).setText(name)
        act.findViewById<EditText>(R.id.common_want_email).setText("cs@mail.example.com")
        act.findViewById<EditText>(R.id.common_want_content).setText("교재 MP3를 추가해 주세요.")
        act.findViewById<Button>(R.id.common_want_send).performClick()
        Host.idle(300)
        // With the subject empty, the form shows a toast naming that field and opens no dialog,
        // and nothing is sent.
        assertEquals(app.getString(R.string.common_want_empty, app.getString(R.string.common_want_subject)), ShadowToast.getTextOfLatestToast())
        assertEquals(null, ShadowDialog.getLatestDialog())

        act.findViewById<EditText>(R.id.common_want_subject).setText("요청")
        // The next inquiry call fails with status 500; the server still records it, which is why
        // two records appear at the end.
        MpServer.failNext("cs_counsel_api", 500)
        assertEquals(app.getString(R.string.common_want_failed), answer(act, 1))
        // After the failure the activity keeps running, so the user can send again.
        assertFalse(act.isFinishing) // the form stays for another try

        val message = answer(act, 2)
        assertTrue(message, message.startsWith("문의가 접수되었습니다."))
        // A successful send closes the form once its dialog is confirmed.
        assertTrue(act.isFinishing)
        val sent = inquiries(name)
        assertEquals(2, sent.size) // the refused form was never sent
        assertEquals(listOf("요청", "MPPlayer"), listOf(sent.last()["user_title"], sent.last()["app_code"]))
    }

    // ---- 24
    @Test
    fun pushMessageIsShownOnlyWithBothPushSettingsOn() {
        // Creating the service through Robolectric lets onMessageReceived run without a real
        // delivery.
        val service = Robolectric.buildService(FireBaseMessagingService::class.java).create().get()
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        val link = "https://img.mp3service.example/event"
        fun message(title: String, image: String?) =
            RemoteMessage.Builder("x").addData("routeName", link).setNotification(title, "본문 $title", image).build()

        Pref.push = true; Pref.pushAD = false
        // Messages arrive with only one of push and pushAD on, each way round; neither produces a
        // notification.
        service.onMessageReceived(message("a", null))
        Pref.push = false; Pref.pushAD = true
        service.onMessageReceived(message("b", null))
        Host.idle(200)
        assertTrue(nm.allNotifications.isEmpty())

        Pref.push = true
        service.onMessageReceived(message("c", null))
        // The shown message has id 117, with title, body and channel as asserted.
        val n = nm.getNotification(117)
        assertEquals(listOf("c", "본문 c", "3090"), listOf(n.extras.getString(Notification.EXTRA_TITLE), n.extras.getCharSequence(Notification.EXTRA_TEXT).toString(), n.channelId))
        val open = shadowOf(n.contentIntent).savedIntent
        // A tap opens ACTION_VIEW on the routeName link.
        assertEquals(listOf(Intent.ACTION_VIEW, Uri.parse(link)), listOf(open.action, open.data))

        service.onMessageReceived(message("d", "https://img.mp3service.example/push/d.png"))
        // The image is fetched before the notification is replaced under the same id, so the wait
        // is for the title "d" to appear.
        assertTrue(Host.until(15_000) { nm.getNotification(117)?.extras?.getString(Notification.EXTRA_TITLE) == "d" })
        val big = nm.getNotification(117)
        // Once the picture has loaded, the notification uses BigPictureStyle, and its text is
        // replaced by the fixed hint.
        assertEquals(Notification.BigPictureStyle::class.java.name, big.extras.getString(Notification.EXTRA_TEMPLATE))
        assertEquals("▼ 두손가락을 이용해 아래로 내려주세요 ▼", big.extras.getCharSequence(Notification.EXTRA_TEXT).toString()) // the picture came
    }

    /**
     * The first start registers the device with the push flags from Pref; a later login does not
     * register it again.
     */
    @Test
    fun firstStartRegistersThePushDeviceOnce() {
        // Set before the activity starts, so the registration carries these flags.
        Pref.push = true; Pref.pushAD = true; Pref.nightPushAD = false
        val act = mainAct()
        // Fakes a finished login: the login button starts an activity with request code 2000, and
        // an OK result is delivered back.
        fun loggedIn() {
            act.findViewById<View>(R.id.login_btn).performClick()
            val login = shadowOf(act).nextStartedActivityForResult
            assertEquals(2000, login.requestCode)
            shadowOf(act).receiveResult(login.intent, Activity.RESULT_OK, null)
        }
        fun regists(uuid: String) = MpServer.records("apptoken/regist").filter { r -> r["UUID"] == uuid }
        // Read after the activity has started, once the app has stored its UUID.
        val uuid = PreferenceManager(app).getPreference("PREF_PUSH_UUID", "")
        assertTrue(Host.until { regists(uuid).isNotEmpty() })
        // single() fails when the start sent more than one registration.
        val sent = regists(uuid).single()
        assertEquals(listOf("MPPlayer", "android", "true", "true", "false"),
            listOf(sent["appCode"], sent["OS"], sent["isUse"], sent["isMarketingReceive"], sent["isNighttimeReceive"]))
        // The token that was sent must also be stored in preferences.
        assertTrue(Host.until { PreferenceManager(app).getPreference("PREF_PUSH_TOKEN", "") == sent["token"] })
        assertTrue(sent["token"]!!.isNotEmpty())

        loggedIn() // a login later: the UUID is stored, the device stays as registered
        Host.idle(500)
        // Between idles, real time passes so that background threads can finish any registration
        // they would send.
        Thread.sleep(300)
        Host.idle(100)
        assertEquals(uuid, PreferenceManager(app).getPreference("PREF_PUSH_UUID", ""))
        assertEquals(1, regists(uuid).size)
    }

    // ---- helpers

    private fun mainAct(): MainAct {
        // Host.setUp runs before the activity is built, so the app starts from Host's prepared
        // state.
        Host.setUp()
        val act = Robolectric.buildActivity(MainAct::class.java).setup().get()
        Host.idle(500)
        return act
    }

    private fun text(act: Activity, id: Int) = act.findViewById<TextView>(id).text.toString()

    /** A finger's tap: the switch is pressed while it toggles. */
    private fun tap(v: View) {
        // The switch is pressed while it toggles, so its listener treats the change as a user tap;
        // a change set from code without a press leaves Pref alone.
        v.isPressed = true
        v.performClick()
        v.isPressed = false
        Host.idle(100)
    }

    private fun setups(uuid: String, count: Int): List<Map<String, String>> {
        // Polls until at least count setup records exist for the UUID, then returns all of them in
        // the order recorded.
        assertTrue(Host.until { MpServer.records("push/setup").count { it["UUID"] == uuid } >= count })
        return MpServer.records("push/setup").filter { it["UUID"] == uuid }
    }

    /** Taps drawer row [row]; returns the web view of the page it shows. */
    private fun page(act: MainAct, row: Int): StartWebview {
        val rows = act.findViewById<RecyclerView>(R.id.menu_recycler)
        // Measuring and laying out at 600 by 2000 px creates the drawer's view holders, so the row
        // can be found by position.
        rows.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        rows.layout(0, 0, 600, 2000)
        rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        Host.idle(300)
        return act.supportFragmentManager.findFragmentById(R.id.contentFrame)!!.requireView().findViewById(R.id.webview)
    }

    /** The page the web view loaded, fetched from the server as the web view would. */
    private fun get(web: StartWebview): String = get(shadowOf(web).lastLoadedUrl)

    private fun get(url: String): String {
        // toASCIIString percent-encodes non-ASCII characters, so URL accepts a Korean query; the
        // URL itself is the assertion's message.
        val c = URL(URI(url).toASCIIString()).openConnection() as java.net.HttpURLConnection
        assertEquals(url, 200, c.responseCode)
        return c.inputStream.use { it.readBytes().toString(Charsets.UTF_8) }
    }

    /**
     * Takes the first href in the page and turns &amp; back into &.
     */
    private fun link(html: String) = Regex("href=\"([^\"]+)\"").find(html)!!.groupValues[1].replace("&amp;", "&")

    /** The page's link goes to the start action, which opens StartBrowserAct on it. */
    private fun openLink(act: MainAct, web: StartWebview, url: String, title: String, shows: String) {
        // A minimal request for the main frame with a user gesture, as a tap on the link would
        // produce.
        val request = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // true means the client handled the link itself by starting StartBrowserAct instead of
        // loading it in place.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, request))
        val intent = shadowOf(act).nextStartedActivity
        assertEquals(StartBrowserAct::class.java.name, intent.component?.className)
        assertEquals(listOf(url, title), listOf(intent.getStringExtra(StartBrowserAct.URI_KEY), intent.getStringExtra(StartBrowserAct.TITLE_KEY)))
        // The browser activity is built from that intent and must show the title and load the same
        // URL.
        val browser = Robolectric.buildActivity(StartBrowserAct::class.java, intent).setup().get()
        assertEquals(title, text(browser, R.id.common_header_title))
        val loaded = shadowOf(browser.findViewById<StartWebview>(R.id.common_browser_webview)).lastLoadedUrl
        assertEquals(url, loaded)
        assertTrue(get(loaded).contains(shows))
    }

    /** Sends the form; returns the answer dialog's message after tapping its OK. */
    private fun answer(act: WantToAct, nth: Int): String {
        act.findViewById<Button>(R.id.common_want_send).performClick()
        // Waits for the nth recorded inquiry under this name, a showing dialog and the send button
        // enabled again; only then is the answer complete.
        assertTrue(Host.until(15_000) { inquiries(text(act, R.id.common_want_name)).size >= nth
                && (ShadowDialog.getLatestDialog()?.isShowing ?: false) && act.findViewById<Button>(R.id.common_want_send).isEnabled })
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val message = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Host.idle(100)
        // OK must close the dialog.
        assertFalse(dialog.isShowing)
        return message
    }

    /** The counsel API's records (its path is "/", the API is in the query) sent under this name. */
    private fun inquiries(name: String) = MpServer.records().filter { it["a"] == "cs_counsel_api" && it["user_name"] == name }

    private fun content(code: String) = ContentEntity("1", "토익", "10", "1", code, "숨긴 교재", 0, 0, "", "", "", "", "", "", "", "", "", "1", "", "", "", 0L)
}
