/*
 * Event carrying the TagItem whose comment was clicked; its equality, hash and text form depend
 * only on that item.
 */
package com.ss.android.ugc.aweme.commerce.sdk.events

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.commerce.sdk.anchorv3.TagItem

/**
 * 点击评论的消息
 */
data class ClickCommentEvent(val tagItem: TagItem) {

    override fun equals(other: Any?): Boolean {
        // Each of the three overrides first lets a redirect in the companion patchRedirect answer,
        // skipping its own logic.
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(other), this, patchRedirect, false, 67600)
        if (result.isSupported) {
            return result.result as Boolean
        }
        // Two events are equal when they are the same object or wrap equal TagItems, so hashCode
        // below must stay tied to tagItem.hashCode.
        return this === other || (other is ClickCommentEvent && tagItem == other.tagItem)
    }

    override fun hashCode(): Int {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67599)
        if (result.isSupported) {
            return result.result as Int
        }
        return tagItem.hashCode()
    }

    override fun toString(): String {
        val result: PatchProxyResult = PatchProxy.proxy(arrayOf(), this, patchRedirect, false, 67602)
        if (result.isSupported) {
            return result.result as String
        }
        return "ClickCommentEvent(tagItem=$tagItem)"
    }

    companion object {
        @JvmField
        var patchRedirect: ChangeQuickRedirect? = null

    }

}
