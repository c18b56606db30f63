package com.ss.ugc.effectplatform.model

/**
 * The effect platform's effect model is the one the effect manager uses.
 */
typealias PlatformEffect = com.ss.android.ugc.effectmanager.effect.model.Effect
