/*
 * Holds two function objects shaped for EffectGuideResolver: GsonSupplier matches create's () ->
 * Gson argument and StrongBeatGuideProvider matches addProvider's provider type. Both defer to
 * PatchProxy when it reports the call supported.
 */
package com.ss.android.ugc.aweme.sticker.panel.guide

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.port.`in`.AppServices
import com.ss.android.ugc.aweme.shortvideo.ShortVideoContext
import com.ss.android.ugc.effectmanager.effect.model.Effect

object GuideRedirectHolder {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    object GsonSupplier : () -> Gson {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        override fun invoke(): Gson {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 185657)
            if (proxyResult.isSupported) {
                return proxyResult.result as Gson
            }
            // Fetched from AppServices on every invoke, so each resolve reads the app-wide Gson
            // afresh.
            return AppServices.get().gson
        }
    }

    /**
     * Keeps the ShortVideoContext it is built with and passes it to every StrongBeatGuide it
     * creates.
     */
    class StrongBeatGuideProvider(private val shortVideoContext: ShortVideoContext) :
        (Effect, ExtraParams?, Gson) -> Guide? {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun invoke(effect: Effect, extra: ExtraParams?, gson: Gson): Guide? {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(effect, extra, gson), this, changeQuickRedirect, false, 185655)
            if (proxyResult.isSupported) {
                return proxyResult.result as Guide?
            }
            // Returning null for an effect without the "strong_beat" tag lets the resolver ask the
            // next provider.
            return if ("strong_beat" in effect.tags) {
                StrongBeatGuide(effect, shortVideoContext)
            } else null
        }
    }
}
