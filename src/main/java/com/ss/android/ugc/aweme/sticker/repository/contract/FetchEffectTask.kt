package com.ss.android.ugc.aweme.sticker.repository.contract

import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * A request to fetch (download and unpack) a sticker's effect.
 */
data class FetchEffectTask(val effect: Effect)
