package com.ss.android.ugc.aweme.editSticker.bubble

import android.content.Context
import android.graphics.Color
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.TextView

/**
 * A bubble shown over a sticker's help box, pointing at it: above the box for [Gravity.TOP],
 * below it otherwise. Subclasses give its content; the base shows [contentView] as it is.
 */
open class BubblePopup(protected val contentView: View, val callback: BubbleCallback?) : Popup {

    protected val context: Context = contentView.context

    /**
     * The sticker's help box the bubble is shown over; set by [show].
     */
    var helpBox: View? = null

    var listener: BubbleListener = DefaultBubbleListener()

    private var window: PopupWindow? = null

    val isShowing: Boolean get() = window?.isShowing == true

    open fun createContentView(): View = contentView

    /**
     * Shows the bubble once the help box is laid out.
     */
    fun show(helpBox: View, helpBoxRect: RectF, arrowOffset: Int, gravity: Int, radius: Float) {
        this.helpBox = helpBox
        helpBox.post(HelpBoxShowTask(this, helpBoxRect, arrowOffset, gravity, radius))
    }

    /**
     * Places the bubble centred on [helpBoxRect] (in [helpBox]'s coordinates) shifted by
     * [arrowOffset], [radius] away from the box's edge.
     */
    fun showHelpBox(helpBox: View, helpBoxRect: RectF, arrowOffset: Int, gravity: Int, radius: Float) {
        if (isShowing) return
        val content = createContentView()
        (content.parent as? ViewGroup)?.removeView(content)
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        val location = IntArray(2)
        helpBox.getLocationInWindow(location)
        val x = location[0] + helpBoxRect.centerX() - content.measuredWidth / 2f + arrowOffset
        val y = if (gravity == Gravity.TOP) {
            location[1] + helpBoxRect.top - content.measuredHeight - radius
        } else {
            location[1] + helpBoxRect.bottom + radius
        }
        val popupWindow = PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false)
        popupWindow.isOutsideTouchable = true
        popupWindow.setOnDismissListener {
            if (window === popupWindow) {
                window = null
                listener.onDismiss()
            }
        }
        popupWindow.showAtLocation(helpBox, Gravity.NO_GRAVITY, x.toInt(), y.toInt())
        window = popupWindow
        onShown(content)
        listener.onShow()
    }

    /**
     * Called once the content is on screen.
     */
    protected open fun onShown(content: View) {}

    override fun dismiss() {
        val shown = window ?: return
        window = null
        shown.dismiss()
        listener.onDismiss()
    }

    /**
     * The row the bubble's actions sit in: a dark rounded bar.
     */
    protected fun createLayout(): LinearLayout? = LinearLayout(context).apply {
        orientation = LinearLayout.HORIZONTAL
        val padding = BubbleUtils.dpToPx(context, 8f).toInt()
        setPadding(padding, padding, padding, padding)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#E6161823"))
            cornerRadius = BubbleUtils.dpToPx(context, 4f)
        }
    }

    /**
     * One action: its icon beside its label, in white.
     */
    protected fun createItem(iconRes: Int, textRes: Int): View? = TextView(context).apply {
        setText(textRes)
        setTextColor(Color.WHITE)
        setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0)
        compoundDrawablePadding = BubbleUtils.dpToPx(context, 4f).toInt()
        gravity = Gravity.CENTER_VERTICAL
    }

    /**
     * Told when the bubble shows and goes.
     */
    interface BubbleListener {
        fun onShow() {}

        fun onDismiss() {}
    }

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
