/*
 * Supplies the base indicator class with its view stub, which is looked up inside the root layout
 * given at construction.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.legacy.filter

import android.widget.FrameLayout
import androidx.appcompat.widget.ViewStubCompat
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R

class FilterIndicatorView(private val rootLayout: FrameLayout) : FilterIndicatorBase() {

    override fun getIndicatorStub(): ViewStubCompat {
        val localPatchRedirect = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 190566)
        if (localPatchRedirect.isSupported) {
            return localPatchRedirect.result as ViewStubCompat
        }
        // The lookup is by id, so it finds the stub only before the stub is inflated, because an
        // inflated ViewStubCompat removes itself from the hierarchy.
        return rootLayout.findViewById<ViewStubCompat>(R.id.filter_indicator_stub)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
