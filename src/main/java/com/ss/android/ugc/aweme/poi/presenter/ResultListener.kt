/*
 * Forwards an activity's OK result to PoiPresenter.handleResultOk and does nothing on cancel. Each
 * callback first asks PatchProxy and returns at once when the proxy reports isSupported.
 */
package com.ss.android.ugc.aweme.poi.presenter

import android.os.Bundle
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.base.component.ActivityResultCallback

class ResultListener internal constructor(private val presenter: PoiPresenter) : ActivityResultCallback {
    override fun onResultOK() {
        if (PatchProxy.proxy(emptyArray<Any>(), this, changeQuickRedirect, false, 151343).isSupported) {
            return
        }
        // Only reached when no patch handled the call.
        presenter.handleResultOk()
    }

    /**
     * The cancel Bundle may be null; it is handed only to the proxy and is otherwise ignored.
     */
    override fun onResultCancelled(data: Bundle?) {
        if (PatchProxy.proxy(arrayOf(data), this, changeQuickRedirect, false, 151342).isSupported) {
            return
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
