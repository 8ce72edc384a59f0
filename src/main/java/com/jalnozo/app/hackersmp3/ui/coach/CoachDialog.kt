/*
 * Shows a full-screen white dialog that steps through coach-mark images picked by a type string.
 * newInstance puts the type in the arguments, onCreate copies it into coachType, and onViewCreated
 * uses it to pick an image list and loads the first image with Glide. Each tap on the image
 * advances through the list. The exit button saves the check box state for that type through Pref,
 * then dismisses.
 */
package com.jalnozo.app.hackersmp3.ui.coach

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.jalnozo.app.hackersmp3.R
import com.jalnozo.app.hackersmp3.data.source.preference.Pref
import com.jalnozo.app.hackersmp3.util.BaseDialogFrag
import com.jalnozo.app.hackersmp3.util.SingleLiveEvent

class CoachDialog : BaseDialogFrag() {

    /**
     * Index into the chosen image list, kept across taps; with the two-image TYPE3 list it runs 0,
     * 1, 0, 1.
     */
    private var viewCnt = 0

    override val layoutId = R.layout.dialog_coach

    val coachType: SingleLiveEvent<String> = SingleLiveEvent()

    private val arr_type1 = arrayListOf(
        R.drawable.img_coach_mark_01, R.drawable.img_coach_mark_02,
        R.drawable.img_coach_mark_03, R.drawable.img_coach_mark_04
    )

    private val arr_type2 = arrayListOf(
        R.drawable.img_coach_mark_d_01, R.drawable.img_coach_mark_d_02,
        R.drawable.img_coach_mark_d_03, R.drawable.img_coach_mark_d_04
    )

    private val arr_type3 = arrayListOf(
        R.drawable.img_coach_mark_05, R.drawable.img_coach_mark_06
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Null when no type was passed, which later falls back to the first image list.
        coachType.value = arguments?.getString(KEY)

    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        val layout =RelativeLayout(requireActivity())

        layout.layoutParams =ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        val dialog = Dialog(requireActivity())
        // The title must be removed before setContentView so the white window can fill the whole
        // screen.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(layout)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.WHITE))
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        requireView().findViewById<ImageView>(R.id.check_iv).apply {
            // The check box starts unselected each time the view is created; its state is only
            // read when exit is tapped.
            isSelected = false
            setOnClickListener {
                isSelected = !isSelected
            }
        }

        // A null or unknown type falls back to arr_type1.
        val arr = when(coachType.value){
            TYPE1 -> arr_type1
            TYPE2 -> arr_type2
            TYPE3 -> arr_type3
            else -> arr_type1
        }

        Glide.with(this@CoachDialog).load(arr[viewCnt]).apply(RequestOptions().fitCenter()).into(requireView().findViewById(R.id.image))
        // Each tap shows the next coach image, wrapping around after the last one
        requireView().findViewById<ImageView>(R.id.image).setOnClickListener {
            viewCnt++
            if (viewCnt == arr.size)viewCnt = 0
            // thumbnail(0.1f) shows a preview at a tenth of the size while the full image loads.
            Glide.with(this@CoachDialog).load(arr[viewCnt]).thumbnail(0.1f).apply(RequestOptions().fitCenter()).into(requireView().findViewById(R.id.image))
        }

        requireView().findViewById<AppCompatImageView>(R.id.exit).setOnClickListener {
            // When the type is null nothing is saved, but the dialog still closes.
            coachType.value?.let { type ->
                Pref.setCoachMark(type, requireView().findViewById<ImageView>(R.id.check_iv).isSelected)
            }
            dismiss()
        }

    }

    interface DialogClicks {
        fun onPositive()
    }

    /**
     * Reading this before a caller assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var dialogClicks: DialogClicks

    companion object {
        const val KEY = "COACH_TYPE"
        const val TYPE1 = "TYPE_1"
        const val TYPE2 = "TYPE_2"
        const val TYPE3 = "TYPE_3"

        fun newInstance(type: String) = CoachDialog().apply {
            arguments = Bundle().also {
                it.putString(KEY,type)
            }
        }
    }

}
