/*
 * Builds a frame whose centred vertical column holds a square image above a white message text.
 * The image's drawable loops two frames, white then gray, each shown for FRAME_MS milliseconds.
 * setMessage fills the text and hides it when there is nothing to show.
 */
package com.ss.android.ugc.aweme.legoImp.task.loading

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

/**
 * The loading view that LoadingPresenter builds and toggles: a centred layout holding a spinning
 * image (an AnimationDrawable, started by show) above an optional message.
 */
class MvClipConverter(context: Context) : FrameLayout(context) {
    val loadingLayout: LinearLayout = LinearLayout(context)
    val loadingImage: ImageView? = ImageView(context)
    private val messageView = TextView(context)

    init {
        // 48dp in pixels, used for both width and height; at density 2.0 this gives 96 px.
        val size = (48 * resources.displayMetrics.density).toInt()
        loadingImage?.setImageDrawable(AnimationDrawable().apply {
            addFrame(ColorDrawable(Color.WHITE), FRAME_MS)
            addFrame(ColorDrawable(Color.GRAY), FRAME_MS)
            // Not one-shot, so after the gray frame the animation starts again from white.
            isOneShot = false
        })
        loadingLayout.orientation = LinearLayout.VERTICAL
        loadingLayout.gravity = Gravity.CENTER
        loadingLayout.addView(loadingImage, LinearLayout.LayoutParams(size, size))
        messageView.setTextColor(Color.WHITE)
        loadingLayout.addView(messageView)
        addView(loadingLayout, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setMessage(msg: String?) {
        messageView.text = msg
        // A null or empty message is GONE rather than INVISIBLE, so it takes no space and the
        // image stays centred alone.
        messageView.visibility = if (msg.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    private companion object {
        const val FRAME_MS = 300
    }
}
