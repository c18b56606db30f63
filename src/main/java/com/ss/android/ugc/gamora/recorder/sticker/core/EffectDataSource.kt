/*
 * Offers two Effect streams as read-only SafeLiveData, so implementers can keep the mutable side
 * private while observers only watch them.
 */
package com.ss.android.ugc.gamora.recorder.sticker.core

import com.bytedance.als.SafeLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect

interface EffectDataSource {

    /**
     * 通知已经选中了某个特效
     */
    fun getSelectedEffectData(): SafeLiveData<Effect>

    /**
     * 通知当前特效更新为某个特效
     */
    fun getEffectEventData(): SafeLiveData<Effect>

}
