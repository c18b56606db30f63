package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.tools.cutsamemv.MvDetailInfo
import com.ss.android.ugc.aweme.tools.cutsamemv.cache.CutSameMvCache
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.model.LoadResultEvent
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem
import java.lang.ref.WeakReference

/**
 * The MV feed's shared state, one per activity: the category list, the category the user
 * changed to, refreshed or scrolled to the end of, and the chosen template with its category;
 * each category's load results, the collection's adds and removes, and the feed pages' events.
 * The feed's views name some of these under other names (each noted below).
 */
class MvViewModel : ViewModel() {
    private val networkState = MutableLiveData<Boolean>()
    private val categoryList = MutableLiveData<List<MvCategory>>()
    private val categoryChanged = MutableLiveData<MvCategory>()
    private val categoryRefreshed = MutableLiveData<MvCategory>()
    private val categoryLoadMore = MutableLiveData<MvCategory>()
    private val categorySelected = MutableLiveData<Pair<MvCategory, MvItem>>()
    private val selectedMv = MutableLiveData<Pair<MvCategory, MvItem>>()
    private val loadResults = HashMap<MvCategory, MutableLiveData<LoadResultEvent>>()
    private val itemChange = MutableLiveData<LoadResultEvent>()
    private val scrollData = MutableLiveData<MvCategory>()
    private val pairData = MutableLiveData<Pair<MvCategory, Int>>()
    private val animateData = MutableLiveData<Boolean>()
    private val unitData = MutableLiveData<Unit>()
    private val emptyState = MutableLiveData<Boolean>()
    private val detailInfo = MutableLiveData<MvDetailInfo>()

    /** The category whose page opened or was selected: its loader loads (the next page). */
    val selectedCategory get() = categoryChanged

    init {
        // Collecting or uncollecting a template posts the change here (MvSelectionObserver).
        CutSameMvCache.liveDataRef = WeakReference(itemChange)
    }

    /** Whether the network is reachable; each change asks for the category list again. */
    fun networkState() = networkState

    fun categoryList() = categoryList

    fun categoryChanged() = categoryChanged

    fun categoryRefreshed() = categoryRefreshed

    fun categoryLoadMore() = categoryLoadMore

    fun categorySelected() = categorySelected

    fun getSelectedMv() = selectedMv

    fun getSelectedCategoryLiveData() = categoryChanged

    /** A page scrolled near its end: the category's loader loads its next page. */
    fun loadMoreRequest() = categoryChanged

    /** A page pulled to refresh, a reselected tab or a retry: the category's loader refreshes. */
    fun categoryData() = categoryLoadMore

    fun getCategoryLiveData() = categoryLoadMore

    fun reloadData() = categoryLoadMore

    /** Asks for the category list again (the manager asks on each network state post). */
    fun reload() {
        networkState.value = true
    }

    /** The results of [category]'s loader, in the order it tells them. */
    fun loadResult(category: MvCategory) = loadResults.getOrPut(category) { MutableLiveData() }

    fun loadData(category: MvCategory) = loadResult(category)

    /** A template added to (ADD) or removed from (REMOVE) the collection. */
    fun itemChange() = itemChange

    /** A page whose visible templates are to be reported as shown. */
    fun scrollData() = scrollData

    /** A page to scroll to the selected template (CutSameMvCache's selected index). */
    fun pairData() = pairData

    /** Whether the attached covers may animate. */
    fun animateData() = animateData

    /** The attached covers release their animations. */
    fun unitData() = unitData

    /** Whether the collection is empty. */
    fun emptyState() = emptyState

    fun emptyData() = emptyState

    /** A tapped cover: the page's templates, the category and the tapped position. */
    fun detailInfo() = detailInfo
}
