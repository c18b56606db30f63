/*
 * Drives the spot panel's RecyclerView. loadData replaces the item list, getItemViewType puts each
 * item into one of three row kinds, and onCreateViewHolder builds a holder for each kind. Taps on
 * the two word kinds reach listeners that call the panel's selectSpot with an item and the ids
 * that getVisibleIds returns at tap time. getVisibleIds reads positions from layoutManager and
 * keeps only positions below maxVisibleCount, so both must be set before any tap. Methods that
 * call PatchProxy return the patch's result when it reports support, and then skip their own body.
 */
package com.ss.android.ugc.aweme.discover.hotspot.slide

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.ies.abmock.ABMockManager
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.hotspot.data.HotWordsRecommendAb
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.hotsearch.viewholder.BindableViewHolder

class SlideHotSpotListAdapter(val fragment: SpotSlidePanel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the rows shown, and getItemCount, view typing and binding all index into this
     * list.
     */
    var items: List<HotSearchItem> = emptyList()

    /**
     * Reading this before it is assigned throws, and getVisibleIds reads it on every tap.
     */
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Positions at or above this value are left out of getVisibleIds.
     */
    var maxVisibleCount = 0

    /** Shows the panel's list of spots. */
    fun loadData(list: List<HotSearchItem>) {
        items = list
        notifyDataSetChanged()
    }

    // Comma-separated ids of the visible items below maxVisibleCount.
    fun getVisibleIds(): String {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 85678)
        if (result.isSupported) {
            return result.result as String
        }
        // When the hot_words_recommend switch is off, no ids are reported (the value passed as its
        // default is true).
        if (!ABMockManager.getInstance().getBooleanValue(HotWordsRecommendAb::class.java, true, "hot_words_recommend",
                31744, true)) return ""

        var out = ""
        val firstPos = layoutManager.findFirstVisibleItemPosition()
        val endPos = layoutManager.findLastVisibleItemPosition()
        // Example: with maxVisibleCount 5, first position 3 and last position 7, endPosition
        // becomes 4 and the result holds the ids of items 3 and 4. A first position of 5 or more
        // gives an empty string.
        if (firstPos >= maxVisibleCount) return ""
        val endPosition = if (endPos < maxVisibleCount) endPos else maxVisibleCount - 1
        if (firstPos > endPosition) return out
        for (i in firstPos..endPosition) {
            // Only the last id gets no trailing comma, so the ids are joined by single commas.
            val key = if (i == endPosition) "${items[i].id}" else "${items[i].id},"
            out += key
            if (i == endPosition) {
                break
            }
        }
        return out
    }

    fun resetSentMobState() {
        if (PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 85681).isSupported) {
            return
        }
        // Only items in the current list are reset, so a list swapped in later by loadData keeps
        // its own flags.
        items.forEach { hotSearchItem -> hotSearchItem.setHasSentMob(false) }
    }

    override fun getItemCount(): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(), this, patchRedirect, false, 85685)
        if (result.isSupported) {
            return result.result as Int
        }
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val result = PatchProxy.proxy(arrayOf<Any>(position), this, patchRedirect, false, 85682)
        if (result.isSupported) {
            return result.result as Int
        }
        // A negative hotValue takes precedence over trending. hotValue -1 gives 1, a trending item
        // with hotValue 5 gives 2, and a non-trending item with hotValue 5 gives 0.
        return if (items[position].isTrending || items[position].hotValue < 0) {
            if (items[position].hotValue < 0) 1 else 2
        } else {
            0
        }
    }

    /**
     * The holder is cast to BindableViewHolder and given items[position]. Divider rows accept the
     * call but do nothing with it.
     */
    override fun onBindViewHolder(viewholder: RecyclerView.ViewHolder, position: Int) {
        if (PatchProxy.proxy(arrayOf<Any>(viewholder, position), this, patchRedirect, false, 85677).isSupported) {
            return
        }
        (viewholder as BindableViewHolder<HotSearchItem>).bind(items[position], position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(parent, viewType), this, patchRedirect, false, 85683)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        // The types follow getItemViewType: 0 gets parent-word tap handling, 1 gets a Divider, and
        // 2 or any other type gets plain tap handling. The !! throws if a create helper returns
        // null.
        when (viewType) {
            0 -> return createParentWordViewHolder(parent)!!
            1 -> return createDividerViewHolder(parent)
            else -> return createItemViewHolder(parent)!!
        }
    }

    private fun createParentWordViewHolder(parent: ViewGroup): SlideHotSpotItemViewHolder? {
        val result = PatchProxy.proxy(arrayOf<Any>(parent), this, patchRedirect, false, 85680)
        if (result.isSupported) {
            return result.result as SlideHotSpotItemViewHolder?
        }
        return SlideHotSpotItemViewHolder.create(parent, ParentWordClickListener(
                this), 0)
    }

    private fun createDividerViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val result = PatchProxy.proxy(arrayOf<Any>(parent), this, patchRedirect, false, 85675)
        if (result.isSupported) {
            return result.result as RecyclerView.ViewHolder
        }
        return Divider.create(parent)
    }

    private fun createItemViewHolder(parent: ViewGroup): SlideHotSpotItemViewHolder? {
        val result = PatchProxy.proxy(arrayOf<Any>(parent), this, patchRedirect, false, 85676)
        if (result.isSupported) {
            return result.result as SlideHotSpotItemViewHolder?
        }
        return SlideHotSpotItemViewHolder.create(parent, ItemClickListener(
                this), 0)
    }

    /**
     * Handles taps on type-0 rows, passing the ids visible at the moment of the tap.
     */
    private class ParentWordClickListener(val adapter: SlideHotSpotListAdapter): SpotItemCallback
    {
        override fun onItemAction(item: HotSearchItem, position: Int, view: View) {
            if (PatchProxy.proxy(arrayOf<Any>(item, position, view), this, patchRedirect, false, 85673).isSupported) {
                return
            }
            // The target stays the tapped item unless a parent exists and the words match.
            // TextUtils.equals also counts two null words as equal.
            var target = item
            // A word equal to its parent word is reported as the parent.
            if (item.parentWord != null && TextUtils.equals(item.word, item.parentWord?.word)) {
                target = item.parentWord!!
            }
            adapter.fragment.selectSpot(target, adapter.getVisibleIds())
        }

        companion object {
            // Robust hot-fix redirect
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Handles taps on type-2 rows and selects the tapped item itself, with no parent lookup.
     */
    private class ItemClickListener(val adapter: SlideHotSpotListAdapter) : SpotItemCallback {
        override fun onItemAction(item: HotSearchItem, position: Int, view: View) {
            if (PatchProxy.proxy(arrayOf<Any>(item, position, view), this, patchRedirect, false, 85674).isSupported) {
                return
            }
            adapter.fragment.selectSpot(item, adapter.getVisibleIds())
        }

        companion object {
            // Robust hot-fix redirect
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null
        }
    }

    /**
     * Holder for type-1 rows. Its bind, bindPosition and setVisible have empty bodies, so the row
     * is just the inflated layout.
     */
    class Divider(itemView: View) : RecyclerView.ViewHolder(itemView), BindableViewHolder<HotSearchItem> {
        override fun bind(data: HotSearchItem?, position: Int) {
        }

        override fun bindPosition(position: Int) {
        }

        fun setVisible(visible: Boolean) {
        }

        companion object {
            // Robust hot-fix redirect
            @JvmField
            var patchRedirect: ChangeQuickRedirect? = null

            public fun create(view: ViewGroup): Divider {
                val result = PatchProxy.proxy(arrayOf<Any>(view), this, patchRedirect, false, 85672)
                if (result.isSupported) {
                    return result.result as Divider
                }
                // attachToRoot is false because the RecyclerView adds the view itself; the parent
                // only supplies layout params.
                val itemView = LayoutInflater.from(view.context).inflate(2131690851, view, false)
                return Divider(itemView)
            }
        }
    }

    companion object {
        // Robust hot-fix redirect
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null
    }

}
