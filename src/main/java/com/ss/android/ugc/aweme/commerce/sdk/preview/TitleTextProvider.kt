/*
 * Supplies the title DmtTextView of an item view on demand, as a no-argument function.
 */
package com.ss.android.ugc.aweme.commerce.sdk.preview

import android.view.View

import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.jvm.functions.Function0

class TitleTextProvider(private val itemView: View) : Function0<DmtTextView?> {
    override fun invoke(): DmtTextView? {
        // A redirect in changeQuickRedirect that supports this call returns its value instead of
        // the lookup.
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 68271)
        if (result.isSupported) {
            return result.result as DmtTextView?
        }
        // Returns null when title_text is absent from itemView.
        return itemView.findViewById<DmtTextView>(R.id.title_text)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
