package com.ss.android.ugc.aweme.sticker.repository.contract

/**
 * A request for an effect that the sticker presenter is serving: the repositories it reads.
 */
interface EffectRequest {
    fun downloadRepository(): EffectDownloadRepository

    fun localCategoryRepository(): LocalCategoryRepository

    fun stickerRepository(): StickerEffectRepository
}
