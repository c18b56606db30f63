/*
 * A function object that inflates one fixed layout resource as a RelativeLayout, creating a new,
 * unattached view on each invoke. SquareSlidesLayout serves only as the source of layout params.
 */
package com.ss.android.ugc.aweme.commerce.sdk.widget

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class SlideRelativeCardInflater(private val layout: SquareSlidesLayout, private val context: Context) : Function0<RelativeLayout> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override fun invoke(): RelativeLayout {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 70707)
        if (result.isSupported) {
            return result.result as RelativeLayout
        }
        // Passing false keeps the view out of the layout. The caller decides where to add it, and
        // the cast fails if the resource root is not a RelativeLayout.
        return LayoutInflater.from(context).inflate(2131690090, layout, false) as RelativeLayout
    }
}
