/*
 * Runs the player screen, the playlist and the mini player under Robolectric against the local
 * MpServer, with shadowed media classes. Each setUp logs in through ApiService and stores the
 * answer in Pref. It writes silent MP3 files for the downloaded tracks, builds MainAct, waits for
 * the music connection and then inserts four tracks. Tests then tap views through their data
 * bindings and read results back from the view model's LiveData and the media controller's
 * playback state. Most checks poll with Host.until, because playback and database work finish off
 * the test thread.
 */
package com.jalnozo.app.hackersmp3.ui.player

import android.content.Context
import android.media.AudioManager
import android.support.v4.media.session.PlaybackStateCompat.STATE_PAUSED
import android.support.v4.media.session.PlaybackStateCompat.STATE_PLAYING
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.SeekBar
import android.widget.TextView
import androidx.arch.core.internal.SafeIterableMap
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.local.AppDatabase
import com.jalnozo.app.hackersmp3.data.source.local.entity.MediaEntity
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.data.source.remote.ApiService
import com.jalnozo.app.hackersmp3.start.Host
import com.jalnozo.app.hackersmp3.start.HostMediaController
import com.jalnozo.app.hackersmp3.start.HostAudioTrack
import com.jalnozo.app.hackersmp3.start.HostMediaSession
import com.jalnozo.app.hackersmp3.start.HostTransportControls
import com.jalnozo.app.hackersmp3.ui.coach.CoachDialog
import com.jalnozo.app.hackersmp3.ui.login.LoginAct
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.ui.main.MainFrag
import com.jalnozo.app.hackersmp3.ui.player.setting.PlaySettingDialog
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.After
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
import stubs.server.MpServer
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/** Jobs 14-16: the player screen, the playlist and the mini player, on a downloaded and a streamed track. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi", shadows = [HostTransportControls::class, HostMediaController::class, HostMediaSession::class, HostAudioTrack::class])
class PlayerTest {
    /**
     * Built anew in every setUp, so the vm and conn getters below always reach the current
     * activity's objects.
     */
    private lateinit var main: MainAct
    private lateinit var down: List<MediaEntity>
    private lateinit var stream: List<MediaEntity>
    /**
     * Custom getters rather than stored values, so they are read again on each use and never refer
     * to an activity from an earlier test.
     */
    private val vm get() = main.playerViewModel
    private val conn get() = vm.musicConnection

    @Before
    fun setUp() {
        // The server must run before any ApiService call below and before the activity starts
        // loading data.
        MpServer.start()
        Host.freshInstall()
        val api = ApiService.create()
        // The login runs on the io scheduler and blocks until it ends; a failed login throws here,
        // and the whole test fails in setUp.
        val r = api.login("tester", "test1234", 3090).subscribeOn(Schedulers.io()).blockingGet()
        // These Pref values must be set before the activity is built, so the app starts as a
        // logged-in user.
        Pref.loginKey = r.logKey; Pref.loginId = r.v1; Pref.loginIdx = r.useridx; Pref.beforeId = r.v1; Pref.secure = true
        // All coach marks are marked as seen so that no coach dialog covers the screens;
        // playerPanelsAndSettings turns TYPE_3 back off to see it.
        listOf("TYPE_1", "TYPE_2", "TYPE_3").forEach { Pref.setCoachMark(it, true) }
        // Repeat starts at 0, shown as the replay_off icon; repeatModesAtTrackEnd counts on this
        // starting point.
        Pref.playerRepeat = 0
        // Each detail row becomes a MediaEntity with the first list1 item for that code and the
        // given type, "download" or "streaming".
        fun tracks(code: String, type: String) = api.mpData(Pref.loginKey, "list1", code).blockingFirst().data[0].let { c ->
            api.mpDetail(Pref.loginKey, "list2", code).blockingFirst().data.map { it.getMediaEntity(c, type) }
        }
        // downloaded: the unzipped files where the download puts them (filesDir/<code>/<file>), 6 s of silent frames
        down = tracks("10002", "download").onEach { m ->
            File(Host.app.filesDir, "${m.mpCode}/${m.mpFile}").apply { parentFile!!.mkdirs() }.writeBytes(mp3(6))
        }
        // The wait below for four rows holds only when the downloaded code yields two tracks,
        // because at most two streamed tracks are taken.
        stream = tracks("10001", "streaming").take(2)
        // setup() takes the activity through create, start and resume.
        main = Robolectric.buildActivity(MainAct::class.java).setup().get()
        // Media is inserted only after MainFrag fills the content frame and the connection reports
        // it is connected.
        assertTrue(Host.until { main.supportFragmentManager.findFragmentById(R.id.contentFrame) is MainFrag && conn.isConnected.value == true })
        vm.insertMedia(down + stream, "add") // as the folder screen's "add"
        // Every test starts with four rows and with down[0] as the current track, which is what
        // now() reports.
        assertTrue(Host.until { vm.data.value?.size == 4 && now() == down[0].mpFile })
    }

    /**
     * Clears the computation scheduler handler that sleepTimerPausesAtItsEnd installs, so its
     * TestScheduler does not carry over into later tests.
     */
    @After
    fun tearDown() = RxJavaPlugins.reset()

    /** Job 14: the coach mark on first open, the info panel, and player settings (keep screen, volume, skip amounts). */
    @Test
    fun playerPanelsAndSettings() {
        // With TYPE_3 unseen, opening the player shows the coach dialog.
        Pref.setCoachMark("TYPE_3", false)
        val p = openPlayer()
        val coach = dialogOf<CoachDialog>()
        coach.requireView().findViewById<View>(R.id.check_iv).performClick() // "don't show again"
        coach.requireView().findViewById<View>(R.id.exit).performClick(); idle()
        // The check box and then exit must store the mark as seen and remove the dialog.
        assertTrue(Pref.getCoachMark("TYPE_3"))
        assertFalse(coach.isAdded)

        p.infoBtn.performClick()
        assertEquals(View.VISIBLE, p.infoCl.visibility)
        assertEquals("Day01 ▶ 매일 영어회화 30일", p.infoTv.text.toString())
        // A tap on the empty area closes the info panel again.
        p.emptyView.performClick()
        assertEquals(View.GONE, p.infoCl.visibility)

        p.settingBtn.performClick(); idle()
        val s = dialogOf<PlaySettingDialog>()
        val v = s.requireView()
        val keep = v.findViewById<android.widget.CompoundButton>(R.id.keep_switch)
        // Sets the switch to the opposite of the stored value, so the check sees a change
        // whichever value the preference had before.
        keep.isChecked = !Pref.screenKeep
        assertEquals(keep.isChecked, Pref.screenKeep)
        // The window's FLAG_KEEP_SCREEN_ON bit must follow the switch in both directions.
        assertEquals(keep.isChecked, main.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0)
        // Setting the bar's progress must set the system music stream volume to the same number.
        v.findViewById<SeekBar>(R.id.sb_volume).progress = 4
        assertEquals(4, Host.app.getSystemService(AudioManager::class.java).getStreamVolume(AudioManager.STREAM_MUSIC))
        val skips = v.findViewById<RecyclerView>(R.id.recyclerView)
        // The chosen amount is the last visible row's adapter position plus one. For example, if
        // the last visible row is at position 4, then chosen is 5, and Pref.skipType1 must become
        // 5.
        val chosen = skips.getChildAdapterPosition(skips.getChildAt(skips.childCount - 1)) + 1
        skips.getChildAt(skips.childCount - 1).performClick()
        assertEquals(chosen, Pref.skipType1)
        s.dismiss(); idle()
        // After the dialog closes, the skip labels show the chosen amount with a sign, for example
        // "+5" and "-5".
        assertEquals("+$chosen", p.nextOneTv.text.toString())
        assertEquals("-$chosen", p.prevOneTv.text.toString())
    }

    /** Repeat modes decide what follows a track's end: none stops at its start, all goes on, one plays it again. */
    @Test
    fun repeatModesAtTrackEnd() {
        // Repeat mode is none here because of setUp, so the 6 s track plays to its end and then
        // stops; the 30 s limit leaves room for that.
        val p = openPlayer()
        assertEquals(R.drawable.controlmenu_replay_off, vm.mediaRepeatRes.value)
        p.playBtn.performClick()
        assertTrue(Host.until { state() == STATE_PLAYING })
        assertTrue(Host.until(30_000) { state() == STATE_PAUSED })
        assertEquals(down[0].mpFile, now())
        // A position under 500 ms means the player returned to the start of the same track instead
        // of moving on.
        assertTrue(pos() < 500)

        // The Pref values run none 0, all 2, one 1, so each tap moves to the next mode in that
        // cycle.
        p.repeatIv.performClick() // none -> all
        assertEquals(2, Pref.playerRepeat)
        p.playBtn.performClick()
        assertTrue(Host.until(30_000) { now() == down[1].mpFile && state() == STATE_PLAYING })

        p.repeatIv.performClick() // all -> one
        assertEquals(1, Pref.playerRepeat)
        // 8 s is longer than the 6 s track, so at least one track end passes; staying on down[1]
        // and still playing shows that repeat-one replays it.
        Host.idle(8000)
        assertEquals(down[1].mpFile, now())
        assertEquals(STATE_PLAYING, state())
        p.repeatIv.performClick() // one -> none
        assertEquals(R.drawable.controlmenu_replay_off, vm.mediaRepeatRes.value)
    }

    /** Skip +/- on the player screen lands where it was, with positions that follow the clock; speed 1.5x reaches the player. */
    @Test
    fun playerScreenSkipsSeeksLoopsSectionAndSetsSpeed() {
        // A skip amount of 2 moves the position by 2000 ms, as the expected values below show.
        Pref.skipType1 = 2
        val p = openPlayer()
        p.playBtn.performClick()
        assertTrue(Host.until { state() == STATE_PLAYING })
        Host.idle(500)
        val at = pos()
        Host.idle(1000)
        // Positions are read from the controller's playback state; 1000 ms of idle time must add
        // about 1000 ms.
        assertNear(at + 1000, pos()) // the position follows the clock
        val back = pos()
        p.nextOneIv.performClick(); Host.idle(100)
        // Worked example: with back at 1500, the skip adds 2000 and the 100 ms idle adds 100, so
        // the position is about 3600.
        assertNear(back + 2100, pos())
        p.prevOneIv.performClick(); Host.idle(100)
        // Going back 2000 from about back+2100 and adding another 100 ms gives back+200, about
        // 1700 in the example above.
        assertNear(back + 200, pos())

        val bar = p.exoProgress // dragging the seek bar seeks on release, within the track's duration
        // The bar's max is set only once the duration is known; the assertion treats progress as
        // milliseconds.
        assertTrue(Host.until { bar.max > 1000 })
        val drag = shadowOf(bar).onSeekBarChangeListener
        // The seek happens on onStopTrackingTouch, so the position becomes half the max plus the
        // 100 ms that pass afterwards.
        drag.onStartTrackingTouch(bar); bar.progress = bar.max / 2; drag.onStopTrackingTouch(bar); Host.idle(100)
        assertNear(bar.max / 2 + 100L, pos())

        // The first tap sets point A at the current position.
        p.sectionIv.performClick(); val a = pos() // A-B section: B returns to A, and passing B wraps to A
        // The second tap, 1500 ms later, sets point B and jumps back to A, so 100 ms later the
        // position is about a+100.
        Host.idle(1500); p.sectionIv.performClick(); Host.idle(100)
        assertNear(a + 100, pos())
        Host.idle(2500)
        // Another 2500 ms would go past B at about a+1500, so a position inside a..a+1800 means
        // playback wrapped back to A.
        assertTrue("wrapped into A..B", pos() in a..a + 1800)
        p.sectionIv.performClick()

        p.speedTv.performClick()
        p.bottomSpeedSeekbar.progress = 20 // 0.5 + 20 x 0.05
        p.speedSetting.performClick(); idle(100)
        // The speed is read from the media controller's playback state, which shows that the 1.5x
        // choice reached the player session and not only the label.
        assertEquals(1.5f, conn.mediaController.playbackState.playbackSpeed, 0.01f)
        p.speedTv.performClick()
        p.bottomSpeedSeekbar.progress = p.bottomSpeedSeekbar.max // the bar's end is the top speed, 2.00X
        p.speedSetting.performClick(); idle(100)
        assertEquals(2.0f, conn.mediaController.playbackState.playbackSpeed, 0.01f)
    }

    /**
     * The ±500 ms window absorbs the timing drift between idles; expected - 500 may be negative,
     * which the range check allows.
     */
    private fun assertNear(expected: Long, actual: Long) =
        assertTrue("expected $expected +-500 ms, was $actual", actual in expected - 500..expected + 500)

    /** Sleep timer: counts down and pauses at its end (the sleep dialog shows); a running timer can be cancelled. */
    @Test
    fun sleepTimerPausesAtItsEnd() {
        // The countdown runs on the computation scheduler, so replacing it with a TestScheduler
        // means time passes only through advanceTimeBy; tearDown undoes this.
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        val p = openPlayer()
        p.playBtn.performClick()
        assertTrue(Host.until { state() == STATE_PLAYING })
        p.timerIv.performClick()
        assertEquals(View.VISIBLE, p.bottomTimerCl.visibility)
        // The timer is set to 0 hours and 1 minute, so it runs 60 s.
        p.hourNumber.value = 0; p.minuteNumber.value = 1
        p.timerSetting.performClick()
        assertTrue(p.timerIv.isSelected)
        idle() // the countdown subscribes on the io thread
        clock.advanceTimeBy(30, TimeUnit.SECONDS); idle()
        // 30 s into a 1-minute timer, the remaining time is shown as HH:mm:ss, 00:00:30, and
        // playback continues.
        assertEquals("00:00:30", conn.timer.value)
        assertEquals(STATE_PLAYING, state())
        // The last 30 s bring the timer to zero, which pauses playback, shows SleepingDialog and
        // clears the timer icon's selected state.
        clock.advanceTimeBy(30, TimeUnit.SECONDS)
        assertTrue(Host.until { state() == STATE_PAUSED })
        assertTrue(dialogsOf<SleepingDialog>().isNotEmpty())
        assertFalse(p.timerIv.isSelected)

        // With no timer running, a tap opens the picker again, and confirming it starts a new
        // timer.
        p.timerIv.performClick() // not running: the picker again
        p.timerSetting.performClick()
        assertTrue(p.timerIv.isSelected)
        p.timerIv.performClick() // running: asks to end it
        // tapDialog picks the showing dialog whose text contains the given words and taps its
        // positive button.
        idle(); tapDialog("취침예약", R.id.positive_btn)
        assertFalse(p.timerIv.isSelected)
        // Cancelling drops the interval timer and empties the timer text.
        assertEquals(null, conn.intervalTimer)
        assertEquals("", conn.timer.value)
    }

    /** Job 15: the playlist: filter, tap to play, edit (reorder, select, delete, save; cancel), selection repeat, lists, login. */
    @Test
    fun playlistFiltersPlaysEditsAndRepeatsASelection() {
        // The list icon on the main bar puts PlayListFrag into the sub frame.
        main.viewDataBinding.bottomListIv.performClick(); idle()
        val f = sub() as PlayListFrag
        val b = f.viewDataBinding
        // The spinner's index 2 lists only downloads and index 0 lists everything, in insertion
        // order.
        b.listSp.setSelection(2); idle() // downloads
        assertEquals(down.map { it.mpFile }, rows(b.listRecycler))
        b.listSp.setSelection(0); idle()
        assertEquals((down + stream).map { it.mpFile }, rows(b.listRecycler))
        // Row 2 is stream[0], because the two downloaded tracks come first; streaming may take
        // longer to start, hence the 20 s limit.
        b.listRecycler.getChildAt(2).performClick()
        assertTrue(Host.until(20_000) { state() == STATE_PLAYING && now() == stream[0].mpFile })

        // edit: drag row 0 below row 1, select and delete row 3, save
        b.editIv.performClick(); idle()
        // The callback's onMove is called directly, as a drag would call it, and it reorders the
        // adapter.
        val cb = ItemTouchHelperCallback(b.listRecycler.adapter as PlayListAdapter)
        // Moving row 0 onto row 1 gives down[1], down[0], stream[0], stream[1]; row 3, stream[1],
        // is then selected for deletion.
        cb.onMove(b.listRecycler, holder(b.listRecycler, 0), holder(b.listRecycler, 1)); idle()
        b.listRecycler.getChildAt(3).performClick(); idle()
        b.bottomDelteBtn.performClick(); idle()
        tapDialog("목록에서 삭제", R.id.positive_btn)
        val edited = listOf(down[1], down[0], stream[0]).map { it.mpFile }
        assertEquals(edited, rows(b.listRecycler))
        view(b.root, "저장").performClick()
        // Saving writes to the database; the wait ends only when the stored order matches and edit
        // mode has ended.
        assertTrue(Host.until { media().map { it.mpFile } == edited && vm.isEdit.value == false })
        assertEquals(edited, rows(b.listRecycler))

        // edit then cancel: nothing changes
        b.editIv.performClick(); idle()
        // A move followed by cancel and its confirming dialog must leave both the shown rows and
        // the view model's data as they were.
        cb.onMove(b.listRecycler, holder(b.listRecycler, 0), holder(b.listRecycler, 2)); idle()
        b.editCancelIv.performClick(); idle()
        tapDialog("저장하지 않고", R.id.positive_btn)
        assertEquals(edited, rows(b.listRecycler))
        assertEquals(edited, vm.data.value!!.map { it.mpFile })

        // selection repeat over rows 0 and 2: next steps between them only
        b.repeatDisableLl.performClick(); idle()
        assertTrue(conn.isRepeatSelect.value == true)
        // A separate PlayListViewModel on the same connection is used to fire the event with
        // nothing selected; the current track must not change.
        vm.onRepeatCheckEvent(); PlayListViewModel(conn).onDeleteOrRepeatMediaEvent() // with none selected: nothing to repeat
        assertEquals(stream[0].mpFile, now())
        // Rows 0 and 2 are edited[0] and edited[2], that is down[1] and stream[0].
        b.listRecycler.getChildAt(0).performClick(); b.listRecycler.getChildAt(2).performClick(); idle()
        b.bottomDelteBtn.performClick() // "play the selection"
        assertTrue(Host.until(20_000) { state() == STATE_PLAYING && now() == edited[0] })
        // Each nextPlay alternates between the two selected tracks, skipping edited[1].
        vm.nextPlay()
        assertTrue(Host.until(20_000) { state() == STATE_PLAYING && now() == edited[2] })
        vm.nextPlay()
        assertTrue(Host.until(20_000) { state() == STATE_PLAYING && now() == edited[0] })

        // Empties Robolectric's queue of started activities, so that the later check sees only the
        // start caused by the login button.
        while (shadowOf(main).nextStartedActivity != null) Unit
        assertEquals(View.GONE, b.loginCl.visibility) // logged in: no login prompt over the list
        // An empty login key makes setupLogin treat the user as logged out, which shows the login
        // prompt over the list.
        Pref.loginKey = ""; main.loginViewModel.setupLogin(); idle()
        assertEquals(View.VISIBLE, b.loginCl.visibility)
        b.loginBtn.performClick(); idle() // "login" (its row shows when logged out)
        assertEquals(LoginAct::class.java.name, shadowOf(main).nextStartedActivity?.component?.className)

        b.downloadBtn.performClick(); idle() // to the download list
        // The download button switches the content type to "download" and shows MainFrag in the
        // content frame.
        assertEquals("download", main.mainViewModel.contentType.value)
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.contentFrame) is MainFrag)
    }

    /** The list is newest first: an item added this afternoon sorts above those added this morning. */
    @Test
    fun playlistNewestFirstAfterNoon() {
        // The default zone is changed below and restored in finally, so other tests keep the zone
        // they started with.
        val zone = TimeZone.getDefault()
        try {
            val utcHour = Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY)
            // The offset is 14 minus the UTC hour, so local time is 14:xx. For example, at UTC
            // 03:xx it sets GMT+11, and at UTC 23:xx it sets GMT-9; the offsets range from -9 to
            // +14.
            TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 14 - utcHour))) // where it is now 14:xx
            val today = SimpleDateFormat("yyyy/MM/dd").format(Date())
            // Every existing item is stamped as added at 09:00 today, local time.
            vm.data.value!!.forEach { it.time = "$today 09:00:00" }
            vm.insertMedia(listOf(down[1].copy()), "add")
            // The wait ends only when the first row carries today's date with a time other than
            // 09:00, which can only be the newly added copy.
            assertTrue(Host.until { vm.data.value?.firstOrNull()?.time?.startsWith(today) == true && vm.data.value?.first()?.time != "$today 09:00:00" })
            assertEquals(down[1].mpFile, vm.data.value!!.first().mpFile)
        } finally {
            TimeZone.setDefault(zone)
        }
    }

    /** The playlist's view is destroyed and made again while the fragment stays: the rows show again, with one set of observers. */
    @Test
    fun playlistViewRecreated() {
        // Detaching and attaching the fragment twice destroys and recreates its view while the
        // fragment and the view model stay.
        main.viewDataBinding.bottomListIv.performClick(); idle()
        val f = sub() as PlayListFrag
        val events = { listOf(vm.message, vm.editEvent, vm.refreshEvent, vm.allEvent, vm.networkEvent).map { observers(it) } }
        val before = events()
        repeat(2) {
            main.supportFragmentManager.beginTransaction().detach(f).commitNow()
            main.supportFragmentManager.beginTransaction().attach(f).commitNow(); idle()
        }
        // Equal observer counts before and after show that each view recreation does not add
        // observers to the view model's LiveData.
        assertEquals(before, events())
        assertEquals((down + stream).map { it.mpFile }, rows(f.viewDataBinding.listRecycler))
    }

    /**
     * Reads the private mObservers map of LiveData by reflection; this depends on that internal
     * field name in the androidx library.
     */
    private fun observers(data: LiveData<*>) =
        (LiveData::class.java.getDeclaredField("mObservers").apply { isAccessible = true }.get(data) as SafeIterableMap<*, *>).size()

    /** Job 16: the mini player bar shows the track and plays, pauses, steps and opens the player. */
    @Test
    fun miniPlayerBar() {
        val bar = main.viewDataBinding
        // Before any playback, the bar already shows the first track set in setUp.
        assertEquals(down[0].mpFile, bar.bottomTextTv.text.toString())
        bar.bottomPlayIv.performClick()
        assertTrue(Host.until { state() == STATE_PLAYING })
        // The icon's resource id is read from the shadow of its drawable, which shows which image
        // was set.
        assertEquals(R.drawable.widget2_pause, shadowOf(bar.bottomPlayIv.drawable).createdFromResId)
        bar.bottomPlayRightIv.performClick()
        // The right arrow moves to down[1], and the bar's title follows it.
        assertTrue(Host.until { now() == down[1].mpFile && bar.bottomTextTv.text.toString() == down[1].mpFile })
        bar.bottomPlayLeftIv.performClick()
        // the title changes at once; the tap pauses once the previous track plays
        assertTrue(Host.until { now() == down[0].mpFile && state() == STATE_PLAYING })
        bar.bottomPlayIv.performClick()
        assertTrue(Host.until { state() == STATE_PAUSED })
        assertEquals(R.drawable.widget2_play, shadowOf(bar.bottomPlayIv.drawable).createdFromResId)
        // A tap on the title area opens PlayerFrag in the sub frame.
        bar.bottomTextLl.performClick(); idle()
        assertTrue(sub() is PlayerFrag)
    }

    private fun now() = vm.mediaMetadata.value?.mpFile
    /**
     * Both helpers return null until the view model has received metadata or a playback state.
     */
    private fun state() = vm.playbackState.value?.state
    /**
     * Taken from the media controller's playback state rather than the view model, so it shows
     * what the session reports.
     */
    private fun pos() = conn.mediaController.playbackState.position
    /**
     * Waits with a condition that never holds, so Host.until is used only for its time limit.
     */
    private fun idle(ms: Long = 300) = Host.until(ms) { false }

    private fun sub() = main.supportFragmentManager.findFragmentById(R.id.subFrame) // PlayFrag's frame, filled by the activity's manager

    /**
     * Opens the player the way a user does, through the mini bar's title, and returns its binding.
     */
    private fun openPlayer(): com.jalnozo.app.hackersmp3.databinding.FragPlayerBinding {
        main.viewDataBinding.bottomTextLl.performClick(); idle()
        return (sub() as PlayerFrag).viewDataBinding
    }

    /** The user drags the seek bar's thumb to a position and lets go. */
    private fun drag(bar: SeekBar, to: Int) {
        val l = shadowOf(bar).onSeekBarChangeListener
        l.onStartTrackingTouch(bar); bar.progress = to; l.onStopTrackingTouch(bar); idle(100)
    }

    /**
     * Searches both the sub fragment's manager and the activity's manager; sub()!! fails when no
     * fragment is in the sub frame.
     */
    private inline fun <reified T : DialogFragment> dialogsOf(): List<T> =
        (sub()!!.parentFragmentManager.fragments + main.supportFragmentManager.fragments).filterIsInstance<T>()

    /**
     * assertNotNull gives a readable failure before !! would throw.
     */
    private inline fun <reified T : DialogFragment> dialogOf(): T = dialogsOf<T>().lastOrNull().also { assertNotNull(it) }!!

    private fun tapDialog(text: String, id: Int) {
        // Only dialogs still showing are searched, and the last match wins, so a newer dialog with
        // the same text is the one tapped.
        val d = ShadowDialog.getShownDialogs().last { it.isShowing && texts(it.window!!.decorView).any { t -> text in t } }
        d.findViewById<View>(id).performClick(); idle()
    }

    /**
     * Collects texts depth-first, so the order follows the view tree.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * first() throws when no view under root shows the text.
     */
    private fun view(root: View, text: String): View = ArrayList<View>().also {
        root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT)
    }.first()

    /**
     * Each row's title is its first text equal to a known file name; the idle lets the list lay
     * out first, and only laid-out rows count.
     */
    private fun rows(list: RecyclerView): List<String> {
        idle(100)
        return (0 until list.childCount).map { i ->
            texts(list.getChildAt(i)).first { t -> (down + stream).any { it.mpFile == t } }
        }
    }

    /**
     * Works only for positions that have a laid-out holder; otherwise !! throws.
     */
    private fun holder(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!

    /**
     * Reads the stored rows straight from the database on the io scheduler, independent of the
     * view model.
     */
    private fun media() = AppDatabase.getInstance(Host.app).mediaDao().getAllMedia().subscribeOn(Schedulers.io()).blockingGet()

    /** Silent MPEG-1 Layer III, 48 kHz mono 32 kbit/s: 96-byte frames of 24 ms. */
    private fun mp3(seconds: Int) = ByteArray((seconds * 1000 + 23) / 24 * 96).also { b ->
        for (i in b.indices step 96) { b[i] = 0xFF.toByte(); b[i + 1] = 0xFB.toByte(); b[i + 2] = 0x14; b[i + 3] = 0xC4.toByte() }
    }
}
