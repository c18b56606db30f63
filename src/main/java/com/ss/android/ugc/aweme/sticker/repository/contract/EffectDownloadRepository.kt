package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Knows which effects are already downloaded to the device.
 */
interface EffectDownloadRepository {
    fun isDownloaded(effect: Effect): Boolean
}
