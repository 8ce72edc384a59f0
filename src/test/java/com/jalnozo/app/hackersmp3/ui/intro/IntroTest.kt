/*
 * Drives the intro activity under Robolectric against the stub server through its start-up
 * sequence: the version or notice popup, the permission explanation and system request, the
 * push-consent alert, then the handoff to MainAct, plus the deep-link route into a content folder.
 * Each test launches IntroAct, finds dialogs in the fragment manager by tag or by type, clicks
 * their buttons and polls with Host.until because every screen reacts asynchronously. Progress is
 * kept in Pref and in the granted permissions, so setUp wipes the preferences and tests that skip
 * earlier stages seed them with permissionsDone or Pref setters. Popups must be confirmed before
 * the permission or consent stages can appear.
 */
package com.jalnozo.app.hackersmp3.ui.intro

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.jalnozo.app.common.ui.permission.PermissionDialog
import com.jalnozo.app.common.ui.popup.PopupDialog
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.entity.ContentEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.start.Host
import com.jalnozo.app.hackersmp3.ui.dialog.AlertDialog
import com.jalnozo.app.hackersmp3.ui.folder.FolderFrag
import com.jalnozo.app.hackersmp3.ui.main.MainAct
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
import org.robolectric.shadows.ShadowToast
import stubs.server.MpServer
import java.util.Calendar
import com.jalnozo.app.common.R as CR

/** Jobs 1–4: app start with the version/notice popup, first-run permissions, push consent, deep link. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class IntroTest {
    /**
     * Order matters: firstRunExplainsThenRequestsPermissions compares this list, as a list, with
     * what the activity asked the system for.
     */
    private val perms = arrayOf(Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE)

    /**
     * Runs before every test, so each one starts online, with the stub server running and with
     * empty preferences.
     */
    @Before
    fun setUp() {
        MpServer.start()
        Host.network(online = true)
        // A fresh install: Pref keeps the SharedPreferences of the JVM's first application, which outlives Robolectric's reset.
        (Pref::class.java.getDeclaredField("preference").apply { isAccessible = true }.get(Pref) as SharedPreferences).edit().clear().commit()
    }

    /** Job 1: the server's notice for this version shows; confirming it goes on to the permission explanation. */
    @Test
    fun startShowsNoticeThenGoesOn() {
        // With the default version name the server answers with a notice rather than an update
        // request.
        val intro = launch()
        val popup = popupView(intro)
        assertEquals("3월 2일 02:00~04:00 서버 점검이 있습니다.", text(popup, CR.id.common_popup_content))
        assertEquals(Host.app.getString(CR.string.common_popup_notice_title), text(popup, CR.id.common_popup_title))
        popup.findViewById<View>(CR.id.common_popup_btn).performClick()
        // Host.until's result is asserted, so a dialog that never appears fails the test instead
        // of hanging it.
        assertTrue("permission explanation", Host.until { shown(intro, "PermissionDialog") })
        assertFalse(intro.isFinishing)
    }

    /** Job 1: a version below the server's threshold gets the update request; confirming opens the store and ends the app. */
    @Test
    fun updateRequestEndsApp() {
        // Robolectric's shadow package manager lets the test lower versionName, which pushes the
        // app below the server's update threshold.
        shadowOf(Host.app.packageManager).getInternalMutablePackageInfo(Host.app.packageName).versionName = "2.9.0"
        val intro = launch()
        val popup = popupView(intro)
        assertEquals("새 버전이 나왔습니다. 업데이트 후 이용해 주세요.", text(popup, CR.id.common_popup_content))
        assertEquals(Host.app.getString(CR.string.common_popup_update), text(popup, CR.id.common_popup_btn))
        popup.findViewById<View>(CR.id.common_popup_btn).performClick()
        // A condition that is never true turns Host.until into a plain 300 ms wait, giving the
        // click's asynchronous work time to run.
        Host.until(300) { false }
        assertTrue("the old version ends", intro.isFinishing)
        // nextStartedActivity takes the oldest intent the activity started, which is expected to
        // be the store link.
        val store = shadowOf(intro).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store?.action)
        assertEquals("https://mchamp.mp3service.example/?r=champstudy&c=mp3/mp3_pay", store?.dataString)
        assertFalse("no notice or permissions after the update request", shown(intro, "PermissionDialog"))
    }

    /** Job 1: a failed version request ends the app with the error toast. */
    @Test
    fun serverFailureEndsWithErrorToast() {
        // nanoTime modulo 100000 plus 1000 lies between 1000 and 100999; for example 123456789
        // gives 56789 + 1000, so the version is "3.0.57789".
        val version = "3.0.${System.nanoTime() % 100000 + 1000}" // unique, so only this test's request fails
        shadowOf(Host.app.packageManager).getInternalMutablePackageInfo(Host.app.packageName).versionName = version
        // The failure is keyed on this request's query string, so other requests for popups still
        // succeed.
        MpServer.failNext("version=$version", 500)
        val intro = launch()
        assertTrue("finishes", Host.until { intro.isFinishing })
        assertEquals("서버 에러", ShadowToast.getTextOfLatestToast())
        assertFalse(shown(intro, "PermissionDialog"))
        // The server's request log shows that the failure came from a real request and not from a
        // client-side short cut.
        assertTrue("the request reached the server", MpServer.records("hisApp/popup").any { it["version"] == version })
    }

    /** Job 2: first run explains the permissions, then asks the system for the required ones; allowed, push consent follows. */
    @Test
    fun firstRunExplainsThenRequestsPermissions() {
        val intro = launch()
        confirmPopups(intro)
        assertTrue(Host.until { shown(intro, "PermissionDialog") })
        val explained = texts(dialogView(intro, "PermissionDialog"))
        listOf("필수적", "선택적", Host.app.getString(CR.string.common_perm_phone), Host.app.getString(CR.string.common_perm_storage))
            .forEach { assertTrue("explains $it: $explained", it in explained) }
        // A null value here shows that nothing reached the system permission prompt while the
        // explanation was open.
        assertNull("nothing asked before the explanation closes", shadowOf(intro).lastRequestedPermission)
        dialogView(intro, "PermissionDialog").findViewById<View>(CR.id.common_permission_ok).performClick()
        Host.until(200) { false }
        // Pref.access marks the explanation as seen, and on a later start the explanation is
        // skipped.
        assertTrue("explained once", Pref.access)
        // answerPermissions both answers the pending request and returns the permissions that were
        // asked for, in order.
        assertEquals(perms.toList(), Host.answerPermissions(intro, allow = true))
        assertEquals(Host.app.getString(R.string.confirmation_msg), alertMsg(intro))
    }

    /**
     * Job 2: refusing a required permission offers settings or exit. Settings opens the app's details page; having
     * allowed there the user comes back to the push consent. On a later start (explanation already seen) a refusal
     * and "exit" end the app.
     */
    @Test
    fun refusalOffersSettingsOrExit() {
        val intro = launch()
        confirmPopups(intro)
        assertTrue(Host.until { shown(intro, "PermissionDialog") })
        dialogView(intro, "PermissionDialog").findViewById<View>(CR.id.common_permission_ok).performClick()
        Host.until(200) { false }
        Host.answerPermissions(intro, allow = false)
        assertEquals(Host.app.getString(R.string.permission_msg), alertMsg(intro))
        alertButton(intro, R.id.btn_ok).performClick()
        Host.until(200) { false }
        // generateSequence keeps taking started-for-result intents until the queue is empty; first
        // throws if none of them opens the app's details settings page.
        val settings = generateSequence { shadowOf(intro).nextStartedActivityForResult }
            .first { it.intent.action == Settings.ACTION_APPLICATION_DETAILS_SETTINGS }
        assertEquals("package:${Host.app.packageName}", settings.intent.dataString)
        Host.grant(*perms) // the user allows them on the settings page
        // The settings page gives back no result, so the activity must check the permissions again
        // itself; only Host.grant above makes that check pass.
        shadowOf(intro).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        assertTrue("push consent after settings", Host.until { alertMsg(intro) == Host.app.getString(R.string.confirmation_msg) })
        assertFalse(intro.isFinishing)

        // Pref.access is still true from the first run, so the second start skips the explanation
        // and asks the system directly.
        Host.deny(*perms)
        val again = launch()
        confirmPopups(again)
        assertNotNull("asked again", Host.answerPermissions(again, allow = false))
        assertFalse("no second explanation", shown(again, "PermissionDialog"))
        assertEquals(Host.app.getString(R.string.permission_msg), alertMsg(again))
        alertButton(again, R.id.btn_cancel).performClick()
        Host.until(200) { false }
        assertTrue("exit ends the app", again.isFinishing)
        // 1500 ms covers the roughly one-second delay before IntroAct starts MainAct; a null
        // result shows the exit path started nothing.
        assertNull("no main screen", startedMain(again, 1500))
    }

    /** Job 3: agreeing (night box ticked) stores all three push consents, shows the dated toast and goes on; it is asked once. */
    @Test
    fun pushConsentAgree() {
        // Skips the permission stage so the consent alert comes straight after the popups.
        permissionsDone()
        val intro = launch()
        confirmPopups(intro)
        assertTrue(Host.until { alertMsg(intro) == Host.app.getString(R.string.confirmation_msg) })
        val night = alertButton(intro, R.id.night_cb_check)
        assertTrue("night box shown", night.isShown)
        // Ticking the night box before agreeing is what makes Pref.nightPushAD true below.
        night.performClick()
        alertButton(intro, R.id.btn_ok).performClick()
        Host.until(100) { false }
        assertEquals(dated("광고성 알림 수신에 동의하셨습니다."), toastText())
        assertTrue(Pref.confirmationPush && Pref.push && Pref.pushAD && Pref.nightPushAD)
        assertNotNull("main screen", startedMain(intro))
        assertTrue(intro.isFinishing)

        // Pref.confirmationPush is now stored, so this start must go past the consent alert.
        val again = launch()
        confirmPopups(again)
        assertNotNull("straight to the main screen", startedMain(again))
        assertNull("not asked twice", alertMsg(again))
    }

    /** Job 3: declining turns every push consent off, the ticked night box too, with its own dated toast. */
    @Test
    fun pushConsentDecline() {
        permissionsDone()
        val intro = launch()
        confirmPopups(intro)
        assertTrue(Host.until { alertMsg(intro) == Host.app.getString(R.string.confirmation_msg) })
        // The night box is ticked first, to prove that declining clears the night consent even
        // when it was chosen.
        alertButton(intro, R.id.night_cb_check).performClick()
        alertButton(intro, R.id.btn_cancel).performClick()
        Host.until(100) { false }
        assertEquals(dated("광고성 알림 수신을 거부하셨습니다."), toastText())
        assertTrue(Pref.confirmationPush)
        assertFalse(Pref.push || Pref.pushAD || Pref.nightPushAD)
        assertNotNull("main screen", startedMain(intro))
    }

    /** Job 4: a deep link naming a content opens that content's folder screen in the main screen. */
    @Test
    fun deepLinkOpensNamedContentFolder() {
        permissionsDone()
        Pref.confirmationPush = true
        // A real login request to the stub server, which supplies the key and user index that
        // MainAct needs.
        val login = ApiService.create().login("second", "second1234", 3090).blockingGet()
        Pref.loginKey = login.logKey
        Pref.loginId = login.v1
        Pref.loginIdx = login.useridx
        Host.startMusicService() // MainAct's player connects to it
        // The user index in the link must match the stored login, since it is taken from the login
        // response.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("hackersmp3://useridx=${login.useridx}&mpcode=10004&site_code=japan&apptype=mp3"))
            .addCategory(Intent.CATEGORY_BROWSABLE) // as a web page's link
        // Checks that the manifest's intent filter sends a browsable link to IntroAct, as a web
        // page's link would.
        assertEquals(IntroAct::class.java.name, Host.app.packageManager.resolveActivity(link, 0)?.activityInfo?.name)
        // Robolectric builds the activity from an explicit component, so the resolved class is set
        // on the link by hand.
        link.setClassName(Host.app, IntroAct::class.java.name)
        val intro = Robolectric.buildActivity(IntroAct::class.java, link).setup().get()
        confirmPopups(intro)
        val next = startedMain(intro)
        assertNotNull("main screen", next)
        // IntroAct must carry the link's mpcode over to MainAct as an extra.
        assertEquals("10004", next!!.getStringExtra("mpcode"))
        val main = Robolectric.buildActivity(MainAct::class.java, next).setup().get()
        var folder: FolderFrag? = null
        // The lambda also stores the resumed FolderFrag in folder, so the assertions below can
        // read it.
        assertTrue("folder screen opens", Host.until {
            folder = main.supportFragmentManager.fragments.filterIsInstance<FolderFrag>().firstOrNull { it.isResumed }
            folder != null
        })
        // getParcelable(String) is deprecated on newer APIs, hence the suppression.
        @Suppress("DEPRECATION")
        assertEquals("10004", folder!!.requireArguments().getParcelable<ContentEntity>(FolderFrag.CONTENT)?.mp3Code)
        // "Chapter1" is a folder name the stub server returns for content 10004.
        assertTrue("its folders listed", Host.until { "Chapter1" in texts(folder!!.requireView()) })
    }

    // ---- helpers

    private fun launch(): IntroAct {
        // Uses the same intent a home-screen launcher sends, so IntroAct takes its normal start
        // path rather than the deep-link one.
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClassName(Host.app, IntroAct::class.java.name)
        return Robolectric.buildActivity(IntroAct::class.java, intent).setup().get()
    }

    /** A user who has seen the explanation and allowed the required permissions. */
    private fun permissionsDone() {
        // Setting both skips the explanation dialog and the system request.
        Pref.access = true
        Host.grant(*perms)
    }

    private fun dialog(act: FragmentActivity, tag: String) =
        act.supportFragmentManager.findFragmentByTag(tag) as DialogFragment?

    private fun shown(act: FragmentActivity, tag: String) = dialog(act, tag)?.dialog?.isShowing == true

    private fun dialogView(act: FragmentActivity, tag: String): View = dialog(act, tag)!!.requireView()

    /** The popup once its content is shown (after the server answered). */
    private fun popupView(act: IntroAct): View {
        // The dialog exists before the server answers, and its button only becomes visible once
        // content has been filled in.
        assertTrue("popup shown", Host.until { dialog(act, "PopupDialog")?.view?.findViewById<View>(CR.id.common_popup_btn)?.isShown == true })
        return dialogView(act, "PopupDialog")
    }

    /** Confirms each notice the popup shows until it closes. */
    private fun confirmPopups(act: IntroAct) {
        // Each pass waits until the popup is either gone or ready, clicks its button and waits 100
        // ms, because a server may queue more than one notice.
        while (true) {
            assertTrue("popup answered", Host.until { dialog(act, "PopupDialog") == null || dialog(act, "PopupDialog")?.view?.findViewById<View>(CR.id.common_popup_btn)?.isShown == true })
            // A missing dialog or view ends the loop; this is the only way out of it.
            val button = dialog(act, "PopupDialog")?.view?.findViewById<View>(CR.id.common_popup_btn) ?: break
            button.performClick()
            Host.until(100) { false }
        }
        // Once the loop has ended, the tag must no longer refer to a PopupDialog.
        assertTrue(dialog(act, "PopupDialog") !is PopupDialog)
    }

    /**
     * When several alerts are stacked, the last one still showing is the one on top.
     */
    private fun alert(act: FragmentActivity) =
        act.supportFragmentManager.fragments.filterIsInstance<AlertDialog>().lastOrNull { it.dialog?.isShowing == true }

    private fun alertMsg(act: FragmentActivity): String? {
        // Waits up to 500 ms; if no alert appears, the result is null rather than a failed test.
        Host.until(500) { alert(act) != null }
        return alert(act)?.view?.let { text(it, R.id.tv_msg) }
    }

    private fun alertButton(act: FragmentActivity, id: Int): View = alert(act)!!.requireView().findViewById(id)

    /** The MainAct intent IntroAct started (it waits a second first), or null. */
    private fun startedMain(act: Activity, timeoutMs: Long = 10_000): Intent? {
        var found: Intent? = null
        Host.until(timeoutMs) {
            // Intents that are not for MainAct are taken off the queue and discarded; break leaves
            // the inner loop when the queue is empty, and the outer Host.until then polls again.
            while (found == null) found = (shadowOf(act).nextStartedActivity ?: break).takeIf { it.component?.className == MainAct::class.java.name }
            found != null
        }
        return found
    }

    /**
     * Returns null when the latest toast has no TextView as its view.
     */
    private fun toastText(): String? = (ShadowToast.getLatestToast()?.view as? TextView)?.text?.toString()

    private fun dated(msg: String): String {
        val c = Calendar.getInstance()
        // Calendar.MONTH counts from zero, hence the + 1, so month index 2 prints as 3.
        return "${c.get(Calendar.YEAR)}년 ${c.get(Calendar.MONTH) + 1}월 ${c.get(Calendar.DAY_OF_MONTH)}일 $msg"
    }

    private fun text(root: View, id: Int) = root.findViewById<TextView>(id).text.toString()

    /**
     * Collects every TextView's text depth-first, in child order.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
