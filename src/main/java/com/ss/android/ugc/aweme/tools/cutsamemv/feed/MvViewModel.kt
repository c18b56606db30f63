package com.ss.android.ugc.aweme.tools.cutsamemv.feed

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ss.android.ugc.aweme.tools.cutsamemv.data.MvCategory
import com.ss.android.ugc.aweme.tools.cutsamemv.model.MvItem

/**
 * The MV feed's shared state, one per activity: the category list, the category the user
 * changed to, refreshed or scrolled to the end of, and the chosen template with its category.
 */
class MvViewModel : ViewModel() {
    private val networkState = MutableLiveData<Boolean>()
    private val categoryList = MutableLiveData<List<MvCategory>>()
    private val categoryChanged = MutableLiveData<MvCategory>()
    private val categoryRefreshed = MutableLiveData<MvCategory>()
    private val categoryLoadMore = MutableLiveData<MvCategory>()
    private val categorySelected = MutableLiveData<Pair<MvCategory, MvItem>>()
    private val selectedMv = MutableLiveData<Pair<MvCategory, MvItem>>()

    /** Whether the network is reachable; each change asks for the category list again. */
    fun networkState() = networkState

    fun categoryList() = categoryList

    fun categoryChanged() = categoryChanged

    fun categoryRefreshed() = categoryRefreshed

    fun categoryLoadMore() = categoryLoadMore

    fun categorySelected() = categorySelected

    fun getSelectedMv() = selectedMv
}
