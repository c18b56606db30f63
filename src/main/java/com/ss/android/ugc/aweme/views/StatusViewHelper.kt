package com.ss.android.ugc.aweme.views

import android.content.Context
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.ss.android.ugc.aweme.R

/** The texts of a status view's states. */
object StatusViewHelper {
    /** The error state: a failed-load line whose tap (a retry) goes to the listener. */
    @JvmStatic
    fun createErrorStatus(context: Context, listener: View.OnClickListener): CharSequence {
        val text = SpannableString(context.getString(R.string.status_load_failed_retry))
        text.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = listener.onClick(widget)
        }, 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        return text
    }
}
