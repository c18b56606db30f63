/*
 * Filters a loaded comment list through the holder and caches it in the shared barrage comment map
 * under the aid fixed at construction, so the entry stays tied to that aid whatever the holder
 * shows later.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.discover.model.BarrageData

class AidCommentStorer(
    private val aid: String,
    private val holder: SpotInfoAndBarrageViewHolder
) : Function1<CommentItemList, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun invoke(commentItemList: CommentItemList) {
        if (PatchProxy.proxy(
                arrayOf(commentItemList),
                this,
                changeQuickRedirect,
                false,
                85309
            ).isSupported
        ) {

            return
        }

        val commentItems = holder.filterComments(commentItemList.items)

        // Null or empty filter results are not stored, so an earlier non-empty entry for this aid
        // is never replaced by an empty one.
        if (commentItems != null && commentItems.size > 0)
            BarrageData.commentMap[aid] = commentItems
    }


}
