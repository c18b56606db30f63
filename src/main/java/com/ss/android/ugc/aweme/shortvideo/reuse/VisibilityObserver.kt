/*
 * Forwards each Boolean it observes to MainReuseViewModel. It first stores the value in visible
 * and then calls setVisibility, so the field already holds the new value when setVisibility runs.
 */
package com.ss.android.ugc.aweme.shortvideo.reuse

import com.bytedance.als.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class VisibilityObserver(private val model: MainReuseViewModel) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (PatchProxy.proxy(arrayOf(value), this, changeQuickRedirect, false,
                179033).isSupported) {
            return
        }
        model.visible = value
        model.setVisibility(value)
    }
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
