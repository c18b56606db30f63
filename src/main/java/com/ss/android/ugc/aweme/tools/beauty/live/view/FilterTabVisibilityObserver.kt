/*
 * Mirrors a Boolean LiveData value onto the filter tab of LiveBeautyCombinePanelFragment: true
 * makes it VISIBLE, and false makes it GONE, so it takes no layout space.
 */
package com.ss.android.ugc.aweme.tools.beauty.live.view

import android.view.View
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class FilterTabVisibilityObserver(fragment: LiveBeautyCombinePanelFragment) : Observer<Boolean> {
    private val fragment: LiveBeautyCombinePanelFragment

    init {
        this.fragment = fragment
    }

    override fun onChanged(t: Boolean?) {
        val patchRedirect: ChangeQuickRedirect? = patchRedirect
        if (PatchProxy.proxy(arrayOf(t), this, patchRedirect, false, 192260).isSupported) {
            return
        }
        // Comparing against the boxed constants lets a null value match neither branch, so null
        // leaves the filter tab unchanged.
        if (java.lang.Boolean.TRUE == t) {
            fragment.setFilterTabVisibility(View.VISIBLE)
        } else if (java.lang.Boolean.FALSE == t) {
            fragment.setFilterTabVisibility(View.GONE)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
