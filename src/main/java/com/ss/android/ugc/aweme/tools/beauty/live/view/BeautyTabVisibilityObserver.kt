/*
 * Maps an Int state from LiveData onto the beauty tab of LiveBeautyCombinePanelFragment: 1 makes
 * it VISIBLE, and 2 makes it INVISIBLE, so it keeps its layout space.
 */
package com.ss.android.ugc.aweme.tools.beauty.live.view

import android.view.View
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class BeautyTabVisibilityObserver(fragment: LiveBeautyCombinePanelFragment) : Observer<Int> {
    private val fragment: LiveBeautyCombinePanelFragment

    init {
        this.fragment = fragment
    }

    override fun onChanged(t: Int?) {
        val patchRedirect: ChangeQuickRedirect? = patchRedirect
        if (PatchProxy.proxy(arrayOf(t), this, patchRedirect, false, 192258).isSupported) {
            return
        }
        // Null returns early, and any other value, such as 0 or 3, matches no branch, so the tab
        // keeps its current visibility.
        if (t != null && t == 1) {
            fragment.setBeautyTabVisibility(View.VISIBLE)
        } else if (t == null) {
            return
        } else if (t == 2) {
            fragment.setBeautyTabVisibility(View.INVISIBLE)
        }
    }

    companion object {
        @kotlin.jvm.JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }
}
