package com.ss.ugc.effectplatform.model

/**
 * The effect platform's model is the one the effect manager uses.
 */
typealias PanelInfoModel = com.ss.android.ugc.effectmanager.effect.model.PanelInfoModel
