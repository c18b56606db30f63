/*
 * Splits a hot search item's related words into rows shown at once and rows folded behind one
 * extra row, for subclasses to bind. The constructor sorts the related words newest first by
 * eventTime, then fills visibleWords and hiddenWords. getItemCount and getItemViewType read those
 * lists and item.expandedRelatedWords to decide whether the fold row exists.
 */
package com.ss.android.ugc.aweme.discover.hotspot.list

import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.model.HotSearchItem

abstract class BaseRelatedHotSpotAdapter(val item: HotSearchItem) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        @JvmField
        var quickRedirect: ChangeQuickRedirect? = null
    }

    var relatedWords: ArrayList<HotSearchItem>? = item.relatedWords
    var visibleWords: ArrayList<HotSearchItem> = arrayListOf()
    var hiddenWords: ArrayList<HotSearchItem> = arrayListOf()

    /**
     * Adds the fold row only while words are hidden and the item is collapsed, e.g. 3 visible and
     * 4 hidden words give 4 rows.
     */
    override fun getItemCount(): Int {
        val proxyResult = PatchProxy.proxy(arrayOfNulls(0), this, quickRedirect, false, 85532)
        return if (proxyResult.isSupported) {
            (proxyResult.result as Int)
        } else if (hiddenWords.size == 0) {
            visibleWords.size
        } else if (item.expandedRelatedWords) {
            visibleWords.size
        } else {
            visibleWords.size + 1
        }
    }

    override fun getItemViewType(position: Int): Int {
        val proxyResult = PatchProxy.proxy(arrayOf(position), this, quickRedirect, false, 85531)
        return if (proxyResult.isSupported) {
            (proxyResult.result as Int)
        } else if (position != visibleWords.size || hiddenWords.size == 0 || item.expandedRelatedWords) {
            1
        } else {
            0
        }
    }

    /**
     * Must stay below the property initializers, which would otherwise overwrite the lists filled
     * here.
     */
    init {
        relatedWords?.apply {
            if (size > 1) {
                sortWith<HotSearchItem>(EventTimeComparator<HotSearchItem>())
            }
            if (item.expandedRelatedWords) {
                // Shares the relatedWords list object instead of copying it.
                visibleWords = this
            } else {
                // Show the words up to the current one (at least the first three), fold the rest
                var clickIndex = 0
                for ((index, word) in withIndex()) {
                    if (TextUtils.equals(word.word, item.word)) {
                        clickIndex = index
                        break
                    }
                }
                var startIndex = -1
                // With 6 words, current index 1 shows 0-2 and hides 3-5, and current index 4 shows
                // 0-4 and hides 5. With 3 or fewer words, all are shown and startIndex stays -1;
                // an absent current word leaves clickIndex at 0.
                if (clickIndex < 3) {
                    if (this.size > 3) {
                        for (index in 0 until 3) {
                            visibleWords.add(get(index))
                        }
                        startIndex = 3
                    } else {
                        visibleWords.addAll(this)
                    }
                } else {
                    for (index in 0..clickIndex) {
                        visibleWords.add(get(index))
                    }
                    // If the current word is last, startIndex equals size and nothing is hidden.
                    startIndex = clickIndex + 1
                }
                if (startIndex != -1) {
                    for (index in startIndex until size) {
                        hiddenWords.add(get(index))
                    }
                }
            }
        }
    }

    class EventTimeComparator<T> : Comparator<T> {
        companion object {
            @JvmField
            var quickRedirect: ChangeQuickRedirect? = null
        }

        override fun compare(o1: T, o2: T): Int {
            val proxyResult = PatchProxy.proxy(arrayOf<Any?>(o1, o2), this, quickRedirect, false, 85528)
            return if (proxyResult.isSupported) {
                (proxyResult.result as Int)
            } else {
                // Arguments are swapped so a later eventTime sorts first; both are cast to
                // HotSearchItem, so only lists of that type can be sorted.
                compareValues((o2 as HotSearchItem).eventTime, (o1 as HotSearchItem).eventTime)
            }
        }
    }
}
