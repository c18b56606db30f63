/*
 * Caches the cover, title and description views of its row when it is constructed. It also exposes
 * the Fragment so that click handling such as RelatedGuideClickListener can reach the hosting
 * page.
 */
package com.ss.android.ugc.aweme.discover.ui

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.dmt.ui.widget.DmtTextView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.R
import com.ss.android.ugc.aweme.base.ui.RemoteImageView
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

/**
 * 话题详情页 词条介绍下面的关联话题
 */
class RelatedGuideViewHolder(
        itemView: View,
        val fragment: Fragment
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set by callers; stays null until assigned.
     */
    var item: HotSearchItem? = null

    /**
     * Views are looked up once, at construction, so the inflated layout must contain sdvCover,
     * tvTitle and tvDesc.
     */
    private val imageView: RemoteImageView = itemView.findViewById(R.id.sdvCover)

    private val titleView: DmtTextView = itemView.findViewById(R.id.tvTitle)

    private val descView: DmtTextView = itemView.findViewById(R.id.tvDesc)

    class RelatedGuideViewHolderFactory {
        companion object {
            @JvmField
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        /**
         * A single factory instance shared by all callers.
         */
        @JvmField
        val factory = RelatedGuideViewHolderFactory()
    }
}
