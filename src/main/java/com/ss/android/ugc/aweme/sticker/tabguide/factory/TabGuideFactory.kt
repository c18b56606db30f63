/*
 * Factory for category-and-payload pairs. Its private constructor makes create() the only way in,
 * and each call returns a new instance.
 */
package com.ss.android.ugc.aweme.sticker.tabguide.factory

import androidx.core.util.Pair
import com.ss.android.ugc.effectmanager.effect.model.EffectCategoryModel

class TabGuideFactory private constructor() : Factory<Pair<EffectCategoryModel, Any>> {
  companion object {
    fun create(): Factory<Pair<EffectCategoryModel, Any>> = TabGuideFactory()
  }
}
