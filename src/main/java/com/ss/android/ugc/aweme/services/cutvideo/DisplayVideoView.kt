/*
 * A FrameLayout that holds an IDisplayVideo proxy and passes the display-side setup on to it.
 * setProxy has to run first: setCutVideoView and init reach the proxy only through its
 * IDisplayVideoInternal side, and they do nothing while it is null. CutVideoView.attachDisplayView
 * drives the usual order, setting the cut view and then calling init.
 */
package com.ss.android.ugc.aweme.services.cutvideo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class DisplayVideoView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : FrameLayout(context, attrs, defStyle), IDisplayVideo, IDisplayVideoInternal {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Null until setProxy. A non-null value that does not also implement IDisplayVideoInternal
     * makes init and setCutVideoView throw ClassCastException.
     */
    private var proxy: IDisplayVideo? = null

    override fun getProxy(): IDisplayVideo {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 165223)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as IDisplayVideo
            }
        }
        // Throws NullPointerException before setProxy has been called.
        return proxy!!
    }

    override fun init(videoAllComponent: ViewGroup?) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any?>(videoAllComponent), this, changeQuickRedirect, false, 165225)
            if (patchProxyResult.isSupported) {
                return
            }
        }
        // The proxy is always bound to this view, not to the passed group
        (proxy as IDisplayVideoInternal?)?.init(this)
    }

    /**
     * The cut view is not stored on this view; it is only handed to the proxy, so a later setProxy
     * starts without it.
     */
    override fun setCutVideoView(cutVideoView: CutVideoView) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(cutVideoView), this, changeQuickRedirect, false, 165226)
            if (patchProxyResult.isSupported) {
                return
            }
        }
        (proxy as IDisplayVideoInternal?)?.setCutVideoView(cutVideoView)
    }

    override fun setProxy(proxy: IDisplayVideo) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(proxy), this, changeQuickRedirect, false, 165222)
            if (patchProxyResult.isSupported) {
                return
            }
        }
        this.proxy = proxy
    }
}
