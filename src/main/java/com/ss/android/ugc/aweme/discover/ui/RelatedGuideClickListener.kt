/*
 * Handles a tap on a guide row. It reports the click to ClickAgent and, when the slide-panel
 * experiment is on, hides the detail page's panel. It then switches the page to the item's target
 * when one exists and logs trending_danmu_click with the topic ids.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ClickAgent
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.app.event.EventMapBuilder
import com.ss.android.ugc.aweme.common.EventLogger
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailPageFragment
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.experiment.HotSpotSlidePanelAb
import kotlin.TypeCastException

class RelatedGuideClickListener(
        private val item: HotSearchItem,
        private val holder: RelatedGuideViewHolder
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (PatchProxy.proxy(arrayOf(v), this, changeQuickRedirect, false, 89267).isSupported) {
            return
        }
        ClickAgent.onClick(v)
        (holder.fragment ?: throw TypeCastException("null cannot be cast to non-null type com.ss.android.ugc.aweme.discover.hotspot.HotSpotDetailPageFragment")).let { // HotSpotDetailPageFragment
            if (HotSpotSlidePanelAb.useSlidePanel()) {
                (it as HotSpotDetailPageFragment).getPanelController().hidePanel()
            }
            // Without guide info or a target item no switch happens, but the event below is still
            // logged.
            val target = item.hotWordGuideInfo?.targetItem
            // switchHotSpot receives the target's own word, the target itself and an empty string.
            target?.apply {
                (it as HotSpotDetailPageFragment).getPanelController().switchHotSpot(word, this@apply, "")
            }

            // For example, a trending item logs is_rising_topic as 1. trending_topic and group_id
            // come from the clicked item, related_topic_id from its target.
            val logExtra = EventMapBuilder().appendParam("is_rising_topic", if (item.isTrending) "1" else "0")
                    .appendParam("related_topic_id", item.hotWordGuideInfo?.targetItem?.id)
                    .appendParam("trending_topic", item.word)
                    .appendParam("group_id", item.id)
                    .appendParam("is_related_topic", "1").params
            EventLogger.logEvent("trending_danmu_click", logExtra)
        }
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

}
