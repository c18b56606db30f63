/*
 * Adapts a list of StickerWrapper items to StorySceneItemHolder views in the given RecyclerView.
 * setItems replaces the list wholesale. A full bind scales the first item once and wires taps to
 * smooth-scroll to that position. A payload bind hands a StickerWrapper straight to the holder for
 * a partial update. The effect platform supplier and the download callback are only passed on to
 * each holder created.
 */
package com.ss.android.ugc.aweme.story.shootvideo.record.scene

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.common.base.Supplier
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.effectplatform.EffectPlatform
import com.ss.android.ugc.aweme.sticker.StickerWrapper

class StorySceneRecyclerAdapter(private val effectPlatform: Supplier<EffectPlatform>,
                                @JvmField val recyclerView: RecyclerView, private val onStickerDownload: (Int) -> Unit) : RecyclerView.Adapter<StorySceneItemHolder>() {

    /**
     * Stays true until position 0 gets its first full bind. Nothing here sets it back, so later
     * setItems calls do not scale the first item again.
     */
    @JvmField
    var firstItemScalePending: Boolean = true
    @JvmField
    var items: MutableList<StickerWrapper> = mutableListOf()

    /**
     * When false, a tap on an item triggers no scroll.
     */
    @JvmField
    var scrollToPositionEnabled = true

    /**
     * Returns null for any index outside 0 until items.size instead of throwing.
     */
    fun getItem(index: Int): StickerWrapper? {
        val result = PatchProxy.proxy(arrayOf<Any?>(index), this, changeQuickRedirect, false, 190783);
        if (result.isSupported) return result.result as StickerWrapper?
        return items.getOrNull(index)
    }

    /**
     * Clears the list first, so an empty list empties the adapter; the takeIf guard only skips the
     * loop. Elements are added into the adapter's own list, so later changes to the caller's list
     * are not seen.
     */
    fun setItems(items: List<StickerWrapper>) {
        if (PatchProxy.proxy(arrayOf<Any?>(items), this, changeQuickRedirect, false, 190782).isSupported) {
            return
        }
        this.items.clear()
        items.takeIf { it.isNotEmpty() }?.forEach {
            this.items.add(it)
        }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any?>(), this, changeQuickRedirect, false, 190781);
        if (result.isSupported) return result.result as Int
        return items.size
    }

    override fun onBindViewHolder(holder: StorySceneItemHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position), this, changeQuickRedirect, false, 190784).isSupported) {
            return
        }
        // For example, the first full bind of position 0 scales that holder to 1.15 and clears the
        // flag, so rebinding position 0 later leaves it unscaled.
        if (position == 0 && firstItemScalePending) {
            holder.scaleTo(1.15f)
            firstItemScalePending = false
        }
        val stickerItem = items[position]
        // The lambda captures the position given at bind time, and a tap scrolls to that index.
        val onItemClick = { v: View ->
            if (!PatchProxy.proxy(arrayOf<Any?>(v), this, changeQuickRedirect, false, 190779).isSupported) {
                if (scrollToPositionEnabled) {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
        }
        holder.bind(position, stickerItem, onItemClick)
    }

    override fun onBindViewHolder(holder: StorySceneItemHolder, position: Int, payloads: MutableList<Any>) {
        if (PatchProxy.proxy(arrayOf<Any?>(holder, position, payloads), this, changeQuickRedirect, false, 190785).isSupported) {
            return
        }
        // With no payloads, the base class falls back to the two-argument full bind.
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Only the first payload is used, and it must be a StickerWrapper; any other type throws
        // ClassCastException.
        val payload = payloads[0] as StickerWrapper
        holder.onBindPayload(payload)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StorySceneItemHolder {
        val result = PatchProxy.proxy(arrayOf<Any?>(parent, viewType), this, changeQuickRedirect, false, 190780);
        if (result.isSupported) return result.result as StorySceneItemHolder
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val inflate = LayoutInflater.from(parent.context).inflate(2131690826, parent, false)
        return StorySceneItemHolder(effectPlatform, inflate, onStickerDownload)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
