package com.ss.android.ugc.aweme.sticker.favorite

import com.ss.android.ugc.aweme.sticker.repository.internals.postprocessor.favorite.fetcher.FavoriteFetcher

/** The favourite stickers' repository under the record screen's name: the favourites' fetcher. */
typealias StickerFavoriteRepository = FavoriteFetcher
