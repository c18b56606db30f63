/*
 * Rx consumer adapter that forwards a received comment list to a Kotlin callback. It drops null
 * emissions so the callback's non-null parameter type holds.
 */
package com.ss.android.ugc.aweme.discover.hotspot

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.ss.android.ugc.aweme.comment.model.CommentItemList
import io.reactivex.functions.Consumer

class NonNullCommentConsumer(
    private val callback: (CommentItemList) -> Unit
) : Consumer<CommentItemList> {
    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }

    override fun accept(commentItemList: CommentItemList?) {
        if (PatchProxy.proxy(
                arrayOf(commentItemList),
                this,
                changeQuickRedirect,
                false,
                85289
            ).isSupported
        ) {

            return
        }
        // Null lists are skipped silently, and nothing is reported to the caller.
        commentItemList?.let {
            callback.invoke(it)
        }
    }
}
