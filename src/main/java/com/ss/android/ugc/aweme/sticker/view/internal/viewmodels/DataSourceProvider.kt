/*
 * Supplies the effect indexer for sticker lists as a no-argument function, delegating each call to
 * the view model's createIndexer.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.effectmanager.effect.model.Effect

class DataSourceProvider(private val viewModel: BaseStickerListViewModel) : () -> EffectIndexer<Effect> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): EffectIndexer<Effect> {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf<Any>(), this, changeQuickRedirect, false, 188013)
        if (result.isSupported) {
            // The patch result is untyped, hence the unchecked cast to EffectIndexer<Effect>.
            return result.result as EffectIndexer<Effect>
        }
        return viewModel.createIndexer()
    }

    companion object {

        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
