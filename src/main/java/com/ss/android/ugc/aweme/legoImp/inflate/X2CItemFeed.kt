package com.ss.android.ugc.aweme.legoImp.inflate

import android.content.Context
import android.view.LayoutInflater
import android.view.View

/** Inflates the feed item's views: the layout with the given id, not attached to a parent. */
class X2CItemFeed {
    fun getView(context: Context, layoutId: Int): View = LayoutInflater.from(context).inflate(layoutId, null, false)
}
