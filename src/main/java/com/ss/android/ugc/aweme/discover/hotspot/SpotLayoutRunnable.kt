/*
 * Caps the spot panel container's height so that the spot container, the hot info tip, a 16dp gap
 * and the panel fit above the current video's avatar layout top.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.view.View
import com.bytedance.common.utility.UIUtils
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.feed.adapter.VideoViewHolder

class SpotLayoutRunnable(val holder: SpotInfoAndBarrageViewHolder) : Runnable {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun run() {
        if (PatchProxy.proxy(
                arrayOf(),
                this,
                changeQuickRedirect,
                false,
                85317
            ).isSupported
        ) {

            return
        }
        // Requires holder.owner to be a HotSpotDetailPageFragment, or the cast throws. With no
        // current video holder, nothing changes.
        val videoHolder: VideoViewHolder? = (holder.owner as HotSpotDetailPageFragment).currentVideoHolder()
        videoHolder?.let {
            val avatarLayoutTop = it.avatarLayoutTop()
            val spotHeight = holder.itemView.findViewById<View>(R.id.spot_container).height
            val hotInfoTipHeight = holder.itemView.findViewById<View>(R.id.hotinfo_tip).height
            val spacing = UIUtils.dip2Px(holder.itemView.context, 16f)
            val minHeight = UIUtils.dip2Px(holder.itemView.context, 110f)
            // Example at density 2: spot 100px, tip 40px, spacing 32px and minHeight 220px sum to
            // 392px. An avatar top of 350px resizes the panel to 350-100-40-32 = 178px, while
            // 400px leaves it untouched. minHeight only sets the threshold and is not subtracted.
            if (avatarLayoutTop < spotHeight + hotInfoTipHeight + spacing + minHeight) {
                val params = holder.spotPanel.container.layoutParams
                params.height = (avatarLayoutTop - spotHeight - hotInfoTipHeight - spacing).toInt()
                holder.spotPanel.container.layoutParams = params
            }
        }
    }
}
