/*
 * Builds a full-screen white settings dialog for the player. It has a header driven by
 * HeaderViewModel, a switch that stores the keep-screen-on preference, a seek bar tied directly to
 * the music stream volume, and two horizontal pickers for the skip preferences. onViewCreated
 * wires the binding, then setupView loads current values before setupListener attaches the seek
 * bar callback. Closing it by any path runs onDismiss, which tells dialogListener first.
 */
package com.jalnozo.app.hackersmp3.ui.player.setting

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.media.AudioManager
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.RelativeLayout
import android.widget.SeekBar
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.databinding.DialogPlaySettingBinding
import com.jalnozo.app.hackersmp3.ui.faq.HeaderViewModel
import com.jalnozo.app.hackersmp3.ui.main.MainAct
import com.jalnozo.app.hackersmp3.util.BaseBindingDialogFrag
import com.jalnozo.app.hackersmp3.util.InjectorUtils

class PlaySettingDialog : BaseBindingDialogFrag<DialogPlaySettingBinding>() {
    override val layoutId: Int get() = R.layout.dialog_play_setting
    private lateinit var headerViewModel: HeaderViewModel

    companion object {
        fun newInstance() = PlaySettingDialog()
    }

    /**
     * Optional callback invoked from onDismiss; it stays null unless the host assigns it.
     */
    var dialogListener: DialogListener? = null

    private val skipAdapter by lazy { PlaySkipAdapter() }

    private val skipAdapter2 by lazy { PlaySkip2Adapter() }

    private val audio: AudioManager by lazy {
        requireContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.FullScreenDialogStyle)

    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val relativeLayout = RelativeLayout(requireActivity())
        relativeLayout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        val dialog = Dialog(requireActivity())
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        val window = dialog.window
        if (window != null) {

            window.setContentView(relativeLayout)
            window.setBackgroundDrawable(
                ColorDrawable(Color.WHITE)
            )


            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment is the owner, so the header state lives exactly as long as this dialog
        // fragment.
        headerViewModel = ViewModelProvider(this, InjectorUtils.provideHeaderViewModel())
            .get(HeaderViewModel::class.java)
        viewDataBinding.headerViewModel = headerViewModel

        viewDataBinding.keepSwitch.isChecked = Pref.screenKeep

        // The preference is written before MainAct.keepScreen runs, so the activity sees the new
        // value. The host activity must be MainAct or the cast throws.
        viewDataBinding.keepSwitch.setOnCheckedChangeListener { _, isChecked ->

            Pref.screenKeep = isChecked

            (activity as MainAct).keepScreen()
        }

        headerViewModel.title.value = "재생화면 플레이어 설정"

        // A back event from the header closes the dialog.
        headerViewModel.backEvent.observe(this) {
            dismiss()
        }

        // Order matters here. setupView sets the initial progress before the seek bar listener
        // exists, so loading the current volume does not write it back to the stream.
        setupView()

        setupListener()
    }


    private fun setupView() {
        // The bar's range equals the device's music stream steps, so each progress value is a
        // volume index.
        viewDataBinding.sbVolume.max = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)
        viewDataBinding.sbVolume.progress = audio.getStreamVolume(AudioManager.STREAM_MUSIC)

        viewDataBinding.soundTv.text = convertSoundText(audio.getStreamVolume(AudioManager.STREAM_MUSIC))



        viewDataBinding.recyclerView.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding.recyclerView.adapter = skipAdapter
        // Pref.skipType1 is stored 1-based, so subtracting one gives the adapter position of the
        // saved choice.
        viewDataBinding.recyclerView.scrollToPosition(Pref.skipType1 -1)

        viewDataBinding.recyclerView2.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)
        viewDataBinding.recyclerView2.adapter = skipAdapter2
        viewDataBinding.recyclerView2.scrollToPosition(Pref.skipType2 - 1)


    }

    private fun setupListener() {

        viewDataBinding.sbVolume.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                viewDataBinding.soundTv.text = convertSoundText(progress)
                // A flags value of 0 changes the volume without showing the system volume UI.
                audio.setStreamVolume(AudioManager.STREAM_MUSIC, progress, 0)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }

        })
    }


    /**
     * Turns a volume index into a rough percent by multiplying by 7 and capping at 100. Index 10
     * shows "70", while index 15 gives 105 and shows "100".
     */
    private fun convertSoundText(value: Int): String {
        val result = value * 7
        return if (result > 100) "100" else result.toString()
    }


    interface DialogListener {
        fun dismiss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // The listener is notified before the base class completes the dismissal.
        dialogListener?.dismiss()
        super.onDismiss(dialog)
    }

}
