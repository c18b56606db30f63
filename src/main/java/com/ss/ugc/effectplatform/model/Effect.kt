package com.ss.ugc.effectplatform.model

/**
 * The effect platform's effect model is the one the effect manager uses.
 */
typealias Effect = com.ss.android.ugc.effectmanager.effect.model.Effect
