package com.ss.android.ugc.aweme.commerce.sdk.anchorv3.util

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates the anchor's layouts by id into their parent. */
object ViewInflater {
    @JvmStatic
    fun inflate(context: Context, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)
}
