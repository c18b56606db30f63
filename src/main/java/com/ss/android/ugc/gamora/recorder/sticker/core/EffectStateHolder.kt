/*
 * Backs EffectDataSource with two private MutableSafeLiveData fields. Each getter returns its
 * field upcast to SafeLiveData, so observers get a read-only view of the selection and
 * current-effect events.
 */
package com.ss.android.ugc.gamora.recorder.sticker.core

import com.bytedance.als.MutableSafeLiveData
import com.bytedance.als.SafeLiveData
import com.ss.android.ugc.effectmanager.effect.model.Effect

class EffectStateHolder: EffectDataSource {

    private val selectedEffectData = MutableSafeLiveData<Effect>()

    private val effectEventData = MutableSafeLiveData<Effect>()

    override fun getSelectedEffectData(): SafeLiveData<Effect> = selectedEffectData

    override fun getEffectEventData(): SafeLiveData<Effect> = effectEventData
}
