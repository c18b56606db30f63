package com.ss.android.ugc.aweme.editSticker.bubble

import android.graphics.RectF
import android.widget.PopupWindow

open class BubblePopup {

    private class NoOpDismissListener : PopupWindow.OnDismissListener {
        override fun onDismiss() {

        }
        /**
         * The listener holds no state, so one shared instance serves every popup.
         */
        companion object{
            val INSTANCE = NoOpDismissListener()
        }
    }

    class HelpBoxShowTask(
        val popup: BubblePopup,
        val helpBoxRect: RectF,
        val arrowOffset: Int,
        val gravity: Int,
        val radius: Float
    ) : Runnable {
        /**
         * helpBox must be set before this runs; a null helpBox throws NullPointerException.
         */
        override fun run() {
            popup.run {
                helpBox!!.run {
                    showHelpBox(this, helpBoxRect, arrowOffset, gravity, radius)
                }
            }
        }
    }

    /**
     * 默认空的Listener
     */
    class DefaultBubbleListener : BubbleListener
}
