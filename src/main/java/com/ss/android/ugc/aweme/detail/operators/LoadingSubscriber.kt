/*
 * Marks the hot-spot detail screen as loading. Inside the view-model state block it shows the list
 * view's loading indicator only when the current aweme list is empty. It then sets loadingShown on
 * the shared HotSpotDetailOperators, which the list refresh and update subscribers clear again.
 */
package com.ss.android.ugc.aweme.detail.operators

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.common.listview.AwemeListView

internal class LoadingSubscriber(
    private val outer: HotSpotDetailOperators,
    private val listView: AwemeListView
) :
    (IdentitySubscriber) -> Unit {
    override fun invoke(subscriber: IdentitySubscriber) {
        if (PatchProxy.proxy(
                arrayOf<Any>(subscriber),
                this,
                changeQuickRedirect,
                false,
                81630
            ).isSupported
        ) {
            return
        }
        subscriber.withState(outer.viewModel) {
            val mainState = it
            if (PatchProxy.proxy(
                    arrayOf<Any>(mainState),
                    this,
                    changeQuickRedirect,
                    false,
                    81629
                ).isSupported
            ) {
                return@withState
            }
            // A non-empty list keeps its items on screen and gets no indicator.
            if (mainState.curAwemeList.list.isEmpty()) {
                listView.showLoading()
            }

        }
        // Set even when the list was non-empty and no indicator appeared.
        outer.loadingShown = true
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }
}
