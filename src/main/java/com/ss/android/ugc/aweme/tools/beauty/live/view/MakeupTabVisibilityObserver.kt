/*
 * Mirrors a Boolean LiveData value onto the makeup tab of LiveBeautyCombinePanelFragment: true
 * makes it VISIBLE, and false makes it GONE, so it takes no layout space.
 */
package com.ss.android.ugc.aweme.tools.beauty.live.view

import android.view.View
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class MakeupTabVisibilityObserver(fragment: LiveBeautyCombinePanelFragment) : Observer<Boolean> {
    private val fragment: LiveBeautyCombinePanelFragment

    init {
        this.fragment = fragment
    }

    override fun onChanged(t: Boolean?) {
        val patchRedirect: ChangeQuickRedirect? = patchRedirect
        if (PatchProxy.proxy(arrayOf(t), this, patchRedirect, false, 192259).isSupported) {
            return
        }
        // A null value equals neither boxed constant, so it leaves the makeup tab as it was.
        if (java.lang.Boolean.TRUE == t) {
            fragment.setMakeupTabVisibility(View.VISIBLE)
        } else if (java.lang.Boolean.FALSE == t) {
            fragment.setMakeupTabVisibility(View.GONE)
        }
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
