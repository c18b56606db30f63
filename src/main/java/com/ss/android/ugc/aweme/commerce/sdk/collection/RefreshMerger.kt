/*
 * Merges a pull-to-refresh result into the goods list: a non-empty refresh replaces the whole
 * list, including loaded-more items, and clears the view model's pendingRefresh flag.
 */
package com.ss.android.ugc.aweme.commerce.sdk.collection

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.jvm.functions.Function2

/**
 * 下拉刷新结果合并器
 */
class RefreshMerger(private val viewModel: GoodListViewModel) : Function2<List<CollectionGood>, List<CollectionGood>, List<CollectionGood>> {
    override fun invoke(list: List<CollectionGood>, refresh: List<CollectionGood>): List<CollectionGood> {
        // A redirect in the shared companion changeQuickRedirect can take over this call.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(list, refresh), this, changeQuickRedirect, false, 67497)
        if (result.isSupported) {
            return result.result as List<CollectionGood>
        }
        // 如果刷新结果不为空, 那么刷新时清除掉loadMore数据
        return if (refresh.isNotEmpty()){
            viewModel.pendingRefresh = false
            refresh
        }
        else list
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
