/*
 * Updates the holder when the selected hot search item changes. It records the item as currentSpot
 * and takes the related words from the item, or from its parent word when the item has none. It
 * picks the related spot from that list and, when that spot has guide content, binds it into the
 * guide view as the current spot's guide target. Finally it reads the view model state and clears
 * the spot panel when the current aweme's hot spot differs from the item's word.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import android.text.TextUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.viewmodel.HotSpotListHelper
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

class HotSearchItemUpdater(
    private val holder: SpotInfoAndBarrageViewHolder
) : Function2<IdentitySubscriber, HotSearchItem?, Unit> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun invoke(distinct: IdentitySubscriber, hotSearchItem: HotSearchItem?) {
        if (PatchProxy.proxy(
                arrayOf(distinct, hotSearchItem),
                this,
                changeQuickRedirect,
                false,
                85298
            ).isSupported
        ) {

            return
        }
        val previousWord = hotSearchItem?.word
        holder.currentSpot = hotSearchItem
        // relatedSpot is cleared first, so a spot from the previous item never survives when no
        // related word is found.
        holder.relatedSpot = null

        val relatedWords = if (CollectionUtils.isEmpty(hotSearchItem?.relatedWords)) {
            hotSearchItem?.parentWord?.relatedWords
        } else {
            // The !! assertions hold because a non-empty relatedWords list implies the item itself
            // is non-null.
            HotSpotListHelper.attachParentWord(hotSearchItem?.relatedWords!!, hotSearchItem!!)
            hotSearchItem.relatedWords
        }

        holder.hotSpotHelper.updateSpot(hotSearchItem)

        if (!CollectionUtils.isEmpty(relatedWords)) {
            val prevRelate = HotSpotListHelper.getPrevRelatedSpot(relatedWords!!, hotSearchItem)
            prevRelate?.let {
                holder.relatedSpot = prevRelate
            }
            // Only a related spot with non-empty guide content is bound into the guide view.
            if (!TextUtils.isEmpty(holder.relatedSpot?.hotWordGuideInfo?.content)) {
                holder.relatedSpotGuideView?.bind(hotSearchItem, holder.relatedSpot)
                holder.currentSpot?.hotWordGuideInfo?.targetItem = holder.relatedSpot
            }
        } else {
            holder.relatedSpot = null
        }

        distinct.withState(holder.viewModel) {
            if (PatchProxy.proxy(
                    arrayOf(it),
                    this,
                    changeQuickRedirect,
                    false,
                    85297
                ).isSupported
            ) {

                return@withState
            }
            val hotSpot = it.curAweme?.hotSpot
            // Example: if the aweme's hotSpot is "A" and the item's word is "B", the panel is
            // reset and cleared. Equal words, including both null, leave it untouched.
            if (!TextUtils.equals(hotSpot, previousWord)) {
                holder.spotPanel.reset()
                holder.spotPanel.clearSpot()
            }
        }

    }
}
