/*
 * Works out which hot-search spot comes next or before in a hot-spot feed, and gathers the videos
 * of the spots that come before the current one. A spot is a HotSearchItem that may hang under a
 * parent through parentWord and may carry relatedWords ordered by eventTime. Spots are matched by
 * word plus parent word. getNextSpot tries related words first, then the recommend list when the
 * AB switch allows it, and then the scroll list. A shared list, filled through addHotSpot, is
 * walked backwards by collectPrecedingAwemesWithRecommend to look up each earlier spot's list
 * state in stateMap.
 */
package com.ss.android.ugc.aweme.discover.hotspot.viewmodel

import android.content.Context
import android.text.TextUtils
import com.bytedance.common.utility.collection.CollectionUtils
import com.bytedance.jedi.arch.ext.list.ListState
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.discover.hotspot.HotSpotAbConfig
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSearchPayload
import com.ss.android.ugc.aweme.discover.hotspot.data.HotSpotTypeIds
import com.ss.android.ugc.aweme.discover.model.HotSearchItem
import com.ss.android.ugc.aweme.feed.model.Aweme
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

object HotSpotListHelper {
    var changeQuickRedirect: ChangeQuickRedirect? = null

    /**
     * Orders spots by eventTime, oldest first. It casts both arguments, so it must only sort
     * HotSearchItem lists, and compareValues puts a null eventTime first.
     */
    class AscendingEventTimeComparator<T> : Comparator<T> {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as HotSearchItem).eventTime, (o2 as HotSearchItem).eventTime)
        }
    }

    /**
     * Same cast, newest first: a null eventTime sorts last.
     */
    class DescendingEventTimeComparator<T> : Comparator<T> {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun compare(o1: T, o2: T): Int {
            return compareValues((o2 as HotSearchItem).eventTime, (o1 as HotSearchItem).eventTime)
        }
    }

    /**
     * Ascending eventTime order, used by flattenSpots on each spot's related words.
     */
    class RelatedEventTimeComparator<T> : Comparator<T> {

        companion object {
            var changeQuickRedirect: ChangeQuickRedirect? = null
        }

        override fun compare(o1: T, o2: T): Int {
            return compareValues((o1 as HotSearchItem).eventTime, (o2 as HotSearchItem).eventTime)
        }
    }

    private val locale = Locale.getDefault()
    /**
     * The full date with year is used for timestamps before the year boundary computed in
     * formatDateLabel; the month/day form is used for later ones.
     */
    private val dateFormat = SimpleDateFormat("yyyy/MM/dd", locale)
    private val shortDateFormat = SimpleDateFormat("MM/dd", locale)
    private val oneDayMillis = TimeUnit.DAYS.toMillis(1)

    /**
     * Word of a recommend-list entry that getNextRecommendSpot steps over instead of returning.
     */
    var placeholderWord = ""
    /**
     * Spots registered through addHotSpot, in insertion order. The copy-on-write list lets readers
     * iterate while other code adds items.
     */
    private val hotSpotItems = CopyOnWriteArrayList<HotSearchItem>()

    fun getHotSpotItems(): CopyOnWriteArrayList<HotSearchItem> {
        return hotSpotItems
    }

    /**
     * Midnight of the current day in the default time zone, the reference point for
     * formatDateLabel.
     */
    private fun getTodayStartMillis(): Long {
        val calendar = Calendar.getInstance()
        calendar[Calendar.HOUR_OF_DAY] = 0
        calendar[Calendar.SECOND] = 0
        calendar[Calendar.MINUTE] = 0
        calendar[Calendar.MILLISECOND] = 0
        return calendar.timeInMillis
    }

    /**
     * Priority order: the next related word of the current spot, then the next recommend spot,
     * then the entry after the current hotword in the scroll list.
     */
    fun getNextSpot(state: HotSpotMainState): HotSearchItem? {
        var nextSpot = getNextRelatedSpot(state)
        if (nextSpot != null) {
            return nextSpot
        }
        if (HotSpotAbConfig.isCustomerBillboardEnabled()) {
            nextSpot = getNextRecommendSpot(state)
            if (nextSpot != null) {
                return nextSpot
            }
        }
        val hotWords = state.hotSpotsScrollList ?: return null
        // The current word comes from the loaded aweme list's payload, not from curSpot; the
        // parent word still comes from curSpot.
        val curWord = state.curAwemeList.payload.hotword
        val parentWord = state.curSpot?.parentWord?.word
        val curIndex = hotWords.indexOfFirst {
            TextUtils.equals(it.word, curWord) &&
                    TextUtils.equals(it.parentWord?.word, parentWord)
        }
        // A word that is missing or last yields null. For example, a match at index 2 of 5 returns
        // index 3.
        return when {
            curIndex < 0 -> null
            curIndex == hotWords.size - 1 -> null
            else -> hotWords[curIndex + 1]
        }
    }

    private fun getNextRecommendSpot(state: HotSpotMainState): HotSearchItem? {
        val curWord = state.curSpotWord
        val parentWord = state.curSpot?.parentWord?.word
        val recommendSpots = state.recommendSpotsList
        val curIndex = recommendSpots?.indexOfFirst {
            TextUtils.equals(it.word, curWord) &&
                    TextUtils.equals(it.parentWord?.word, parentWord)
        }
        
        var resultSpot : HotSearchItem? = null
        // Example: with [A, P, B], where P has placeholderWord and the current spot is A, the
        // result is B. If P is last, getOrNull gives null.
        if (recommendSpots != null && curIndex != null && curIndex >= 0) {
            when (curIndex) {
                recommendSpots.size - 1 -> null
                else -> {
                    val nextSpot = recommendSpots[curIndex + 1]
                    // The placeholder entry is skipped
                    resultSpot = if (TextUtils.equals(nextSpot.word, placeholderWord)) {
                        recommendSpots.getOrNull(curIndex + 2)
                    } else {
                        nextSpot
                    }
                }
            }
        }
        return resultSpot
    }

    private fun getNextRelatedSpot(state: HotSpotMainState): HotSearchItem? {
        var curSpot = state.curSpot
        // A spot whose word equals its parent's word stands for the parent itself, so the search
        // continues from the parent.
        if (curSpot?.parentWord != null &&
            TextUtils.equals(curSpot.parentWord?.word, curSpot.word))
        {
            curSpot = curSpot.parentWord
        }
        val relatedWords = curSpot?.relatedWords
        // A child spot moves to its next sibling among the parent's related words that are later
        // than the parent's eventTime.
        if (curSpot?.parentWord != null) {
            val siblingWords = curSpot?.parentWord?.relatedWords ?: return null
            if (siblingWords.isEmpty()) {
                return null
            }
            // Without a parent eventTime, only siblings later than the current clock time take
            // part.
            val baseTime = curSpot?.parentWord?.eventTime ?: System.currentTimeMillis()
            // This sorts the parent's relatedWords list itself in place, not a copy.
            val laterSiblings = siblingWords.afterEventTime(baseTime)
            val curIndex = laterSiblings.indexOfFirst {
                TextUtils.equals(curSpot?.word, it.word)
            }
            return when {
                curIndex < 0 -> null
                curIndex == laterSiblings.size - 1 -> null
                else -> laterSiblings[curIndex + 1]
            }
        }
        // A top-level spot moves to its earliest related word that is later than the spot. That
        // word gets its parentWord set, so the next call takes the sibling path above.
        if (CollectionUtils.isEmpty(relatedWords)) {
            return null
        }
        val baseTime = curSpot?.eventTime ?: System.currentTimeMillis()
        val laterRelatedWords = relatedWords!!.afterEventTime(baseTime).attachParentWord(curSpot)
        return if (laterRelatedWords.size > 0) laterRelatedWords[0] else null
    }

    /**
     * Example: if a timestamp lies 2.5 days before today's midnight, then (2.5 days / one day) + 1
     * = 3 is passed to the string resource. Anything more than three days before midnight falls
     * through to a date format.
     */
    fun formatDateLabel(context: Context, timestamp: Long): String {
        val now = getTodayStartMillis()
        return when {
            timestamp >= now -> "今天"
            timestamp >= now - oneDayMillis * 3 -> context.getString(2131569249, (now - timestamp) / oneDayMillis + 1)
            else -> {
                val date = Calendar.getInstance()
                date.timeInMillis = timestamp
                val thisYear = Calendar.getInstance().apply {
                    set(Calendar.DAY_OF_YEAR, 0)
                    set(Calendar.HOUR_OF_DAY, 0)
                    set(Calendar.MINUTE, 0)
                    set(Calendar.SECOND, 0)
                }.timeInMillis
                when {
                    // Timestamps before this computed boundary plus one day get the year; later
                    // ones get only month/day.
                    timestamp < thisYear + oneDayMillis -> dateFormat.format(date.time)
                    else -> shortDateFormat.format(date.time)
                }
            }
        }
    }

    /**
     * Changes the items in place and returns the same list. A null parent leaves the items
     * untouched.
     */
    fun ArrayList<HotSearchItem>.attachParentWord(parentWord: HotSearchItem?): ArrayList<HotSearchItem> {
        if (parentWord == null) {
            return this
        }
        forEach {
            it.parentWord = parentWord
        }
        return this
    }

    /**
     * Each top spot is followed by its related words that are strictly later and have a different
     * word, with their parentWord set. Example: A at t=10 with related [B t=5, C t=20, A t=30]
     * gives [A, C]. A related word with a null eventTime is dropped, and a parent with a null
     * eventTime counts as 0.
     */
    fun ArrayList<HotSearchItem>?.flattenSpots(): CopyOnWriteArrayList<HotSearchItem>? {
        if (this == null) {
            return null
        }
        return map {
            it to (it.relatedWords ?: arrayListOf()).apply {
                if (size > 1) {
                    sortWith(RelatedEventTimeComparator())
                }
            }
        }.flatMap {
            (listOf(it.first) + it.second
                .filter { item ->
                    (item.eventTime?.compareTo(it.first.eventTime ?: 0L) ?: -1) > 0 &&
                            !TextUtils.equals(item.word, it.first.word)
                }.map { item ->
                    item.parentWord = it.first
                    item
                })
        }.toCollection(CopyOnWriteArrayList())
    }

    /** Marks the items as taken from the recommend list (in place); a null list stays null. */
    fun markFromRecommendList(items: CopyOnWriteArrayList<HotSearchItem>?): CopyOnWriteArrayList<HotSearchItem>? {
        items?.forEach { it.isFromRecommendList = true }
        return items
    }

    /**
     * Returns 1 for hot-search info, which is checked first, then the mapped list type, and 0
     * otherwise.
     */
    fun getAwemeHotSpotType(aweme: Aweme): Int {
        return when {
            aweme.hotSearchInfo != null -> 1
            aweme.hotListStruct != null -> mapHotListType(aweme.hotListStruct.type)
            else -> 0
        }
    }

    fun addHotSpot(item: HotSearchItem?) {
        // Duplicates are detected by HotSearchItem equality; null is ignored.
        if (item != null && !hotSpotItems.contains(item)) {
            hotSpotItems.add(item)
        }
    }

    // Sorts the list in place by event time and keeps the items that happened after baseTime
    private fun ArrayList<HotSearchItem>.afterEventTime(baseTime: Long): ArrayList<HotSearchItem> {
        if (size > 1) {
            sortWith(AscendingEventTimeComparator())
        }
        return filterTo(ArrayList()) {
            // A null eventTime counts as not after, and an eventTime equal to baseTime is
            // excluded.
            val result = it.eventTime?.compareTo(baseTime) ?: -1
            result > 0
        }
    }

    /** Marks each of a spot's related words as a child of that spot. */
    fun attachParentWord(relatedWords: List<HotSearchItem>, parent: HotSearchItem) {
        relatedWords.forEach { it.parentWord = parent }
    }

    /**
     * Sorts the caller's list newest first in place and returns the entry just before the match,
     * which has the later eventTime. Example: times [30, 20, 10] with the item at 20 returns the
     * one at 30. Matching is by word only.
     */
    fun getPrevRelatedSpot(relatedSpots: ArrayList<HotSearchItem>?, item: HotSearchItem?)
        : HotSearchItem? {
        if (relatedSpots != null && item != null) {
            relatedSpots.sortWith(DescendingEventTimeComparator())
            val curIndex = relatedSpots.indexOfFirst {
                TextUtils.equals(it.word, item.word)
            }
            return when {
                // The first entry, or a word that is not found, has no previous spot.
                curIndex <= 0 -> null
                else -> relatedSpots[curIndex - 1]
            }
        }
        return null
    }

    /**
     * Starts with the current list's awemes and walks the scroll list backwards, prepending each
     * earlier spot's awemes. The walk stops at the first spot with no state or with a reset load
     * state. Without a scroll list, or when the current spot is first or missing, only the current
     * awemes are returned.
     */
    fun collectPrecedingAwemes(state: HotSpotMainState): List<Aweme> {
        val precedingAwemes = arrayListOf<Aweme>()
        precedingAwemes.addAll(state.curAwemeList.list)
        val curWord = state.curAwemeList.payload.hotword
        val parentWord = state.curSpot?.parentWord?.word
        return state.hotSpotsScrollList?.run {
            val curIndex = indexOfFirst {
                TextUtils.equals(it.word, curWord) &&
                        TextUtils.equals(it.parentWord?.word, parentWord)
            }
            if (curIndex > 0) {
                for (i in curIndex - 1 downTo 0) {
                    val word = get(i).word
                    val parentWordKey = get(i).parentWord?.word
                    // State keys of related words are "<word>;;;<parent word>"
                    val key = if (TextUtils.isEmpty(parentWordKey)) word else "$word;;;$parentWordKey"
                    val listState = state.stateMap[key] as ListState<Aweme, HotSearchPayload>? ?: break
                    if (listState.payload.loadState.isReset) {
                        break
                    }
                    // Inserting at index 0 keeps the result in scroll order, with the earliest
                    // spot first.
                    precedingAwemes.addAll(0, listState.list)
                }
            }
            precedingAwemes
        } ?: precedingAwemes
    }

    /**
     * Position of an aweme counted from the first aweme that has the same hotSpot and
     * parentHotSpot. Example: in [x, a1, a2, a3], a3 gives 3 - 1 = 2.
     */
    fun List<Aweme?>.getPositionOffset(aweme: Aweme): Int {
        val absolutePosition = this.indexOf(aweme)
        val basePosition = this.indexOfFirst {
            TextUtils.equals(it?.hotSpot, aweme.hotSpot) &&
                    TextUtils.equals(it?.parentHotSpot, aweme.parentHotSpot)
        }
        return absolutePosition - basePosition
    }

    /**
     * Same walk as collectPrecedingAwemes, but over the shared spot list. The recommend flag must
     * also match, with a null payload flag counting as false.
     */
    fun collectPrecedingAwemesWithRecommend(state: HotSpotMainState): List<Aweme> {
        val precedingAwemes = arrayListOf<Aweme>()
        precedingAwemes.addAll(state.curAwemeList.list)
        val curWord = state.curAwemeList.payload.hotword
        val parentWord = state.curSpot?.parentWord?.word
        val flag = state.curAwemeList.payload.flag
        return hotSpotItems.run {
            val curIndex = indexOfFirst {
                TextUtils.equals(it.word, curWord) &&
                        TextUtils.equals(it.parentWord?.word, parentWord) &&
                        it.isFromRecommendList == (flag ?: false)
            }
            if (curIndex > 0) {
                for (i in curIndex - 1 downTo 0) {
                    val word = get(i).word
                    val parentWordKey = get(i).parentWord?.word
                    var key = if (TextUtils.isEmpty(parentWordKey)) {
                        word
                    } else {
                        "$word;;;$parentWordKey"
                    }
                    if (get(i).isFromRecommendList) {
                        // Recommend-list spots keep their list state under a separate key with
                        // this suffix.
                        key += "_recommend"
                    }
                    val listState = state.stateMap[key] as ListState<Aweme, HotSearchPayload>? ?: break
                    if (listState.payload.loadState.isReset) {
                        break
                    }
                    precedingAwemes.addAll(0, listState.list)
                }
            }
            precedingAwemes
        }
    }

    fun mapHotListType(type: Int): Int {
        // Branches are checked in order, so if two type ids are equal, the earlier branch wins.
        return when (type) {
            HotSpotTypeIds.getBillboardType() -> 2
            HotSpotTypeIds.getAppBillboardType() -> 3
            HotSpotTypeIds.getSpecialQaType() -> 4
            else -> 1
        }
    }

    /**
     * Looks from the end for the last spot that has the same parent word and an earlier eventTime,
     * and returns the index just after it. Failing that, it returns the index of the top-level
     * parent spot itself, or -1. An item with a null eventTime never matches, and a target with a
     * null eventTime counts as 0.
     */
    fun getInsertIndex(spots: CopyOnWriteArrayList<HotSearchItem>, targetSpot: HotSearchItem): Int {
        val parentWord = targetSpot.parentWord?.word
        var matchedIndex = -1
        val iter = spots.listIterator(spots.size)
        while (iter.hasPrevious()) {
            val item = iter.previous()
            val itemParentWord = item.parentWord?.word
            if (TextUtils.equals(itemParentWord, parentWord) &&
                (item.eventTime?.compareTo(targetSpot.eventTime ?: 0L) ?: 1) < 0)
            {
                // After previous(), nextIndex() is the index of the item just returned. Example:
                // with [P, c1 t=5, c2 t=9] and a target at t=7 under P, c1 matches at 1, so the
                // result is 2.
                matchedIndex = iter.nextIndex()
                break
            }
        }
        if (matchedIndex >= 0) {
            return matchedIndex + 1
        }
        spots.forEachIndexed { index, it ->
            if (TextUtils.equals(it.word, parentWord) && it.parentWord == null) {
                return index
            }
        }
        return -1
    }
}
