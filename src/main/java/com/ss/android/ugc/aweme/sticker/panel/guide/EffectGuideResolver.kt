/*
 * Resolves an effect's guide. It parses the effect's extra JSON into ExtraParams, asks the
 * registered providers in turn, and falls back to DefaultGuide. Instances come from create, whose
 * Gson supplier is invoked once per resolve. The init block registers ExtraGuideProvider ahead of
 * AttachedGuideProvider, so those two are asked before anything added later with addProvider. Each
 * method first lets PatchProxy answer when it reports the call supported.
 */
package com.ss.android.ugc.aweme.sticker.panel.guide

import com.google.gson.Gson
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.panel.guide.impl.DefaultGuide
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectGuideResolver private constructor(private val gsonSupplier: () -> Gson) : GuideResolver {

    /**
     * Each provider gets the effect, the parsed extra (null when it is absent or unparsable) and
     * the Gson that parsed it.
     */
    private val providers = arrayListOf<(Effect, ExtraParams?, Gson) -> Guide?>()

    /**
     * lateinit: reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var stickerView: GuideStickerView

    companion object Factory {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        @JvmStatic
        fun create(gsonSupplier: () -> Gson): EffectGuideResolver {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(gsonSupplier), this, changeQuickRedirect, false, 185611)
            if (proxyResult.isSupported) {
                return proxyResult.result as EffectGuideResolver
            }
            return EffectGuideResolver(gsonSupplier)
        }
    }

    init {
        addProvider(ExtraGuideProvider(this))
        addProvider(AttachedGuideProvider(this))
    }

    override fun resolve(effect: Effect?): Guide {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(effect), this, changeQuickRedirect, false, 185615)
        if (proxyResult.isSupported) {
            return proxyResult.result as Guide
        }
        // A null effect yields Guide.EmptyGuide, while a non-null one always ends with at least a
        // DefaultGuide.
        effect ?: return Guide.EmptyGuide()
        val gson = gsonSupplier.invoke()
        val extraString = effect.extra
        val parsed = if (!extraString.isNullOrEmpty()) {
            try {
                gson.fromJson(extraString, ExtraParams::class.java)
            } catch (exception: Exception) {
                null
            }
        } else null
        return doResolve(effect, parsed, gson) ?: DefaultGuide(effect)
    }

    // First non-null guide from the registered providers, in registration order
    private fun doResolve(effect: Effect, parsed: ExtraParams?, gson: Gson): Guide? {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(effect, parsed, gson), this, changeQuickRedirect, false, 185612)
        if (proxyResult.isSupported) {
            return proxyResult.result as Guide?
        }
        for (provider in providers) {
            provider.invoke(effect, parsed, gson)?.let { return it }
        }
        return null
    }

    fun addProvider(provider: (Effect, ExtraParams?, Gson) -> Guide?) {
        if (PatchProxy.proxy(arrayOf<Any?>(provider), this, changeQuickRedirect, false, 185613).isSupported) {
            return
        }
        providers.add(provider)
    }
}
