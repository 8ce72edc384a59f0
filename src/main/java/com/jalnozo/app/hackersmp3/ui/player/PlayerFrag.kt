/*
 * Drives the player screen. It binds two activity-scoped view models to the layout:
 * playerViewModel for playback and speedViewModel for the speed slider. Listeners write into their
 * LiveData, and observers redraw views from them. The repeat section lives in
 * musicConnection.sectionA and sectionB as Long values stepped by 1000; the buttons and the two
 * repeat bars clamp edits so A does not pass B, and the main seek bar redirects drops outside the
 * section. Sleep-timer, repeat-select, settings and coach dialogs are built here and report back
 * through listener objects.
 */
package com.jalnozo.app.hackersmp3.ui.player

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.support.v4.media.session.PlaybackStateCompat
import android.text.Spannable
import android.text.SpannableString
import android.text.method.ScrollingMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.SeekBar
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.snackbar.Snackbar
import com.jalnozo.app.hackersmp3.Mp3Config
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.ui.coach.CoachDialog
import com.jalnozo.app.hackersmp3.ui.common.CommonDialog
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.ui.player.setting.PlaySettingDialog
import com.jalnozo.app.hackersmp3.util.BaseBindingFrag
import com.jalnozo.app.hackersmp3.util.InjectorUtils
import com.jalnozo.app.hackersmp3.util.NetworkUtil
import com.jalnozo.app.hackersmp3.util.replaceFragmentInFragment
import com.jalnozo.app.hackersmp3.util.showSnackBar
import com.jalnozo.app.hackersmp3.databinding.FragPlayerBinding

/**
 * Every listener and observer is registered from onViewCreated, and observers are tied to
 * viewLifecycleOwner, so they stop delivering when this fragment's view is destroyed.
 */
class PlayerFrag : BaseBindingFrag<FragPlayerBinding>() {

    companion object {
        /**
         * Plain factory with no arguments; the fragment carries no bundle state.
         */
        fun newInstance() = PlayerFrag()
    }

    override var layoutId: Int = R.layout.frag_player

    /**
     * Public and lateinit, so reading it before onViewCreated assigns it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var playerViewModel: PlayerViewModel

    private lateinit var speedViewModel: SpeedViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both view models are scoped to the activity, so any other fragment of this activity
        // asking for the same class gets the same instance, and they outlive this fragment's view.
        playerViewModel = ViewModelProvider(requireActivity(), InjectorUtils.providePlayerViewModel()).get(PlayerViewModel::class.java)
        speedViewModel = ViewModelProvider(requireActivity(), InjectorUtils.provideSpeedViewModel()).get(SpeedViewModel::class.java)
        viewDataBinding.playVm = playerViewModel
        viewDataBinding.speedVm = speedViewModel
        // Order matters: setupView reads both view models and the binding variables, so they must
        // be assigned first.
        setupView()
        setupListener()
        subscribeUi()

        // The coach overlay is shown only while Pref reports the TYPE_3 mark as not yet recorded.
        if (!Pref.getCoachMark("TYPE_3")) {
            showCoachDialog("TYPE_3")
        }
    }

    private fun setupView() {

        // Restores the selected timer icon when the view is rebuilt while musicConnection still
        // holds an interval timer, so a tap offers to cancel instead of opening the picker.
        if (playerViewModel.musicConnection.intervalTimer != null) viewDataBinding.timerIv.isSelected = true

        viewDataBinding.hourNumber.apply {
            // Zero-padded two-digit labels, e.g. 7 shows as 07; hours run 0 to 23.
            setFormatter { value -> String.format("%02d", value) }
            minValue = 0
            maxValue = 23
        }

        viewDataBinding.minuteNumber.apply {
            setFormatter { value -> String.format("%02d", value) }
            // Minutes start at 1, so the picker offers no zero-length setting.
            minValue = 1
            maxValue = 59
        }

        // Both branches hide the filled track of the two repeat bars by making their progress
        // drawable transparent: below API 21 through a DrawableCompat tint, otherwise through a
        // SRC_IN color filter.
        if (Build.VERSION.SDK_INT < 21) {
            val icon = viewDataBinding.repeatBProgress.indeterminateDrawable
            val wrapped = DrawableCompat.wrap(icon)
            DrawableCompat.setTint(wrapped, ContextCompat.getColor(requireContext(), android.R.color.transparent))

            // The same unwrapped drawable instance is assigned to both the A and B bars.
            viewDataBinding.repeatBProgress.progressDrawable = DrawableCompat.unwrap(wrapped)
            viewDataBinding.repeatAProgress.progressDrawable = DrawableCompat.unwrap(wrapped)
        } else {
            viewDataBinding.repeatBProgress.progressDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), android.R.color.transparent),
                PorterDuff.Mode.SRC_IN
            )
            viewDataBinding.repeatAProgress.progressDrawable.setColorFilter(
                ContextCompat.getColor(requireContext(), android.R.color.transparent),
                PorterDuff.Mode.SRC_IN
            )
        }

        // Int.MAX_VALUE works as a marker: the repeat bars' onProgressChanged handlers write
        // nothing while max still equals it, so the progress seeded below does not feed back into
        // sectionA or sectionB.
        viewDataBinding.repeatBProgress.max = Int.MAX_VALUE
        viewDataBinding.repeatAProgress.max = Int.MAX_VALUE

        // Long section values are narrowed to Int for the bar; a null section starts at 0.
        viewDataBinding.repeatAProgress.progress = playerViewModel.musicConnection.sectionA.value?.toInt() ?: 0
        viewDataBinding.repeatBProgress.progress = playerViewModel.musicConnection.sectionB.value?.toInt() ?: 0

        // Skip labels come straight from Pref, e.g. skipType1 = 5 gives -5 and +5;
        // showSettingDialog repeats these four lines after the settings dialog closes.
        viewDataBinding.prevOneTv.text = "-" + Pref.skipType1
        viewDataBinding.prevTwoTv.text = "-" + Pref.skipType2
        viewDataBinding.nextOneTv.text = "+" + Pref.skipType1
        viewDataBinding.nextTwoTv.text = "+" + Pref.skipType2

        // Lets the path text scroll when it is longer than the view.
        viewDataBinding.infoTv.movementMethod = ScrollingMovementMethod()

        setupSpannableText()
    }

    private fun setupSpannableText() {
        val isMp3NameEmpty = playerViewModel.mediaMetadata.value?.mp3Name.isNullOrEmpty()
        // The track label is mp3Name, or mpFile with every .mp3 removed when mp3Name is null or
        // empty; either way it gets a leading slash.
        val folderName = "/" + if (isMp3NameEmpty)
            playerViewModel.mediaMetadata.value?.mpFile?.replace(".mp3", "") ?: ""
        else
            playerViewModel.mediaMetadata.value?.mp3Name ?: ""

        val all = (playerViewModel.mediaMetadata.value?.mpFolder ?: "") + folderName

        // Example: folder English/Part1 and file track01.mp3 give English/Part1/track01, shown as
        // gray English ▶ Part1 followed by white ▶ track01; everything before the last separator
        // is dimmed and only the last segment is highlighted.
        if (all.contains("/")) {
            val newText = all.replace("/", " ▶ ")
            val subText = newText.substringBeforeLast(" ▶ ")
            val colorSubText = " ▶ " + newText.substringAfterLast(" ▶ ")

            val spannableString = SpannableString(subText)
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#828282")),
                0,
                subText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            viewDataBinding.infoTv.text = spannableString

            val spannableColorString = SpannableString(colorSubText)
            spannableColorString.setSpan(
                ForegroundColorSpan(Color.WHITE),
                0,
                colorSubText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // append keeps the gray span already on infoTv's text and adds the white segment after
            // it.
            viewDataBinding.infoTv.append(spannableColorString)
        } else {
            viewDataBinding.infoTv.text = all
        }
    }

    private fun setupListener() {

        // Opening the panel does not change the speed; saveSpeed holds the committed value and
        // speed holds the value the slider is showing.
        viewDataBinding.speedTv.setOnClickListener {
            viewDataBinding.bottomSpeedCl.visibility = View.VISIBLE
        }
        viewDataBinding.speedClose.setOnClickListener {
            // Cancel: speed and its label go back to saveSpeed, discarding slider moves made since
            // the last commit.
            speedViewModel.speed.apply {
                value = speedViewModel.saveSpeed
            }
            speedViewModel.speedText.apply {
                value = speedViewModel.convertFloatToString(speedViewModel.saveSpeed)
            }
            viewDataBinding.bottomSpeedCl.visibility = View.GONE
        }
        viewDataBinding.speedSetting.setOnClickListener {
            // Commit: copies the slider value (0 when unset) into saveSpeed, then passes it to
            // playerViewModel.speedTo.
            speedViewModel.saveSpeed = speedViewModel.speed.value ?: 0
            speedViewModel.speedText.apply {
                value = speedViewModel.convertFloatToString(speedViewModel.saveSpeed)
            }
            viewDataBinding.bottomSpeedCl.visibility = View.GONE
            playerViewModel.speedTo(speedViewModel.saveSpeed)
        }

        viewDataBinding.timerIv.setOnClickListener {
            // A selected icon means a timer is set, so the tap asks whether to cancel it rather
            // than reopening the picker.
            if (viewDataBinding.timerIv.isSelected) {
                showTimerDialog()
            } else {
                viewDataBinding.bottomTimerCl.visibility = View.VISIBLE
            }
        }
        viewDataBinding.timerClose.setOnClickListener {
            viewDataBinding.bottomTimerCl.visibility = View.GONE
        }
        viewDataBinding.timerSetting.setOnClickListener {
            // With, say, 1 hour and 30 minutes picked, the icon is selected and startTimer gets
            // (1, 30); the panel closes either way.
            if (viewDataBinding.hourNumber.value > 0 || viewDataBinding.minuteNumber.value > 0) {
                viewDataBinding.timerIv.isSelected = true
                playerViewModel.startTimer(viewDataBinding.hourNumber.value, viewDataBinding.minuteNumber.value)
            }
            viewDataBinding.bottomTimerCl.visibility = View.GONE
        }

        viewDataBinding.repeatIv.setOnClickListener {
            // While hasFindSelectPlay is true, changing repeat mode first needs confirmation,
            // because confirming clears the selection; otherwise repeatEvent runs directly.
            if (playerViewModel.hasFindSelectPlay()) showSelectDialog() else playerViewModel.repeatEvent()
        }

        viewDataBinding.listMoveIv.setOnClickListener {
            // Opens the play list in subFrame inside this fragment.
            replaceFragmentInFragment(PlayListFrag.newInstance(), R.id.subFrame)
        }

        viewDataBinding.bottomSpeedSeekbar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

            // Only stores the value; the speed observer in subscribeUi updates the label and puts
            // the same progress back on this bar.
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                speedViewModel.speed.apply {
                    value = progress
                }
            }
        })

        // Recounts the current/total text on each metadata change; subscribeUi also observes
        // mediaMetadata to redraw the path text.
        playerViewModel.mediaMetadata.observe(viewLifecycleOwner) {
            viewDataBinding.currentTotalTv.text = playerViewModel.currentAndTotalCount()
        }

        viewDataBinding.infoBtn.setOnClickListener {
            // emptyView is shown together with the info panel, so a tap outside the panel closes
            // both.
            if (viewDataBinding.infoCl.visibility == View.GONE) {
                viewDataBinding.emptyView.visibility = View.VISIBLE
                viewDataBinding.infoCl.visibility = View.VISIBLE
            } else {
                viewDataBinding.emptyView.visibility = View.GONE
                viewDataBinding.infoCl.visibility = View.GONE
            }
        }

        viewDataBinding.emptyView.setOnClickListener {
            viewDataBinding.emptyView.visibility = View.GONE
            viewDataBinding.infoCl.visibility = View.GONE
        }

        viewDataBinding.finishIv.setOnClickListener {
            // Pops the back stack of the manager holding this fragment; nothing happens when that
            // manager is null.
            fragmentManager?.popBackStack()
        }

        viewDataBinding.repeatAProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // A is moved only once the bar's max no longer holds the marker and the new value
                // stays below B; with B unset (0), no move is accepted. Example: B = 60000 and a
                // drag to 70000 leaves A unchanged.
                if (viewDataBinding.repeatAProgress.max != Int.MAX_VALUE) {
                    if ((playerViewModel.musicConnection.sectionB.value ?: 0) > progress) {
                        playerViewModel.musicConnection.sectionA.value = progress.toLong()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // Snaps the bar back to the stored A, undoing any rejected drag position; if
                // playback sits at or before A, currentDuration and playback jump to A.
                viewDataBinding.repeatAProgress.progress = playerViewModel.musicConnection.sectionA.value?.toInt() ?: 0
                if (viewDataBinding.exoProgress.progress <= (playerViewModel.musicConnection.sectionA.value ?: 0)) {
                    playerViewModel.musicConnection.currentDuration.value = playerViewModel.musicConnection.sectionA.value ?: 0
                    playerViewModel.seekTo(playerViewModel.musicConnection.sectionA.value ?: 0)
                }
            }
        })

        viewDataBinding.repeatBProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                if (viewDataBinding.repeatBProgress.max != Int.MAX_VALUE) {
                    // Mirror of the A bar: B is accepted only above A, e.g. with A = 30000 a drag
                    // to 20000 is rejected.
                    if ((playerViewModel.musicConnection.sectionA.value ?: 0) < progress) {
                        playerViewModel.musicConnection.sectionB.value = progress.toLong()
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                // After snapping back to B, a playback position at or past B restarts from A
                // rather than B, so the loop resumes at its start.
                viewDataBinding.repeatBProgress.progress = playerViewModel.musicConnection.sectionB.value?.toInt() ?: 0
                if (viewDataBinding.exoProgress.progress >= (playerViewModel.musicConnection.sectionB.value ?: 0)) {
                    playerViewModel.musicConnection.currentDuration.value = playerViewModel.musicConnection.sectionA.value ?: 0
                    playerViewModel.seekTo(playerViewModel.musicConnection.sectionA.value ?: 0)
                }
            }
        })

        viewDataBinding.exoProgress.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Also fires when progress is set from code; it mirrors the position into
                // currentDuration and mediaPosition unless max still holds the marker.
                if (viewDataBinding.exoProgress.max != Int.MAX_VALUE) {
                    playerViewModel.musicConnection.currentDuration.value = progress.toLong()
                    playerViewModel.mediaPosition.value = progress.toLong()
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
                // Paired with startPosition at the end of onStopTrackingTouch, which runs only
                // after the seek call there.
                playerViewModel.stopPosition()
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

                // A null seekBar, or an unset A or B, falls back to 0.
                val positionProgress = seekBar?.progress?.toLong() ?: 0L
                val repeatAProgress = playerViewModel.musicConnection.sectionA.value ?: 0L
                val repeatBProgress = playerViewModel.musicConnection.sectionB.value ?: 0L

                // When section is SECTION_B, a drop outside A..B is redirected to A. Otherwise the
                // drop position is used as is.
                if (playerViewModel.musicConnection.section.value == Mp3Config.SECTION_B) {
                    // Example: A = 10000 and B = 20000; a drop at 25000 seeks to 10000, while a
                    // drop at 15000 seeks to 15000.
                    if (positionProgress < repeatAProgress || (positionProgress > repeatBProgress)) {
                        playerViewModel.seekTo(repeatAProgress)
                    } else {
                        playerViewModel.seekTo(positionProgress)
                    }
                } else {
                    playerViewModel.seekTo(positionProgress)
                }

                playerViewModel.startPosition()
            }
        })

        viewDataBinding.settingBtn.setOnClickListener {
            showSettingDialog()
        }

        viewDataBinding.playBtn.setOnClickListener {
            // Offline, play and pause work only for items whose type isn't TYPE_STREAMING; a
            // streaming item with no network gets a snackbar asking the user to check the
            // connection.
            if (NetworkUtil.isNetworkAvailable()
                || playerViewModel.mediaMetadata.value?.type != Mp3Config.TYPE_STREAMING
            ) {
                // Toggles on isPlay: when playing it pauses, in any other state it plays.
                if (playerViewModel.isPlay())
                    playerViewModel.pause()
                else
                    playerViewModel.play()

            } else {
                viewDataBinding.root.showSnackBar("네트워크 연결상태를 확인해주세요.", Snackbar.LENGTH_SHORT)
            }
        }

        viewDataBinding.minusAIv.setOnClickListener {
            // Steps A back by 1000 and floors it at 0, e.g. A = 600 becomes 0; an unset A also
            // becomes 0.
            val intervalA = (playerViewModel.musicConnection.sectionA.value?.minus(1000) ?: 0)
            playerViewModel.musicConnection.sectionA.value =
                if (intervalA > 0) intervalA else 0
        }

        viewDataBinding.plusAIv.setOnClickListener {
            // Steps A forward by 1000 but not past B: A = 5000 with B = 5500 makes A = 5500.
            // Otherwise currentDuration is raised to the new A if it lagged behind.
            val intervalA = (playerViewModel.musicConnection.sectionA.value?.plus(1000) ?: 0)

            if (intervalA > (playerViewModel.musicConnection.sectionB.value ?: 0)) {
                playerViewModel.musicConnection.sectionA.value = playerViewModel.musicConnection.sectionB.value
            } else {
                playerViewModel.musicConnection.sectionA.value = intervalA
                if ((playerViewModel.musicConnection.currentDuration.value ?: 0) < intervalA) {
                    playerViewModel.musicConnection.currentDuration.value = intervalA
                }
            }

            // Compares the stepped value with mediaPosition; when it reaches or passes the
            // position, playback moves to the stored A.
            if (intervalA >= (playerViewModel.mediaPosition.value ?: 0)) {
                playerViewModel.seekTo(playerViewModel.musicConnection.sectionA.value ?: 0)
            }
        }

        viewDataBinding.plusBIv.setOnClickListener {
            // Steps B forward by 1000, capped at totalDuration, e.g. a total of 180000 with B =
            // 179500 gives 180000.
            val intervalB = playerViewModel.musicConnection.sectionB.value?.plus(1000) ?: 0
            playerViewModel.musicConnection.sectionB.value =
                if (intervalB > (playerViewModel.totalDuration.value ?: 0))
                    playerViewModel.totalDuration.value
                else intervalB
        }

        viewDataBinding.minusBIv.setOnClickListener {
            // Steps B back by 1000, but not to or below A: A = 3000 with B = 3800 gives B = 3000,
            // so B can end up equal to A.
            val interval = playerViewModel.musicConnection.sectionB.value?.minus(1000) ?: 0
            playerViewModel.musicConnection.sectionB.value =
                if (interval > (playerViewModel.musicConnection.sectionA.value
                        ?: 0)
                )
                    interval else playerViewModel.musicConnection.sectionA.value
        }
    }

    /**
     * Observers for live data changes.
     */
    private fun subscribeUi() {

        playerViewModel.mediaMetadata.observe(viewLifecycleOwner) {
            setupSpannableText()
        }

        playerViewModel.playbackState.observe(viewLifecycleOwner) {
            // Only playing, paused, error and none change the icon; any other state, such as
            // buffering, leaves the current one.
            when (it.state) {
                PlaybackStateCompat.STATE_PLAYING -> viewDataBinding.playBtn.setImageResource(R.drawable.controlmenu_pause)
                PlaybackStateCompat.STATE_PAUSED,
                PlaybackStateCompat.STATE_ERROR,
                PlaybackStateCompat.STATE_NONE -> {
                    viewDataBinding.playBtn.setImageResource(R.drawable.controlmenu_play)
                }
            }
        }

        // Keeps the label and slider in line with speed, whether speed changed from the slider or
        // from speedClose.
        speedViewModel.speed.observe(viewLifecycleOwner) {
            speedViewModel.speedText.apply {
                value = speedViewModel.convertFloatToString(it)
            }
            viewDataBinding.bottomSpeedSeekbar.progress = it
        }

        // Redraws the A bar and its time label on every change of A, whichever button or bar made
        // it.
        playerViewModel.musicConnection.sectionA.observe(viewLifecycleOwner) {
            viewDataBinding.repeatAProgress.progress = it.toInt()
            viewDataBinding.repeatAProgress.text = playerViewModel.timestampToMSS(it)
        }

        playerViewModel.musicConnection.sectionB.observe(viewLifecycleOwner) {
            viewDataBinding.repeatBProgress.progress = it.toInt()
            viewDataBinding.repeatBProgress.text = playerViewModel.timestampToMSS(it)
        }

        playerViewModel.mediaSectionRes.observe(viewLifecycleOwner) {
            viewDataBinding.sectionIv.setImageResource(it)
        }

        // Any initSection event resets the section icon to the plain repeat drawable, whatever
        // value it carries.
        playerViewModel.initSection.observe(viewLifecycleOwner) {
            playerViewModel.mediaSectionRes.value = R.drawable.controlmenu_repeat
        }

        playerViewModel.musicConnection.timer.observe(viewLifecycleOwner) {
            // The timer text reaching 00:00:00 ends the sleep timer: it is stopped, the dialog
            // MainAct returns is shown if not null, and the icon and pickers return to 0 h 1 min.
            // The host activity must be MainAct, or the cast throws.
            if (it == "00:00:00") {
                playerViewModel.stopTimer()
                val dialog = (requireActivity() as MainAct).showSleepDialog()
                dialog?.show(requireFragmentManager(), SleepingDialog.TAG)
                viewDataBinding.timerIv.isSelected = false
                viewDataBinding.minuteNumber.value = 1
                viewDataBinding.hourNumber.value = 0
            }
        }
    }

    /**
     * 첫실행 코치마크 화면
     */
    private fun showCoachDialog(coachType: String) {
        // Cannot be dismissed with back or an outside tap; the positive callback does nothing
        // here.
        CoachDialog.newInstance(coachType).apply {
            isCancelable = false
            dialogClicks = object : CoachDialog.DialogClicks {
                override fun onPositive() {

                }
            }
        }.show(requireFragmentManager(), "")
    }

    private fun showSettingDialog() {
        PlaySettingDialog.newInstance().apply {
            dialogListener = object : PlaySettingDialog.DialogListener {
                override fun dismiss() {
                    // Refreshes the skip labels after the settings dialog closes, since Pref's
                    // skip values may have changed there.
                    this@PlayerFrag.viewDataBinding.prevOneTv.text = "-" + Pref.skipType1
                    this@PlayerFrag.viewDataBinding.prevTwoTv.text = "-" + Pref.skipType2
                    this@PlayerFrag.viewDataBinding.nextOneTv.text = "+" + Pref.skipType1
                    this@PlayerFrag.viewDataBinding.nextTwoTv.text = "+" + Pref.skipType2
                }
            }
        }.show(requireFragmentManager(), null)
    }

    /**
     * 타이머 재생 바텀시트 종료 다이얼로그
     */
    private fun showTimerDialog() {
        val dlgData = CommonDialog.DialogData(
            title = "확인 버튼을 누르시면 취침예약\n모드가 종료됩니다.",
            positive = "확인",
            negative = "취소"
        )

        // Confirming deselects the timer icon, resets the pickers and calls stopTimer before
        // dismissing; cancelling only dismisses.
        val dialog = CommonDialog.newInstance(dlgData, false)
        dialog.dialogClicks = object : CommonDialog.Clicks {
            override fun positiveClick() {
                viewDataBinding.timerIv.isSelected = false
                viewDataBinding.minuteNumber.value = 0
                viewDataBinding.hourNumber.value = 0
                playerViewModel.stopTimer()
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        }
        dialog.show(requireFragmentManager(), null)
    }

    /**
     * 선택모드 반복재생 Dialog
     */
    private fun showSelectDialog() {
        val dlgData = CommonDialog.DialogData(
            title = "선택 반복 재생이 진행 중입니다.\n확인을 누르면 선택 반복을 해제하고\n재생 설정이 변경됩니다.",
            positive = "확인",
            negative = "취소"
        )

        val dialog = CommonDialog.newInstance(dlgData, false)
        dialog.dialogClicks = object : CommonDialog.Clicks {
            // Confirming switches to repeat-all. It sets the icon, stores REPEAT_MODE_ALL in
            // Pref.playerRepeat before calling repeat(), clears the all-select, bottom and
            // repeat-select flags, and then calls allUnSelectData.
            override fun positiveClick() {
                playerViewModel.mediaRepeatRes.value = R.drawable.controlmenu_replay_on
                Pref.playerRepeat = PlaybackStateCompat.REPEAT_MODE_ALL
                playerViewModel.repeat()
                playerViewModel.isAllSelect.value = false
                playerViewModel.isBottom.value = false
                playerViewModel.musicConnection.isRepeatSelect.value = false
                playerViewModel.allUnSelectData()
                dialog.dismiss()
            }

            override fun negativeClick() {
                dialog.dismiss()
            }
        }
        dialog.show(requireFragmentManager(), null)
    }
}
