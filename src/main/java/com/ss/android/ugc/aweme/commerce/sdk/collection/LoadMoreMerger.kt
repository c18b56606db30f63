/*
 * Appends a load-more page to the current goods list and returns the combined list.
 */
package com.ss.android.ugc.aweme.commerce.sdk.collection

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult

import kotlin.jvm.functions.Function2

/**
 * 上拉加载结果合并器
 */
object LoadMoreMerger : Function2<List<CollectionGood>, List<CollectionGood>, List<CollectionGood>> {
    @JvmField
    var changeQuickRedirect: ChangeQuickRedirect? = null

    override fun invoke(list: List<CollectionGood>, loadMore: List<CollectionGood>): List<CollectionGood> {
        // A redirect installed in changeQuickRedirect that handles this call supplies the result
        // instead of the merge below.
        val proxyResult: PatchProxyResult = PatchProxy.proxy(arrayOf(list, loadMore), this, changeQuickRedirect, false, 67498)
        if (proxyResult.isSupported) {
            return proxyResult.result as List<CollectionGood>
        }
        // Inputs stay unchanged; [a, b] and [c] give a new [a, b, c], and duplicates are kept.
        val result = mutableListOf<CollectionGood>()
        result.addAll(list)
        result.addAll(loadMore)
        return result
    }
}
