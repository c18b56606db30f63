package com.ss.android.ugc.aweme.commerce.sdk.collection

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The collected goods list. A refresh keeps pendingRefresh set until it brings goods; an empty
 * refresh leaves the shown list as it was.
 */
class GoodListViewModel : ViewModel() {
    var pendingRefresh = false
    val goods = MutableLiveData<List<CollectionGood>>(emptyList())

    fun onRefreshed(refresh: List<CollectionGood>) {
        pendingRefresh = true
        goods.value = RefreshMerger(this).invoke(goods.value ?: emptyList(), refresh)
    }

    fun onLoadedMore(more: List<CollectionGood>) {
        goods.value = LoadMoreMerger.invoke(goods.value ?: emptyList(), more)
    }
}
