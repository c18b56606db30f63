/*
 * Fetches effect channels for lyric stickers from a lazily created EffectPlatform and hands the
 * platform's listener callbacks back to plain Kotlin lambdas. The two public fetch methods each
 * fix a channel name and wrap the optional failure handler, then call fetchChannelEffects, which
 * passes a LyricStyleResponseListener to the platform. loadChannel takes the same route through
 * loadEffectChannel. Every method first asks PatchProxy whether a patch registered in
 * quickRedirect takes over the call, and returns at once if it does.
 */
package com.ss.android.ugc.gamora.editor.sticker.lyric

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.effectmanager.common.task.EffectTaskError
import com.ss.android.ugc.effectmanager.effect.listener.EffectChannelListener
import com.ss.android.ugc.effectmanager.effect.model.EffectChannelResponse

class LyricStyleLoader(@JvmField val effectPlatformCreator: () -> EffectPlatform) {

    /**
     * The creator runs on the first fetch or load, not when the loader is constructed; if it
     * throws, nothing is cached and the next access calls it again.
     */
    private val effectPlatformLazy: Lazy<EffectPlatform> = lazy { effectPlatformCreator() }

    private val effectPlatform: EffectPlatform get() = effectPlatformLazy.value

    companion object {
        @JvmStatic
        var quickRedirect: ChangeQuickRedirect? = null
    }

    fun fetchLyricStyles(success: (EffectChannelResponse) -> Unit, failed: ((EffectTaskError) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(success, failed), this, quickRedirect, false, 206589).isSupported) {
            return
        }
        // A null failed still yields a non-null wrapper, so fetchChannelEffects always receives a
        // handler and the error is simply dropped.
        fetchChannelEffects("lyricstyle", success) { failed?.invoke(it) }
    }

    fun fetchLyricStyleFonts(success: (EffectChannelResponse) -> Unit, failed: ((EffectTaskError) -> Unit)?) {
        if (PatchProxy.proxy(arrayOf(success, failed), this, quickRedirect, false, 206595).isSupported) {
            return
        }
        fetchChannelEffects("lyricstylefont", success) { failed?.invoke(it) }
    }

    private fun fetchChannelEffects(
        channel: String,
        success: (EffectChannelResponse) -> Unit,
        failed: (EffectTaskError) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf(channel, success, failed), this, quickRedirect, false, 206594).isSupported) {
            return
        }
        this.effectPlatform.fetchEffectChannel(channel, true, LyricStyleResponseListener(success, failed))
    }

    /**
     * Adapts a pair of lambdas to EffectChannelListener: onSuccess forwards the response to
     * successCallback and onFail forwards the error to failureCallback, each after the same patch
     * check the outer class uses.
     */
    class LyricStyleResponseListener(
        private val successCallback: (EffectChannelResponse) -> Unit,
        private val failureCallback: (EffectTaskError) -> Unit
    ) : EffectChannelListener<EffectChannelResponse> {

        companion object {
            @JvmStatic
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun onSuccess(response: EffectChannelResponse) {
            if (PatchProxy.proxy(arrayOf(response), this, quickRedirect, false, 206579).isSupported) {
                return
            }
            successCallback(response)
        }

        override fun onFail(error: EffectTaskError) {
            if (PatchProxy.proxy(arrayOf(error), this, quickRedirect, false, 206580).isSupported) {
                return
            }
            failureCallback(error)
        }
    }

    /** Hands a load's failure on to a callback that also takes none. */
    open class EffectFailureCallback(private val callback: (EffectTaskError?) -> Unit) : (EffectTaskError) -> Unit {
        override fun invoke(error: EffectTaskError) = callback(error)
    }

    /**
     * Adds no members, so it forwards errors exactly as EffectFailureCallback does.
     */
    class EffectFailureCallbackAlt(callback: (EffectTaskError?) -> Unit) : EffectFailureCallback(callback)

    internal fun loadChannel(
        channel: String,
        success: (EffectChannelResponse) -> Unit,
        failed: (EffectTaskError) -> Unit
    ) {
        if (PatchProxy.proxy(arrayOf(channel, success, failed), this, quickRedirect, false, 206588).isSupported) {
            return
        }
        /**
         * Unlike the two fetch methods, this one needs the caller to supply a non-null failure
         * handler.
         */
        this.effectPlatform.loadEffectChannel(channel, LyricStyleResponseListener(success, failed))
    }
}
