package com.ss.android.ugc.aweme.sticker.repository.contract

/**
 * A request for an effect that the sticker presenter is serving.
 */
interface EffectRequest
