/*
 * Provides text-bean task holders that put off fetching effects. Invoking the provider only builds
 * the holder; the fetch for the given bean happens when the lambda is called.
 */
package com.ss.android.ugc.aweme.editSticker.text.effect

import android.content.Context
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.editSticker.text.bean.EffectTextBean

class LazyTextBeanProvider(
    private val loader: TextStickerEffectLoader
) : () -> CoroutineTaskHolder<EffectTextBean> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): CoroutineTaskHolder<EffectTextBean> {
        val r = PatchProxy.proxy(arrayOf(), this, changeQuickRedirect, false, 92078)
        if (r.isSupported) return r.result as CoroutineTaskHolder<EffectTextBean>
        // The context cast and the read of fontList both happen when the lambda runs, so later
        // changes to the loader's list are seen. A non-Context value throws ClassCastException.
        return CoroutineTaskHolder { it.awaitFetchEffects(loader.context as Context, loader.fontList) }
    }

    companion object {
        @JvmField var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
