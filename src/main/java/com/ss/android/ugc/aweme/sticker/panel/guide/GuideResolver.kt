package com.ss.android.ugc.aweme.sticker.panel.guide

import com.ss.android.ugc.effectmanager.effect.model.Effect

/** Finds the guide of an effect (an EmptyGuide when it has none). */
interface GuideResolver {
    fun resolve(effect: Effect?): Guide
}
