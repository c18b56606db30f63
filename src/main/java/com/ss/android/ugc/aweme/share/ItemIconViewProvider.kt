/*
 * Each invocation looks up the iv_sync_icon image view inside the given item view.
 */
package com.ss.android.ugc.aweme.share

import android.view.View
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

class ItemIconViewProvider(private val itemView: View) : () -> RemoteImageView {
    override fun invoke(): RemoteImageView {
        return itemView.findViewById(R.id.iv_sync_icon)
    }
}
