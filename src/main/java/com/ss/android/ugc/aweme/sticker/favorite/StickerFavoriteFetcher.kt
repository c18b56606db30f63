package com.ss.android.ugc.aweme.sticker.favorite

import com.bytedance.objectcontainer.ComponentProvider
import com.bytedance.objectcontainer.ObjectContainer
import com.ss.android.ugc.aweme.sticker.repository.StickerRepositoryImpl
import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository
import com.ss.android.ugc.aweme.sticker.repository.internals.postprocessor.favorite.fetcher.FavoriteFetcher
import com.ss.android.ugc.gamora.recorder.sticker.sticker_core.StickerCore

/**
 * The record page's favourite stickers: the sticker panel's repository, whose favourites category
 * holds the stickers the user marked (from the effect platform); refresh fetches them again.
 */
class StickerFavoriteFetcher(private val repository: StickerRepository) : FavoriteFetcher, StickerRepository by repository {
    override fun refresh() {
        repository.stickerRepository().getCategoryEffects(StickerRepositoryImpl.FAVORITE_CATEGORY, true)
    }

    /** Makes the fetcher over the repository of the page's sticker presenter. */
    class Factory : ComponentProvider() {
        override fun create(container: ObjectContainer): Any =
            StickerFavoriteFetcher(container.get(StickerCore::class.java, null).stickerPresenter().repository())
    }
}
