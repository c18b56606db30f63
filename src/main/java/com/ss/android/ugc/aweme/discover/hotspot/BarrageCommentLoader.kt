/*
 * Turns a loaded comment list into barrage against the hot spot main state. When the state has a
 * current aweme, the comments are filtered, cached under the holder's current aweme id if
 * non-empty, and shown.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotMainState
import com.ss.android.ugc.aweme.discover.model.BarrageData

class BarrageCommentLoader(
    private val holder: SpotInfoAndBarrageViewHolder,
    private val comment: CommentItemList
) : Function1<HotSpotMainState, Unit?> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun invoke(state: HotSpotMainState): Unit? {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(state), this, changeQuickRedirect, false, 85288)
        if (result.isSupported) {

            return result.result as Unit?
        }
        // Returns null and shows nothing when no aweme is current. showBarrage is still called
        // when filtering yields null or an empty list.
        return state.curAweme?.let {
            val commentItems = holder.filterComments(comment.items)
            if (commentItems != null && commentItems.size > 0) BarrageData.commentMap[holder.awemeId] =
                commentItems

            holder.showBarrage(commentItems)
            Unit
        }
    }

}
