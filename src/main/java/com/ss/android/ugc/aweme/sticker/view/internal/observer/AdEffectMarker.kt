/*
 * Records, per effect id, whether an effect carrying ad raw data is visible. A range scan marks
 * the ad effects it finds true and all other stored ids false; a single-position call only sets
 * true; reset sets every stored id false but keeps the ids.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.storage.StorageApi
import com.ss.android.ugc.aweme.sticker.view.listener.EffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * 广告特化Effect标记控制器
 * 只记录带广告数据的特效当前是否可见
 */
class AdEffectMarker(
    private val rawAdLog: StorageApi
) : EffectListener {
    companion object {
          @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    // 存储每个广告特效的可见状态（true表示可见，false表示不可见）
    private val effectStates = HashMap<String, Boolean>()
    /**
     * Ids that the latest range scan found; the list is cleared when each scan starts.
     */
    private val changedEffectIds = ArrayList<String>()

    override fun onPositionChanged(position: Int) {

    }

    // 标记滑动时的广告贴纸
    override fun markAdEffectsInRange(startPosition: Int, endPosition: Int, tag: String?, effectProvider: (Int) -> Effect?) {
        val patchRedirect = PatchProxy.proxy(arrayOf(Integer.valueOf(startPosition), Integer.valueOf(endPosition), tag, effectProvider), this, quickRedirect, false, 187776)
        if (patchRedirect.isSupported) return
        changedEffectIds.clear()
        // 遍历可见范围内的贴纸
        for (i in (startPosition + 1)..endPosition) {
            // Start is exclusive and end inclusive: start 2, end 5 reads 3, 4 and 5; if end is not
            // above start, nothing is read and every stored id turns false.
            val effect = effectProvider(i)
            // A null effect yields a null adRawData, which counts as empty, so the !! only runs on
            // non-null effects that have ad data.
            if (!effect?.adRawData.isNullOrEmpty()) {
                effectStates[effect!!.effectId] = true
                // 记录当前视图中可见的特效id
                changedEffectIds.add(effect!!.effectId)
            }
        }

        // 检查所有存储的特效id，将不在 changedEffectIds 中的特效状态改为 false
        for (effectId in effectStates.keys) {
            if (!changedEffectIds.contains(effectId)) {
                effectStates[effectId] = false
            }
        }
    }



    // 当前滑动时的广告贴纸
    override fun markAdEffect(position: Int, tag: String?, effectProvider: (Int) -> Effect?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(position), tag, effectProvider), this, quickRedirect, false, 187775)
        if (patchRedirect.isSupported) return
        // The effect at the given position itself is the one being shown.
        var effect = effectProvider(position)
        if (!effect?.adRawData.isNullOrEmpty()) {  // 如果是广告贴纸 就设置成true 表示可见
            // No id is set false here, so true marks left by an earlier scan stay.
            effectStates[effect!!.effectId] = true
        }
    }

    override fun resetAdEffects(tag: String?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(tag), this, quickRedirect, false, 187777)
        if (patchRedirect.isSupported) return
        for (key in effectStates.keys) {
            effectStates[key] = false
        }
    }
}
