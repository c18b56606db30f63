/*
 * Inflates one fixed resource straight into SquareSlidesLayout and returns the result as a
 * RelativeLayout. Unlike the two other inflaters, this one attaches the content at once instead of
 * handing back a detached view.
 */
package com.ss.android.ugc.aweme.commerce.sdk.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SlideRelativeInflater(private val layout: SquareSlidesLayout, private val context: Context) : Function0<RelativeLayout> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): RelativeLayout {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 70705)
        if (result.isSupported) {
            return result.result as RelativeLayout
        }
        // Inflated into the layout itself, so the returned view is the layout root
        return LayoutInflater.from(context).inflate(2131690095, layout) as RelativeLayout
    }
}
