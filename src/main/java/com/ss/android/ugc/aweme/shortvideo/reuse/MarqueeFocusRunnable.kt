/*
 * Requests focus on the wrapped AlwaysMarqueeTextView when run; setMarqueeText posts it for wide
 * text. If PatchProxy.proxy returns a supported result first, run returns without calling
 * requestFocus.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.views.AlwaysMarqueeTextView

class MarqueeFocusRunnable(private val view: AlwaysMarqueeTextView) : Runnable {
    companion object {
        @JvmStatic var quickRedirect: ChangeQuickRedirect? = null
    }

    override fun run() {
        val result = PatchProxy.proxy(
                arrayOf<Any>(), this, quickRedirect,
                false, 178996)
        if (result.isSupported) {
            return
        }
        view.requestFocus()
    }
}
