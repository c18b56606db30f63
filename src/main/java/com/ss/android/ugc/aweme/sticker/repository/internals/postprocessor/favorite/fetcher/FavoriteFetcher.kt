/*
 * Contract for a sticker repository that can also be told to reload its favorites.
 */
package com.ss.android.ugc.aweme.sticker.repository.internals.postprocessor.favorite.fetcher

import com.ss.android.ugc.aweme.sticker.repository.contract.StickerRepository

/**
 * Fetcher_StickerRepository with refresh
 */
interface FavoriteFetcher : StickerRepository {

  fun refresh()

}
