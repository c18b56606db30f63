package com.ss.android.ugc.aweme.shortvideo.edit

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** Touch chores of the edit and publish pages. */
object EditTouchUtils {
    /** A touch on the page outside the text fields closes the soft keyboard. */
    @JvmStatic
    fun handleTouch(activity: Activity?) {
        val focused = activity?.currentFocus ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager ?: return
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
    }
}
