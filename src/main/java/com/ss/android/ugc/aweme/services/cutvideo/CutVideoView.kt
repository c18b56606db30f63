/*
 * A FrameLayout that forwards the cut-video operations to a pluggable ICutVideo held in proxy,
 * adding only the view-side wiring. setProxy must come first: until then every call into the proxy
 * is skipped by the null-safe calls, and getProxy throws. init passes the input and output paths
 * and the time window to the proxy, then binds the proxy to this view as its parent.
 * attachDisplayView links a DisplayVideoView in both directions and initialises it. Each method
 * first offers the call to the Robust patch redirect, which can replace its body.
 */
package com.ss.android.ugc.aweme.services.cutvideo

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class CutVideoView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyle: Int = 0
) :
    FrameLayout(context, attrs, defStyle), ICutVideo, ICutViewInternal {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    /**
     * Backing implementation, null until setProxy. init and initInternal also cast it to
     * ICutViewInternal, so a proxy that lacks that interface throws ClassCastException there.
     */
    private var proxy: ICutVideo? = null

    override fun attachDisplayView(displayView: DisplayVideoView) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(displayView), this, changeQuickRedirect, false, 165212)
            if (patchProxyResult.isSupported) {
                return
            }
        }
        // The proxy sees the display view first. The display view then gets a back-reference to
        // this cut view, and only then is its own proxy bound through init. init receives null
        // because DisplayVideoView ignores the group and binds to itself.
        proxy?.attachDisplayView(displayView)
        displayView.setCutVideoView(this)
        displayView.init(null)
    }

    override fun compile() {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 165215)
            if (patchProxyResult.isSupported) {
                return
            }
        }
        proxy?.compile()
    }

    override fun getProxy(): ICutVideo {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 165217)
            if (patchProxyResult.isSupported) {
                return patchProxyResult.result as ICutVideo
            }
        }
        // Throws NullPointerException if setProxy has not been called.
        return proxy!!
    }

    override fun init(
        inputPath: String,
        outputPath: String,
        startTime: Long,
        duration: Long
    ) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf<Any?>(inputPath, outputPath, startTime, duration),
                this,
                changeQuickRedirect,
                false,
                165220
            )
            if (patchProxyResult.isSupported) {
                return
            }
        }
        // The proxy gets the paths and the window, starting at startTime and lasting duration,
        // before it is attached to this view as its parent. With a null proxy, both steps are
        // skipped.
        proxy?.init(inputPath, outputPath, startTime, duration)
        (proxy as ICutViewInternal?)?.initInternal(this)
    }

    /**
     * Lets a caller attach the proxy to a parent other than this view. init itself always passes
     * this.
     */
    override fun initInternal(parent: ViewGroup) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(
                arrayOf(parent),
                this,
                changeQuickRedirect,
                false,
                165213
            )
            if (patchProxyResult.isSupported) {
                return
            }
        }
        (proxy as ICutViewInternal?)?.initInternal(parent)
    }

    override fun restore() {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 165216)
            if (patchProxyResult.isSupported) {
                return
            }
        }
        proxy?.restore()
    }

    override fun setListener(listener: ICutVideoListener) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(listener), this, changeQuickRedirect, false, 165219)
            if (patchProxyResult.isSupported) {
                return
            }
        }
        proxy?.setListener(listener)
    }

    override fun setProxy(proxy: ICutVideo) {
        if (changeQuickRedirect != null) {
            val patchProxyResult = PatchProxy.proxy(arrayOf(proxy), this, changeQuickRedirect, false, 165218)
            if (patchProxyResult.isSupported) {
                return
            }
        }
        this.proxy = proxy
    }
}
