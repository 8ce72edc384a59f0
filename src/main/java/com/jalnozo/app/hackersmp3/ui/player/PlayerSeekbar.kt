package com.jalnozo.app.hackersmp3.ui.player

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar

import com.jalnozo.app.hackersmp3.R

class PlayerSeekbar : SeekBar {

    val paint = Paint()
    var text = ""
    var seekbarTop : Boolean = true

    constructor(context: Context) : super(context) {
    }

    /**
     * Only this constructor reads the attributes. The others keep seekbarTop true.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        getAttr(attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
        : super(context, attrs, defStyleAttr){

    }

    fun getAttr(attrs:AttributeSet){

        val ta = context?.obtainStyledAttributes(attrs, R.styleable.PlayerSeekbar)
        ta?.let {
            setTypeArray(it)
        }

    }

    private fun setTypeArray(typedArray: TypedArray){
        // Reads the seekbarTop attribute, then recycles the array, so it must not be used
        // afterwards.
        seekbarTop = typedArray.getBoolean(R.styleable.PlayerSeekbar_seekbarTop, true)
        typedArray.recycle()
    }

    override fun onDraw(canvas: Canvas?) {
        val rect = thumb.bounds
        paint.color = Color.WHITE
        paint.textSize = 40f
        // Keep the label beside the thumb, flipping sides near the track edge
        val pos = if(seekbarTop){
            // With seekbarTop true, once the thumb passes 80% of the width the label jumps 100px
            // left of the thumb. Otherwise it sits 40px right of it. False mirrors this at 20%.
            if(rect.right > width * 0.8) rect.left - 100f else rect.right.toFloat() + 40f
        }else{
            if(rect.right < width * 0.2) rect.right.toFloat() + 40f else rect.left - 100f
        }
        val posY = if(seekbarTop ) rect.top.toFloat() + 40 else rect.bottom.toFloat() - 20

        canvas?.run {
            this.drawText(text, pos , posY, paint)
            // The text is drawn first, so the track and thumb paint over it wherever they overlap.
            super.onDraw(this)

        }

    }
}
