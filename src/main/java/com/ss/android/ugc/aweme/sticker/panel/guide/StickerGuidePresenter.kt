package com.ss.android.ugc.aweme.sticker.panel.guide

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The record page's sticker notice and guide, over the activity's content: the notice is the
 * sticker's hint, a line of text in the middle of the page until it is hidden. The page draws no
 * guide of its own, so showing and hiding the guide leave the page as it is.
 */
class StickerGuidePresenter(private val activity: Activity) : IStickerGuidePresenter {
    private var notice: TextView? = null

    override fun show(effect: Effect) {}

    override fun hide() {}

    override fun showNotice(effect: Effect) {
        val view = notice ?: TextView(activity).apply {
            id = R.id.sticker_notice
            setTextColor(Color.WHITE)
            setBackgroundColor(0x99000000.toInt())
            val padding = (12 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
            activity.findViewById<ViewGroup>(android.R.id.content)
                .addView(this, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }.also { notice = it }
        view.text = effect.hint
        view.visibility = View.VISIBLE
        view.bringToFront()
    }

    override fun hideNotice() {
        notice?.visibility = View.GONE
    }
}
