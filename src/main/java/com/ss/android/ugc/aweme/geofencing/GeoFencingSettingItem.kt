/*
 * A publish-setting item whose observe methods and region-code list first offer each call to the
 * Robust patch hook. Without an installed patch, both observe methods return without using their
 * arguments, and the region list is empty.
 */
package com.ss.android.ugc.aweme.geofencing

import android.content.Context
import android.util.AttributeSet
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.shortvideo.ui.PublishSettingItem

class GeoFencingSettingItem(context: Context, attrs: AttributeSet) : PublishSettingItem(context, attrs) {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    fun setReadOnly(readOnly: Boolean) {
        // Intentionally does nothing for this item.
    }

    fun observeReadOnly(lifecycleOwner: LifecycleOwner, observer: Observer<Boolean>) {
        if (PatchProxy.proxy(arrayOf(lifecycleOwner, observer), this, changeQuickRedirect, false, 113561).isSupported) {
            return
        }
    }

    /**
     * Without an installed patch this returns an empty list. With a patch, the patch's result is
     * cast to a list of strings.
     */
    val regionCodeList: List<String>
        get() {
            val result: PatchProxyResult = PatchProxy.proxy(arrayOfNulls<Any>(0), this, changeQuickRedirect, false, 113564)
            if (result.isSupported) {
                @Suppress("UNCHECKED_CAST")
                return result.result as List<String>
            }
            return emptyList()
        }

    /**
     * When a patch handles the call, this returns at once. Otherwise, like observeReadOnly, it
     * leaves lifecycleOwner and regionCodes unused.
     */
    fun observeRegionCodes(lifecycleOwner: LifecycleOwner, regionCodes: List<String>?) {
        if (PatchProxy.proxy(arrayOf(lifecycleOwner, regionCodes), this, changeQuickRedirect, false, 113565).isSupported) {
            return
        }
    }
}
