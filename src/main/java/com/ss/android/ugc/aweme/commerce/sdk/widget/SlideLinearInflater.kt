/*
 * A function object that inflates one fixed layout resource as a LinearLayout and returns a new
 * instance on every invoke. SquareSlidesLayout only supplies the layout params.
 */
package com.ss.android.ugc.aweme.commerce.sdk.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SlideLinearInflater(private val layout: SquareSlidesLayout, private val context: Context) : Function0<LinearLayout> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): LinearLayout {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 70706)
        if (result.isSupported) {
            return result.result as LinearLayout
        }
        // attachToRoot is false, so the returned view is detached and the caller must add it to a
        // parent itself.
        return LayoutInflater.from(context).inflate(2131690104, layout, false) as LinearLayout
    }
}
