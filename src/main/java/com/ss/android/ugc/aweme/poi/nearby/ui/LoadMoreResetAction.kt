/*
 * Resets the load-more footer whenever this callback fires. Both the subscriber and the String
 * value are ignored, so the content of the String never affects the result.
 */
package com.ss.android.ugc.aweme.poi.nearby.ui

import com.bytedance.jedi.arch.IdentitySubscriber
import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy

class LoadMoreResetAction(private val activity: PoiStreetFeedActivity) : (IdentitySubscriber, String) -> Unit {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    override operator fun invoke(
            identitySubscriber: IdentitySubscriber,
            string: String
    ) {
        // If the guard reports supported, the footer keeps whatever display it already had.
        if (PatchProxy.proxy(
                arrayOf<Any>(identitySubscriber, string),
                this,
                changeQuickRedirect,
                false,
                151104
            ).isSupported) {
            return
        }
        activity.loadMoreView.resetLoadMoreState()
    }
}
