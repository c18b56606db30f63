/*
 * Logs each sticker effect's show at most once per tag, and logs the stay time when the position
 * changes. Range and single-position calls share a per-tag set of logged ids that only
 * resetAdEffects empties. Stay timing uses the presenter's timestamp, where -1 means no interval
 * is running.
 */
package com.ss.android.ugc.aweme.sticker.view.internal.observer

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.sticker.mob.StickerMobHelper
import com.ss.android.ugc.aweme.sticker.presenter.StickerPresenter
import com.ss.android.ugc.aweme.sticker.view.listener.EffectListener
import com.ss.android.ugc.effectmanager.effect.model.Effect

/**
 * 贴纸展示观察者
 * 每一个只消费一次
 */
class EffectShowReporter(
    private val stickerDataManager: StickerPresenter,
    private val stickerMobHelper: StickerMobHelper,
) : EffectListener {
    companion object {
          @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }
    /**
     * Keyed by tag, with null as its own key.
     */
    private val shownEffectIds = mutableMapOf<String?, HashSet<String>>()

    // 贴纸停留相关的日志
    override fun onPositionChanged(position: Int) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(Integer.valueOf(position)), this, quickRedirect, false, 187780)
        if (patchRedirect.isSupported) return

        // 特殊处理：position 为 0 且面板为 xssticker 时，直接返回
        if (position == 0 && stickerDataManager.getStickerConfigure().panelName == "xssticker") {
            // Position 0 on the xssticker panel logs nothing and leaves the timestamp as it is, so
            // that interval is still measured on a later call.
            return
        }

        // 记录停留时长并重置计时
        if (stickerDataManager.getTimeStamp() != -1L) {
            val currentTime = System.currentTimeMillis()
            // Example: a timestamp of 1000 and a current time of 4500 give a stay of 3500, logged
            // with the position.
            val stayDuration = currentTime - stickerDataManager.getTimeStamp()
            stickerMobHelper.logStayDuration(stayDuration, position)
            // Resetting to -1 makes each interval log once; later calls log nothing until the
            // timestamp is set again elsewhere.
            stickerDataManager.setTimeStamp(-1L)
        }
    }

    // 标记滑动时可见的贴纸
    override fun markAdEffectsInRange(startPosition: Int, endPosition: Int, tag: String?, effectProvider: (Int) -> Effect?) {
        val patchRedirect = PatchProxy.proxy(arrayOf(Integer.valueOf(startPosition), Integer.valueOf(endPosition), tag, effectProvider), this, quickRedirect, false, 187779)
        if (patchRedirect.isSupported) return
        val effectIds = shownEffectIds.getOrPut(tag) { HashSet() }

        // Start is exclusive and end inclusive, as in AdEffectMarker: start 0, end 3 checks 1, 2
        // and 3.
        for (i in (startPosition + 1)..endPosition) {
            val effect = effectProvider(i)
            if (effect != null && !effectIds.contains(effect.effectId)) {
                // A null tag is logged as an empty string but keeps its own set under the null
                // key.
                stickerMobHelper.logEffectShow(effect, tag ?: "", "click_main_panel", i)
                effectIds.add(effect.effectId)  // 记录已消费的特效id
            }
        }
    }

    // 当前滑动时的贴纸
    override fun markAdEffect(position: Int, tag: String?, effectProvider: (Int) -> Effect?) {
        val patchRedirect = PatchProxy.proxy(arrayOf(Integer.valueOf(position), tag, effectProvider), this, quickRedirect, false, 187778)
        if (patchRedirect.isSupported) return
        val effectIds = shownEffectIds.getOrPut(tag) { HashSet() }
        // Unlike the range scan, this uses position without the +1 offset, as AdEffectMarker does.
        val effect = effectProvider(position)
        if (effect != null && !effectIds.contains(effect.effectId)) {
            stickerMobHelper.logEffectShow(effect, tag ?: "", "click_main_panel", position)
            effectIds.add(effect.effectId)
        }
    }

    override fun resetAdEffects(tag: String?) {
        val patchRedirect = PatchProxy.proxy(arrayOf<Any?>(tag), this, quickRedirect, false, 187781)
        if (patchRedirect.isSupported) return
        // Only this tag's set is emptied, so its effects log again on their next show; an unknown
        // tag changes nothing.
        shownEffectIds[tag]?.clear()
    }
}
