package com.ss.android.ugc.cut_ui_impl.textedit.helper

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow

/**
 * Tells the soft keyboard's height: two invisible full-height popups over the activity resize
 * with the keyboard (the first one's height change is measured; the second keeps the window
 * resizing). The observer gets the height (0 when the keyboard is down) and whether it is up.
 */
class KeyboardPopup(activity: Activity) {
    val parentView: View = activity.findViewById(android.R.id.content)
    private val measured = View(activity)
    val firstPopup = popup(measured)
    val secondPopup = popup(View(activity))
    private var observer: ((Int, Boolean) -> Unit)? = null
    private var lastHeight = -1

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        val rect = Rect()
        measured.getWindowVisibleDisplayFrame(rect)
        val height = (parentView.rootView.height - rect.bottom).coerceAtLeast(0)
        if (height != lastHeight) {
            lastHeight = height
            observer?.invoke(height, height > 0)
        }
    }

    init {
        measured.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
    }

    private fun popup(content: View) = PopupWindow(content, 0, ViewGroup.LayoutParams.MATCH_PARENT).apply {
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        inputMethodMode = PopupWindow.INPUT_METHOD_NEEDED
    }

    fun setObserver(observer: (height: Int, isKeyBoardUp: Boolean) -> Unit) {
        this.observer = observer
    }

    fun dismiss() {
        observer = null
        measured.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        firstPopup.dismiss()
        secondPopup.dismiss()
    }
}
