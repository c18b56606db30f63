/*
 * Finds the AvatarImageView in an item view when invoked, for callers that take a no-argument
 * function.
 */
package com.ss.android.ugc.aweme.commerce.sdk.preview

import android.view.View

import com.meituan.robust.ChangeQuickRedirect
import com.meituan.robust.PatchProxy
import com.meituan.robust.PatchProxyResult
import com.ss.android.ugc.aweme.base.ui.AvatarImageView

import kotlin.jvm.functions.Function0

class AvatarViewProvider(private val itemView: View) : Function0<AvatarImageView?> {
    override fun invoke(): AvatarImageView? {
        val result: PatchProxyResult = PatchProxy.proxy(emptyArray(), this, changeQuickRedirect, false, 68272)
        if (result.isSupported) {
            return result.result as AvatarImageView?
        }
        // The lookup runs again on every call without caching and yields null when itemView has no
        // avatar_view child.
        return itemView.findViewById<AvatarImageView>(R.id.avatar_view)
    }

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null

    }
}
