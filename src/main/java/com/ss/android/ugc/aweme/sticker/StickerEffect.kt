package com.ss.android.ugc.aweme.sticker

/**
 * The music a sticker carries: what the sticker's music fetcher (EffectFetcher, handed in as
 * `musicFetcher`) delivers and what EffectCache keeps by effect id (its music priority is set
 * there, and FaceStickerMusic reads it back as an AVMusic).
 */
typealias StickerEffect = com.ss.android.ugc.aweme.shortvideo.AVMusic
