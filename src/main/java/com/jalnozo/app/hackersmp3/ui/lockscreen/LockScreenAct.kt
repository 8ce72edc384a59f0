/*
 * Shows a player screen over the lock screen that updates a clock every second, toggles playback
 * through the shared PlayerViewModel, and closes itself when the user drags far enough. onCreate
 * gets the view model, sets the window flags, binds the view model and Pref to the layout, and
 * then wires the listeners and observers. On each move event, the drag distance is turned into a
 * scale and alpha that are applied straight to the root view. On release, the screen either
 * finishes or animates back to full size. The play button icon follows the playbackState LiveData
 * rather than the click itself.
 */
package com.jalnozo.app.hackersmp3.ui.lockscreen

import android.animation.Animator
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.view.MotionEvent
import android.view.WindowManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.databinding.ActLockscreenBinding
import com.jalnozo.app.hackersmp3.ui.player.PlayerViewModel
import com.jalnozo.app.hackersmp3.util.BaseBindingAct
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.showSnackBar
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.math.abs

class LockScreenAct : BaseBindingAct<ActLockscreenBinding>() {
    /**
     * Returns the mutable layoutId field, so any later call reflects a value passed to
     * setLayoutId.
     */
    override fun getLayoutId(): Int = layoutId

    fun setLayoutId(layoutId: Int) {
        this.layoutId = layoutId
    }

    private var layoutId = R.layout.act_lockscreen

    private lateinit var playerViewModel: PlayerViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A provider scoped to this activity returns the same PlayerViewModel across configuration
        // changes, built by the factory from InjectorUtils.
        playerViewModel =
            ViewModelProvider(this, InjectorUtils.providePlayerViewModel()).get(PlayerViewModel::class.java)

        // 이 액티비티를 LockScreen창으로 그려라
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Passing the same bits as both value and mask sets these four flags and leaves the others
        // as they are, so the window can show and turn on the screen while the keyguard is up.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND,
            WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_BLUR_BEHIND
        )

        // Both variables are bound before the listeners and observers start, so the layout can
        // read them from the first frame.
        viewDataBinding.playerViewModel = playerViewModel
        viewDataBinding.pref = Pref
        setupListener()
        subscribeUi()
    }

    private fun setupListener() {
        // Day, Time
        addDisposable(Flowable.interval(1, TimeUnit.SECONDS).onBackpressureBuffer().observeOn(
            AndroidSchedulers.mainThread()
        ).subscribeOn(Schedulers.io()).subscribe {
                // 날짜 변환
                val now = Date(System.currentTimeMillis())
                // Uses the Korean locale, so E gives the weekday name in that language; HH gives a
                // 24-hour clock.
                val dateFormat = SimpleDateFormat("MM월dd일 E요일", Locale.KOREA)
                val timeFormat = SimpleDateFormat("HH:mm", Locale.KOREA)

                viewDataBinding.date.text = dateFormat.format(now)
                viewDataBinding.time.text = timeFormat.format(now)
            })

        // Returning true consumes the whole gesture, which keeps ACTION_MOVE and ACTION_UP
        // arriving at this listener.
        viewDataBinding.touch.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Uses raw screen coordinates, so scaling the root view during the drag does
                    // not shift the reference point.
                    startX = event.rawX
                    startY = event.rawY
                }
                MotionEvent.ACTION_MOVE -> {
                    // The distance is the sum of the absolute x and y offsets from the touch-down
                    // point, not a straight-line length.
                    convertLocationToAnimValue(
                        abs(startX - event.rawX),
                        abs(startY - event.rawY)
                    )
                    animStart()
                }
                MotionEvent.ACTION_UP -> {
                    // move holds the value from the last ACTION_MOVE (1 before any). Scale drops to
                    // 0.9 only once the drag totals 200 px, so shorter drags spring back instead of
                    // finishing.
                    if (move.first <= 0.9f) finish() else animStop()
                }
            }
            true
        }

        // When offline, only streaming tracks are blocked with a short snackbar; other tracks
        // still toggle.
        viewDataBinding.play.setOnClickListener {
            if (NetworkUtil.isNetworkAvailable().not()) {
                if (playerViewModel.mediaMetadata.value?.type == Mp3Config.TYPE_STREAMING) {
                    viewDataBinding.root.showSnackBar(
                        "네트워크 연결상태를 확인해주세요.",
                        Snackbar.LENGTH_SHORT
                    )
                    return@setOnClickListener
                }
            }
            // The icon is not changed here; the playbackState observer updates it once the state
            // changes.
            if (playerViewModel.isPlay()) {
                playerViewModel.pause()
            } else {
                playerViewModel.play()
            }
        }

    }

    private fun subscribeUi() {
        playerViewModel.playbackState.observe(this, Observer {
            when (it.state) {
                PlaybackStateCompat.STATE_PLAYING -> {
                    viewDataBinding.play.setImageResource(R.drawable.widget1_pause)
                }
                PlaybackStateCompat.STATE_ERROR,
                PlaybackStateCompat.STATE_NONE,
                PlaybackStateCompat.STATE_PAUSED -> {
                    viewDataBinding.play.setImageResource(R.drawable.widget1_play)
                }
                // A streaming track that is buffering while networkLive is false shows the play
                // icon. If networkLive is null or true, or the track is not streaming, the icon
                // stays as it was, as it does for states not listed.
                PlaybackStateCompat.STATE_BUFFERING -> {
                    if (playerViewModel.mediaMetadata.value?.type == Mp3Config.TYPE_STREAMING) {
                        if (playerViewModel.networkLive.value == false) {
                            viewDataBinding.play.setImageResource(R.drawable.widget1_play)
                        }
                    }
                }
            }
        })
    }

    /***********************
     *
     * ANIMATION
     **********************
     */
    private var startX = 0f
    private var startY = 0f
    /**
     * The first value is the scale and the second is the alpha; both start at 1 so an untouched
     * screen looks normal.
     */
    private var move = Pair<Float, Float>(1f, 1f)

    /**
     * Scale falls linearly from 1 toward 0.9 and alpha from 1 toward 0.4 as t grows. For t = 100,
     * scale = |0.1 − 0.05| + 0.9 = 0.95 and alpha = |1 − 0.3| = 0.7. At t = 199, scale is 0.9005,
     * and from 200 on both values are clamped to 0.9 and 0.4.
     */
    private fun convertLocationToAnimValue(x: Float, y: Float) {
        val t = x + y
        move = if (t < 200) {
            val scale = abs(0.1f - 0.0005f * t) + 0.9f
            val alpha = abs(1f - 0.003f * t)
            Pair(scale, alpha)
        } else {
            Pair(0.9f, 0.4f)
        }
    }

    /**
     * Sets the values directly, with no animation, on every move event, so the view tracks the
     * finger.
     */
    private fun animStart() {
        val root = viewDataBinding.root
        root.scaleX = move.first
        root.scaleY = move.first
        root.alpha = move.second
    }

    private fun animStop() {
        val root = viewDataBinding.root
        root.animate()
            .scaleXBy(root.scaleX)
            .scaleX(1f)
            .scaleYBy(root.scaleY)
            .scaleY(1f)
            .alphaBy(root.alpha)
            .alpha(1f)
            .setListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator?) {}
                override fun onAnimationRepeat(animation: Animator?) {}
                override fun onAnimationCancel(animation: Animator?) {}
                // Forces the exact final values once the animation ends; a cancelled animation
                // leaves the view wherever it stopped.
                override fun onAnimationEnd(animation: Animator?) {
                    val root = viewDataBinding.root
                    root.scaleX = 1f
                    root.scaleY = 1f
                    root.alpha = 1f
                }

            })
    }

}
