/*
 * Holds a sticker item view together with its RemoteImageView, which the adapter passes in at
 * creation so binding can load the icon without searching the view.
 */
package com.ss.android.ugc.aweme.bubblesticker

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.meituan.robust.ChangeQuickRedirect
import com.ss.android.ugc.aweme.base.ui.RemoteImageView

class BubbleStickerViewHolder(itemView: View, imgView: RemoteImageView) :
        RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        var changeQuickRedirect: ChangeQuickRedirect? = null
    }

    val image: RemoteImageView

    init {
        image = imgView

    }

}
