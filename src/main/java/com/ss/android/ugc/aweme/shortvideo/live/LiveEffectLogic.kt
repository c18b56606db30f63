package com.ss.android.ugc.aweme.shortvideo.live

import com.bytedance.als.ComponentApi
import com.bytedance.als.SafeLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * Lets components choose a live effect and observe the current (effect, position) pair.
 */
interface LiveEffectLogic : ComponentApi {
    /**
     * 选择一个新的特效
     *
     * @param effect  选中的特效
     * @param position 选中的特效索引
     */
    fun selectEffect(effect: Effect?, position: Int)

    /**
     * @return 特效状态数据
     */
    fun getEffectData(): SafeLiveData<Pair<Effect?, Int>>

    /** Puts the live session's config (its effect) in use at [position]. */
    fun applyConfig(config: Effect?, position: Int) = selectEffect(config, position)
}
