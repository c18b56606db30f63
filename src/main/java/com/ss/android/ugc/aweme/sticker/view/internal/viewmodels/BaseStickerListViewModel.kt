package com.ss.android.ugc.aweme.sticker.view.internal.viewmodels

import androidx.lifecycle.ViewModel
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * The base of the sticker lists' view models: it chooses the indexer that finds a sticker's
 * position in the list (by effect id, then by resource id, unless a list overrides it).
 */
open class BaseStickerListViewModel : ViewModel() {
    open fun createIndexer(): EffectIndexer<Effect> = DualKeyIndexMap()
}
