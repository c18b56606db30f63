package com.ss.ugc.effectplatform.model

/**
 * The effect platform's model is the one the effect manager uses.
 */
typealias CategoryEffectModel = com.ss.android.ugc.effectmanager.effect.model.CategoryEffectModel
