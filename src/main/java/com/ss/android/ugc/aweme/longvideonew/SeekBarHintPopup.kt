/*
 * Popup window that animates its content in after showing and fades it out before it really
 * closes. Showing posts a 300ms set to the content: fade 0→1, scale 0.5→1, and a move from 4dp
 * down to 1dp up. Dismissing runs a 300ms fade 1→0 whose end listener calls safeDismiss.
 */
package com.ss.android.ugc.aweme.longvideonew

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import android.widget.PopupWindow
import com.bytedance.common.utility.UIUtils

private object runnableRedirect {
    fun run(popup: SeekBarHintPopup) {
        val contentView = popup.contentView
        val animatorSet1 = AnimatorSet().apply {
            duration = 300
        }
        animatorSet1.playTogether(
            ObjectAnimator.ofFloat(contentView, "alpha", 0F, 1F),
            ObjectAnimator.ofFloat(contentView, "scaleX", 0.5F, 1F),
            ObjectAnimator.ofFloat(contentView, "scaleY", 0.5F, 1F),
            ObjectAnimator.ofFloat(contentView, "translationY",
                UIUtils.dip2Px(popup.context, 4F), UIUtils.dip2Px(popup.context, -1F))
        )
        animatorSet1.start()
    }


}

class SeekBarHintPopup(var context: Context) : PopupWindow(context) {

    /**
     * Calls PopupWindow's own dismiss and swallows any exception it throws.
     */
    fun safeDismiss() {
        try {
            super.dismiss()
        } catch (e: Exception) {

        }
    }

    override fun showAtLocation(
        parent: View,
        gravity: Int,
        x: Int,
        y: Int
    ) {
        super.showAtLocation(parent, gravity, x, y)
        val contentView = this.contentView
        // Starts transparent so the content doesn't flash at full opacity before the posted
        // animation runs.
        contentView.alpha = 0F
        contentView?.post(object : Runnable {
            override fun run() {
                runnableRedirect.run(this@SeekBarHintPopup)
            }
        })
    }

    /**
     * Doesn't close the window at once. With no content view, nothing happens.
     */
    override fun dismiss() {
        val contentView = contentView
        if (contentView == null) return
        ObjectAnimator.ofFloat(contentView, "alpha", 1F, 0F)
            .setDuration(300)
            .apply {
                addListener(DismissListener(this@SeekBarHintPopup))
            }.start()
    }

}
