package com.jalnozo.app.hackersmp3.start

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.ui.intro.IntroAct
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.ConscryptMode
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.io.FileOutputStream

/** The program's start (README): the server replacement, then the app in Robolectric from its launcher to MainAct. */
object Start {
    @JvmStatic
    fun main(args: Array<String>) {
        stubs.server.MpServer.start()
        val result = JUnitCore.runClasses(StartRun::class.java)
        result.failures.forEach { System.err.println(it.trace) }
        println(if (result.wasSuccessful()) "start: MainAct reached" else "start: MainAct NOT reached")
        System.exit(if (result.wasSuccessful()) 0 else 1)
    }
}

/** A fresh install launched as the launcher does; the user taps through the first-run dialogs. */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35], qualifiers = "w360dp-h720dp-xhdpi", shadows = [HostTransportControls::class, HostMediaController::class, HostMediaSession::class, HostAudioTrack::class])
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@ConscryptMode(ConscryptMode.Mode.OFF) // the JDK's TLS, as the server replacement's; Conscrypt installed JVM-wide breaks its handshakes
class StartRun {
    private var shot = 0

    @Test
    fun start() {
        Host.setUp()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName(Host.app, IntroAct::class.java.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        val intro = Robolectric.buildActivity(IntroAct::class.java, launcher).setup().get()
        Host.until(1000) { false }
        show("intro", intro, withDialogs = false)

        // The version/notice popup: the user confirms each notice it shows.
        while (Host.until(30_000) { topDialog()?.findViewById<View>(R.id.common_popup_btn)?.isShown == true || shows("PermissionDialog", intro) || intro.isFinishing }
            && topDialog()?.findViewById<View>(R.id.common_popup_btn)?.isShown == true) {
            show("popup", intro)
            click(R.id.common_popup_btn)
        }
        check(!intro.isFinishing) { "IntroAct finished after the popup: ${ShadowToast.getTextOfLatestToast()}" }

        // The permission explanation: the user closes it.
        if (Host.until { shows("PermissionDialog", intro) }) {
            show("permission", intro)
            click(R.id.common_permission_ok)
        }

        // The system's runtime-permission prompt: the user allows.
        Host.until { shadowOf(intro).lastRequestedPermission != null || topDialog()?.findViewById<View>(R.id.btn_ok) != null }
        Host.answerPermissions(intro, allow = true)?.let { println("== system permission prompt: $it -> allowed") }

        // The push consent: the user agrees.
        if (Host.until { topDialog()?.findViewById<View>(R.id.btn_ok)?.isShown == true }) {
            show("push-consent", intro)
            click(R.id.btn_ok)
        }

        // After a second IntroAct hands over to MainAct, which Android then starts.
        var next: Intent? = null // the activities IntroAct started; the system's permission prompt has no component
        Host.until(15_000) {
            while (next == null) next = (shadowOf(intro).nextStartedActivity ?: break).takeIf { it.component != null }
            next != null
        }
        ShadowToast.getLatestToast()?.let { t -> println("== toast: ${t.view?.let { texts(it, all = true) } ?: ShadowToast.getTextOfLatestToast()}") }
        assertTrue("IntroAct started ${next?.component}", next?.component?.className == MainAct::class.java.name)
        val main = Robolectric.buildActivity(MainAct::class.java, next).setup().get()
        Host.until(5000) { false } // its lists load from the server
        show("main", main, withDialogs = false)
        if (dialogs().isNotEmpty()) show("main-dialog", main)
        assertTrue("MainAct is not showing", !main.isFinishing && main.window.decorView.isShown)
    }

    private fun shows(tag: String, activity: Activity) =
        (activity as androidx.fragment.app.FragmentActivity).supportFragmentManager.findFragmentByTag(tag)
            ?.let { it is androidx.fragment.app.DialogFragment && it.dialog?.isShowing == true } == true

    private fun dialogs(): List<Dialog> = ShadowDialog.getShownDialogs().filter { it.isShowing }

    private fun topDialog(): View? = dialogs().lastOrNull()?.window?.decorView

    /** The user's tap on a button of the top dialog. */
    private fun click(id: Int) {
        val button = topDialog()?.findViewById<View>(id) ?: error("no button ${Host.app.resources.getResourceEntryName(id)}")
        println("   tap: ${(button as? TextView)?.text ?: Host.app.resources.getResourceEntryName(id)}")
        button.performClick()
        Host.until(300) { false }
    }

    /** Prints the visible texts of the screen and its top dialog, and writes a screenshot to target/screens/. */
    private fun show(name: String, activity: Activity, withDialogs: Boolean = true) {
        val root = activity.window.decorView
        val top = if (withDialogs) dialogs().lastOrNull() else null
        println("== ${"%02d".format(++shot)}-$name: ${activity.javaClass.simpleName}${top?.let { " + dialog" } ?: ""}")
        (top?.window?.decorView?.let { texts(it) } ?: texts(root)).forEach { println("   $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        root.draw(canvas)
        top?.window?.decorView?.let { d ->
            canvas.drawColor(Color.argb(0x99, 0, 0, 0)) // the dialog's dim
            canvas.save()
            canvas.translate((root.width - d.width) / 2f, (root.height - d.height) / 2f)
            d.draw(canvas)
            canvas.restore()
        }
        val file = File("target/screens/%02d-%s.png".format(shot, name))
        file.parentFile.mkdirs()
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   screenshot: $file")
    }

    private fun texts(view: View, all: Boolean = false): List<String> = when {
        !all && !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.trim()?.takeIf { it.isNotEmpty() }?.let { "${view.javaClass.simpleName}: $it" })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it), all) }
        else -> emptyList()
    }
}
