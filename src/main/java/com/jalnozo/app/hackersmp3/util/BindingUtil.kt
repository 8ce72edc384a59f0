/*
 * Provides data-binding adapters that layouts call through custom attributes to set view
 * visibility, selection state and images. The visibility adapters differ only in which hidden
 * state they use. The image adapters load URLs through Glide, showing a tenth-size thumbnail
 * first, with fit, circle or blurred center-crop styling.
 */
package com.jalnozo.app.hackersmp3.util

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.jalnozo.app.hackersmp3.R
import jp.wasabeef.glide.transformations.BlurTransformation

/**
 * True hides the view with GONE, so it frees its layout space; false shows it.
 */
@BindingAdapter("isGone")
fun bindIsGone(view: View, isGone: Boolean) {
    view.visibility = if (isGone) View.GONE else View.VISIBLE
}

@BindingAdapter("isInVisible")
fun bindIsInVisible(view: View, isInVisible: Boolean) {
    view.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
}

/**
 * Unlike isVisibleGone, false here uses INVISIBLE, which keeps the view's space in the layout.
 */
@BindingAdapter("isVisible")
fun bindIsVisible(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
}

@BindingAdapter("isVisibleGone")
fun bindIsVisibleGone(view: View, isVisible: Boolean) {
    view.visibility = if (isVisible) View.VISIBLE else View.GONE
}

@BindingAdapter("isSelected")
fun bindIsSelected(view: View, isSelected: Boolean) {
    view.isSelected = isSelected
}

@BindingAdapter("imageFromId")
fun bindImageId(view: ImageView, res: Int) {
    view.setImageResource(res)
}

@BindingAdapter("imageFromUrl")
fun bindImageFromUrl(view: ImageView, imageUrl: String?) {

    // A null or empty URL starts no load, so a recycled ImageView keeps whatever image it last
    // showed.
    if (!imageUrl.isNullOrEmpty()) {
        Glide.with(view.context)
            .asBitmap()
            .thumbnail(0.1f)
            .load(imageUrl)
            .apply(RequestOptions().fitCenter())
            .into(view)
    }
}

@BindingAdapter("roundimageFromUrl")
fun bindRoundImageFromUrl(view: ImageView, imageUrl: String?) {

    if (!imageUrl.isNullOrEmpty()) {
        // The error drawable covers a failed load, and the else branch covers a missing URL, so
        // both cases show the same circular placeholder.
        Glide.with(view.context)
            .asBitmap()
            .thumbnail(0.1f)
            .load(imageUrl)
            .error(R.drawable.list_thumbnail_default)
            .apply(RequestOptions().circleCrop())
            .into(view)
    }
    else{
        Glide.with(view.context)
            .asBitmap()
            .thumbnail(0.1f)
            .load(R.drawable.list_thumbnail_default)
            .apply(RequestOptions().circleCrop())
            .into(view)
    }
}

@BindingAdapter("blurimageFromUrl")
fun bindBlurImageFromUrl(view: ImageView, imageUrl: String?) {

    if (!imageUrl.isNullOrEmpty()) {
        // CenterCrop runs first and then the blur, so the blur works on the cropped bitmap; unlike
        // the round adapter, no error drawable is set here.
        Glide.with(view.context)
            .asBitmap()
            .thumbnail(0.1f)
            .load(imageUrl)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(),BlurTransformation(60))))
            .into(view)
    }
    else
    {
        Glide.with(view.context)
            .asBitmap()
            .thumbnail(0.1f)
            .load(R.drawable.title_thumbnail_default)
            .apply(RequestOptions.bitmapTransform(MultiTransformation(CenterCrop(),BlurTransformation(60))))
            .into(view)
    }
}
