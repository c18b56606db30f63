/*
 * Fetches a sticker effect by repository key and reports through progress, success and failure
 * callbacks.
 */
package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.aweme.sticker.StickerEffect

/**
 * 贴纸获取器
 */
interface EffectFetcher {
    fun fetch(
        repoKey: String,
        forceRefresh: Boolean,
        progress: (Int) -> Unit,
        success: (StickerEffect, String) -> Unit,
        failure: () -> Unit
    )
}
