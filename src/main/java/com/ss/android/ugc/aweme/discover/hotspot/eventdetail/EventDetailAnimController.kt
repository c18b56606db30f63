/*
 * Activity-scoped view model that keeps per-word state for hot search items: click counts for
 * items that can extend detail, plus sets of words shown or dismissed. Because obtain gives all
 * callers in one activity the same instance, clicks counted in one place change shouldShowAnim
 * elsewhere. shouldShowAnim reads only the click counts, and isEligible reads only the shown and
 * dismissed sets.
 */
package com.ss.android.ugc.aweme.discover.hotspot.eventdetail

import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProviders
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.experiment.HotSpotGoldAnimAb

/**
 * Viewmodel for tracking detail animation logic.
 */
class EventDetailAnimController : ViewModel() {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

        fun obtain(activity: FragmentActivity): EventDetailAnimController {
            val proxyResult = PatchProxy.proxy(arrayOf<Any>(activity), this, changeQuickRedirect, false, 85468)
            if (proxyResult.isSupported) {
                return proxyResult.result as EventDetailAnimController
            }
            // ViewModelProviders.of(activity) returns the same instance on repeated calls while
            // the activity's ViewModelStore lives, so the state survives configuration changes.
            return ViewModelProviders.of(activity).get(EventDetailAnimController::class.java)
        }
    }

    /**
     * Click counts for each item
     */
    val clickCounts: MutableMap<String, Int> = mutableMapOf()

    private val exposedWords: MutableSet<String> = mutableSetOf()

    private val shownWords: MutableSet<String> = mutableSetOf()

    /**
     * Dismissed words
     */
    private val dismissedWords: MutableSet<String> = mutableSetOf()

    /**
     * Count click for this item, for judgement should this animate
     */
    fun countClick(hotSearch: HotSearchItem) {
        if (PatchProxy.proxy(arrayOf<Any>(hotSearch), this, changeQuickRedirect, false, 85469).isSupported) {
            return
        }

        // Items that cannot extend detail never get an entry, so their count stays absent.
        if (!hotSearch.canExtendDetail) {
            // only extend item can count click
            return
        }

        // A missing word counts as 0, so the first click stores 1.
        clickCounts[hotSearch.word] = (clickCounts[hotSearch.word] ?: 0) + 1
    }

    fun shouldShowAnim(hotSearch: HotSearchItem): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any>(hotSearch), this, changeQuickRedirect, false, 85472)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        if (!hotSearch.canExtendDetail) {
            return false
        }

        if (!HotSpotGoldAnimAb.useNewAnim()) {
            return false
        }

        val clickCount = clickCounts[hotSearch.word] ?: 0

        // Only a word that was never clicked shows the animation; after one countClick the count
        // is 1 and this returns false.
        return clickCount == 0
    }

    fun markShown(item: HotSearchItem?) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 85474).isSupported) {
            return
        }

        // A null item is ignored.
        item?.let {
            shownWords.add(it.word)
        }
    }

    fun markDismissed(item: HotSearchItem?) {
        if (PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 85475).isSupported) {
            return
        }

        item?.let {
            dismissedWords.add(it.word)
        }
    }

    fun isEligible(item: HotSearchItem?): Boolean {
        val proxyResult = PatchProxy.proxy(arrayOf<Any?>(item), this, changeQuickRedirect, false, 85473)
        if (proxyResult.isSupported) {
            return proxyResult.result as Boolean
        }

        // A null item skips both checks and is treated as eligible. A word is rejected if it is
        // empty or already marked shown or dismissed, and nothing here unmarks it.
        item?.let {
            val word = it.word
            if (TextUtils.isEmpty(word)) {
                return false
            }
            if (word in shownWords || word in dismissedWords) {
                return false
            }
        }
        return true
    }
}
